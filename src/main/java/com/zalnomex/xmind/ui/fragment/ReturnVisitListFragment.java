/*
 * Shows a paged list of return-visit records for one store, either the pending kind or the visited
 * kind, as chosen by an integer flag given to newInstance. initData sets up a vertical list and
 * sends the first request. Pull-to-refresh resets to page one, empties the current list and
 * fetches again, while load-more moves to the next page. getList sends the store id, the record
 * state and the page to the server, then appends the returned records to the list that matches
 * flag. The adapter is built on the first success, and each refresh also posts a count event on
 * the EventBus.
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
import com.zalnomex.xmind.beans.ReturnVisitRecordData;
import com.zalnomex.xmind.beans.ReturnVisitRecordModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.ui.adapter.ReturnVisitListAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class ReturnVisitListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    public ReturnVisitListAdapter mReturnVisitListAdapter;
    /**
     * Only the list that matches flag is ever filled. The adapter is built around that same list
     * object, so addAll followed by notifyDataSetChanged updates the screen.
     */
    public List<ReturnVisitRecordData> mNotReturnVisitList=new ArrayList<>();
    public List<ReturnVisitRecordData> mReturnVisitList=new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * One-based page index. It is moved back when a request fails, so the next load-more asks for
     * the same page again.
     */
    private int currentPage=1;

    private int flag;
    private int mPosition;
    private int mFlag;


    /**
     * The flag is stored in the arguments under "flag" and read back in onCreate. Only the values
     * 0 and 1 are handled by the list code.
     */
    public static ReturnVisitListFragment newInstance(int flag){
        ReturnVisitListFragment fragment= new ReturnVisitListFragment();
        Bundle bundle= new Bundle();
        bundle.putInt("flag",flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle= getArguments();
        if (mBundle!=null){
            // getInt returns 0 when the key is absent, and 0 selects the pending list.
            flag = mBundle.getInt("flag");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_white_refresh;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initView() {

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        getList();
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets paging, then clears the active list and notifies the adapter
                // right away. The screen is therefore empty until the new first page arrives, and
                // it stays empty if that request fails.
                currentPage = 1;
                // The count event is posted before the list request is sent.
                changeNum();//刷新数量
                switch (flag){
                    case 0:
                        mNotReturnVisitList.clear();
                        break;
                    case 1:
                        mReturnVisitList.clear();
                        break;
                }
                if (mReturnVisitListAdapter != null) {
                    mReturnVisitListAdapter.notifyDataSetChanged();
                }
                getList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, once pages 1 and 2 are shown, currentPage becomes 3 and getList
                // appends up to ten more rows.
                currentPage++;
                getList();
            }
        });
    }

    private void getList() {
        showDialog();
        // A flag of 1 asks for state 2. Any other flag asks for state 1, matching the two record
        // kinds in the inline note.
        int state = flag == 1 ? 2 : 1;
        // The store id is read from shared preferences, and it is an empty string if it was never
        // saved.
        String storeuuid = SpUtil.getInstance(getActivity()).getSpString("storeuuid", "");
        Map<String, Object> map = new HashMap<>();
        map.put("storeUuid", storeuuid);
        map.put("state", state);//1.申请回访记录  2.已回访记录
        map.put("page.currentPage", currentPage);
        // The page size is sent here as the string "10".
        map.put("page.pageSize", "10");

        new EasyRequestUtil<ReturnVisitRecordModel>().requestGetData(
                "http://www.api-host.example/timer/operation-server/returnVisit/app/getReturnVisitRecordPage",
                map, new OnSuccessCallback<ReturnVisitRecordModel>() {
                    @Override
                    public void success(ReturnVisitRecordModel returnVisitRecordModel) {
                        dismissProgressDialog();
                        // Code 0 means success. Any other code rolls the page back and shows the
                        // server's message.
                        if (returnVisitRecordModel.getCode() == 0) {
                            switch (flag) {
                                case 0:
                                    mNotReturnVisitList.addAll(returnVisitRecordModel.getData().getList());
                                    break;
                                case 1:
                                    mReturnVisitList.addAll(returnVisitRecordModel.getData().getList());
                                    break;
                            }
                            // The adapter is created once, on the first successful response, with
                            // the list that matches flag. Later responses only notify it, because
                            // it already holds that list.
                            if (mReturnVisitListAdapter==null){
                                if (flag==0){
                                    mReturnVisitListAdapter=new ReturnVisitListAdapter(getActivity(),R.layout.adapter_return_visit_list_layout,mNotReturnVisitList,flag);
                                }else if (flag==1){
                                    mReturnVisitListAdapter=new ReturnVisitListAdapter(getActivity(),R.layout.adapter_return_visit_list_layout,mReturnVisitList,flag);
                                }
                                // mRecycler is null if the views were unbound before the response
                                // arrived.
                                if (mRecycler != null) {
                                    mRecycler.setAdapter(mReturnVisitListAdapter);
                                    mRecycler.scrollToPosition(0);
                                }
                            }else {
                                mReturnVisitListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // This undoes the increment from onLoadMore so that a retry asks for
                            // the same page, and page 1 is never lowered. For example, a failure
                            // on page 3 leaves currentPage at 2.
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            ToastUtil.showLongStrToast(getActivity(), returnVisitRecordModel.getMsg());
                        }
                        // Both finish calls run whatever the outcome, so both the refresh header
                        // and the load-more footer stop.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // A network failure gets the same page rollback and cleanup as a non-zero code,
                // but shows a generic server toast.
                dismissProgressDialog();
                if (currentPage > 1) {
                    currentPage--;
                }
                ToastUtil.showShortServerToast(getActivity());
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 改变数量
     */
    private void changeNum() {
        // Posts a MessageEvent with code RETURNVISITCOUNT on the default bus so that subscribers
        // can update the record counts. It is called on every pull-to-refresh.
        MessageEvent messageEvent=new MessageEvent();
        messageEvent.setCode(AppConstant.RETURNVISITCOUNT);
        EventBus.getDefault().post(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // The only listed case, EDITAPPOINTMENT, does nothing, so events received here have no
        // effect.
        switch (messageEvent.getCode()) {
            case AppConstant.EDITAPPOINTMENT:
                break;
        }
    }

    public void refreshDate(int position) {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
