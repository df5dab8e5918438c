/*
 * Shows work-order statistics for one day in a list and lets the user pick another day. initData
 * sets the day to today or to a "time" extra, shows it and attaches the adapter to the shared date
 * list. onResume and each date pick then call getData, which requests the statistics for the
 * current day and refills that same list in place. The time field ties these steps together: the
 * picker writes it, getData puts it in the query and copies it to the adapter.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.WorkFormSumHomeListVo;
import com.zalnomex.xmind.beans.WorkFormSumVoModel;
import com.zalnomex.xmind.customview.ChangeDate4Popwindow;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.CheckHomeAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 工单核对界面
 */
public class CheckActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_title)
    MyTitleView myTitleView;
    @BindView(R.id.act_check_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_check_time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.act_check_recyclerview)
    RecyclerView mRecycler;
    CheckHomeAdapter mCheckAdapter;
    /**
     * Holds the day as yyyy-MM-dd text by default. It is public, and getData copies it into the
     * adapter after each successful load.
     */
    public String time;
    /**
     * The adapter holds this same list, so getData must refill it with clear and addAll rather
     * than assign a new list.
     */
    private List<WorkFormSumHomeListVo> date = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_check;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    public void initData() {
        myTitleView.setTitle("工单核对");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); //设置时间显示格式
        time = formatter.format(new Date());

        // A "time" extra overrides today's date, and its format is not checked.
        String times = getIntent().getStringExtra("time");
        if (times != null) {
            time = times;
        }
        mTimeTv.setText(time + "");

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mCheckAdapter = new CheckHomeAdapter(this, R.layout.adpter_check_home_layout, date, time);
        setEmptyView2(mCheckAdapter);
        mRecycler.setAdapter(mCheckAdapter);
        initListener();
    }

    public void initListener() {
        mTimeLl.setOnClickListener(this);
    }

    private void getData() {
        showDialog();
        // time is appended to the query without any encoding.
        String calculateUnCheckEMPURL = "http://www.api-host.example/timer/bill/workform/getWorkFormStatistics?date=" + time;
        new EasyRequestUtil<WorkFormSumVoModel>().requestGETData(calculateUnCheckEMPURL, new OnSuccessCallback<WorkFormSumVoModel>() {
            public void success(WorkFormSumVoModel content) {
                dismissProgressDialog();
                // A code other than 0 leaves the previous list on screen and shows the server's
                // message instead.
                if (content.getCode() == 0) {
                    date.clear();
                    date.addAll(content.getDate());
                    mCheckAdapter.time = time;
                    mCheckAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(CheckActivity.this, content.getMsg());
                }
            }


        }, new OnErrorCallback() {
            public void error(Exception e) {
                // The progress dialog is closed on the failure path too, so it is not left
                // showing.
                dismissProgressDialog();
                ToastUtil.showShortServerToast(CheckActivity.this);
            }
        });
    }


    private void selectDate() {
        String[] dates = new String[10];
        ChangeDate4Popwindow mChangeBirthDialog = new ChangeDate4Popwindow(this);
        mChangeBirthDialog.showAtLocation(mTimeTv, Gravity.BOTTOM, 0, 0);
        mChangeBirthDialog.setBirthdayListener(new ChangeDate4Popwindow.OnBirthListener() {

            @Override
            public void onClick(String year, String month, String day) {
                // Each part loses its last character before the parts are joined with hyphens.
                // Each part must therefore be at least one character long, or substring throws.
                String year1 = year.substring(0, year.length() - 1);
                String month1 = month.substring(0, month.length() - 1);
                String day1 = day.substring(0, day.length() - 1);

                dates[0] = year + "-" + month + "-" + day;
                dates[1] = year1 + "-" + month1 + "-" + day1;

                mTimeTv.setText(dates[1]);
                // time is set before getData runs, so both the request and the adapter use the
                // newly chosen day.
                time = dates[1];
                getData();

            }
        });

        mChangeBirthDialog.setOutsideTouchable(true);
        mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A touch outside a non-focusable popup dismisses it and consumes the event. Every
                // other touch goes on to the popup as usual.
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
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.act_check_time_ll) {
            selectDate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the list reloads both on first display and after returning
        // from another screen.
        getData();
    }
}
