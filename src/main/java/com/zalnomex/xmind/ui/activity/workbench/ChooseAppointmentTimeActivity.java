/*
 * Lets the user pick an appointment date and time for an AppointmentListData passed in the intent
 * and reports the choice over EventBus. initData seeds the two text views from the passed object,
 * using today's date when the object still holds the date placeholder, and registers clicks. The
 * date and time rows open bottom popups that write their result straight into the text views; the
 * finish button checks both values and posts them in a MessageEvent before closing. The text views
 * are the only state the popups and the finish step share.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.AppointmentListData;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.ChangeDate2Popwindow;
import com.zalnomex.xmind.customview.ChangeTimePopwindow;
import com.zalnomex.xmind.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ChooseAppointmentTimeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_choose_appointment_time_back_iv)
    ImageView mBackIv;
    @BindView(R.id.act_choose_appointment_time_finish_tv)
    TextView mFinishTv;
    @BindView(R.id.act_choose_appointment_time_data_tv)
    TextView mDataTv;
    @BindView(R.id.act_choose_appointment_time_data_ll)
    LinearLayout mDataLl;
    @BindView(R.id.act_choose_appointment_time_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_choose_appointment_time_time_ll)
    LinearLayout mTimeLl;

    private AppointmentListData mAppointmentCom;


    @Override
    public void initData() {
        //获取序列化对象
        mAppointmentCom = (AppointmentListData) getIntent().getBundleExtra("AppointmentCom").getSerializable("AppointmentCom");
        // The placeholder is replaced by today's date in yyyy-MM-dd, the same format the time row
        // compares against when choosing the popup's start time.
        if (mAppointmentCom.getDate().equals("请选择日期")) {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            mDataTv.setText(today);
        } else {
            mDataTv.setText(mAppointmentCom.getDate());
        }
        mTimeTv.setText(mAppointmentCom.getTime());

        //监听添加
        initListenter();
    }

    /**
     * 监听添加
     */
    private void initListenter() {
        mBackIv.setOnClickListener(this);
        mFinishTv.setOnClickListener(this);
        mDataLl.setOnClickListener(this);
        mTimeLl.setOnClickListener(this);
    }

    /**
     * 选择时间
     */
    private void selectTime(int hour, int mint) {
        Calendar c = Calendar.getInstance();
        // The popup opens at the given hour and minute; its callback writes the chosen time as-is
        // into mTimeTv, which setChange later posts.
        final ChangeTimePopwindow mChangeBirthDialog = new ChangeTimePopwindow(this, hour, mint);
        mChangeBirthDialog.showAtLocation(mTimeTv, Gravity.BOTTOM, 0, 0);
        mChangeBirthDialog.setBirthdayListener(new ChangeTimePopwindow.OnBirthListener() {
            @Override
            public void onClick(String time) {
                mTimeTv.setText(time);
            }
        });
        mChangeBirthDialog.setOutsideTouchable(true);
        // A touch outside the popup closes it only when the popup is not focusable; otherwise the
        // event is passed on unhandled.
        mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_OUTSIDE) {
                    if (!mChangeBirthDialog.isFocusable()) {
                        mChangeBirthDialog.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 选择日期
     */
    private void selectDate() {
        final String[] dateValues = new String[10];
        final ChangeDate2Popwindow mChangeBirthDialog = new ChangeDate2Popwindow(this);
        mChangeBirthDialog.showAtLocation(mTimeTv, Gravity.BOTTOM, 0, 0);
        //初始化当前第几日
        mChangeBirthDialog.getWvDay().setCurrentItem(0);
        mChangeBirthDialog.setBirthdayListener(new ChangeDate2Popwindow.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // Each of the three values loses its last character before joining with hyphens,
                // so a month of "05x" becomes "05"; an empty value would make substring throw.
                String str = year.substring(0, year.length() - 1);
                String str1 = month.substring(0, month.length() - 1);
                String str2 = day.substring(0, day.length() - 1);
                dateValues[0] = year + "-" + month + "-" + day;
                dateValues[1] = str + "-" + str1 + "-" + str2;
                mDataTv.setText(dateValues[1]);
            }
        });
        mChangeBirthDialog.setOutsideTouchable(true);
        mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_OUTSIDE) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_choose_appointment_time_back_iv:
                finish();
                break;
            case R.id.act_choose_appointment_time_finish_tv:
                //判断一下值是否异常
                if (mDataTv.getText().toString().equals("") || mDataTv.getText().toString().equals("请选择日期")) {
                    ToastUtil.showShortToast(mContext, "请选择日期");
                    return;
                }

                if (mTimeTv.getText().toString().equals("") || mTimeTv.getText().toString().equals("请选择时间")) {
                    ToastUtil.showShortToast(mContext, "请选择时间");
                    return;
                }

                setChange();
                finish();
                break;
            case R.id.act_choose_appointment_time_data_ll://选择日期
                selectDate();
                break;
            case R.id.act_choose_appointment_time_time_ll://选择时间
                // If the shown date equals today's yyyy-MM-dd string the popup starts at the
                // current time, so 14:30 gives hour 14 and minute 30; any other date, or one in
                // another format, starts it at 0 and 0.
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                if (mDataTv.getText().toString().equals(today)) {
                    Calendar c = Calendar.getInstance();
                    selectTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
                } else {
                    selectTime(0, 0);
                }
                break;
        }
    }

    /**
     * 修改值
     */
    private void setChange() {
        MessageEvent event = new MessageEvent();
        // Receivers tell events apart by this code; the date goes into the data field and the time
        // into the time field.
        event.setCode(AppConstant.EDITSELECTTIME);
        event.setTime(mTimeTv.getText().toString());
        event.setData(mDataTv.getText().toString());
        EventBus.getDefault().post(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_choose_appointment_time;
    }


    @Override
    public boolean haveEventBus() {
        return false;
    }
}
