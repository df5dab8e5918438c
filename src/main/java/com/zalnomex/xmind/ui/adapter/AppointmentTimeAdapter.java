/*
 * Draws one calendar cell per BespeakCountOfMonthVo. The item's yyyy-MM-dd date is parsed to set
 * the day number and to pick colors relative to today, and ifBeforeToday picks which count badges
 * show. Value 3 blanks the cell to a white background with all texts hidden. Value 1 shows the day
 * and only count4. Value 0 shows the day and each of the four counts that is non-zero. The
 * android.icu SimpleDateFormat used here needs API 24, which is why convert carries the
 * RequiresApi annotation.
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

public class AppointmentTimeAdapter extends BaseQuickAdapter<BespeakCountOfMonthVo, BaseViewHolder> {

    private Activity mActivity;

    public AppointmentTimeAdapter(Activity activity, @LayoutRes int layoutResId, @Nullable List<BespeakCountOfMonthVo> data){
        super(layoutResId, data);
        mActivity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder holder, BespeakCountOfMonthVo item) {
        TextView textView = holder.getView(R.id.adapter_appintment_time_layout_time);
        TextView textView1 = holder.getView(R.id.adapter_appintment_time_layout_tv1);
        TextView textView2 = holder.getView(R.id.adapter_appintment_time_layout_tv2);
        TextView textView3 = holder.getView(R.id.adapter_appintment_time_layout_tv3);
        TextView textView4 = holder.getView(R.id.adapter_appintment_time_layout_tv4);
        LinearLayout linearLayout = holder.getView(R.id.adapter_appintment_time_layout_ll);
        if (item.getIfBeforeToday() != 3){

            // Today's day, month and year. Calendar.MONTH is zero-based, so one is added to match
            // the month taken from the parsed date.
            int day = Calendar.getInstance().get(Calendar.DATE);
            int month =  Calendar.getInstance().get(Calendar.MONTH) + 1;
            int year =  Calendar.getInstance().get(Calendar.YEAR);
            // The item date must match this pattern. Other text throws ParseException, so the day
            // number and colors are not set, but the badge logic below still runs.
            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");//年月日
            Date date = null;
            try {
                date = format.parse(item.getDate());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int day2 = calendar.get(Calendar.DATE);
                int month2 =  calendar.get(Calendar.MONTH) + 1;
                int year2 =  calendar.get(Calendar.YEAR);

                holder.setText(R.id.adapter_appintment_time_layout_time,""+day2);
                // Day-level coloring happens only for a date in the current year and month.
                // Example: with today being 15 March, a 10 March cell gets grey text on the light
                // grey background, 15 March gets the color_b2a7e0 background, and 20 March, 10
                // February or 10 April get dark text on white.
                if (year2 == year){
                    if (month2 == month){
                        if (day2 < day){
                            textView.setTextColor(mActivity.getResources().getColor(R.color.color_666));
                            linearLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.color_75ececec));
                        }else if (day2 > day){
                            textView.setTextColor(mActivity.getResources().getColor(R.color.color_333));
                            linearLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                        }else {
                            textView.setTextColor(mActivity.getResources().getColor(R.color.color_333));
                            linearLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.color_b2a7e0));
                        }
                    }else {
                        textView.setTextColor(mActivity.getResources().getColor(R.color.color_333));
                        linearLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                    }
                }else {
                    textView.setTextColor(mActivity.getResources().getColor(R.color.color_333));
                    linearLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }


            if (item.getIfBeforeToday() == 1){
                textView.setVisibility(View.VISIBLE);
                textView1.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
                textView3.setVisibility(View.GONE);
                // A zero count hides its badge rather than showing 0.
                if (item.getCount4() == 0){
                    textView4.setVisibility(View.GONE);
                }else {
                    textView4.setVisibility(View.VISIBLE);
                    textView4.setText(""+item.getCount4());
                }
            }else if (item.getIfBeforeToday() == 0){
                textView.setVisibility(View.VISIBLE);
                if (item.getCount2() == 0){
                    textView1.setVisibility(View.GONE);
                }else {
                    textView1.setVisibility(View.VISIBLE);
                    textView1.setText(""+item.getCount2());
                }

                if (item.getCount1() == 0){
                    textView2.setVisibility(View.GONE);
                }else {
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setText(""+item.getCount1());
                }

                if (item.getCount3() == 0){
                    textView3.setVisibility(View.GONE);
                }else {
                    textView3.setVisibility(View.VISIBLE);
                    textView3.setText(""+item.getCount3());
                }

                if (item.getCount4() == 0){
                    textView4.setVisibility(View.GONE);
                }else {
                    textView4.setVisibility(View.VISIBLE);
                    textView4.setText(""+item.getCount4());
                }
            }
        }else {
            // Value 3: the cell is reset to white with every text hidden, and the date is not
            // parsed.
            linearLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            textView.setVisibility(View.GONE);
            textView1.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
            textView4.setVisibility(View.GONE);
        }
    }
}
