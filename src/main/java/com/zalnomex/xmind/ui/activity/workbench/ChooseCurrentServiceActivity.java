/*
 * Shows the second-level services under a customer's chosen service item, in two lists: entries
 * that can be picked and entries that cannot. Picking one sends the customer data on to
 * NewOperationStartActivity. initData reads an OperationCustomerData from the launching intent,
 * attaches both lists to their adapters and starts getDate. A successful getDate then starts
 * getNoDate, so the two requests run one after the other. Each list is cleared and refilled in
 * place and its adapter is then notified, because the adapter holds that same list object.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ChooseData;
import com.zalnomex.xmind.beans.ChooseModel;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ChooseSeverAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:选择当前操作服务
 */
public class ChooseCurrentServiceActivity extends BaseActivity {
    /**
     * Set from the intent in initData and changed on every item click before it is passed on;
     * getDate reads its item uuid to build the request path.
     */
    public OperationCustomerData customerBasicInfoData;
    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.activity_choose_current_service_tv)
    TextView mServiceTv;
    @BindView(R.id.activity_choose_current_service_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_choose_project_norecycler)
    RecyclerView mNorecycler;
    @BindView(R.id.act_choose_project_llayout)
    LinearLayout mNoProjectLlayout;
    /**
     * The adapters keep these exact list instances, so the lists must be cleared and refilled
     * rather than replaced.
     */
    public List<ChooseData> data = new ArrayList<>();
    public List<ChooseData> mNoChooseDataList = new ArrayList<>();

    public ChooseSeverAdapter mChooseSeverAdapter;
    public ChooseSeverAdapter mNoChooseAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_current_service;
    }

    @Override
    public void initData() {
        actTitle.setTitle("选择当前操作服务");
        // initData expects the intent to carry a bundle under this key, with the serializable
        // customer data stored under the same key inside it.
        Bundle b = getIntent().getBundleExtra("CustomerBasicInfoData");
        customerBasicInfoData = (OperationCustomerData) b.getSerializable("CustomerBasicInfoData");
        mServiceTv.setText((customerBasicInfoData).getServerItemName());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The two adapters differ only in their list and their last argument: true here, false for
        // the second list.
        mChooseSeverAdapter = new ChooseSeverAdapter(ChooseCurrentServiceActivity.this, R.layout.adapter_consultation_functionlist_layout, data, true);
        mRecyclerView.setAdapter(mChooseSeverAdapter);
        mChooseSeverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle1 = new Bundle();
                // position indexes data directly, which lines up with the rows because the adapter
                // shares this list.
                customerBasicInfoData.setSubServerUuid(data.get(position).getUuid());
                customerBasicInfoData.setSubServerName(data.get(position).getName());
                // The display name joins the item name and the sub-service name with a slash; for
                // example, item A and sub-service B give A/B.
                customerBasicInfoData.setServerNameShow(customerBasicInfoData.getServerItemName() + "/" + data.get(position).getName());
                bundle1.putSerializable("CustomerBasicInfoData", customerBasicInfoData);
                Intent intent = new Intent(ChooseCurrentServiceActivity.this, NewOperationStartActivity.class);
                intent.putExtra("CustomerBasicInfoData", bundle1);
                startActivity(intent);
            }
        });

        mNorecycler.setLayoutManager(new LinearLayoutManager(this));
        mNoChooseAdapter = new ChooseSeverAdapter(ChooseCurrentServiceActivity.this, R.layout.adapter_consultation_functionlist_layout, mNoChooseDataList, false);
        mNorecycler.setAdapter(mNoChooseAdapter);
        // Only the first request starts here; the second is started from its success callback.
        getDate();
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    private void getDate() {
        showDialog();
        String urlGetServerSecondList = "http://www.service.example/timer/goods/serve/getServerSecondList/" + customerBasicInfoData.getServerItemUuid();
        new EasyRequestUtil<ChooseModel>().requestGETData(urlGetServerSecondList, new OnSuccessCallback<ChooseModel>() {
            @Override
            public void success(ChooseModel model) {
                dismissProgressDialog();
                // A code other than 0 leaves the selectable list as it was, but execution still
                // falls through to load the second list.
                if (model.getCode() == 0) {
                    data.clear();
                    data.addAll(model.getData());
                    mChooseSeverAdapter.notifyDataSetChanged();
                }
                getNoDate();
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                // On a network error the chain stops here, so the second list is never requested.
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }

    private void getNoDate() {
        //不可开启二级服务列表
        String url = "http://www.service.example/timer/goods/serve/getServerSecondListNoSupport/" + customerBasicInfoData.getServerItemUuid();
        new EasyRequestUtil<ChooseModel>().requestGETData(url, new OnSuccessCallback<ChooseModel>() {
            @Override
            public void success(ChooseModel model) {
                dismissProgressDialog();
                if (model.getCode() == 0) {
                    mNoChooseDataList.clear();
                    mNoChooseDataList.addAll(model.getData());
                    // The section holding this list is shown only when the server returned at
                    // least one entry, so an empty result hides the whole section.
                    if (mNoChooseDataList.size() > 0) {
                        mNoProjectLlayout.setVisibility(View.VISIBLE);
                    } else {
                        mNoProjectLlayout.setVisibility(View.GONE);
                    }
                    mNoChooseAdapter.notifyDataSetChanged();
                } else {
                    // A non-zero code shows the server's message and leaves the unsupported list
                    // untouched.
                    ToastUtil.showLongStrToast(ChooseCurrentServiceActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }
}
