/*
 * Shows one store's appointments for a single date as three tabbed lists whose tab titles carry
 * per-status counts. initData sets the public static time to today or to a date passed in the
 * intent, fills the title and fragment lists, hands both to the adapter, builds the 31-day picker
 * list and requests counts. Picking a date overwrites time, re-requests counts and calls
 * refreshDate on each fragment; an EventBus message with the matching code also re-requests
 * counts. Titles and fragments share positions 0 to 2, and the adapter holds both lists by
 * reference, so they are edited in place.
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
import com.zalnomex.xmind.ui.fragment.AppointmentSeeListFragment;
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

public class AppointmentSeeListActivity extends BaseActivity {
    /*预约*/
    @BindView(R.id.act_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.act_appointment_list_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_appointment_list_time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.act_appointment_list_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.act_appointment_list_viewPager)
    ViewPager mViewPager;

    private TablayoutFragmentAdapter mAdapter;
    private AppointmentSeeListFragment appointmentListFragment1; //未到店list
    private AppointmentSeeListFragment appointmentListFragment2;//已取消 list
    private AppointmentSeeListFragment appointmentListFragment3;//已到店 list
    /**
     * Passed to the adapter as this same list; position i holds the fragment created with
     * newInstance(i).
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Passed to the adapter by reference, so getCount rewrites this list's contents and notifies
     * the adapter rather than assigning a new list.
     */
    private List<ShoppingTitleListData> titles = new ArrayList<>();

    private int notInStoreBespeak = 0; //未到店预约数量
    private int confirmBespeak = 0; //待确认 预约数量
    private int inStoreBespeak = 0;//已到达
    /**
     * Selected date as a yyyy-MM-dd string, sent as the date parameter of the count request; being
     * static it is shared by every instance and keeps its last value after this activity ends.
     */
    public static String time;
    private List<String> timeList = new ArrayList<>(); //选择日期list

    @Override
    public void initData() {
        mMyTitleView.setTitle("门店预约");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        time = formatter.format(curDate);
        // A date passed in by the caller replaces today unchanged, without any format check.
        String ac_time = getIntent().getStringExtra("time");
        if(ac_time!=null){
            time = ac_time;
        }
        mTimeTv.setText(""+time);
        // Titles and fragments must be filled before setTabLayout, which builds the adapter from
        // these lists, and the adapter must exist before getCount's success callback notifies it.
        getTablayoutTitle();
        setFragment();
        setTabLayout();
        initListener();
        getTimeList();
        getCount();
        // Only when a date was passed in does the screen open on the second tab, index 1, instead
        // of the first.
        if(ac_time!=null){
            mTabLayout.getTabAt(1).select();
        }
    }


    /**
     * 日期
     */
    private void getTimeList() {
        // Cleared first so a repeated call does not append a second run of dates.
        timeList.clear();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr  ="";
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        dateStr = sdf.format(date);
        Calendar calendar2 = Calendar.getInstance();
        for (int i=0;i<31;i++){
            try {
                // Each pass resets the calendar to today's parsed date and then adds i days, so
                // offsets are absolute, not cumulative: i = 0 gives today and i = 30 the date
                // thirty days later, with Calendar.add rolling over month and year ends.
                calendar2.setTime(sdf3.parse(dateStr));
                calendar2.add(Calendar.DATE, i);
                String dayStr = sdf3.format(calendar2.getTime());
                timeList.add(dayStr);
            } catch (ParseException e) {
                e.printStackTrace();
                break;
            } catch (java.text.ParseException e) {
                e.printStackTrace();
                break;
            }
        }
    }
    /**
     * tabLayout
     */
    private void setTabLayout() {
        mAdapter = new TablayoutFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 with three pages keeps every fragment within range of any selected page, so
        // none is torn down while another tab is shown.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(XTabLayout.MODE_FIXED);
    }

    /**
     * fragment赋值
     */
    private void setFragment() {
        // Arguments 0, 1 and 2 match the list positions and the title order set in
        // getTablayoutTitle.
        appointmentListFragment1 = AppointmentSeeListFragment.newInstance(0);
        appointmentListFragment2 = AppointmentSeeListFragment.newInstance(1);
        appointmentListFragment3 = AppointmentSeeListFragment.newInstance(2);
        fragments.add(appointmentListFragment1);
        fragments.add(appointmentListFragment2);
        fragments.add(appointmentListFragment3);
    }

    public void getTablayoutTitle() {
        // Starting titles without counts; getCount clears them and adds three counted titles once
        // a request succeeds. Calling this again without that would append duplicates.
        titles.add(new ShoppingTitleListData("未到店"));
        titles.add(new ShoppingTitleListData("已取消"));
        titles.add(new ShoppingTitleListData("已到店"));
    }

    public void initListener() {
        mTimeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate();
            }
        });
    }

    /**
     * 时间框2
     */
    @SuppressLint("ResourceAsColor")
    public void selectDate() {
        /*SinglePicker 单项选择*/
        SinglePicker<String> picker = new SinglePicker<>(this, timeList);
        picker.setCanLoop(false);//禁用循环
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setTopHeight(32);
        picker.setTopLineColor(0xFFeeeeee);
        picker.setTopLineHeight(1);
        picker.setCancelTextColor(0xFF999999);
        picker.setCancelTextSize(16);
        picker.setSubmitTextColor(0xFF108EE9);
        picker.setSubmitTextSize(16);
        picker.setSelectedTextColor(0xFF333333);
        picker.setUnSelectedTextColor(0xC9999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.color_eeeeee));//线颜色  R.color.color_eeeeee
        config.setAlpha(120);//线透明度 120
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFFFFFFF);
        // The wheel always opens on index 0, today's date, not on the currently chosen time.
        picker.setSelectedIndex(0);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String time) {
                mTimeTv.setText(time);
                // Class-qualified because the parameter time shadows the static field; a bare
                // assignment would only copy the parameter onto itself. The field is updated
                // before getCount and refreshDate run.
                AppointmentSeeListActivity.time = time;
                getCount();
                // Null checks guard the refresh calls; all three fragments are created in
                // initData.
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

    /**
     * 时间选择框
     */
    private void selectDate2() {
        final String[] dates = new String[10];
        ChangeDate2Popwindow mChangeBirthDialog = new ChangeDate2Popwindow(this);
        mChangeBirthDialog.showAtLocation(mTimeTv, Gravity.BOTTOM, 0, 0);
        mChangeBirthDialog.getWvDay().setCurrentItem(0);
        mChangeBirthDialog.setBirthdayListener(new ChangeDate2Popwindow.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // Drops the last character of each part, so for example a three-character day
                // value becomes two characters, and the trimmed parts joined with hyphens become
                // the new time.
                String year2 = year.substring(0, year.length() - 1);
                String month2 = month.substring(0, month.length() - 1);
                String day2 = day.substring(0, day.length() - 1);

                dates[0] = year + "-" + month + "-" + day;
                dates[1] = year2 + "-" + month2 + "-" + day2;
                mTimeTv.setText(dates[1]);
                time = dates[1];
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
        mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside closes the popup only when it is not focusable; returning true
                // consumes that touch, and any other event is passed on.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_see_list;
    }


    @Override
    public boolean haveEventBus() {
        return true;
    }

    /*数量请求*/
    private void getCount() {
        Map<String, Object> map = new HashMap<>();
        // Uses the static time current at call time, so a date change must set time before calling
        // this. Missing store or staff ids in preferences are sent as empty strings.
        map.put("date", time);
        map.put("storeUuid", SpUtil.getInstance(this).getSpString("storeuuid",""));
        map.put("storeStaffUuid",SpUtil.getInstance(this).getSpString("ClientId",""));
        new EasyRequestUtil<AppointmentCountMode>()
                .requestBodyData("http://www.server.example/timer/bespeak/GetManagerCount",map, new OnSuccessCallback<AppointmentCountMode>() {
                    @Override
                    public void success(AppointmentCountMode appointmentModel) {
                        // Code 0 marks success; any other code leaves the titles as they are and
                        // shows the server's message.
                        if (appointmentModel.getCode() == 0) {
                            notInStoreBespeak = appointmentModel.getData().getNotInStoreBespeak();
                            confirmBespeak = appointmentModel.getData().getConfirmBespeak();
                            inStoreBespeak = appointmentModel.getData().getInStoreBespeak();
                            // The three titles are rebuilt in the same order as the fragments; for
                            // counts 3, 1 and 5 they read 未到店(3), 待确认(1) and 已到店(5).
                            titles.clear();
                            titles.add(new ShoppingTitleListData("未到店("+notInStoreBespeak+")"));
                            titles.add(new ShoppingTitleListData("待确认("+confirmBespeak+")"));
                            titles.add(new ShoppingTitleListData("已到店("+inStoreBespeak+")"));
                            // Tells the adapter its title list changed so the tabs can show the
                            // new text.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showLongStrToast(AppointmentSeeListActivity.this, appointmentModel.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        // On a failed request the counts and titles keep their previous values and
                        // a short server toast is shown.
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(AppointmentSeeListActivity.this);
                    }
                });
    }

    /**
     * Delivered on the main thread; only the code APPOINTMENTLISTWEIDAODIAN triggers a recount,
     * other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        /*预约列表有变化时刷新数量*/
        if (messageEvent.getCode() == AppConstant.APPOINTMENTLISTWEIDAODIAN) {
            getCount();
        }
    }

}
