/*
 * Shows one tab of appointments, picked by an int flag from the fragment arguments: 0, 1 or 2. The
 * flag chooses which of three lists backs the adapter and which state code the list request sends.
 * initData binds the adapter, loads page 1 and then wires the listeners. Pull-to-refresh clears
 * the list and reloads, load-more asks for the next page, and each successful response appends to
 * that list. Adapter callbacks open details, confirm and delete an item, or change the selection.
 * A successful delete posts an event, and an incoming event can refresh tab 0.
 */
package com.zalnomex.xmind.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.AppointmentCountMode;
import com.zalnomex.xmind.beans.AppointmentListData;
import com.zalnomex.xmind.beans.AppointmentMode;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.dialog.TipsCommomDialog;
import com.zalnomex.xmind.ui.activity.workbench.AppointmentDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.AppointmentSeeListActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditAppointmentActivity;
import com.zalnomex.xmind.ui.adapter.AppointmentSeeListAdapter;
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

import qiu.niorgai.StatusBarCompat;

@SuppressLint("ValidFragment")
public class AppointmentSeeListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    public AppointmentSeeListAdapter mAppointmentListAdapter;

    /**
     * An instance fills only the list that matches its flag; the other two stay empty. The list
     * given to the adapter is the one that is later filled or cleared, each time followed by
     * notifyDataSetChanged.
     */
    public List<AppointmentListData> mNotStoreAppointmentLists = new ArrayList<>();
    public List<AppointmentListData> mUnconfirmedAppointmentLists = new ArrayList<>();
    public List<AppointmentListData> mStoreAppointmentLists = new ArrayList<>();

    /**
     * Page numbers start at 1. Load-more raises the page, setRefresh resets it, and a failed
     * request lowers it again.
     */
    private int currentPage = 1;

    private int flag;//0 未到店 1 待确认 2 已到店

    /**
     * mFlag and mPosition only record the arguments of the last onSure callback.
     */
    private int mFlag;

    private int mPosition;

    /**
     * The flag goes into the arguments Bundle, which Android restores when it recreates the
     * fragment, and onCreate reads it back.
     */
    public static AppointmentSeeListFragment newInstance(int flag){
        AppointmentSeeListFragment fragment = new AppointmentSeeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag",flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            // If the key is missing, getInt returns 0, and with no arguments the field keeps its
            // default 0, so the tab behaves as tab 0.
            flag = bundle.getInt("flag");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_white_refresh;
    }

    @Override
    public void initView() {
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only flags 0, 1 and 2 create an adapter, each bound to its own list.
        if (flag == 2)
            mAppointmentListAdapter = new AppointmentSeeListAdapter(getActivity(),R.layout.adapter_appointment_see_list_layout,mStoreAppointmentLists,flag);
        else   if (flag == 1)
            mAppointmentListAdapter = new AppointmentSeeListAdapter(getActivity(),R.layout.adapter_appointment_see_list_layout,mUnconfirmedAppointmentLists,flag);
        else if (flag == 0)
            mAppointmentListAdapter = new AppointmentSeeListAdapter(getActivity(),R.layout.adapter_appointment_see_list_layout,mNotStoreAppointmentLists,flag);

        mRecycler.setAdapter(mAppointmentListAdapter);
        mRecycler.scrollToPosition(0);
        // initListener must run after the adapter is assigned, because it registers the adapter
        // callback on mAppointmentListAdapter.
        getAppointmentlist();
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
                // The page is raised before the request. The error callback lowers it again, so a
                // retry asks for the same page.
                currentPage++;
                getAppointmentlist();
            }
        });

        mAppointmentListAdapter.setmOnAppointmentListAdapterListener(new AppointmentSeeListAdapter.OnAppointmentListAdapterListener() {
            @Override
            public void onSure(AppointmentListData appointmentListData, int position,int flag) {
                mPosition = position;
                mFlag = flag;
                // Sets a static flag on the edit screen before the details screen is started.
                EditAppointmentActivity.isEdit = true;
                Bundle bundle = new Bundle();
                // isdel is set on the item object itself before it is serialized into the intent:
                // true for tab 0, false for every other tab.
                if (flag == 0){
                    appointmentListData.setIsdel(true);
                }else {
                    appointmentListData.setIsdel(false);
                }
                bundle.putSerializable("Appointment",appointmentListData);
                Intent intent = new Intent(getActivity(), AppointmentDetailsActivity.class);
                intent.putExtra("Appointment",bundle);
                startActivity(intent);
            }

            @Override
            public void onDel(AppointmentListData appointmentListData, int position,int flag) {
                // The delete request is sent only from submit; cancel does nothing.
                new TipsCommomDialog(getActivity(), "是否取消当前预约单", "确认", "取消").setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
                    @Override
                    public void submit() {
                        getDel(appointmentListData.getUuid(),appointmentListData,flag);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public void onEdit(AppointmentListData appointmentListData, int position,int flag) {

            }

            @Override
            public void onChange(int beanPosition, int flag) {
                // Single selection applies only in tab 0. Every item is cleared, then beanPosition
                // is marked. For example, with three items and beanPosition 1, items 0 and 2 end
                // up unselected and item 1 selected. Other tabs only redraw.
                if (flag == 0){
                    for (int i = 0;i < mNotStoreAppointmentLists.size();i++){
                        mNotStoreAppointmentLists.get(i).setSelect(false);
                    }
                    mNotStoreAppointmentLists.get(beanPosition).setSelect(true);;
                }
                mAppointmentListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onChange2(int beanPosition, int flag) {
                // Clears every selection in tab 0 without selecting a new item.
                if (flag == 0){
                    for (int i = 0;i < mNotStoreAppointmentLists.size();i++){
                        mNotStoreAppointmentLists.get(i).setSelect(false);
                    }
                }
                mAppointmentListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Resets to page 1 and empties only this tab's list. The next response then refills the list
     * instead of adding to it. The adapter is notified of the emptied list at once, and again when
     * that response succeeds.
     */
    private void setRefresh() {
            currentPage = 1;
            switch (flag){
            case 0:
                mNotStoreAppointmentLists.clear();
                break;
            case 1:
                mUnconfirmedAppointmentLists.clear();
                break;
            case 2:
                mStoreAppointmentLists.clear();
                break;
        }
        if (mAppointmentListAdapter != null)
            mAppointmentListAdapter.notifyDataSetChanged();
        getAppointmentlist();
    }

    private void getAppointmentlist(){
        // Maps tab to request state: 0→3, 1→2, 2→4, and any other flag→0. Every branch overwrites
        // the initial 2.
        int state = 2;
        switch (flag){
            //0未到店
            case 0:
                state = 3;
                break;
            //1待确认
            case 1:
                state = 2;
                break;
            case 2:
                state = 4;
                break;
            default:
                state = 0;
                break;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("state",state);
        map.put("currentPage",currentPage);
        // The date is read from a static field on the list activity when the request is built, so
        // a new value there applies to the next request.
        map.put("dateStr",AppointmentSeeListActivity.time);
        // pageSize is sent as the string "10", while currentPage is sent as an int.
        map.put("pageSize","10");
        // The store and staff ids come from shared preferences, with an empty string when the key
        // is missing.
        map.put("storeUuid",SpUtil.getInstance(getActivity()).getSpString("storeuuid",""));
        map.put("storeStaffUuid",SpUtil.getInstance(getActivity()).getSpString("ClientId",""));

        EasyRequestUtil<AppointmentMode> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestGetData("http://api.example/timer/bespeak/getManagerBespeakList", map, new OnSuccessCallback<AppointmentMode>() {
            @Override
            public void success(AppointmentMode appointmentMode) {
                if (appointmentMode.getCode() == 0){
                    // An empty page shows the no-data toast only beyond page 1, and currentPage is
                    // not lowered. If page 3 comes back empty, the counter stays at 3 and the next
                    // load-more asks for page 4.
                    if (appointmentMode.getData().getList().size() > 0){
                        switch (flag){
                            case 0:
                                mNotStoreAppointmentLists.addAll(appointmentMode.getData().getList());
                                break;
                            case 1:
                                mUnconfirmedAppointmentLists.addAll(appointmentMode.getData().getList());
                                break;
                            case 2:
                                mStoreAppointmentLists.addAll(appointmentMode.getData().getList());
                                break;
                        }
                    }else {
                        if (currentPage > 1)
                        ToastUtil.showShortNoDataToast(getActivity());
                    }

                    // Runs after both empty and non-empty successes, but not when the code is
                    // non-zero.
                    mAppointmentListAdapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showLongStrToast(getActivity(),appointmentMode.getMsg());
                }
                // The views can be set to null by unbind before a late response arrives, so both
                // spinners are stopped only while the layout is still bound.
                if (mRefreshLayout != null){
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // Page 1 is never lowered, so a failed refresh keeps the page at 1.
                if (currentPage > 1)
                    currentPage--;
                if (mRefreshLayout != null){
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtil.showShortServerToast(getActivity());
            }
        });
    }

    private void getDel(String uuid,AppointmentListData appointmentListData,int flag) {
        // The uuid becomes the last path segment of the delete URL.
        String url = "http://api.example/timer/bespeak/deleteBespeak/"+uuid;

        EasyRequestUtil<AppointmentCountMode> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestGETData(url, new OnSuccessCallback<AppointmentCountMode>() {
            @Override
            public void success(AppointmentCountMode appointmentMode) {
                if (appointmentMode.getCode() == 0){
                    // Only tabs 0 and 1 remove the item locally, by remove(Object), which matches
                    // with equals. For tab 2 the list is kept, but it is still redrawn and the
                    // event is still posted.
                    switch (flag){
                        case 0:
                            mNotStoreAppointmentLists.remove(appointmentListData);
                            break;
                        case 1:
                            mUnconfirmedAppointmentLists.remove(appointmentListData);
                            break;
                    }

                    mAppointmentListAdapter.notifyDataSetChanged();

                    MessageEvent event = new MessageEvent();
                    event.setCode(AppConstant.APPOINTMENTLISTCOUNT);
                    // Posted on the default EventBus after each successful delete, carrying the
                    // APPOINTMENTLISTCOUNT code.
                    EventBus.getDefault().post(event);
                }else {
                    ToastUtil.showLongStrToast(getActivity(),appointmentMode.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                ToastUtil.showShortServerToast(getActivity());
            }
        });
    }

    /**
     * Public entry point so other code can start the same reset and reload as pull-to-refresh.
     */
    public void refreshDate(){
        setRefresh();
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    /**
     * Events are delivered on the main thread, so setRefresh can touch the adapter directly. Only
     * tab 0 reacts to this code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == AppConstant.APPOINTMENTLISTWEIDAODIAN2){
            if (flag == 0)
            setRefresh();
        }
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the status bar is set translucent once more.
        if (!hidden){
            StatusBarCompat.translucentStatusBar(activity,true);
        }
    }
}
