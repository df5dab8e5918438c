/*
 * Shows one store's appointments for a single day as three tabbed lists (not yet arrived, awaiting
 * confirmation, arrived), with each tab title showing its count. initData sets the day to today or
 * to a "time" intent extra, builds the titles and three fragments, wires them to the ViewPager
 * through the adapter, fills a 31-day pick list and requests the counts. Picking a day writes it
 * to the static time field, requests the counts again and tells each fragment to refresh. An
 * event-bus message requests the counts alone, and getCount rewrites the tab titles and notifies
 * the adapter when the response arrives.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.annotation.SuppressLint;
import android.net.ParseException;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.AppointmentCountMode;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.beans.shopping.ShoppingTitleListData;
import com.zalnomex.xmind.customview.ChangeDate2Popwindow;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentAdapter;
import com.zalnomex.xmind.ui.fragment.AppointmentListFragment;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 门店预约列表
 */
public class AppointmentListActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.act_appointment_list_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.act_appointment_list_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.act_appointment_list_time_tv)
    TextView mTimeTv;//时间
    @BindView(R.id.act_appointment_list_time_ll)
    LinearLayout mTimeLl;

    /**
     * Filled by setFragment in the same order as titles, so fragment i sits under title i.
     */
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private List<ShoppingTitleListData> titles = new ArrayList<>();
    private TablayoutFragmentAdapter mAdapter;

    /**
     * Counts from the last successful getCount response, starting at 0 before any reply.
     */
    private int notInStoreBespeak = 0;//未到店预约单
    private int confirmBespeak = 0;//待确认预约单
    private int inStoreBespeak = 0;//已到店预约单

    /**
     * Kept as fields so the date picker callback can reach each page's fragment and call
     * refreshDate on it.
     */
    private AppointmentListFragment appointmentListFragment1;
    private AppointmentListFragment appointmentListFragment2;
    private AppointmentListFragment appointmentListFragment3;

    /**
     * Returns true; onMessageEvent below relies on event-bus delivery to refresh the counts.
     */
    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_appointment_list;
    }

    /**
     * Filled once by getTimeList with 31 yyyy-MM-dd strings; it is the data list of the date
     * picker.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Static, so the last chosen day is shared by every instance and outlives this activity;
     * initData resets it each time the screen opens.
     */
    public static String time;

    @Override
    public void initData() {
        mMyTitleView.setTitle("门店预约");

        // Same yyyy-MM-dd pattern as the picker entries; getCount sends this string as "date".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        time = sdf.format(new Date());

        // A passed-in date replaces today as given, without checking its format.
        String historyTime = getIntent().getStringExtra("time");
        if (historyTime != null) {
            time = historyTime;
        }

        // Order matters: titles and fragments must exist before setTabLayout builds the adapter,
        // and getCount comes after it because its success callback calls
        // mAdapter.notifyDataSetChanged.
        mTimeTv.setText(time + "");
        getTablayoutTitle();
        setFragment();
        setTabLayout();
        initListener();//设置监听
        getTimeList();
        getCount();

        // Opening with a date selects the second tab (awaiting confirmation); this must follow
        // setTabLayout, since setupWithViewPager creates the tabs.
        if (historyTime != null) {
            mTabLayout.getTabAt(1).select();
        }

    }


    private void setTabLayout() {
        mAdapter = new TablayoutFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        // With three pages and a limit of 2, every fragment stays alive whichever tab is showing.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(1);
    }


    private void setFragment() {
        // Indices 0, 1 and 2 match the title order built in getTablayoutTitle.
        appointmentListFragment1 = AppointmentListFragment.newInstance(0);
        appointmentListFragment2 = AppointmentListFragment.newInstance(1);
        appointmentListFragment3 = AppointmentListFragment.newInstance(2);

        fragments.add(appointmentListFragment1);
        fragments.add(appointmentListFragment2);
        fragments.add(appointmentListFragment3);
    }


    /**
     * Titles without counts, shown until getCount replaces them with counted ones.
     */
    public void getTablayoutTitle() {
        titles.add(new ShoppingTitleListData("未到店"));
        titles.add(new ShoppingTitleListData("待确认"));
        titles.add(new ShoppingTitleListData("已到店"));
    }

    public void initListener() {
        mTimeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectDate();

            }
        });
    }

    private void getTimeList() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(new Date());
        Calendar calendar = Calendar.getInstance();
        try {
            for (int i = 0; i < 31; i++) {
                // The calendar is reset to today on every pass, so add(i) gives today plus i days
                // instead of adding up; i runs 0 to 30, and Calendar carries month and year
                // rollover.
                calendar.setTime(sdf1.parse(dateStr));
                calendar.add(Calendar.DATE, i);  //把日期往后增加i 天.整数往后推,负数往前移动
                String time = sdf1.format(calendar.getTime());
                timeList.add(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("ResourceAsColor")
    public void selectDate() {
        SinglePicker<String> picker = new SinglePicker<>(this, timeList);
        picker.setCanLoop(false);//禁用循环
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setTopHeight(32);
        picker.setTopLineColor(0xFFEEEEEE);
        picker.setTopLineHeight(1);
        picker.setCancelTextColor(0xFF999999);
        picker.setCancelTextSize(16);
        picker.setSubmitTextColor(0xFF108EE9);
        picker.setSubmitTextSize(16);
        picker.setSelectedTextColor(0xFF333333);
        picker.setUnSelectedTextColor(0xC9999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.color_eeeeee));
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFFFFFFF);
        // Index 0, today, is preselected each time, whatever day is currently shown.
        picker.setSelectedIndex(0);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String time1) {
                // The text, the static time, the count request and the fragment refreshes all
                // follow from the one picked string.
                mTimeTv.setText(time1);
                time = time1;
                getCount();

                // Each fragment is refreshed separately; the null checks skip any fragment that
                // was never created.
                if (appointmentListFragment1 != null) {
                    appointmentListFragment1.refreshDate();
                }

                if (appointmentListFragment2 != null) {
                    appointmentListFragment2.refreshDate();
                }

                if (appointmentListFragment3 != null) {
                    appointmentListFragment3.refreshDate();
                }

            }
        });

        picker.show();

    }


    private void selectDate2() {
        String date[] = new String[10];

        ChangeDate2Popwindow mChangeBirthDialog = new ChangeDate2Popwindow(AppointmentListActivity.this);
        mChangeBirthDialog.showAtLocation(mTimeTv, Gravity.BOTTOM,
                0, 0);
        mChangeBirthDialog.getWvDay().setCurrentItem(0);
        mChangeBirthDialog.setBirthdayListener(new ChangeDate2Popwindow.OnBirthListener() {

            @Override
            public void onClick(String year, String month, String day) {

                String year1 = year.substring(0,year.length()-1);
                String month1 = month.substring(0,month.length()-1);
                String day1 = day.substring(0,day.length()-1);

                date[0] = year + "-" + month + "-" + day;
                date[1] = year1 + "-" + month1 + "-" + day1;

                mTimeTv.setText(date[1]);
                time = date[1];

                getCount();

                if (appointmentListFragment1 != null) {
                    appointmentListFragment1.refreshDate();
                }

                if (appointmentListFragment2 != null) {
                    appointmentListFragment2.refreshDate();
                }

                if (appointmentListFragment3 != null) {
                    appointmentListFragment3.refreshDate();
                }

            }
        });
        mChangeBirthDialog.setOutsideTouchable(true);
        //点击空白区域消失
        mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!mChangeBirthDialog.isFocusable()) {
                        mChangeBirthDialog.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    //获取预约个数
    private void getCount() {
        // The request carries the chosen day plus the store uuid and staff id from shared
        // preferences, each defaulting to an empty string.
        Map<String, Object> map = new HashMap<>();
        map.put("date", time);
        map.put("storeUuid", SpUtil.getInstance(AppointmentListActivity.this).getSpString("storeuuid", ""));
        map.put("storeStaffUuid", SpUtil.getInstance(AppointmentListActivity.this).getSpString("ClientId", ""));
        new EasyRequestUtil<AppointmentCountMode>()
                .requestBodyData("http://api.example/timer/bespeak/getCount", map, new OnSuccessCallback<AppointmentCountMode>() {
                    @Override
                    public void success(AppointmentCountMode appointmentCountMode) {
                        // A code of 0 is the only success case; any other code shows the server's
                        // message as a toast and leaves the titles as they were.
                        if (appointmentCountMode.getCode() == 0) {
                            notInStoreBespeak = appointmentCountMode.getData().getNotInStoreBespeak();
                            confirmBespeak = appointmentCountMode.getData().getConfirmBespeak();
                            inStoreBespeak = appointmentCountMode.getData().getInStoreBespeak();

                            // The titles are rebuilt in the same list object handed to the
                            // adapter, then the adapter is notified; for counts 3, 0 and 5 they
                            // become "未到店(3)", "待确认(0)" and "已到店(5)".
                            titles.clear();
                            titles.add(new ShoppingTitleListData("未到店(" + notInStoreBespeak + ")"));
                            titles.add(new ShoppingTitleListData("待确认(" + confirmBespeak + ")"));
                            titles.add(new ShoppingTitleListData("已到店(" + inStoreBespeak + ")"));

                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showLongStrToast(AppointmentListActivity.this, appointmentCountMode.getMsg());

                        }

                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        // On a network or parse failure the progress dialog is closed and a
                        // generic server toast is shown; counts and titles keep their previous
                        // values.
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(AppointmentListActivity.this);
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == AppConstant.APPOINTMENTLISTCOUNT) {

            getCount();

        }
    }

}
