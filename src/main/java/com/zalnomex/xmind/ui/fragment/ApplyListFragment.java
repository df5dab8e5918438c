/*
 * Shows a paged list of approval applications for the current staff member, with pull-to-refresh
 * and load-more. The flag from the arguments picks which list backs the adapter and which request
 * type is sent: flag 0 uses the not-yet-filled list with type 1, and flag 1 uses the filled list
 * with type 2. initData builds the adapter and loads page 1. Refresh resets to page 1 and clears
 * the list, while load-more advances the page. Each successful response appends rows to the list
 * for the current flag and notifies the adapter. A failure rolls the page number back.
 */
package com.zalnomex.xmind.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.PageApprovalListData;
import com.zalnomex.xmind.beans.PageApprovalModel;
import com.zalnomex.xmind.beans.PageVo;
import com.zalnomex.xmind.beans.message.MessageEvent;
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

import qiu.niorgai.StatusBarCompat;

/***********************************************************
 *CLASS：        ApplyListFragment
 *PACKAGE：     com.zalnomex.xmind.ui.fragment
 *FUNCTION：  申请列表
 **********************************************************/
@SuppressLint("ValidFragment")
public class ApplyListFragment extends BaseFragment{
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The adapter is created in initData over whichever list the flag selects.
     */
    public ApplyListAdapter mApplyListAdapter;
    /**
     * The two lists build up rows across pages, but only the one matching the flag is filled or
     * shown.
     */
    public List<PageApprovalListData> mNotApplyListLists = new ArrayList<>();
    public List<PageApprovalListData> mApplyListLists = new ArrayList<>();
    /**
     * This 1-based page number is sent to the server as a string.
     */
    private int currentPage = 1;

    /**
     * The flag is read from the arguments in onCreate and can be changed later through
     * refreshDate.
     */
    private int flag;
    // 0 还没有填写申请的，1是已经填好申请的
    public static ApplyListFragment newInstance(int flag) {
        ApplyListFragment fragment = new ApplyListFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the flag keeps its default of 0.
        if (args != null){
            flag = args.getInt("flag");
        }
    }
    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_white_refresh;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The flag chooses the backing list, and the adapter also receives the flag itself.
        if (flag == 1){
            mApplyListAdapter = new ApplyListAdapter(getActivity(),R.layout.adapter_apply_list_layout,mApplyListLists,flag);
        }else if (flag == 0){
            mApplyListAdapter = new ApplyListAdapter(getActivity(),R.layout.adapter_apply_list_layout,mNotApplyListLists,flag);
        }
        mRecycler.setAdapter(mApplyListAdapter);
        mRecycler.scrollToPosition(0);
        showDialog();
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
                // The page is raised before the request and lowered again if loading it fails, so
                // the next load more asks for the same page.
                currentPage++;
                getlist();
            }
        });
    }
    /**
     * Resets to page 1 and empties the current flag's list before requesting again, so old rows
     * disappear at once and page 1 is not appended to them.
     */
    public void setRefresh() {
        currentPage = 1;
        if (flag == 1){
            mApplyListLists.clear();
        }else if (flag == 0){
            mNotApplyListLists.clear();
        }
        // The adapter exists only after initData, and setRefresh can be reached earlier through
        // refreshDate.
        if (mApplyListAdapter != null) {
            mApplyListAdapter.notifyDataSetChanged();
        }
        getlist();
    }
    private void getlist() {
        // Maps flag to request type: 0 becomes 1, 1 becomes 2, and any other value leaves 0.
        int type = 0;
        switch (flag){
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            default:
                break;
        }
        showDialog();
        // The request body holds the staff uuid, the type and a PageVo; for example, after two
        // load-mores currentPage is 3 and is sent as "3".
        Map<String, Object> map = new HashMap<>();
        map.put("applyUuid",getStaffUuid());
        map.put("type",type);
        PageVo page= new PageVo();
        page.setCurrentPage(currentPage+"");
        map.put("page",page);
        EasyRequestUtil<PageApprovalModel> util=new EasyRequestUtil<>();
        // EasyRequestUtil sends the map and reports back through exactly one of the two callbacks
        // that follow.
        util.requestBodyData("http://server.example/timer/approval-server/approval/app/getPageApproval", map, new OnSuccessCallback<PageApprovalModel>() {
            @Override
            public void success(PageApprovalModel pageApprovalModel) {
                dismissProgressDialog();
                // Code 0 means success, and the rows are appended; for example, 10 rows on page 1
                // plus 10 on page 2 leave 20 in the list.
                if(pageApprovalModel.getCode()==0){
                    switch (flag){
                        case 0:
                            mNotApplyListLists.addAll(pageApprovalModel.getData().getList());
                            break;
                        case 1:
                            mApplyListLists.addAll(pageApprovalModel.getData().getList());
                            break;
                        default:
                            break;
                    }
                    mApplyListAdapter.notifyDataSetChanged();
                }else{
                    ToastUtil.showLongStrToast(getActivity(),pageApprovalModel.getMsg());
                    // A non-zero code shows the server's message and undoes the load-more
                    // increment; page 1 is never lowered below 1.
                    if (currentPage > 1) currentPage--;
                }
                // Both indicators are closed because the same method serves refresh and load-more,
                // and either one may have started the request.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                // A failed request rolls the page back the same way a non-zero code does, so the
                // next load-more retries that page.
                if (currentPage > 1) currentPage--;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtil.showShortServerToast(getActivity());
            }
        });
    }
    /**
     * Switches the list mode and reloads from page 1 through setRefresh.
     */
    public void refreshDate(int flag) {
        this.flag = flag;
        setRefresh();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The translucent status bar is reapplied each time the fragment is shown again.
        if (!hidden) {
            StatusBarCompat.translucentStatusBar(activity, true);

        }
    }
    /**
     * This is an empty main-thread subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

    }
}
