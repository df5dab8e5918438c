/*
 * Shows one paged list of appointments in a pull-to-refresh recycler. flag is sent to the server
 * as the state filter, and type chooses the endpoint and the row layout. initData builds the
 * adapter over mLists, loads page one and wires refresh, load-more and the row actions.
 * getAppointmentlist fills mLists, which the adapter shares, while currentPage tracks the last
 * page asked for. Confirm and delete call the server, drop the row locally and post EventBus
 * messages; onMessageEvent answers those messages by reloading from page one, and puts an edited
 * row back at mPosition.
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
import com.zalnomex.xmind.ui.activity.workbench.EditAppointmentActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewAppointmentListDetailsActivity;
import com.zalnomex.xmind.ui.adapter.NewAppointmentListAdapter;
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

/**
 * 预约管理列表
 */
@SuppressLint("ValidFragment")
public class NewAppointmentListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Handed to the adapter by reference, so each change here is followed by notifyDataSetChanged
     * to keep the rows in step.
     */
    public List<AppointmentListData> mLists = new ArrayList<>();
    public NewAppointmentListAdapter mAppointmentListAdapter;
    /**
     * Both come from the arguments and stay 0 when none are set.
     */
    private int flag;
    private int type;
    /**
     * Last page requested, counted from 1. Load-more advances it, refresh resets it and a failed
     * load-more steps it back.
     */
    private int currentPage = 1;
    /**
     * Adapter position of the row last opened for editing; EDITAPPOINTMENT replaces the item at
     * this index.
     */
    private int mPosition;

    /**
     * The values go into the arguments, which onCreate reads back, so they survive the fragment
     * being recreated.
     */
    public static NewAppointmentListFragment newInstance(int param1, int type) {
        NewAppointmentListFragment fragment = new NewAppointmentListFragment();
        Bundle args = new Bundle();
        args.putInt("flag", param1);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getInt("flag");
            type = bundle.getInt("type");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_white_refresh;
    }

    @Override
    public void initView() {

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only type 2 with flag 4 gets the alternate row layout. Any other pair, such as type 2
        // with flag 1 or type 1 with flag 4, gets the default one.
        if (type == 2) {
            if (flag == 4) {
                mAppointmentListAdapter = new NewAppointmentListAdapter(getActivity(), R.layout.adapter_appointment_list_layout2, mLists, flag, type);
            } else {
                mAppointmentListAdapter = new NewAppointmentListAdapter(getActivity(), R.layout.adapter_appointment_list_layout, mLists, flag, type);
            }
        } else {
            mAppointmentListAdapter = new NewAppointmentListAdapter(getActivity(), R.layout.adapter_appointment_list_layout, mLists, flag, type);
        }

        mRecycler.setAdapter(mAppointmentListAdapter);
        mRecycler.scrollToPosition(0);

        // The adapter must exist before initListener, which registers the row callbacks on it.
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
                // The page is advanced before the request; if that request fails, the error
                // callback steps it back so the next pull asks for the same page.
                currentPage++;
                getAppointmentlist();
            }
        });

        mAppointmentListAdapter.setmOnAppointmentListAdapterListener(new NewAppointmentListAdapter.OnAppointmentListAdapterListener() {
            @Override
            public void onSure(AppointmentListData listData, int position, int subPosition) {
                getSure(listData.getUuid(), listData);
            }

            @Override
            public void onEdit(AppointmentListData listData, int position, int subPosition) {
                mPosition = position;
                EditAppointmentActivity.isEdit = true;
                Bundle bundle = new Bundle();
                // The item travels as a Serializable inside a nested Bundle, and both are keyed
                // "Appointment", so the editor has to read the Bundle extra first.
                bundle.putSerializable("Appointment", listData);
                Intent intent = new Intent(getActivity(), EditAppointmentActivity.class);
                intent.putExtra("Appointment", bundle);
                startActivity(intent);
            }

            @Override
            public void onDel(AppointmentListData listData, int position, int subPosition) {
                getDel(listData.getUuid(), listData, subPosition);
            }

            @Override
            public void onChange(int position, int subPosition) {
                // Single selection: every row is cleared before position is marked, so exactly one
                // stays selected. For example, tapping row 2 after row 0 unselects row 0 and
                // selects row 2.
                for (int i = 0; i < mLists.size(); i++) {
                    mLists.get(i).setSelect(false);
                }
                mLists.get(position).setSelect(true);
                mAppointmentListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onChange2(int position, int subPosition) {
                // Clears the selection from all rows without selecting a new one.
                for (int i = 0; i < mLists.size(); i++) {
                    mLists.get(i).setSelect(false);
                }
                mAppointmentListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Empties the list at once so old rows vanish before the reload. The null check covers calls
     * that come before initData has created the adapter.
     */
    private void setRefresh() {
        currentPage = 1;
        mLists.clear();
        if (mAppointmentListAdapter != null) {
            mAppointmentListAdapter.notifyDataSetChanged();
        }
        // APPOINTMENTLISTCOUNT asks any subscribers to reload their counts along with this list.
        if (currentPage == 1) {
            //首次加载,刷新数量
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setCode(AppConstant.APPOINTMENTLISTCOUNT);
            EventBus.getDefault().post(messageEvent);
        }
        getAppointmentlist();
    }

    /**
     * 预约列表
     */
    private void getAppointmentlist() {
        activity.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("state", flag);
        // Captured so that each callback knows which page its response belongs to, even after
        // currentPage has moved on.
        final int page = currentPage;
        map.put("currentPage", page);
        // dateStr is read from a static field of the details activity when the request is made. A
        // later change there affects only later requests.
        map.put("dateStr", NewAppointmentListDetailsActivity.time);

        // pageSize is sent as a string. The store and staff ids come from shared preferences, with
        // empty strings when they are absent.
        map.put("pageSize", "10");
        map.put("storeUuid", SpUtil.getInstance(getActivity()).getSpString("storeuuid", ""));
        map.put("storeStaffUuid", SpUtil.getInstance(getActivity()).getSpString("ClientId", ""));

        String url;
        if (type == 1) {
            url = "http://api.example/timer/bespeak/getDisabledBespeakVoList";
        } else {
            url = "http://api.example/timer/bespeak/getBespeakVoList";
        }

        EasyRequestUtil<AppointmentMode> requestUtil = new EasyRequestUtil<>();
        requestUtil.requestGetData(url, map, new OnSuccessCallback<AppointmentMode>() {
            @Override
            public void success(AppointmentMode appointmentMode) {
                activity.dismissProgressDialog();
                // Ignores a response for a page newer than the current one. For example, page 3
                // arriving after a refresh has reset currentPage to 1 is dropped, so its rows are
                // not added to the fresh list.
                if (page > currentPage) {
                    return;
                }
                if (appointmentMode.getCode() == 0) {
                    // Page 1 replaces the list and later pages append to it. An empty later page
                    // shows a no-data toast, while an empty first page just leaves the list empty.
                    if (page == 1) {
                        mLists.clear();
                    }
                    if (appointmentMode.getData().getList().size() > 0) {
                        mLists.addAll(appointmentMode.getData().getList());
                    } else {
                        if (page > 1) {
                            ToastUtil.showShortNoDataToast(getActivity());
                        }
                    }
                    mAppointmentListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(getActivity(), appointmentMode.getMsg());
                }

                // Both finish calls run because this callback serves refresh and load-more alike.
                // The null check covers a response that arrives after the views were unbound.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                activity.dismissProgressDialog();
                // Only a failed load-more for the still-current page rolls back. For example, if
                // page 2 fails, currentPage goes back to 1 and the next pull asks for 2 again; a
                // failed page 1 or a superseded page leaves it alone.
                if (page > 1 && page == currentPage) {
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
     * 确认
     */
    private void getSure(String uuid, AppointmentListData item) {
        String url = "http://api.example/timer/bespeak/confirmBespeak/" + uuid;

        EasyRequestUtil<AppointmentCountMode> requestUtil = new EasyRequestUtil<>();
        requestUtil.requestGETData(url, new OnSuccessCallback<AppointmentCountMode>() {
            @Override
            public void success(AppointmentCountMode appointmentMode) {
                if (appointmentMode.getCode() == 0) {

                    // The row is removed by object rather than by index, so a shift in mLists
                    // since the tap cannot take out a different row.
                    mLists.remove(item);
                    mAppointmentListAdapter.notifyDataSetChanged();

                    //全部reflsh
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setCode(AppConstant.APPOINTMENTLISTCOUNT);
                    EventBus.getDefault().post(messageEvent);

                    MessageEvent messageEvent1 = new MessageEvent();
                    messageEvent1.setCode(AppConstant.APPOINTMENTLISTWEIDAODIAN);
                    EventBus.getDefault().post(messageEvent1);

                } else {
                    ToastUtil.showLongStrToast(getActivity(), appointmentMode.getMsg());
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
     * 删除
     */
    private void getDel(String uuid, AppointmentListData item, int subPosition) {
        String url = "http://api.example/timer/bespeak/deleteBespeak/" + uuid;

        EasyRequestUtil<AppointmentCountMode> requestUtil = new EasyRequestUtil<>();
        requestUtil.requestGETData(url, new OnSuccessCallback<AppointmentCountMode>() {
            @Override
            public void success(AppointmentCountMode appointmentMode) {
                if (appointmentMode.getCode() == 0) {
                    // Delete posts only APPOINTMENTLISTWEIDAODIAN. When this fragment receives it,
                    // setRefresh itself posts APPOINTMENTLISTCOUNT, so the counts are still asked
                    // to reload.
                    mLists.remove(item);
                    mAppointmentListAdapter.notifyDataSetChanged();

                    //全部reflsh
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setCode(AppConstant.APPOINTMENTLISTWEIDAODIAN);
                    EventBus.getDefault().post(messageEvent);

                } else {
                    ToastUtil.showLongStrToast(getActivity(), appointmentMode.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                ToastUtil.showShortServerToast(getActivity());
            }
        });
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    /**
     * 刷新数据
     */
    public void refreshDate() {
        setRefresh();
    }

    /**
     * Runs on the main thread because it changes mLists and the adapter. EDITAPPOINTMENT puts the
     * edited copy in place at mPosition, and the two WEIDAODIAN codes trigger a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == AppConstant.EDITAPPOINTMENT) {
            mLists.set(mPosition, event.getAppointmentListData());
            mAppointmentListAdapter.notifyDataSetChanged();
        } else if (event.getCode() == AppConstant.APPOINTMENTLISTWEIDAODIAN
                || event.getCode() == AppConstant.APPOINTMENTLISTWEIDAODIANS) {
            setRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the translucent status bar each time the fragment is shown again, because
        // showing a hidden fragment does not rebuild its view.
        if (!hidden) {
            // 更改状态栏字体颜色
            StatusBarCompat.translucentStatusBar(activity, true);
        }
    }
}
