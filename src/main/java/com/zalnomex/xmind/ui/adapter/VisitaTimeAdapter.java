/*
 * Renders one calendar day cell per BespeakCountOfMonthVo: the day number, text and background
 * colors that mark the date as before, on or after today, and up to three count badges. Items
 * whose ifBeforeToday value is 3 become blank white cells. Date parsing uses android.icu's
 * SimpleDateFormat, which is why convert is limited to API 24 (N) and above.
 */
package com.zalnomex.xmind.ui.adapter;

import android.app.Activity;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.BespeakCountOfMonthVo;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VisitaTimeAdapter extends BaseQuickAdapter<BespeakCountOfMonthVo, BaseViewHolder> {
    private Activity mActivity;

    public VisitaTimeAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<BespeakCountOfMonthVo> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder helper, BespeakCountOfMonthVo item) {
        TextView timeTv = helper.getView(R.id.adapter_appintment_time_layout_time);
        TextView tv1 = helper.getView(R.id.adapter_appintment_time_layout_tv1);
        TextView tv3 = helper.getView(R.id.adapter_appintment_time_layout_tv3);
        TextView tv4 = helper.getView(R.id.adapter_appintment_time_layout_tv4);
        LinearLayout ll = helper.getView(R.id.adapter_appintment_time_layout_ll);
        if (item.getIfBeforeToday()!=3) { // 当前月份
            // Calendar.MONTH is zero-based, so 1 is added to both the current and the parsed month
            // before comparing.
            int nowDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            int nowMonth= Calendar.getInstance().get(Calendar.MONTH)+1;
            int nowYear= Calendar.getInstance().get(Calendar.YEAR);

            try {
                // dateStr must follow yyyy-MM-dd. On a parse failure the stack trace is printed
                // and the day text and colors are left as the reused view had them, while the
                // count badges below are still bound.
                Date date =new SimpleDateFormat("yyyy-MM-dd").parse(item.getDateStr());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH) + 1;
                int year = calendar.get(Calendar.YEAR);
                helper.setText(R.id.adapter_appintment_time_layout_time,""+day);

                // Past, today and future are told apart only within the current year and month. A
                // date in any other month or year, earlier ones included, gets the same color_333
                // text on white as a future day. For example, the 5th while today is the 12th of
                // the same month gets color_666 text on color_75ececec, and the 12th itself gets
                // color_b2a7e0.
                if(year==nowYear){
                    if(month==nowMonth){

                        if(day<nowDay){
                            // 已经过去了
                            timeTv.setTextColor(mActivity.getResources().getColor(R.color.color_666));
                            ll.setBackgroundColor(mActivity.getResources().getColor(R.color.color_75ececec));

                        }else if(day>nowDay){
                            timeTv.setTextColor(mActivity.getResources().getColor(R.color.color_333));
                            ll.setBackgroundColor(mActivity.getResources().getColor(R.color.white));

                        }else {
                            timeTv.setTextColor(mActivity.getResources().getColor(R.color.color_333));
                            ll.setBackgroundColor(mActivity.getResources().getColor(R.color.color_b2a7e0));
                        }


                    }else {
                        timeTv.setTextColor(mActivity.getResources().getColor(R.color.color_333));
                        ll.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                    }
                }else {
                    timeTv.setTextColor(mActivity.getResources().getColor(R.color.color_333));
                    ll.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            timeTv.setVisibility(View.VISIBLE);

            // A zero count hides its badge with GONE. count1 feeds tv1, count2 feeds tv4 and
            // count3 feeds tv3, and each branch sets visibility both ways because cell views are
            // reused.
            if (item.getCount1()==0){
                tv1.setVisibility(View.GONE);
            }else {
                tv1.setVisibility(View.VISIBLE);
                tv1.setText(""+item.getCount1());
            }
            if (item.getCount2()==0){
                tv4.setVisibility(View.GONE);
            }else {
                tv4.setVisibility(View.VISIBLE);
                tv4.setText(""+item.getCount2());
            }
            if (item.getCount3()==0){
                tv3.setVisibility(View.GONE);
            }else {
                tv3.setVisibility(View.VISIBLE);
                tv3.setText(""+item.getCount3());
            }
        }else {
            // Every view is reset here too, since this cell may be reusing a view that last showed
            // a dated day with badges.
            ll.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            timeTv.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
        }


    }
}
