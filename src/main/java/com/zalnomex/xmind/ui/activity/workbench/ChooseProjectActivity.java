/*
 * Lists a customer's service items in two RecyclerViews. initData reads the supplier code from
 * shared preferences and the customer id from a static field of DistributionCureActivity, attaches
 * one adapter to each list and calls getDate. getDate fetches the first list, and after its reply
 * arrives it chains to getNoDate for the second, so the two requests run one after the other under
 * a single progress dialog. Each list is rebuilt in place and its adapter is then told to redraw.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.CustServerItemListData;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ChooseData;
import com.zalnomex.xmind.beans.CustServerItemListMode;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ChooseAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:选择项目
 */
public class ChooseProjectActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;

    @BindView(R.id.act_choose_project_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.act_choose_project_norecycler)
    RecyclerView mNorecycler;
    @BindView(R.id.act_choose_project_llayout)
    LinearLayout mNoProjectLlayout;

    public ChooseAdapter mChooseAdapter;
    public ChooseAdapter mNoChooseAdapter;

    public List<ChooseData> mChooseDataList = new ArrayList<>();
    public List<ChooseData> mNoChooseDataList = new ArrayList<>();
    private String supplierCode = "";
    private String customerUuid = "";

    @Override
    public void initData() {
        mTitle.setTitle("选择项目");
        supplierCode = SpUtil.getInstance(mContext).getSpString("supplierCode", "");
        // The customer id is read once here, so a later change to that static field does not reach
        // this screen's requests.
        customerUuid = DistributionCureActivity.customerUuid;

        initLister();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters use the same row layout. Only this one is built with
        // AppConstant.CHOOSEPROJECT; the second uses the constructor without that argument.
        mChooseAdapter = new ChooseAdapter(this, R.layout.adapter_choose_layout, mChooseDataList, AppConstant.CHOOSEPROJECT, false);
        mRecycler.setAdapter(mChooseAdapter);
        mNorecycler.setLayoutManager(new LinearLayoutManager(this));
        mNoChooseAdapter = new ChooseAdapter(this, R.layout.adapter_choose_layout, mNoChooseDataList, false);
        mNorecycler.setAdapter(mNoChooseAdapter);

        getDate();

    }

    private void getDate() {
        // The dialog opened here stays up through both requests. It is closed only in getNoDate's
        // success callback or in either error callback.
        showDialog();
        String url = "http://www.backend.example/timer/operation-server/custServer/getCustServerItemList/" + supplierCode + "/" + customerUuid;
        EasyRequestUtil<CustServerItemListMode> mCustServerItemListUtil = new EasyRequestUtil<>();
        mCustServerItemListUtil.requestGETData(url, new OnSuccessCallback<CustServerItemListMode>() {
            @Override
            public void success(CustServerItemListMode mode) {
                // Only code 0 replaces the rows: the list is cleared and refilled with one
                // ChooseData per server item, taking the name as title, the uuid as id, the
                // residual sum as num, and the spec type. Any other code keeps the old rows and
                // shows the server's message.
                if (mode.getCode() == 0) {
                    mChooseDataList.clear();
                    for (int i = 0; i < mode.getData().size(); i++) {
                        ChooseData data = new ChooseData();
                        data.setTitle(mode.getData().get(i).getServerName());
                        data.setId(mode.getData().get(i).getServerUuid());
                        data.setNum(mode.getData().get(i).getResidualSum());
                        data.setSetSpecType(mode.getData().get(i).getSpecType());
                        mChooseDataList.add(data);
                    }
                    mChooseAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(ChooseProjectActivity.this, mode.getMsg());
                }
                // This call sits outside the if/else, so the second list is requested even when
                // the first reply had an error code. It is skipped only when the first request
                // fails outright, because the error callback does not chain.
                getNoDate();
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception error) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }
    /*
    无项目
     */

    private void getNoDate() {
        String url = "http://www.backend.example/timer/operation-server/custServer/getCustServerItemListCopy/" + supplierCode + "/" + customerUuid;
        EasyRequestUtil<CustServerItemListMode> mCustServerItemListUtil = new EasyRequestUtil<>();
        mCustServerItemListUtil.requestGETData(url, new OnSuccessCallback<CustServerItemListMode>() {
            @Override
            public void success(CustServerItemListMode mode) {
                // The dialog is closed before the code is checked, so it goes away whatever code
                // comes back.
                dismissProgressDialog();
                if (mode.getCode() == 0) {
                    mNoChooseDataList.clear();  //在成功时才清除，不影响显示项目
                    for (int i = 0; i < mode.getData().size(); i++) {
                        ChooseData data = new ChooseData();
                        data.setTitle(mode.getData().get(i).getServerName());
                        data.setId(mode.getData().get(i).getServerUuid());
                        data.setNum(mode.getData().get(i).getResidualSum());
                        data.setSetSpecType(mode.getData().get(i).getSpecType());
                        mNoChooseDataList.add(data);
                    }
                    // The no-project block is visible only when the second list has at least one
                    // row: for example, 3 rows show it and 0 rows hide it. On a nonzero code its
                    // visibility is left as it was.
                    if (mNoChooseDataList.size() > 0) {
                        mNoProjectLlayout.setVisibility(View.VISIBLE);
                    } else {
                        mNoProjectLlayout.setVisibility(View.GONE);
                    }
                    mNoChooseAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(ChooseProjectActivity.this, mode.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception error) {
                // Either failure path closes the dialog and shows the generic server toast without
                // touching either list.
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });

    }

    private void initLister() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_choose_project_layout;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }
}
