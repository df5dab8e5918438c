/*
 * Shows paged reception or flow records for a report, with type choosing the query, in a
 * pull-to-refresh list. newInstance stores flag, type, dateToday and optionally isdata in the
 * arguments, and onCreate reads them. initView installs the refresh and load-more handlers, and
 * initData builds the adapter over mLists and loads page 1. getData maps type to an endpoint and
 * its query keys, then adds the paging keys for ten records. A failed load-more moves currentPage
 * back one page.
 */
package com.zalnomex.xmind.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.ReceptionDetailVo;
import com.zalnomex.xmind.beans.ReceptionDetailVoPageModel;
import com.zalnomex.xmind.ui.adapter.FlowingWaterAdapter;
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
public class FlowingWaterFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    FlowingWaterAdapter mArchivesAdapter;
    List<ReceptionDetailVo> mLists = new ArrayList<>();

    /**
     * Date or month string. getData sends it under dateToday, month or time depending on type.
     */
    private String dateToday;
    private int currentPage = 1;
    private int flag;
    private int type;
    /**
     * Sent as type only for types 1, 2 and 5. It defaults to 1 when the three-argument newInstance
     * is used.
     */
    private int isdata=1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_archives_layout;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    public static FlowingWaterFragment newInstance(int flag, int type, String dateToday) {
        FlowingWaterFragment fragment = new FlowingWaterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putString("dateToday", dateToday);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the three-argument factory plus isdata. Without it, onCreate falls back to 1.
     */
    public static FlowingWaterFragment newInstance(int flag, int type, String dateToday,int isdata) {
        FlowingWaterFragment fragment = new FlowingWaterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putString("dateToday", dateToday);
        bundle.putInt("type", type);
        bundle.putInt("isdata", isdata);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getInt("flag");
            dateToday = bundle.getString("dateToday");
            type = bundle.getInt("type");
            // The default of 1 matches the field initializer, so both factories give the same
            // value when isdata is absent.
            isdata=bundle.getInt("isdata",1);
        }

    }

    @Override
    public void initView() {
        // The handlers call mArchivesAdapter, so they must not fire before initData has created
        // it.
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 and emptying the list shows a fresh first page instead of
                // appending to what is shown.
                currentPage = 1;
                mLists.clear();
                mArchivesAdapter.notifyDataSetChanged();
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 2 is shown, this asks for page 3; if that fails, the error
                // callback returns currentPage to 2.
                currentPage += 1;
                getData();
            }
        });

    }


    @Override
    public void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mArchivesAdapter = new FlowingWaterAdapter(getActivity(), R.layout.adpter_statistics_flowing_water, mLists);
        setEmptyView(mArchivesAdapter);
        mRecycler.setAdapter(mArchivesAdapter);
        getData();
    }

    private void getData() {
        showDialog();
        String url = "";
        Map<String, Object> map = new HashMap<>();
        // Example: type 6 sends dateToday and flag as type. Types 8 and 9 send dateToday as month
        // and flag as type. Types 1, 2 and 5 send dateToday as time, isdata as type, type as
        // typeUpper and flag as typeLower. Any other type matches no case and adds only the paging
        // keys.
        switch (type) {
            case 6:
                map.put("dateToday", dateToday);
                map.put("type", flag);
                url = "http://www.service.example/timer/reportform/custSignIn/getReceptionDetailVoPage";
                break;
            case 8:
            case 9:
                map.put("month", dateToday);
                map.put("type", flag);
                url = "http://www.service.example/timer/reportform/custSignIn/getMonthReceptionDetailVoPage";
                break;
            case 1:
            case 5:
            case 2:
                map.put("time", dateToday);
                map.put("type", isdata);
                map.put("typeUpper", type);
                map.put("typeLower", flag);
                url = "http://www.service.example/timer/reportform/census/flowing";
                break;
        }
        // The paging keys are added after the switch, so every branch pages the same way: ten rows
        // per page at currentPage.
        map.put("page.currentPage", currentPage);
        map.put("page.pageSize", "10");
        new EasyRequestUtil<ReceptionDetailVoPageModel>().requestGetData(url, map, new OnSuccessCallback<ReceptionDetailVoPageModel>() {
            @Override
            public void success(ReceptionDetailVoPageModel receptionDetailVoPageModel) {
                dismissProgressDialog();
                // Page 1 replaces the list and later pages are appended, so a refresh reply is not
                // added after stale rows.
                if (currentPage == 1) {
                    mLists.clear();
                }
                mLists.addAll(receptionDetailVoPageModel.getData().getList());
                mArchivesAdapter.notifyDataSetChanged();
                // mRefreshLayout is null once the views are unbound, so a late reply skips
                // stopping the indicators.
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
                // Example: a failed page 4 leaves currentPage at 3, so the next load-more asks for
                // page 4 again. Page 1 is never reduced below 1.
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
