/*
 * Lets the user choose which of a customer's service items a delay request applies to, with items
 * split into two groups by a 0 or 1 flag sent to the server. initData reads the supplier code from
 * preferences and the customer uuid from the intent, creates an adapter over each list, and then
 * starts getDate(0) and getDate(1) one right after the other. The two requests run independently,
 * so their results can arrive in either order. Each callback turns the server entries into
 * ChooseData rows and fills only the list that matches its flag.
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
import com.zalnomex.xmind.ui.adapter.ChooseDelayAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:延期申请 - 选择需要延期的项目
 */

public class ChooseDelayProjectActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_choose_project_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.act_choose_project_norecycler)
    RecyclerView mNorecycler;
    @BindView(R.id.act_choose_project_llayout)
    LinearLayout mNoProjectLlayout;
    /**
     * Both adapters hold these exact lists, so they are refilled in place and never reassigned.
     */
    public List<ChooseData> mChooseDataList = new ArrayList<>();
    public List<ChooseData> mNoChooseDataList = new ArrayList<>();
    public ChooseDelayAdapter mChooseAdapter;
    public ChooseDelayAdapter mNoChooseAdapter;
    /**
     * Falls back to an empty string when the preference has no stored value.
     */
    private String supplierCode = "";
    /**
     * Used as the first variable path segment of both requests.
     */
    private String customerUuid = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_delay_project;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {
        mTitle.setTitle("延期申请项目选择");
        supplierCode = SpUtil.getInstance(mContext).getSpString("supplierCode", "");
        customerUuid = getIntent().getStringExtra("customerUuid");

        mRecycler.setLayoutManager(new LinearLayoutManager(ChooseDelayProjectActivity.this));
        // Both adapters get the same mode constant but different row layouts; the first list uses
        // adapter_choose_layout2.
        mChooseAdapter = new ChooseDelayAdapter(this, R.layout.adapter_choose_layout2, mChooseDataList, AppConstant.YANQISHNEGQIXUANZHEXIANGMU);
        mRecycler.setAdapter(mChooseAdapter);
        mNorecycler.setLayoutManager(new LinearLayoutManager(ChooseDelayProjectActivity.this));
        mNoChooseAdapter = new ChooseDelayAdapter(this, R.layout.adapter_choose_layout, mNoChooseDataList, AppConstant.YANQISHNEGQIXUANZHEXIANGMU);
        mNorecycler.setAdapter(mNoChooseAdapter);
        // One dialog covers both requests, and whichever success or error callback runs first
        // dismisses it.
        showDialog();
        getDate(0);//已开启
        getDate(1);//未开启
    }

    /**
     * flag is final so the anonymous callback can read it and send the result to the matching
     * list. It is also the last path segment, after customerUuid; for example, uuid u with flag 1
     * ends in u/1.
     */
    private void getDate(final int flag) {
        final String url = "http://www.service.example/timer/operation-server/custServer/getAppCustServerItemVoList/" + customerUuid + "/" + flag;
        new EasyRequestUtil<CustServerItemListMode>().requestGETData(url, new OnSuccessCallback<CustServerItemListMode>() {
            @Override
            public void success(CustServerItemListMode mode) {
                dismissProgressDialog();
                if (mode.getCode() == 0) {
                    if (flag == 0) {//已开启
                        mChooseDataList.clear();
                        // Each entry is copied field by field into a new ChooseData: server name
                        // becomes the title, server uuid the id, residual sum the num, and expiry
                        // date the time, along with the spec type name and the
                        // customer-server-item uuid. The cast expects every entry to be a
                        // CustServerItemListData.
                        for (int i = 0; i < mode.getData().size(); i++) {
                            ChooseData chooseData = new ChooseData();
                            chooseData.setTitle(((CustServerItemListData) mode.getData().get(i)).getServerName());
                            chooseData.setId(((CustServerItemListData) mode.getData().get(i)).getServerUuid());
                            chooseData.setNum(((CustServerItemListData) mode.getData().get(i)).getResidualSum());
                            chooseData.setSpecTypeName(((CustServerItemListData) mode.getData().get(i)).getSpecTypeName());
                            chooseData.setTime(((CustServerItemListData) mode.getData().get(i)).getExpireDateBefore());
                            chooseData.setCustServerItemUuid(((CustServerItemListData) mode.getData().get(i)).getCustServerItemUuid());
                            mChooseDataList.add(chooseData);
                        }
                        // Because the adapter shares this list, notifying it after the in-place
                        // refill is enough to redraw the rows.
                        mChooseAdapter.notifyDataSetChanged();
                    } else {
                        mNoChooseDataList.clear();
                        for (int i = 0; i < mode.getData().size(); i++) {
                            ChooseData chooseData = new ChooseData();
                            chooseData.setTitle(((CustServerItemListData) mode.getData().get(i)).getServerName());
                            chooseData.setId(((CustServerItemListData) mode.getData().get(i)).getServerUuid());
                            chooseData.setNum(((CustServerItemListData) mode.getData().get(i)).getResidualSum());
                            chooseData.setSpecTypeName(((CustServerItemListData) mode.getData().get(i)).getSpecTypeName());
                            chooseData.setTime(((CustServerItemListData) mode.getData().get(i)).getExpireDateBefore());
                            chooseData.setCustServerItemUuid(((CustServerItemListData) mode.getData().get(i)).getCustServerItemUuid());
                            mNoChooseDataList.add(chooseData);
                        }
                        // The layout around the flag 1 list is shown only when that list has
                        // entries, so an empty result hides the section.
                        if (mNoChooseDataList.size() > 0) {
                            mNoProjectLlayout.setVisibility(View.VISIBLE);
                        } else {
                            mNoProjectLlayout.setVisibility(View.GONE);
                        }
                        mNoChooseAdapter.notifyDataSetChanged();
                    }
                } else {
                    dismissProgressDialog();
                    // A non-zero code shows the server's message and leaves both lists as they
                    // were.
                    ToastUtil.showLongStrToast(ChooseDelayProjectActivity.this, mode.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // A failure here does not cancel the other flag's request; each request reports
                // its own error.
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }
}
