/*
 * Shows a paged approval list in one of two modes picked by flag: flag 0 fills mNotApplyListLists
 * and flag 1 fills mApplyListLists. Loading starts from setRefresh, called directly or through
 * refreshDate, which resets to page 1 and empties the current mode's list. The refresh listener
 * adds pull-to-refresh and load-more. getlist posts the staff id, a type and a page object in the
 * request body, appends each returned page to the mode's list, and then notifies
 * mApplyListAdapter.
 */
package com.zalnomex.xmind.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

@SuppressLint("ValidFragment")
public class ToDayShowFragment extends BaseFragment {

    RecyclerView mRecycler;
    SmartRefreshLayout mRefreshLayout;

    /**
     * 0 and 1 are the only values mapped to a list and a type; any other value sends type 0 and
     * stores no rows.
     */
    private int flag;
    public List<PageApprovalListData> mNotApplyListLists = new ArrayList<PageApprovalListData>();
    public List<PageApprovalListData> mApplyListLists = new ArrayList<>();

    public ApplyListAdapter mApplyListAdapter;
    private int currentPage = 1;

    public static ToDayShowFragment newInstance(int flag) {
        ToDayShowFragment newFragment = new ToDayShowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            flag = arguments.getInt("flag");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_to_day_show_frag;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void initData() {
    }

    @Override
    public void initView() {

    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request; the error callback undoes this.
                currentPage = currentPage + 1;
                getlist();
            }
        });
    }

    /**
     * Clearing here instead of in the success callback means the list is already empty while page
     * 1 is loading.
     */
    public void setRefresh(){
        currentPage = 1;
        if (flag == 0) {
            mNotApplyListLists.clear();
        } else if (flag == 1) {
            mApplyListLists.clear();
        }
        getlist();
    }

    private void getlist() {
        // flag 0 sends type 1, and flag 1 sends type 2.
        int pageType = 0;
        if (flag == 0) {
            pageType = 1;
        } else if (flag == 1) {
            pageType = 2;
        }
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("applyUuid", getStaffUuid());
        params.put("type", pageType);
        PageVo page = new PageVo();
        // The page number is sent as a string inside a PageVo, so page 3 becomes "3"; no page size
        // is set here.
        page.setCurrentPage("" + currentPage);
        params.put("page", page);
        EasyRequestUtil mRequest = new EasyRequestUtil();
        mRequest.requestBodyData("http://api.shop.example/timer/approval-server/approval/app/getPageApproval",
                params, new OnSuccessCallback<PageApprovalModel>() {
                    @Override
                    public void success(PageApprovalModel response) {
                        dismissProgressDialog();
                        //判断返回码
                        if (response.getCode() == 0) {

                            // Rows are appended on every successful page; starting over relies on
                            // setRefresh having cleared the list.
                            if (flag == 0) {
                                mNotApplyListLists.addAll(response.getData().getList());
                            } else if (flag == 1) {
                                mApplyListLists.addAll(response.getData().getList());
                            }
                            mApplyListAdapter.notifyDataSetChanged();
                        } else {
                            //接口调用失败，打印错误msg
                            ToastUtil.showLongStrToast(getActivity(), response.getMsg());
                        }

                        // Ends either animation after any response, whatever its code.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        // Rolls back the advance made by onLoadMore: a failed load of page 3
                        // leaves currentPage at 2, so the next load-more retries page 3.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                        ToastUtil.showShortServerToast(getActivity());
                    }
                });
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    public void refreshDate(int i) {
        // Switching flag before setRefresh makes it clear and reload the newly chosen list,
        // leaving the other list as it was.
        flag = i;
        setRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reapplies the translucent status bar whenever the fragment is shown again.
            StatusBarCompat.translucentStatusBar(activity, true);
        }
    }
}
