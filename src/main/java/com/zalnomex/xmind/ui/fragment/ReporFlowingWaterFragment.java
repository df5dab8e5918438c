/*
 * Loads a customer's service-item records into a refreshable list, picking one of two endpoints by
 * the flag argument. newInstance stores flag and type as arguments, and onCreate reads them back.
 * initView installs the refresh and load-more listener. initData builds the adapter over the
 * shared mLists and makes the first request. Refresh resets to page 1 and clears the list,
 * load-more advances the page, and both go through getData, whose callbacks close the dialog and
 * stop the spinners.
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
import com.zalnomex.xmind.beans.ReceptionDetailVo;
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
 * 报表消费流水，flag 为 1 时查询服务项目动作记录，否则查询使用记录
 */
public class ReporFlowingWaterFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    FlowingWaterAdapter mArchivesAdapter;
    /**
     * The adapter holds this same list instance, so clearing or filling it changes what is shown
     * once the adapter is notified.
     */
    List<ReceptionDetailVo> mLists = new ArrayList<>();
    /**
     * A value of 1 makes the next successful response clear the list.
     */
    private int currentPage = 1;
    private int flag;
    private String type;
    private String custUuid;

    public static ReporFlowingWaterFragment newInstance(int flag, String type) {
        ReporFlowingWaterFragment archivesFragment = new ReporFlowingWaterFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        args.putString("type", type);
        archivesFragment.setArguments(args);
        return archivesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        if (null != mBundle) {
            flag = mBundle.getInt("flag");
            type = mBundle.getString("type");
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_archives_layout;
    }
    @Override
    public boolean haveEventBus() {
        return false;
    }
    @Override
    public void initView() {
        initListener();
    }
    private void initListener() {


        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page is reset before clearing so the response handler also sees page 1.
                currentPage = 1;
                mLists.clear();
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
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

        String url;
        // Only flag 1 selects the action-record endpoint; any other value, including 0 when no
        // arguments were given, selects the use-record endpoint.
        if (flag == 1) {
            url = "http://www.api-server.example/timer/operation-server/custServer/querCustServerItemRecordActionPage";
        } else {
            url = "http://www.api-server.example/timer/operation-server/custServer/querCustServerItemRecordUsePage";

        }

        Map<String, Object> listMap = new HashMap<>();
        // custUuid is the only request parameter.
        listMap.put("custUuid", custUuid);

        EasyRequestUtil<AccountFlowVOModel> paySuccessModelEasyRequestUtil = new EasyRequestUtil<>();
        paySuccessModelEasyRequestUtil.requestGetData(url, listMap, new OnSuccessCallback<AccountFlowVOModel>() {
            @Override
            public void success(AccountFlowVOModel accountFlowVOModel) {
                dismissProgressDialog();
                // On page 1 the old rows are dropped.
                if (currentPage == 1) {
                    mLists.clear();

                }
                // Guards against a reply arriving after unbind has nulled the field; both spinners
                // are stopped since either gesture may have started the request.
                if (null != mRefreshLayout) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                // The exception's message is shown as is.
                ToastUtil.showLongStrToast(getActivity(), e.getMessage());
                if (null != mRefreshLayout) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }
}
