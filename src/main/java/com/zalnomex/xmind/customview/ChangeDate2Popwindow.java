/*
 * Narrows the parent's date range so that it starts at the current moment and ends on 31 December
 * of the year ten years ahead.
 */
package com.zalnomex.xmind.customview;

import android.content.Context;

import java.util.Calendar;

/**
 * 日期选择弹窗，从今天起往后十年（预约、回访、延期日期），第0个日期即今天
 */
public class ChangeDate2Popwindow extends ChangeDatePopwindow {

    public ChangeDate2Popwindow(Context context) {
        super(context);
    }

    @Override
    protected Calendar minDate() {
        return Calendar.getInstance();
    }

    @Override
    protected Calendar maxDate() {
        Calendar calendar = Calendar.getInstance();
        // The year is shifted first and then month and day are pinned, so for current year Y the
        // last date is 31 December of Y+10.
        calendar.add(Calendar.YEAR, 10);
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        return calendar;
    }
}
