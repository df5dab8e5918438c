/*
 * Lists the approvals the current staff member started, loaded page by page from the approval
 * server into ApplyListAdapter. Pull-to-refresh restarts at page 1 with an emptied list, load-more
 * asks for the next page, and both go through getlist, which appends successful results and ends
 * whichever refresh or load-more animation is running. currentPage is shared by these paths and is
 * rolled back when a page fails.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.PageApprovalListData;
import com.zalnomex.xmind.beans.PageApprovalModel;
import com.zalnomex.xmind.beans.PageVo;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ApplyListAdapter;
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

@SuppressLint("Registered")
public class MyAppylySponsorActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    public List<PageApprovalListData> mListLists = new ArrayList<>();
    public ApplyListAdapter mApplyListAdapter;
    /**
     * 1-based page number sent to the server; load-more advances it before requesting.
     */
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_appyl;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {
        mTitle.setTitle("我发起的");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mApplyListAdapter = new ApplyListAdapter(this, R.layout.adapter_apply_list_layout, mListLists, 2);
        mRecycler.setAdapter(mApplyListAdapter);
        mRecycler.scrollToPosition(0);
        getlist();
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getlist();
            }
        });
    }

    public void refreshDate() {
        setRefresh();
    }

    private void setRefresh() {
        currentPage = 1;
        // The list is emptied and the adapter told before fetching, so old rows vanish at once and
        // page 1 results are not appended after stale ones.
        mListLists.clear();
        mApplyListAdapter.notifyDataSetChanged();
        getlist();
    }

    private void getlist() {
        showDialog();
        EasyRequestUtil<PageApprovalModel> easyRequestUtil = new EasyRequestUtil<>();
        Map<String, Object> param = new HashMap<>();
        // The request filters by getStaffUuid() as applyUuid, with type "0" and the page number
        // sent as a string inside a PageVo.
        param.put("applyUuid", getStaffUuid());
        param.put("type", "0");
        PageVo pageVo = new PageVo();
        pageVo.setCurrentPage(currentPage + "");
        param.put("page", pageVo);
        easyRequestUtil.requestBodyData("http://www.server.example/timer/approval-server/approval/app/getPageApproval", param, new OnSuccessCallback<PageApprovalModel>() {
            @Override
            public void success(PageApprovalModel model) {
                dismissProgressDialog();
                if (model.getCode() == 0) {
                    // Results are appended, not replaced, so pages accumulate in load order.
                    mListLists.addAll(model.getData().getList());
                    mApplyListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(MyAppylySponsorActivity.this, model.getMsg());
                    // Rolls back the page advanced by load-more so the next attempt asks for the
                    // same page again, e.g. a failed load of page 3 leaves currentPage at 2; page
                    // 1 is never decremented.
                    if (currentPage > 1) currentPage--;
                }
                // Both finish calls are made because either gesture may have started this request;
                // the null check covers a response arriving after unbind has cleared the views.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtil.showShortServerToast(MyAppylySponsorActivity.this);
                if (currentPage > 1) currentPage--;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

    }
}
