/*
 * Shows one month of appointment counts as a seven-column calendar grid, and lets the user pick
 * another month or open the details screen for a day or for invalid entries. initData sets up the
 * title button, the month string time and the adapter over the shared list data. onResume and each
 * month pick call getCount, which fetches the month's per-day records, pads them with blank
 * entries so the grid starts on Monday and ends on Sunday, and refreshes the adapter. getCount
 * reads time and the adapter, so initData must already have run. Taps on a day or on the invalid
 * text pass a date or time to the details screen in a bundle under "appointment".
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.BespeakCountOfMonthVo;
import com.zalnomex.xmind.beans.BespeakCountOfMonthVoModel;
import com.zalnomex.xmind.customview.ChangeDate2Popwindow;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.AppointmentTimeAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约列表（主页面）
 */
public class NewAppointmentListActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.act_appointment_list_time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.activity_new_appointment_list_recycler)
    RecyclerView mWorkbenchRecycler;
    @BindView(R.id.activity_new_appointment_list_tv_invalid)
    TextView mInvalid;
    @BindView(R.id.act_appointment_list_time_tv)
    TextView mTimeTv;

    /**
     * 时间
     */
    public String time;

    /**
     * The adapter is built over data itself, so getCount changes the list in place and then calls
     * notifyDataSetChanged to update the grid.
     */
    AppointmentTimeAdapter mAppointmentTimeAdapter;

     /**
      * Holds the leading blanks, then the server's day records, then the trailing blanks;
      * positions map to grid cells row by row.
      */
     List<BespeakCountOfMonthVo> data = new ArrayList<>();//时间集合

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_appointment_list;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        mMyTitleView.setTitle("预约");
        mMyTitleView.getSearchIv().setImageResource(R.mipmap.add_yuyue);
        mMyTitleView.getSearchIv().setVisibility(View.VISIBLE);
        // Sets the static isEdit flag to false before launching, so EditAppointmentActivity opens
        // on its non-edit path.
        mMyTitleView.getSearchIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditAppointmentActivity.isEdit = false;
                Intent intent = new Intent(NewAppointmentListActivity.this, EditAppointmentActivity.class);
                startActivity(intent);
            }
        });
        // Defaults to the current month in yyyy-MM form, which getCount sends as monthStr; a
        // "time" extra from the launching intent replaces it unchanged.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");// 设置日期格式
        time = df.format(new Date());
        String saber = getIntent().getStringExtra("time");
        if (saber != null) {
            time = saber;
        }
        mTimeTv.setText("" + time);

        // Seven columns, one per weekday, so the padding added in getCount decides which column
        // each day lands in.
        mWorkbenchRecycler.setLayoutManager(new GridLayoutManager(this, 7));//重点 第二个参数就是网格列数
        mAppointmentTimeAdapter = new AppointmentTimeAdapter(NewAppointmentListActivity.this, R.layout.adapter_appintment_time_layout, data);
        mWorkbenchRecycler.setAdapter(mAppointmentTimeAdapter);
        mAppointmentTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions past the end of the list are ignored. Only records whose
                // getIfBeforeToday is 0 open the details screen, with type 2 and that record's
                // date; other taps do nothing.
                if (position < data.size()) {
                    if (data.get(position).getIfBeforeToday() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putString("time", data.get(position).getDate());
                        Intent intent = new Intent(NewAppointmentListActivity.this, NewAppointmentListDetailsActivity.class);
                        intent.putExtra("appointment", bundle);
                        startActivity(intent);
                    } else {
                        return;
                    }
                }

            }
        });
    }



    /**
     * 数量
     */
    private void getCount() {

        // Each call requests the month currently in time, so both onResume and a new month pick
        // reload the grid.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("monthStr", time);
        new EasyRequestUtil<BespeakCountOfMonthVoModel>().requestGetData("http://api.example/timer/bespeak/getBespeakCountByMonth", map, new OnSuccessCallback<BespeakCountOfMonthVoModel>() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void success(BespeakCountOfMonthVoModel baseModel) {
                dismissProgressDialog();

                // Code 0 is treated as success; any other code leaves the old grid in place and
                // shows the server's message.
                if (baseModel.getCode() == 0) {
                    // The list is cleared before refilling so repeated loads do not append to
                    // earlier months.
                    data.clear();

                    // Leading blanks come from the first record's weekday: Monday adds 0 up to
                    // Sunday adding 6, so with Monday as column 0 the first day lands in its own
                    // weekday's column. For example, a month whose first record falls on a
                    // Wednesday gets 2 blanks, putting it at position 2, the third column.
                    if (baseModel.getData().size() > 0) {
                        Date date1 = null;
                        try {
                            // Record dates are read as yyyy-MM-dd with the android.icu parser,
                            // which first appeared in API level N; that is why success carries the
                            // RequiresApi annotation.
                            date1 = new android.icu.text.SimpleDateFormat("yyyy-MM-dd").parse(baseModel.getData().get(0).getDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTime(date1);
                        switch (calendar1.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                for (int i1 = 0; i1 < 0; i1++) {
                                    BespeakCountOfMonthVo vo = new BespeakCountOfMonthVo();
                                    data.add(vo);
                                }
                                break;
                            case Calendar.TUESDAY:
                                for (int i1 = 0; i1 < 1; i1++) {
                                    BespeakCountOfMonthVo vo = new BespeakCountOfMonthVo();
                                    data.add(vo);
                                }
                                break;
                            case Calendar.WEDNESDAY:
                                for (int i1 = 0; i1 < 2; i1++) {
                                    BespeakCountOfMonthVo vo = new BespeakCountOfMonthVo();
                                    data.add(vo);
                                }
                                break;
                            case Calendar.THURSDAY:
                                for (int i1 = 0; i1 < 3; i1++) {
                                    BespeakCountOfMonthVo vo = new BespeakCountOfMonthVo();
                                    data.add(vo);
                                }
                                break;
                            case Calendar.FRIDAY:
                                for (int i1 = 0; i1 < 4; i1++) {
                                    BespeakCountOfMonthVo vo = new BespeakCountOfMonthVo();
                                    data.add(vo);
                                }
                                break;
                            case Calendar.SATURDAY:
                                for (int i1 = 0; i1 < 5; i1++) {
                                    BespeakCountOfMonthVo vo = new BespeakCountOfMonthVo();
                                    data.add(vo);
                                }
                                break;
                            case Calendar.SUNDAY:
                                for (int i1 = 0; i1 < 6; i1++) {
                                    BespeakCountOfMonthVo vo = new BespeakCountOfMonthVo();
                                    data.add(vo);
                                }
                                break;
                        }
                    }
                    // Server records follow the leading blanks unchanged, in the order they were
                    // returned.
                    data.addAll(baseModel.getData());
                    // 末尾补齐空格子（无数据时跳过）
                    if (baseModel.getData().size() > 0) {
                        // Trailing blanks come from the last record's weekday: Monday adds 6 down
                        // to Sunday adding 0, filling its row through the Sunday column. For
                        // example, a last record on a Thursday adds 3 blanks, so its row ends at
                        // column 6.
                        Date date = null;
                        try {
                            date = new android.icu.text.SimpleDateFormat("yyyy-MM-dd").parse(baseModel.getData().get(baseModel.getData().size() - 1).getDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                for (int i = 0; i < 6; i++) {
                                    BespeakCountOfMonthVo vo = new BespeakCountOfMonthVo();
                                    data.add(vo);
                                }
                                break;
                            case Calendar.TUESDAY:
                                for (int i = 0; i < 5; i++) {
                                    BespeakCountOfMonthVo vo = new BespeakCountOfMonthVo();
                                    data.add(vo);
                                }
                                break;
                            case Calendar.WEDNESDAY:
                                for (int i = 0; i < 4; i++) {
                                    BespeakCountOfMonthVo vo = new BespeakCountOfMonthVo();
                                    data.add(vo);
                                }
                                break;
                            case Calendar.THURSDAY:
                                for (int i = 0; i < 3; i++) {
                                    BespeakCountOfMonthVo vo = new BespeakCountOfMonthVo();
                                    data.add(vo);
                                }
                                break;
                            case Calendar.FRIDAY:
                                for (int i = 0; i < 2; i++) {
                                    BespeakCountOfMonthVo vo = new BespeakCountOfMonthVo();
                                    data.add(vo);
                                }
                                break;
                            case Calendar.SATURDAY:
                                for (int i = 0; i < 1; i++) {
                                    BespeakCountOfMonthVo vo = new BespeakCountOfMonthVo();
                                    data.add(vo);
                                }
                                break;
                            case Calendar.SUNDAY:
                                for (int i = 0; i < 0; i++) {
                                    BespeakCountOfMonthVo vo = new BespeakCountOfMonthVo();
                                    data.add(vo);
                                }
                                break;
                        }
                    }
                    // A single refresh runs after both paddings, so the adapter is only told to
                    // redraw once the list is complete.
                    mAppointmentTimeAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(NewAppointmentListActivity.this, baseModel.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On a failed request the progress dialog is closed and a generic server toast is
                // shown; data and the grid stay as they were.
                dismissProgressDialog();
                ToastUtil.showShortServerToast(NewAppointmentListActivity.this);
            }
        });
    }

    @OnClick({R.id.act_appointment_list_time_ll, R.id.activity_new_appointment_list_tv_invalid})
    public void onViewClicked(View view) {
        // Both bound views share this handler. The invalid text opens the details screen with type
        // 1 and the whole month string in time, while a day tap sends type 2 with a single date.
        switch (view.getId()) {
            case R.id.activity_new_appointment_list_tv_invalid:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("time", time);
                Intent intent = new Intent(NewAppointmentListActivity.this, NewAppointmentListDetailsActivity.class);
                intent.putExtra("appointment", bundle);
                startActivity(intent);
                break;
            case R.id.act_appointment_list_time_ll:
                selectDate();
                break;
        }
    }

    /**
     * 时间选择弹框
     */
    private void selectDate() {
        String[] dates = new String[10];
        final ChangeDate2Popwindow mChangeBirthDialog = new ChangeDate2Popwindow(this);
        // The popup is anchored at the bottom of the window through mTimeTv. The day wheel is
        // reset to its first item and hidden, so only a year and a month are chosen.
        mChangeBirthDialog.showAtLocation(mTimeTv, Gravity.BOTTOM, 0, 0);
        mChangeBirthDialog.getWvDay().setCurrentItem(0);
        mChangeBirthDialog.getWvDay().setVisibility(View.GONE);
        mChangeBirthDialog.setBirthdayListener(new ChangeDate2Popwindow.OnBirthListener() {

            @Override
            public void onClick(String year, String month, String day) {
                // The last character is cut from each picker value, so a value ending in a
                // one-character unit becomes a bare number before being joined as year-month.
                String year1 = year.substring(0, year.length() - 1);
                String month1 = month.substring(0, month.length() - 1);
                // 返回的是String类型的数据
                dates[0] = year + "-" + month;
                dates[1] = year1 + "-" + month1;
                mTimeTv.setText(dates[1]);
                // Storing the value in time before calling getCount makes the request use the
                // newly picked month.
                time = dates[1];
                getCount();
            }
        });
        mChangeBirthDialog.setOutsideTouchable(true);
        mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside closes the popup only when it is not focusable, and that touch
                // is consumed; in every other case the event goes on to the popup's normal
                // handling.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!mChangeBirthDialog.isFocusable()) {
                        mChangeBirthDialog.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after creation and each return from the
        // edit or details screens, so the grid is fetched again whenever the screen comes back
        // into view.
        getCount();
    }
}
