/*
 * Shows the return-visit records for one time value and flag, fetched from an endpoint whose path
 * ends with those two values. newInstance stores the two values as arguments, and onCreate reads
 * them back. initData wires the RecyclerView to an adapter built over the shared mLists, starts
 * the first fetch and installs the listeners. Pull-to-refresh, refreshDate and an EventBus message
 * with the refresh code all go through setRefresh, which resets to page 1 before fetching. Each
 * response updates mLists in place, notifies the adapter and stops the refresh spinners.
 */
package com.zalnomex.xmind.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.AppointmentListData;
import com.zalnomex.xmind.beans.ReturnVisiBespeakVOModel;
import com.zalnomex.xmind.beans.ReturnVisitAndBespeakVO;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.ui.adapter.NewVisitListAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

@SuppressLint("ValidFragment")
public class NewVisitListFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    public NewVisitListAdapter mNewVisitListAdapter;
    /**
     * The adapter is built over this same list instance, so changing it and calling
     * notifyDataSetChanged is how the rows on screen change.
     */
    public List<ReturnVisitAndBespeakVO> mLists = new ArrayList<>();
    /**
     * Only decides whether a successful response replaces or appends to the list, and whether an
     * empty page shows a toast.
     */
    private int currentPage = 1;
    private int flag;
    private String time;
    private int mPosition;

    /**
     * Values go into the argument Bundle rather than fields so they survive re-creation of the
     * fragment; onCreate copies them back.
     */
    public static NewVisitListFragment newInstance(int flag, String time) {
        NewVisitListFragment newVisitListFragment = new NewVisitListFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        args.putString("time", time);
        newVisitListFragment.setArguments(args);
        return newVisitListFragment;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before initListener runs, because initListener registers a
        // listener on it.
        mNewVisitListAdapter = new NewVisitListAdapter(getActivity(), R.layout.adapter_visit_list_layout, mLists, flag);
        mRecycler.setAdapter(mNewVisitListAdapter);
        mRecycler.scrollToPosition(0);
        getAppointmentlist();
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setEnableRefresh(true);
        // Load-more is switched off, so the layout only triggers onRefresh; onLoadMore below runs
        // only if load-more is enabled again.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getAppointmentlist();
            }
        });
        mNewVisitListAdapter.setmOnNewVisitListAdapterListener(new NewVisitListAdapter.OnNewVisitListAdapterListener() {
            @Override
            public void onEdit(AppointmentListData appointmentListData, int position, int flag) {


            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_white_refresh;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean haveEventBus() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        // Without arguments flag keeps 0 and time stays null, and both are still used in the
        // request URL.
        if (null != mBundle) {
            flag = mBundle.getInt("flag");
            time = mBundle.getString("time");
        }
    }

    private void setRefresh() {
        currentPage = 1;
        // Clearing and notifying first empties the screen at once. The adapter check covers a call
        // through refreshDate or the event before initData has built the adapter.
        mLists.clear();
        if (null != mNewVisitListAdapter) {
            mNewVisitListAdapter.notifyDataSetChanged();
        }
        getAppointmentlist();

    }

    private void getAppointmentlist() {
        // Both callbacks dismiss this dialog, so every request path closes it.
        activity.showDialog();
        // For example time "abc" and flag 2 give ".../getReturnVisitList/abc/2".
        String url = "http://www.api-server.example/timer/operation-server/returnVisit/getReturnVisitList/" + time + "/" + flag;
        new EasyRequestUtil<ReturnVisiBespeakVOModel>()
                .requestGETData(url, new OnSuccessCallback<ReturnVisiBespeakVOModel>() {
                    @Override
                    public void success(ReturnVisiBespeakVOModel returnVisiBespeakVOModel) {
                        activity.dismissProgressDialog();
                        // Code 0 is treated as success; any other code shows the server's message
                        // and leaves the list as it was.
                        if (0 == returnVisiBespeakVOModel.getCode()) {
                            // Page 1 replaces and later pages append: with 3 rows shown, a page-1
                            // reply of 5 leaves 5 rows, and a following page-2 reply of 5 makes
                            // 10.
                            if (currentPage == 1) {
                                mLists.clear();
                            }
                            if (returnVisiBespeakVOModel.getData().size() > 0) {
                                mLists.addAll(returnVisiBespeakVOModel.getData());
                            } else {
                                // An empty first page just shows an empty list; only an empty
                                // later page tells the user there is no more data.
                                if (currentPage > 1) {
                                    ToastUtil.showShortNoDataToast(getActivity());
                                }
                            }
                            mNewVisitListAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showLongStrToast(getActivity(), returnVisiBespeakVOModel.getMsg());
                        }
                        // The binder nulls this field on unbind, so a reply arriving after the
                        // view is gone skips it. Both finish calls run so whichever gesture
                        // started the spinner stops.
                        if (null != mRefreshLayout) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }

                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        activity.dismissProgressDialog();
                        // Undoing the increment from onLoadMore lets the next load-more ask for
                        // the same page again; page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        if (null != mRefreshLayout) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                        ToastUtil.showShortServerToast(getActivity());
                    }
                });
    }

    /**
     * Public entry for the host to force a reload from page 1.
     */
    public void refreshDate() {
        setRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        switch (msg.getCode()) {
            // Delivered on the main thread, so setRefresh may touch the adapter; every other event
            // code is ignored.
            case AppConstant.SHUAXINVISITCODE:
                setRefresh();
                break;

            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again, restoring the translucent status bar
        // for this screen.
        if (!hidden) {
            StatusBarCompat.translucentStatusBar(activity, true);
        }
    }
}
