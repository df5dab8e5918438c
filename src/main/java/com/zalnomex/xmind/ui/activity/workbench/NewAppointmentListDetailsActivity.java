/*
 * Shows a date picker and a tabbed pager of appointment lists, with each tab label carrying a
 * count fetched from the server. initData reads type, time and tab from the "appointment" bundle:
 * type 1 builds three tabs, and any other value builds four. Titles and fragments are filled in
 * the same order, so tab i matches fragment i. Picking a date rewrites the shared static time,
 * posts a MessageEvent and calls getCount, which rebuilds the labels with counts and notifies the
 * adapter. getCount also runs at startup and when a matching event arrives.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.AppointmentCountMode;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.beans.shopping.ShoppingTitleListData;
import com.zalnomex.xmind.customview.ChangeDate2Popwindow;
import com.zalnomex.xmind.customview.ChangeDate4Popwindow;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentAdapter;
import com.zalnomex.xmind.ui.fragment.NewAppointmentListFragment;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewAppointmentListDetailsActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.act_appointment_list_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_appointment_list_time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.act_appointment_list_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.act_appointment_list_viewPager)
    ViewPager mViewPager;
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<ShoppingTitleListData> titles = new ArrayList<ShoppingTitleListData>();
    private TablayoutFragmentAdapter mAdapter;
    /**
     * 1 selects the three-tab mode, its own count endpoint and a picker without a day wheel; any
     * other value selects the four-tab mode with a day picker. The default is overwritten in
     * initData.
     */
    private int type = 2;
    private NewAppointmentListFragment appointmentListFragment1;
    private NewAppointmentListFragment appointmentListFragment2;
    private NewAppointmentListFragment appointmentListFragment3;
    private NewAppointmentListFragment appointmentListFragment4;
    private NewAppointmentListFragment appointmentListFragment5;
    private NewAppointmentListFragment appointmentListFragment6;
    private NewAppointmentListFragment appointmentListFragment7;
    /**
     * Index of the tab selected after setup; it has to be a valid index for the three or four tabs
     * that are built.
     */
    private int tab = 0;
    /**
     * Static, so every instance of this activity shares one value, and other classes can read it
     * without an instance; it is the dateStr that getCount sends and the text shown in mTimeTv.
     */
    public static String time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_appointment_list_details;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {
        // All three reads use the same bundle; if the intent has no "appointment" bundle, the
        // first getInt call is made on null and throws NullPointerException.
        type = getIntent().getBundleExtra("appointment").getInt("type");
        time = getIntent().getBundleExtra("appointment").getString("time");
        tab = getIntent().getBundleExtra("appointment").getInt("tab", 0);
        mTimeTv.setText(time);
        // setTabLayout passes these same lists to the adapter, so titles and fragments must be
        // filled before it runs.
        if (type == 1) {
            actTitle.setTitle("失效预约");
            getTablayoutTitle();
            setFragment();
        } else {
            actTitle.setTitle("预约");
            getTablayoutTitle2();
            setFragment2();
        }
        setTabLayout();
        initListener();
        // getCount comes last because its success callback calls mAdapter.notifyDataSetChanged,
        // and mAdapter only exists once setTabLayout has run.
        getCount();
    }

    private void setTabLayout() {
        mAdapter = new TablayoutFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        // A limit of five pages on each side covers all three or four tabs, so the ViewPager keeps
        // every list page alive while the user switches between them.
        mViewPager.setOffscreenPageLimit(5);
        // Tabs are created from the pager here, so getTabAt only works after this call.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(tab).select();
    }

    private void setFragment() {
        // The first argument numbers the tab from 1, in the same order as getTablayoutTitle; the
        // second passes the mode through.
        appointmentListFragment1 = NewAppointmentListFragment.newInstance(1, type);
        appointmentListFragment2 = NewAppointmentListFragment.newInstance(2, type);
        appointmentListFragment3 = NewAppointmentListFragment.newInstance(3, type);
        fragments.clear();
        fragments.add(appointmentListFragment1);
        fragments.add(appointmentListFragment2);
        fragments.add(appointmentListFragment3);
    }

    private void setFragment2() {
        appointmentListFragment4 = NewAppointmentListFragment.newInstance(1, type);
        appointmentListFragment5 = NewAppointmentListFragment.newInstance(2, type);
        appointmentListFragment6 = NewAppointmentListFragment.newInstance(3, type);
        appointmentListFragment7 = NewAppointmentListFragment.newInstance(4, type);
        fragments.clear();
        fragments.add(appointmentListFragment4);
        fragments.add(appointmentListFragment5);
        fragments.add(appointmentListFragment6);
        fragments.add(appointmentListFragment7);
    }

    /**
     * These labels have no counts and are shown only until getCount succeeds and replaces them,
     * keeping the same order.
     */
    public void getTablayoutTitle2() {
        titles.add(new ShoppingTitleListData("待客户确认"));
        titles.add(new ShoppingTitleListData("待顾问确认"));
        titles.add(new ShoppingTitleListData("未到店"));
        titles.add(new ShoppingTitleListData("已到店"));
    }

    public void getTablayoutTitle() {
        titles.add(new ShoppingTitleListData("客户未确认"));
        titles.add(new ShoppingTitleListData("顾问未确认"));
        titles.add(new ShoppingTitleListData("未到店"));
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
     * Both branches show a popup over mTimeTv at the bottom and reset the day wheel to its first
     * item. On confirm, each picked value loses its last character and the values are joined with
     * dashes; for example, year "12x" and month "3x" give "12-3".
     */
    private void selectDate() {
        if (type == 1) {
            final String[] str = new String[10];
            final ChangeDate4Popwindow mChangeBirthDialog = new ChangeDate4Popwindow(this);
            mChangeBirthDialog.showAtLocation(mTimeTv, Gravity.BOTTOM, 0, 0);
            mChangeBirthDialog.getWvDay().setCurrentItem(0);
            // With the day wheel hidden, this mode produces a year-month string only.
            mChangeBirthDialog.getWvDay().setVisibility(View.GONE);
            mChangeBirthDialog.setBirthdayListener(new ChangeDate4Popwindow.OnBirthListener() {
                @Override
                public void onClick(String year, String month, String day) {
                    StringBuilder str1 = new StringBuilder();
                    // substring(0, length - 1) throws StringIndexOutOfBoundsException if the
                    // picker ever returns an empty string.
                    str1.append(year.substring(0, year.length() - 1)).append("-");
                    str1.append(month.substring(0, month.length() - 1));
                    str[0] = year + "-" + month;
                    str[1] = str1.toString();
                    str[1] = str1.toString();
                    mTimeTv.setText(str[1]);
                    time = str[1];

                    // The event is posted before getCount, so subscribers are told about the new
                    // time, which is already stored in the static field.
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setCode(AppConstant.APPOINTMENTLISTWEIDAODIANS);
                    EventBus.getDefault().post(messageEvent);
                    getCount();
                }
            });

            // The interceptor below dismisses the popup on an outside touch only while it is not
            // focusable; returning true consumes that touch.
            mChangeBirthDialog.setOutsideTouchable(true);
            mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        if (!mChangeBirthDialog.isFocusable()) {
                            mChangeBirthDialog.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
        } else {
            final String[] str = new String[10];
            final ChangeDate2Popwindow mChangeBirthDialog = new ChangeDate2Popwindow(this);
            mChangeBirthDialog.showAtLocation(mTimeTv, Gravity.BOTTOM, 0, 0);
            mChangeBirthDialog.getWvDay().setCurrentItem(0);
            mChangeBirthDialog.setBirthdayListener(new ChangeDate2Popwindow.OnBirthListener() {
                @Override
                public void onClick(String year, String month, String day) {
                    StringBuilder str1 = new StringBuilder();
                    if (type == 1) {
                        str1.append(year.substring(0, year.length() - 1)).append("-");
                        str1.append(month.substring(0, month.length() - 1));
                        str[0] = year + "-" + month;
                    } else {
                        // The day mode appends the day as well, giving year-month-day text; for
                        // example, "12x", "3x" and "7x" give "12-3-7".
                        str1.append(year.substring(0, year.length() - 1)).append("-");
                        str1.append(month.substring(0, month.length() - 1)).append("-");
                        str1.append(day.substring(0, day.length() - 1));
                        str[0] = year + "-" + month + "-" + day;
                    }
                    str[1] = str1.toString();
                    mTimeTv.setText(str[1]);
                    time = str[1];
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setCode(AppConstant.APPOINTMENTLISTWEIDAODIANS);
                    EventBus.getDefault().post(messageEvent);
                    getCount();
                }
            });

            mChangeBirthDialog.setOutsideTouchable(true);
            mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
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
    }

    /**
     * Sends the current time together with the store and staff ids from SpUtil, using empty
     * strings when those are unset. Type 1 queries the disabled-count endpoint and other types the
     * regular one.
     */
    private void getCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("dateStr", time);
        params.put("storeUuid", SpUtil.getInstance(this).getSpString("storeuuid", ""));
        params.put("storeStaffUuid", SpUtil.getInstance(this).getSpString("ClientId", ""));
        String url;
        if (type == 1) {
            url = "http://api.example/timer/bespeak/getDisabledCountOfBespeak";
        } else {
            url = "http://api.example/timer/bespeak/getCountOfBespeak";
        }
        new EasyRequestUtil<AppointmentCountMode>()
                .requestGetData(url, params, new OnSuccessCallback<AppointmentCountMode>() {
                            @Override
                            public void success(AppointmentCountMode appointmentCountMode) {
                                // On code 0, the labels are rebuilt in the fragment order with
                                // each count in parentheses; for example, a count1 of 5 turns the
                                // first label into that label followed by "(5)".
                                if (appointmentCountMode.getCode() == 0) {
                                    titles.clear();
                                    if (type == 1) {
                                        titles.add(new ShoppingTitleListData("客户未确认(" + appointmentCountMode.getData().getCount1() + ")"));
                                        titles.add(new ShoppingTitleListData("顾问未确认(" + appointmentCountMode.getData().getCount2() + ")"));
                                        titles.add(new ShoppingTitleListData("未到店(" + appointmentCountMode.getData().getCount3() + ")"));
                                    } else {
                                        titles.add(new ShoppingTitleListData("待客户确认(" + appointmentCountMode.getData().getCount1() + ")"));
                                        titles.add(new ShoppingTitleListData("待顾问确认(" + appointmentCountMode.getData().getCount2() + ")"));
                                        titles.add(new ShoppingTitleListData("未到店(" + appointmentCountMode.getData().getCount3() + ")"));
                                        titles.add(new ShoppingTitleListData("已到店(" + appointmentCountMode.getData().getCount4() + ")"));
                                    }
                                    // Titles were changed in place, so only a change notification
                                    // is needed; the adapter and pager are not rebuilt.
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // A non-zero code leaves the current labels as they are and
                                    // shows the server's message as a long toast.
                                    ToastUtil.showLongStrToast(NewAppointmentListDetailsActivity.this, appointmentCountMode.getMsg());
                                }
                            }
                        }
                        , new OnErrorCallback() {
                            @Override
                            public void error(Exception e) {
                                // A failed request also leaves the labels unchanged and shows the
                                // generic server-error toast.
                                dismissProgressDialog();
                                ToastUtil.showShortServerToast(NewAppointmentListDetailsActivity.this);
                            }
                        });
    }

    /**
     * Delivered on the main thread and refetches the counts for the matching code; registration
     * depends on haveEventBus returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == AppConstant.APPOINTMENTLISTWEIDAODIAN ||
                messageEvent.getCode() == AppConstant.APPOINTMENTLISTWEIDAODIAN) {
            getCount();
        }
    }
}
