/*
 * Widens the parent's date range to run from 1 January ten years back to 31 December ten years
 * ahead, which gives 21 rows on the year wheel.
 */
package com.zalnomex.xmind.customview;

import android.content.Context;

import java.util.Calendar;

/**
 * 日期选择弹窗，前后各十年（查询、核对日期）
 */
public class ChangeDate4Popwindow extends ChangeDatePopwindow {

    public ChangeDate4Popwindow(Context context) {
        super(context);
    }

    @Override
    protected Calendar minDate() {
        Calendar calendar = Calendar.getInstance();
        // For current year Y the first selectable date is 1 January of Y-10, and today's year sits
        // at row 10 of the year wheel.
        calendar.add(Calendar.YEAR, -10);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    @Override
    protected Calendar maxDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 10);
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        return calendar;
    }
}
