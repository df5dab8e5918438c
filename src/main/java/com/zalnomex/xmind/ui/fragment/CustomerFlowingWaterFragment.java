/*
 * Shows one page at a time of account-flow records for a customer uuid and a server uuid in a
 * pull-to-refresh list. newInstance stores flag and both uuids in the arguments, and onCreate
 * reads them back. initData attaches an adapter over the shared mLists and loads the first page.
 * getData fetches ten records for the current currentPage into that list. Refresh resets to page 1
 * and empties the list, while load-more moves to the next page.
 */
package com.zalnomex.xmind.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.AccountFlowVOModel;
import com.zalnomex.xmind.beans.AccountFlowVoData;
import com.zalnomex.xmind.ui.adapter.FlowingWaterAccountAdapter;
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

/**
 * @Description 客戶流水
 */
public class CustomerFlowingWaterFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    FlowingWaterAccountAdapter mArchivesAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and never reassigned, so the
     * adapter keeps seeing the same instance.
     */
    List<AccountFlowVoData> mLists = new ArrayList<>();

    private String custUuid, serverUuid;
    /**
     * Page number, starting at 1, sent as page.currentPage. onRefresh sets it to 1, onLoadMore
     * adds 1, and a failed request above page 1 subtracts 1.
     */
    private int currentPage = 1;
    /**
     * Chooses the endpoint in getData: 4 gives one query, any other value the other. It is also
     * handed to the adapter.
     */
    private int flag;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_archives_layout;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    /**
     * Values go into the argument Bundle so they survive re-creation of the fragment and are read
     * back in onCreate.
     */
    public static CustomerFlowingWaterFragment newInstance(int flag, String custUuid, String serverUuid) {
        CustomerFlowingWaterFragment fragment = new CustomerFlowingWaterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putString("custUuid", custUuid);
        bundle.putString("serverUuid", serverUuid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments the fields keep their defaults: flag 0, which selects the non-4
        // endpoint, and null uuids.
        if (bundle != null) {
            flag = bundle.getInt("flag");
            custUuid = bundle.getString("custUuid");
            serverUuid = bundle.getString("serverUuid");
        }

    }

    @Override
    public void initView() {
        initListener();
        getData();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying here empties the view at once. The success callback also
                // clears when currentPage is 1, so old rows are never stacked under the new page.
                currentPage = 1;
                mLists.clear();
                mArchivesAdapter.notifyDataSetChanged();
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, this requests page 3; if that request fails,
                // the error callback returns currentPage to 2.
                currentPage += 1;
                getData();
            }
        });

    }


    @Override
    public void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter wraps mLists itself, so later addAll and clear calls only need
        // notifyDataSetChanged to show up.
        mArchivesAdapter = new FlowingWaterAccountAdapter(getActivity(), R.layout.adapter_customer_archives_flowing_list_layout, mLists, flag);
        setEmptyView(mArchivesAdapter);
        mRecycler.setAdapter(mArchivesAdapter);
        getData();
    }

    /**
     * Fetches exactly one page of ten for whatever currentPage holds when it is called, so callers
     * set currentPage first.
     */
    private void getData() {
        showDialog();
        String url = "";
        if (flag == 4) {
            url = "http://www.service.example/timer/operation-server/custServer/querCustServerItemRecordActionPage";
        } else {
            url = "http://www.service.example/timer/operation-server/custServer/querCustServerItemRecordUsePage";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("serverUuid", serverUuid);
        map.put("custUuid", custUuid);
        map.put("page.currentPage", currentPage);
        map.put("page.pageSize", "10");
        new EasyRequestUtil<AccountFlowVOModel>().requestGetData(url, map, new OnSuccessCallback<AccountFlowVOModel>() {
            @Override
            public void success(AccountFlowVOModel accountModel) {
                dismissProgressDialog();
                // Page 1 replaces the list contents and later pages append. This keeps a refresh
                // reply from being added after old rows.
                if (currentPage == 1) {
                    mLists.clear();
                }
                mLists.addAll(accountModel.getData().getList());
                mArchivesAdapter.notifyDataSetChanged();
                // The views are null once the binder has unbound them, so a reply arriving after
                // that skips stopping the indicators.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showLongStrToast(getActivity(), e.getMessage());
                // Stepping back only above page 1 keeps the page number at least 1 and makes the
                // next load-more ask for the failed page again.
                if (currentPage > 1) {
                    currentPage -= 1;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }
}
