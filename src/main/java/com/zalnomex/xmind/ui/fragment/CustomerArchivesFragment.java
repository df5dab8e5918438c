/*
 * Pages through customer records filtered by a string flag, which is sent as memberAttr. onCreate
 * reads the flag from the arguments. initView registers the refresh and load-more listener, and
 * initData binds mLists to the adapter and requests page 1. Refresh empties the list and restarts
 * at page 1, while load-more raises the page. Each success appends the returned rows, and each
 * failure lowers the page again. A progress dialog is shown for every request.
 */
package com.zalnomex.xmind.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.CustomerListVO;
import com.zalnomex.xmind.beans.CustomerListVOPage;
import com.zalnomex.xmind.ui.adapter.ArchivesAdapter;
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

public class CustomerArchivesFragment extends BaseFragment {

    /**
     * The flag comes from the arguments; it stays null when none were set, and it is sent as is.
     */
    private String flag;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    ArchivesAdapter mArchivesAdapter;

    List<CustomerListVO> mLists = new ArrayList<>();

    /**
     * Page numbers start at 1. Load-more raises the page, refresh resets it, and a failed request
     * lowers it again.
     */
    private int currentPage = 1;
    public static CustomerArchivesFragment newInstance(String flag) {
        CustomerArchivesFragment fragment = new CustomerArchivesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("flag",flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            flag = bundle.getString("flag");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_archives_layout;
    }

    @Override
    public void initView() {
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and the adapter notified before the new request, so old rows
                // disappear right away and the response refills the list instead of adding to it.
                mLists.clear();
                mArchivesAdapter.notifyDataSetChanged();
                currentPage = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If the request fails, the error callback undoes this increment, so the next
                // load-more asks for the same page.
                currentPage++;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mArchivesAdapter = new ArchivesAdapter(getActivity(),R.layout.adapter_customer_archives_list_layout,mLists);
        setEmptyView2(mArchivesAdapter);
        mRecycler.setAdapter(mArchivesAdapter);
        getData();
    }

    private void getData() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("memberAttr",flag);
        // Paging keys carry a "page." prefix, and the page size is sent as the string "10".
        map.put("page.currentPage",currentPage);
        map.put("page.pageSize","10");

        EasyRequestUtil<CustomerListVOPage> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestGetData("http://api.example/timer/system/app/custInf/appQueryCustomerPage", map, new OnSuccessCallback<CustomerListVOPage>() {
            @Override
            public void success(CustomerListVOPage customerListVOListObjectEntityPagination) {
                // The progress dialog opened by showDialog is dismissed here and on the error path.
                dismissProgressDialog();
                // The returned rows are appended with no check on a response code. An empty page
                // appends nothing, and the page number stays raised.
                mLists.addAll(customerListVOListObjectEntityPagination.getData().getList());
                mArchivesAdapter.notifyDataSetChanged();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                // Page 1 is never lowered, so a failed refresh keeps the page at 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                // The toast shows the exception's own message.
                ToastUtil.showLongStrToast(getActivity(),e.getMessage());
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }
}
