/*
 * Shows one tab of a store's appointment list in a paged RecyclerView with pull-to-refresh and
 * load-more; the tab is the integer flag passed to newInstance. initData picks the row layout and
 * which of the three public lists backs the adapter, loads the first page and then installs the
 * listeners. Later fetches append to that same list object, and the rows change once
 * notifyDataSetChanged is called. Row actions either confirm or delete on the server, or open an
 * edit screen. EventBus messages link the instances: a confirm or delete makes the flag-0 instance
 * reload, and an edit result is written back at the remembered row.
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
import com.zalnomex.xmind.ui.activity.workbench.AppointmentListActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditAppointmentActivity;
import com.zalnomex.xmind.ui.adapter.AppointmentListAdapter;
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
public class AppointmentListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    //未到店，未确认，已接待
    public List<AppointmentListData> mNotStoreAppointmentLists = new ArrayList<>();
    public List<AppointmentListData> mUnconfirmedAppointmentLists = new ArrayList<>();
    public List<AppointmentListData> mStoreAppointmentLists = new ArrayList<>();

    /**
     * Holds the page of the next or latest request. setRefresh resets it to 1, each load-more
     * raises it before the request, and a failed load-more lowers it again.
     */
    private int currentPage = 1;
    /**
     * Read from the arguments in onCreate; stays 0 when no arguments were set.
     */
    private int flag;//0：未到店，1：未确认，2：已接待
    /**
     * mPosition and mFlag remember the row and tab last opened for editing, so the EDITAPPOINTMENT
     * event knows where the edited item belongs.
     */
    private int mPosition;
    private int mFlag;

    public AppointmentListAdapter mAppointmentListAdapter;

    /**
     * The tab number goes into the arguments Bundle rather than a field, so it survives fragment
     * re-creation; onCreate reads it back.
     */
    public static AppointmentListFragment newInstance(int id) {
        AppointmentListFragment fragment = new AppointmentListFragment();
        Bundle args = new Bundle();
        args.putInt("flag", id);
        fragment.setArguments(args);
        return fragment;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            flag = arguments.getInt("flag");
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each tab hands its own list object to the adapter, and the methods below change these
        // lists only in place with clear, addAll, remove and set. Tab 2 uses the second row
        // layout; tabs 0 and 1 share the first.
        if (flag == 2) {
            mAppointmentListAdapter = new AppointmentListAdapter(getActivity(), R.layout.adapter_appointment_list_layout2, mStoreAppointmentLists, flag);
        } else if (flag == 1) {
            mAppointmentListAdapter = new AppointmentListAdapter(getActivity(), R.layout.adapter_appointment_list_layout, mUnconfirmedAppointmentLists, flag);
        } else if (flag == 0) {
            mAppointmentListAdapter = new AppointmentListAdapter(getActivity(), R.layout.adapter_appointment_list_layout, mNotStoreAppointmentLists, flag);
        }
        mRecycler.setAdapter(mAppointmentListAdapter);
        mRecycler.scrollToPosition(0);
        // The first fetch runs with currentPage 1, before the listeners are installed, and appends
        // to the still-empty list.
        getAppointmentlist();
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                setRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request. If the request fails, the error callback
                // lowers it again, so the next pull asks for the same page. Example: page 2 is
                // loaded, a pull requests 3, an error sets it back to 2.
                currentPage++;
                getAppointmentlist();
            }
        });

        mAppointmentListAdapter.setmOnAppointmentListAdapterListener(new AppointmentListAdapter.OnAppointmentListAdapterListener() {
            @Override
            public void onSure(AppointmentListData AppointmentListData, int position, int flag) {
                getSure(AppointmentListData.getUuid(), AppointmentListData);
            }

            @Override
            public void onEdit(AppointmentListData AppointmentListData, int position, int flag) {
                // Saved because the edit screen reports back only through an EventBus message, and
                // onMessageEvent applies that message at this row of this tab's list.
                mPosition = position;
                mFlag = flag;
                // Static field on the edit activity class, set before that activity is started.
                EditAppointmentActivity.isEdit = true;
                Bundle bundle = new Bundle();
                // The item is put into a Bundle as a Serializable, and the Bundle goes on the
                // Intent under the same key, so the receiver must unwrap two levels.
                bundle.putSerializable("Appointment", AppointmentListData);
                Intent intent = new Intent(getActivity(), EditAppointmentActivity.class);
                intent.putExtra("Appointment", bundle);
                startActivity(intent);
            }

            @Override
            public void onDel(AppointmentListData AppointmentListData, int position, int flag) {
                getDel(AppointmentListData.getUuid(), AppointmentListData, flag);
            }

            @Override
            public void onChange(int position, int flag) {
                // Single selection: every item in the tab's list is deselected, then only the
                // tapped position is selected. Tab 2 changes nothing but still triggers a redraw.
                switch (flag) {
                    case 0://未到店
                        for (int i = 0; i < mNotStoreAppointmentLists.size(); i++) {
                            mNotStoreAppointmentLists.get(i).setSelect(false);
                        }
                        mNotStoreAppointmentLists.get(position).setSelect(true);
                        break;
                    case 1://未确认
                        for (int i = 0; i < mUnconfirmedAppointmentLists.size(); i++) {
                            mUnconfirmedAppointmentLists.get(i).setSelect(false);
                        }
                        mUnconfirmedAppointmentLists.get(position).setSelect(true);
                        break;
                    case 2://已接待
                        break;
                }
                mAppointmentListAdapter.notifyDataSetChanged();
            }
            @Override
            public void onChange2(int position, int flag) {
                // Clears the selection in the tab's list without selecting a new item.
                switch (flag) {
                    case 0://未到店
                        for (int i = 0; i < mNotStoreAppointmentLists.size(); i++) {
                            mNotStoreAppointmentLists.get(i).setSelect(false);
                        }
                        break;
                    case 1://未确认
                        for (int i = 0; i < mUnconfirmedAppointmentLists.size(); i++) {
                            mUnconfirmedAppointmentLists.get(i).setSelect(false);
                        }
                        break;
                    case 2://已接待
                        break;
                }
                mAppointmentListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reloads from scratch. The page goes back to 1 and only this tab's list is emptied and
     * redrawn at once, so old rows vanish while the request is in flight. Then
     * APPOINTMENTLISTCOUNT is posted on the default EventBus and page 1 is fetched.
     */
    private void setRefresh() {
        currentPage = 1;
        switch (flag) {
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
        // The adapter can still be null if this runs before initData has created it, for example
        // through refreshDate.
        if (mAppointmentListAdapter != null) {
            mAppointmentListAdapter.notifyDataSetChanged();
        }
        if (currentPage==1){
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setCode(AppConstant.APPOINTMENTLISTCOUNT);
            EventBus.getDefault().post(messageEvent);
        }
        getAppointmentlist();
    }

    private void getAppointmentlist() {
        // Maps the tab to the server's state code: flag 0 gives 3, flag 1 gives 2, flag 2 gives 4.
        // Any other flag leaves state at 0, and that 0 is still sent.
        int state = 0;
        switch (flag) {
            case 0://未到店
                state = 3;
                break;
            case 1://未确认
                state = 2;
                break;
            case 2://已接待
                state = 4;
                break;
        }
        //state = 2 时不传 state 参数
        Map<String, Object> pamas = new HashMap<>();
        if (state != 2) {
            pamas.put("state", state);
        }
        // currentPage is sent as an int, while pageSize is sent as the string "10".
        pamas.put("currentPage", currentPage);
        // The date comes from a static field on AppointmentListActivity, so every tab filters by
        // whatever value that field holds when its request is built.
        pamas.put("date", AppointmentListActivity.time);//过滤时间
        pamas.put("pageSize", "10");
        // Store and staff ids come from SpUtil with an empty-string default, and the default is
        // sent unchanged when a key is absent.
        pamas.put("storeUuid", SpUtil.getInstance(getActivity()).getSpString("storeuuid", ""));
        pamas.put("storeStaffUuid", SpUtil.getInstance(getActivity()).getSpString("ClientId", ""));
        new EasyRequestUtil<AppointmentMode>()
                .requestBodyData("https://www.appointments.example/timer/bespeak/getBespeakList", pamas,
                        new OnSuccessCallback<AppointmentMode>() {
                            @Override
                            public void success(AppointmentMode appointmentMode) {
                                // Only code 0 touches the list. Any other code shows the server's
                                // message as a toast and leaves the rows as they were.
                                if (appointmentMode.getCode() == 0) {
                                    // A non-empty page is appended after the rows of earlier
                                    // pages. A fresh page 1 therefore depends on setRefresh having
                                    // cleared the list first.
                                    if (appointmentMode.getData().getList().size() > 0) {
                                        switch (flag) {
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
                                    } else {
                                        //此条判断表示没有更多数据
                                        if (currentPage > 1) {
                                            ToastUtil.showShortNoDataToast(getActivity());
                                        }
                                    }
                                    mAppointmentListAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showLongStrToast(getActivity(), appointmentMode.getMsg());
                                }
                                // Both finish calls run on every success, ending whichever
                                // indicator is showing. The null check covers a response that
                                // arrives after the views were unbound.
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                        },
                        new OnErrorCallback() {
                            @Override
                            public void error(Exception e) {
                                // Undoes the increment from onLoadMore so the failed page can be
                                // asked for again. A failed page 1 leaves the counter at 1.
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

    /**
     * Confirms one appointment with a GET request that carries the uuid in its path. On success,
     * List.remove drops the item from the unconfirmed list by equals. Then APPOINTMENTLISTCOUNT
     * and APPOINTMENTLISTWEIDAODIAN are posted, and the latter makes the flag-0 instance reload in
     * onMessageEvent.
     */
    private void getSure(String uuid, final AppointmentListData AppointmentListData3) {
        String url2 = "https://www.appointments.example/timer/bespeak/confirmBespeak/" + uuid;
        new EasyRequestUtil<AppointmentCountMode>()
                .requestGETData(url2,
                        new OnSuccessCallback<AppointmentCountMode>() {
                            @Override
                            public void success(AppointmentCountMode appointmentCountMode) {
                                if (appointmentCountMode.getCode() == 0) {
                                    mUnconfirmedAppointmentLists.remove(AppointmentListData3);
                                    mAppointmentListAdapter.notifyDataSetChanged();

                                    MessageEvent messageEvent = new MessageEvent();
                                    messageEvent.setCode(AppConstant.APPOINTMENTLISTCOUNT);
                                    EventBus.getDefault().post(messageEvent);

                                    //通知刷新未到店
                                    MessageEvent messageEvent2 = new MessageEvent();
                                    messageEvent2.setCode(AppConstant.APPOINTMENTLISTWEIDAODIAN);
                                    EventBus.getDefault().post(messageEvent2);
                                } else {
                                    ToastUtil.showLongStrToast(getActivity(), appointmentCountMode.getMsg());
                                }
                            }
                        },
                        new OnErrorCallback() {
                            @Override
                            public void error(Exception e) {
                                ToastUtil.showShortServerToast(getActivity());
                            }
                        });
    }

    /**
     * Deletes by uuid in the same way as getSure. The flag parameter hides the field and comes
     * from the adapter callback. For flag 2 nothing is removed locally, yet the redraw and the
     * flag-0 reload event still happen.
     */
    private void getDel(String uuid, final AppointmentListData AppointmentListData, final int flag) {
        String url2 = "https://www.appointments.example/timer/bespeak/deleteBespeak/" + uuid;
        new EasyRequestUtil<AppointmentCountMode>()
                .requestGETData(url2,
                        new OnSuccessCallback<AppointmentCountMode>() {
                            @Override
                            public void success(AppointmentCountMode appointmentCountMode) {
                                if (appointmentCountMode.getCode() == 0) {
                                    switch (flag) {
                                        case 0:
                                            mNotStoreAppointmentLists.remove(AppointmentListData);
                                            break;
                                        case 1:
                                            mUnconfirmedAppointmentLists.remove(AppointmentListData);
                                            break;
                                    }
                                    mAppointmentListAdapter.notifyDataSetChanged();
                                    //通知刷新未到店
                                    MessageEvent messageEvent2 = new MessageEvent();
                                    messageEvent2.setCode(AppConstant.APPOINTMENTLISTWEIDAODIAN);
                                    EventBus.getDefault().post(messageEvent2);
                                } else {
                                    ToastUtil.showLongStrToast(getActivity(), appointmentCountMode.getMsg());
                                }
                            }
                        },
                        new OnErrorCallback() {
                            @Override
                            public void error(Exception e) {
                                ToastUtil.showShortServerToast(getActivity());
                            }
                        });
    }

    /**
     * Public entry for code outside the fragment to reload this tab from page 1.
     */
    public void refreshDate() {
        setRefresh();
    }

    /**
     * Runs on the main thread, so it may change the lists and the adapter directly. Every
     * registered instance receives every event, whatever its tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == AppConstant.EDITAPPOINTMENT) {//编辑预约回调
            // Uses the mFlag and mPosition saved in onEdit, and set replaces that row without
            // changing the list size. If no edit has happened, both are 0.
            switch (mFlag) {
                case 0:
                    mNotStoreAppointmentLists.set(mPosition, messageEvent.getAppointmentListData());
                    break;
                case 1:
                    mUnconfirmedAppointmentLists.set(mPosition, messageEvent.getAppointmentListData());
                    break;
                case 2:
                    mStoreAppointmentLists.set(mPosition, messageEvent.getAppointmentListData());
                    break;
            }
            mAppointmentListAdapter.notifyDataSetChanged();
        } else if (messageEvent.getCode() == AppConstant.APPOINTMENTLISTWEIDAODIAN) {
            // Only the flag-0 instance reloads on this event; the others ignore it.
            switch (flag) {
                case 0:
                    setRefresh();
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Applies the translucent status bar again each time the fragment becomes visible, using
        // the activity field.
        if (!hidden) {
            StatusBarCompat.translucentStatusBar(activity, true);
        }
    }
}
