/*
 * Shows the appointment workbench: a two-column grid of menu entries plus a label with the count
 * of store appointments. initData registers the instance in a static field, wires the adapter to
 * the shared mWorkBenchDate list, then calls getCount. getData is called only from getCount's
 * success callback, so the menu loads only after the count response arrives, and it is never
 * requested when the count request fails. getData appends the menu items and relabels the store
 * entry with the count saved by getCount. Tapping a grid item opens a screen chosen by that item's
 * code.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.AppointmentCountMode;
import com.zalnomex.xmind.beans.MenuVOModel;
import com.zalnomex.xmind.beans.WorkBenchDate;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.WorkBenchAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：预约
 */
public class AppointmentActivity extends BaseActivity {
    /**
     * Static reference to the current instance, set in initData and cleared in onDestroy.
     */
    public static Activity mainActivity;

    @BindView(R.id.act_appointment_appointment_recyclerVieww)
    RecyclerView mWorkbenchRecycler;
    @BindView(R.id.act_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.act_appointment_appointment_num)
    TextView mAppointmentNum;
    @BindView(R.id.act_appointment_appointment_cardview)
    CardView mAppointmentCardview;
    @BindView(R.id.act_appointment_add_appointment_cardview)
    CardView mAddAppointmentCardview;
    @BindView(R.id.act_appointment_expert_appointment_cardview)
    CardView mExpertAppointmentCardview;
    @BindView(R.id.act_appointment_expert_appointment_cardview2)
    CardView mExpertAppointmentCardview2;

    /**
     * Built in initData over mWorkBenchDate, so initListener must run after initData has created
     * it.
     */
    WorkBenchAdapter mWorkBenchAdapter;

    /**
     * Shared with the adapter by reference: items appended here appear in the grid after
     * notifyDataSetChanged.
     */
    private List<WorkBenchDate> mWorkBenchDate = new ArrayList<>();
    /**
     * Written by getCount and read by getData when it builds the store entry's label; stays 0 if
     * the count response had a non-zero code.
     */
    private int appointmentNum = 0;

    @Override
    public int getLayoutId() {
        return R.layout.act_appointment;
    }

    @Override
    public void initData() {
        // Stored before anything else in setup and cleared in onDestroy.
        mainActivity = this;
        mMyTitleView.setTitle("预约");

        mWorkbenchRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter receives the same list instance, not a copy, which is why getData only needs
        // to fill the list and notify.
        mWorkBenchAdapter = new WorkBenchAdapter(this, R.layout.adapter_appointment_woekbench_layout, mWorkBenchDate);
        mWorkbenchRecycler.setAdapter(mWorkBenchAdapter);

        // Starts the chain getCount then getData; the listener can be attached right away because
        // it reads the list only when an item is tapped.
        getCount();
        initListener();
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The check leaves the field alone when a newer instance has already replaced this one.
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }

    public void initListener() {
        mWorkBenchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = null;
                // The tapped item's code picks the target screen; four codes are handled here.
                switch (mWorkBenchDate.get(position).getCode()) {
                    case "APP_BESPEAK_CREATE"://创建预约单
                        // Clears EditAppointmentActivity's static isEdit flag before launching it
                        // from the create entry.
                        EditAppointmentActivity.isEdit = false;
                        intent = new Intent(AppointmentActivity.this, EditAppointmentActivity.class);
                        break;
                    case "APP_BESPEAK_STORE"://待来店预约单列表,
                        intent = new Intent(AppointmentActivity.this, AppointmentListActivity.class);
                        break;
                    case "APP_EXPERT_APPOINTMENT"://待来店专家预约
                        intent = new Intent(AppointmentActivity.this, ExpertAppointmentListActivity.class);
                        break;
                    case "APP_BESPEAK_MANAGE"://新预约单列表
                        intent = new Intent(AppointmentActivity.this, NewAppointmentListActivity.class);
                        break;
                }
                startActivity(intent);
            }
        });
    }

    private void getCount() {
        showDialog();
        // Today's date in the device's default time zone, formatted as yyyy-MM-dd, is sent as the
        // count date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("date", date);
        // Store and staff ids come from shared preferences and default to empty strings when
        // absent.
        map.put("storeUuid", SpUtil.getInstance(this).getSpString("storeuuid", ""));
        map.put("storeStaffUuid", SpUtil.getInstance(this).getSpString("ClientId", ""));
        new EasyRequestUtil<AppointmentCountMode>().requestBodyData("http://www.app-host.example/timer/bespeak/getCount", map, new OnSuccessCallback<AppointmentCountMode>() {
            @Override
            public void success(AppointmentCountMode model) {
                dismissProgressDialog();
                // A code of 0 means success; any other code shows the server's message instead.
                if (model.getCode() == 0) {
                    appointmentNum = model.getData().getNotInStoreBespeak();
                    // The label drops the brackets at zero; a count of 3 yields "门店预约(3)".
                    if (appointmentNum == 0) {
                        mAppointmentNum.setText("门店预约");
                    } else {
                        mAppointmentNum.setText("门店预约(" + appointmentNum + ")");
                    }
                } else {
                    ToastUtil.showLongStrToast(AppointmentActivity.this, model.getMsg());
                }
                // The menu is fetched after both success and non-zero codes, but not from the
                // error callback below.
                getData();
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(AppointmentActivity.this);
            }
        });
    }

    private void getData() {
        showDialog();
        new EasyRequestUtil<MenuVOModel>().requestGETData("http://www.app-host.example/timer/system/login/getAppBespeakMemu", new OnSuccessCallback<MenuVOModel>() {
            @Override
            public void success(MenuVOModel model) {
                dismissProgressDialog();
                if (model.getCode() == 0) {
                    // Appends without clearing, so the list grows by the size of each response it
                    // receives.
                    mWorkBenchDate.addAll(model.getData());
                    for (int i = 0; i < mWorkBenchDate.size(); i++) {
                        // Each store entry gets the same label text as mAppointmentNum, built from
                        // appointmentNum.
                        if (mWorkBenchDate.get(i).getCode().equals("APP_BESPEAK_STORE")) {
                            if (appointmentNum == 0) {
                                mWorkBenchDate.get(i).setMenuName("门店预约");
                            } else {
                                mWorkBenchDate.get(i).setMenuName("门店预约(" + appointmentNum + ")");
                            }
                        }
                    }
                    // Needed because the list was changed directly rather than through the
                    // adapter.
                    mWorkBenchAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(AppointmentActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(AppointmentActivity.this);
            }
        });
    }
}
