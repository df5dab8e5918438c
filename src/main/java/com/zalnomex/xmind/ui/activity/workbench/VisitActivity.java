/*
 * Shows a month of return-visit counts as a seven-column calendar grid and opens the per-day list
 * when a day is tapped. initData sets up the title bar, stores the current month in time and
 * builds the adapter over the shared data list. onResume then calls getCount, which fetches the
 * month's entries, adds blank cells so each day sits under its weekday column with Monday first,
 * and refreshes the grid. Picking another month in the popup opened by selectDate rewrites time
 * and fetches again. A tapped day's date string is passed to VisitListActivity in a bundle.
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
import com.zalnomex.xmind.customview.ChangeDate4Popwindow;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.VisitaTimeAdapter;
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

public class VisitActivity extends BaseActivity {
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
     * Month in yyyy-MM form that getCount sends as monthStr; initData sets it to the current month
     * and the month picker replaces it.
     */
    public String time;
    /**
     * This is static, so the last VisitActivity to run initData stays reachable from other
     * classes until it is destroyed.
     */
    public static BaseActivity mainActivity;
    /**
     * Backs the adapter directly, so getCount changes this list in place and then notifies the
     * adapter rather than handing over a new list.
     */
    List<BespeakCountOfMonthVo> data = new ArrayList<>();

    VisitaTimeAdapter mAppointmentTimeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points here, so destroying an older instance does not
        // wipe a newer one that has since run initData.
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    @Override
    public void initData() {
        mainActivity = this;
        mMyTitleView.setTitle("回访");
        mMyTitleView.getSearchIv().setImageResource(R.mipmap.add_yuyue);
        mMyTitleView.getSearchIv().setVisibility(View.VISIBLE);
        mMyTitleView.getSearchIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is a static on NewVisitEditActivity, so it is set before the start call
                // rather than passed in the intent.
                NewVisitEditActivity.isEdit = true;
                Intent intent = new Intent(VisitActivity.this, NewVisitEditActivity.class);
                startActivity(intent);
            }
        });
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        time = sdf.format(new Date());
        mTimeTv.setText(""+time);
        // Seven columns give one column per weekday, and the blank padding in getCount depends on
        // this to line days up.
        mWorkbenchRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        mAppointmentTimeAdapter = new VisitaTimeAdapter(this,R.layout.adapter_visit_time_layout,data);
        mWorkbenchRecycler.setAdapter(mAppointmentTimeAdapter);
        mAppointmentTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check is against data, which also holds padding cells. Only entries
                // whose ifBeforeToday is 0 open the list, and getCount sets 0 on every entry the
                // server returns.
                if (position < data.size()){
                    if (data.get(position).getIfBeforeToday() ==0){
                        Bundle bundle = new Bundle();
                        // VisitListActivity reads this back with
                        // getBundleExtra("visit").getString("time"), so both keys must stay in
                        // step with that code.
                        bundle.putString("time",data.get(position).getDateStr());
                        Intent intent = new Intent(VisitActivity.this, VisitListActivity.class);
                        intent.putExtra("visit",bundle);
                        startActivity(intent);
                    }
                }

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than only in initData refreshes the counts each time the screen
        // comes back, for instance after returning from the edit or list screens.
        getCount();
    }

    private void getCount() {
        // The progress dialog opened here is closed in both the success callback and the error
        // callback.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("monthStr", time);
        new EasyRequestUtil().requestGetData("http://api.example/timer/operation-server/returnVisit/getReturnVisitNum", map, new OnSuccessCallback<BespeakCountOfMonthVoModel>() {
            // android.icu.text.SimpleDateFormat, used below, needs API 24, which is why this
            // callback carries the annotation.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(BespeakCountOfMonthVoModel model) {
                dismissProgressDialog();
                // Code 0 is treated as success; any other code shows the server's message and
                // leaves the grid as it was.
                if (model.getCode()==0){
                    // Old cells, padding included, are dropped before the new month is laid out.
                    data.clear();
                    if (model.getData().size()>0) {
                        Date date = null;
                        try {
                            // The first entry's date decides how many blank cells go in front of
                            // it.
                            date = new android.icu.text.SimpleDateFormat("yyyy-MM-dd").parse(model.getData().get(0).getDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar c = Calendar.getInstance();

                        c.setTime(date);

                        //这句可以提前知道是星期几
                        int week = c.get(Calendar.DAY_OF_WEEK);
                        // Leading blanks equal the number of weekdays before this one, counting
                        // Monday first: Monday adds none, Tuesday adds 1, and so on up to 6 for
                        // Sunday. For example, a month starting on a Thursday gets three blanks,
                        // so its first day lands in the fourth column.
                        switch (week) {
                            case Calendar.MONDAY:
                                // 星期一
                                break;
                            case Calendar.TUESDAY:
                                // 星期二
                                for (int i =0;i<1;i++){
                                    BespeakCountOfMonthVo mBespeakCountOfMonthVo = new BespeakCountOfMonthVo();
                                    data.add(mBespeakCountOfMonthVo);
                                }
                                break;
                            case Calendar.WEDNESDAY:
                                // 星期三
                                for (int i =0;i<2;i++){
                                    BespeakCountOfMonthVo mBespeakCountOfMonthVo = new BespeakCountOfMonthVo();
                                    data.add(mBespeakCountOfMonthVo);
                                }
                                break;
                            case Calendar.THURSDAY:
                                // 星期四
                                for (int i =0;i<3;i++){
                                    BespeakCountOfMonthVo mBespeakCountOfMonthVo = new BespeakCountOfMonthVo();
                                    data.add(mBespeakCountOfMonthVo);
                                }
                                break;
                            case Calendar.FRIDAY:
                                // 星期五
                                for (int i =0;i<4;i++){
                                    BespeakCountOfMonthVo mBespeakCountOfMonthVo = new BespeakCountOfMonthVo();
                                    data.add(mBespeakCountOfMonthVo);
                                }
                                break;
                            case Calendar.SATURDAY:
                                // 星期六
                                for (int i =0;i<5;i++){
                                    BespeakCountOfMonthVo mBespeakCountOfMonthVo = new BespeakCountOfMonthVo();
                                    data.add(mBespeakCountOfMonthVo);
                                }
                                break;
                            case Calendar.SUNDAY:
                                // 星期日
                                for (int i =0;i<6;i++){
                                    BespeakCountOfMonthVo mBespeakCountOfMonthVo = new BespeakCountOfMonthVo();
                                    data.add(mBespeakCountOfMonthVo);
                                }
                                break;
                        }
                    }
                    List<BespeakCountOfMonthVo> bespeakCountOfMonthVos = model.getData();
                    for (int i=0;i<bespeakCountOfMonthVos.size();i++){
                        // Every real day is marked 0 here, and that is what lets the item click
                        // handler open it; blank cells are created separately and never pass
                        // through this loop.
                        bespeakCountOfMonthVos.get(i).setIfBeforeToday(0);
                    }
                    data.addAll(bespeakCountOfMonthVos);
                    Date date = null;
                    try {
                        // The last entry's date decides the trailing blanks that fill out the
                        // final week row.
                        date = new android.icu.text.SimpleDateFormat("yyyy-MM-dd").parse(model.getData().get(model.getData().size()-1).getDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    Calendar c = Calendar.getInstance();

                    c.setTime(date);

                    //这句可以提前知道是星期几
                    int week = c.get(Calendar.DAY_OF_WEEK);
                    // Trailing blanks are the days left until Sunday: Monday adds 6, Saturday adds
                    // 1 and Sunday adds none. A month ending on a Wednesday gets four blanks to
                    // complete its row, so with contiguous days data.size() ends up a multiple of
                    // seven.
                    switch (week) {
                        case Calendar.MONDAY:
                            // 星期一
                            for (int i =0;i<6;i++){
                                BespeakCountOfMonthVo mBespeakCountOfMonthVo = new BespeakCountOfMonthVo();
                                data.add(mBespeakCountOfMonthVo);
                            }
                            break;
                        case Calendar.TUESDAY:
                            // 星期二
                            for (int i =0;i<5;i++){
                                BespeakCountOfMonthVo mBespeakCountOfMonthVo = new BespeakCountOfMonthVo();
                                data.add(mBespeakCountOfMonthVo);
                            }
                            break;
                        case Calendar.WEDNESDAY:
                            // 星期三
                            for (int i =0;i<4;i++){
                                BespeakCountOfMonthVo mBespeakCountOfMonthVo = new BespeakCountOfMonthVo();
                                data.add(mBespeakCountOfMonthVo);
                            }
                            break;
                        case Calendar.THURSDAY:
                            // 星期四
                            for (int i =0;i<3;i++){
                                BespeakCountOfMonthVo mBespeakCountOfMonthVo = new BespeakCountOfMonthVo();
                                data.add(mBespeakCountOfMonthVo);
                            }
                            break;
                        case Calendar.FRIDAY:
                            // 星期五
                            for (int i =0;i<2;i++){
                                BespeakCountOfMonthVo mBespeakCountOfMonthVo = new BespeakCountOfMonthVo();
                                data.add(mBespeakCountOfMonthVo);
                            }
                            break;
                        case Calendar.SATURDAY:
                            // 星期六
                            for (int i =0;i<1;i++){
                                BespeakCountOfMonthVo mBespeakCountOfMonthVo = new BespeakCountOfMonthVo();
                                data.add(mBespeakCountOfMonthVo);
                            }
                            break;
                        case Calendar.SUNDAY:
                            // 星期日
                            break;
                    }

                    // Redraws the grid from the rebuilt list.
                    mAppointmentTimeAdapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showLongStrToast(VisitActivity.this,model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                // A network failure shows a generic server toast and keeps the month that was
                // already shown.
                ToastUtil.showShortServerToast(VisitActivity.this);
            }
        });
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @OnClick({R.id.act_appointment_list_time_ll})
    public void onViewClicked(View view) {
        // Only the time row is bound to this handler, through the binder's debouncing listener.
        switch (view.getId()) {
            case R.id.act_appointment_list_time_ll:
                selectDate();
                break;
            default:
                break;
        }
    }
    //选择日期
    private void selectDate() {
        final ChangeDate4Popwindow mChangeBirthDialog = new ChangeDate4Popwindow(VisitActivity.this);
        mChangeBirthDialog.showAtLocation(mTimeTv, Gravity.BOTTOM, 0, 0);
        // The day wheel is reset and hidden so that the popup acts as a year-and-month picker.
        mChangeBirthDialog.getWvDay().setCurrentItem(0);
        mChangeBirthDialog.getWvDay().setVisibility(View.GONE);
        final String[] s = new String[2];
        //设置年月日监听
        mChangeBirthDialog.setBirthdayListener(new ChangeDate4Popwindow.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // Each picker value loses its last character before the two are joined, so s[1] is
                // a plain year-month string. That string becomes both the label and time before
                // the counts are fetched again.
                String year1 = year.substring(0, year.length() - 1);
                String month1 = month.substring(0, month.length() - 1);
                s[0] = year + "-" + month;
                s[1] = year1 + "-" + month1;
                mTimeTv.setText(s[1]);
                time = s[1];
                getCount();
            }
        });

        mChangeBirthDialog.setOutsideTouchable(true);
        mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An outside touch closes the popup, and is consumed, only while the popup is not
                // focusable; every other touch returns false so normal touch handling continues.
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
