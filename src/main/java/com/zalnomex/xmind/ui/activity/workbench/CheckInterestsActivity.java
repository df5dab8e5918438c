/*
 * Lists work-form records of one type and date in pages of ten, with pull-to-refresh and
 * load-more. Staff can confirm a record or open a supplement screen for it. initData reads flag,
 * time and name, builds the adapter over data, shows the dialog and loads page 1. getData appends
 * each page to data and rolls mCurrentPage back when a load fails. getSconfirmData handles
 * confirmations made here and onMessageEvent applies those made on the details screen, and both
 * set state 1 on the matching row.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.beans.PageVo;
import com.zalnomex.xmind.beans.WorkformDataBean;
import com.zalnomex.xmind.beans.WorkformModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.CheckInterestsListAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看权益列表
 */
public class CheckInterestsActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private CheckInterestsListAdapter mCheckInterestsListAdapter;
    /**
     * The record type, sent as "type" in the request body and passed to the adapter.
     */
    private int flag = 0;
    private String time = "";
    private String name = "";
    /**
     * The page number, starting at 1. It is raised before a load-more request and lowered again on
     * failure, so a retry asks for the same page.
     */
    private int mCurrentPage = 1;
    /**
     * Shared with the adapter and updated in place, so it must never be reassigned.
     */
    private List<WorkformDataBean> data = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_check_interests;
    }

    @Override
    public void initData() {
        flag = getIntent().getIntExtra("flag", 0);
        time = getIntent().getStringExtra("time");
        name = getIntent().getStringExtra("name");
        mTitle.setTitle(name);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mCheckInterestsListAdapter = new CheckInterestsListAdapter(this, R.layout.adapter_check_interests, data, flag);
        mRecycler.setAdapter(mCheckInterestsListAdapter);
        // Both callbacks of getData close the dialog shown here.
        showDialog();
        getData();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mCurrentPage++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1 and clears the rows before fetching, because getData
                // only appends.
                mCurrentPage = 1;
                data.clear();
                mCheckInterestsListAdapter.notifyDataSetChanged();
                getData();
            }
        });
        mCheckInterestsListAdapter.setmOnCheckInterestsListAdapter(new CheckInterestsListAdapter.OnCheckInterestsListAdapter() {
            @Override
            public void onSupplement(int position) {
                // The local data shadows the list field, so rows are read through
                // CheckInterestsActivity.this.data. The tapped row's fields travel to
                // OperationSupplementActivity through the static
                // NewOperationStartActivity.customerBasicInfoData, and the intent carries no
                // extras.
                OperationCustomerData data = new OperationCustomerData();
                data.setServerItemUuid(CheckInterestsActivity.this.data.get(position).getServerUuid());
                data.setCustomerName(CheckInterestsActivity.this.data.get(position).getCustomerName());
                data.setServerItemName(CheckInterestsActivity.this.data.get(position).getServerName());
                data.setSeePath(CheckInterestsActivity.this.data.get(position).getCustomerHead());
                data.setCustomerId(CheckInterestsActivity.this.data.get(position).getCustomerUuid());
                data.setUuid(CheckInterestsActivity.this.data.get(position).getRelationUuid());
                NewOperationStartActivity.customerBasicInfoData = data;
                Intent intent = new Intent(CheckInterestsActivity.this, OperationSupplementActivity.class);
                startActivity(intent);
            }

            @Override
            public void onErrors() {

            }

            @Override
            public void onSconfirm(int position) {
                getSconfirmData(position);
            }
        });
    }

    @Override
    public boolean haveEventBus() {
        // Returns true. onMessageEvent below is this class's subscriber.
        return true;
    }

    private void getData() {
        String url = "https://www.api.example/timer/bill/workform/getPage";
        Map<String, Object> map = new HashMap<>();
        // The body is a map of type, date and a PageVo. The page number and size go as strings:
        // page 3 sends currentPage "3" and pageSize "10".
        map.put("type", flag);
        map.put("date", time);
        PageVo pageVo = new PageVo();
        pageVo.setCurrentPage(mCurrentPage + "");
        pageVo.setPageSize("10");
        map.put("page", pageVo);
        new EasyRequestUtil<WorkformModel>().requestBodyData(url, map, new OnSuccessCallback<WorkformModel>() {
            @Override
            public void success(WorkformModel model) {
                dismissProgressDialog();
                // Both finish calls run on every response, so whichever indicator is active stops.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                if (model.getCode() == 0) {
                    // Rows are appended, so a load-more response extends the list and a refresh
                    // relies on the earlier clear.
                    data.addAll(model.getData().getList());
                    mCheckInterestsListAdapter.notifyDataSetChanged();
                } else {
                    // Only a load-more page is rolled back. A failed request for page 3 leaves
                    // mCurrentPage at 2, while page 1 stays at 1.
                    if (mCurrentPage > 1) {
                        mCurrentPage--;
                    }
                    ToastUtil.showLongStrToast(CheckInterestsActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                ToastUtil.showShortServerToast(CheckInterestsActivity.this);
            }
        });
    }

    private void getSconfirmData(final int position) {
        // The tapped row's Uuid keys the acknowledgement. On success, the row at the same position
        // is set to state 1.
        String url = "https://www.api.example/timer/bill/workform/stateAck/" + data.get(position).getUuid();
        new EasyRequestUtil<WorkformModel>().requestGETData(url, new OnSuccessCallback<WorkformModel>() {
            @Override
            public void success(WorkformModel model) {
                if (model.getCode() == 0) {
                    data.get(position).setState(1);
                    mCheckInterestsListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(CheckInterestsActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(CheckInterestsActivity.this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Every row whose Uuid equals the event id is set to state 1, so a record confirmed on the
        // details screen also shows as confirmed here. ThreadMode.MAIN delivers the event on the
        // UI thread, which the adapter update needs.
        if (event.getCode() == AppConstant.SHUXIANGSHENGPI) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getUuid().equals(event.getId())) {
                    data.get(i).setState(1);
                }
            }
            mCheckInterestsListAdapter.notifyDataSetChanged();
        }
    }
}
