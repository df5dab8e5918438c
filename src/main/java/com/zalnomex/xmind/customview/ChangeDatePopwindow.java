/*
 * Popup with three WheelViews for year, month and day, limited by the Calendars returned from
 * minDate and maxDate, which subclasses override. The constructor reads both bounds once, then
 * fills the year wheel, then the month wheel, then the day wheel. Months depend on the selected
 * year and days on the selected year and month. Changing the year refills both months and days,
 * and changing the month refills days; each refill tries to keep the previously chosen number. The
 * confirm button passes the three wheel texts to the listener, and either button dismisses the
 * popup.
 */
package com.zalnomex.xmind.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.zalnomex.staffb.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 年月日选择弹窗，值为“2024年”“05月”“09日”的形式，打开时选中今天。
 * 本类可选过去100年到今天（生日、月份查询）；子类用minDate/maxDate换范围。
 */
public class ChangeDatePopwindow extends PopupWindow implements View.OnClickListener {
    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;
    private OnBirthListener onBirthListener;
    /**
     * Inclusive bounds captured once at construction; fillMonths and fillDays compare against them
     * on every refill.
     */
    private Calendar min;
    private Calendar max;

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }

    public ChangeDatePopwindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_change_date, null);
        wvYear = (WheelView) view.findViewById(R.id.popwindow_change_date_year);
        wvMonth = (WheelView) view.findViewById(R.id.popwindow_change_date_month);
        wvDay = (WheelView) view.findViewById(R.id.popwindow_change_date_day);
        view.findViewById(R.id.popwindow_cancel_tv).setOnClickListener(this);
        view.findViewById(R.id.popwindow_sure_tv).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));

        // Overridable methods called from the constructor: a subclass override runs before that
        // subclass's own fields are initialized, so it must not depend on them.
        min = minDate();
        max = maxDate();
        Calendar today = Calendar.getInstance();
        List<String> years = new ArrayList<>();
        for (int y = min.get(Calendar.YEAR); y <= max.get(Calendar.YEAR); y++) {
            years.add(y + "年");
        }
        // Row of today's year; with the default bounds the years run from Y-100 to Y, so today
        // sits at row 100, the last one.
        wvYear.setItems(years, today.get(Calendar.YEAR) - min.get(Calendar.YEAR));
        // Months must be filled before days, because fillDays reads the selected month.
        fillMonths(today.get(Calendar.MONTH) + 1);
        fillDays(today.get(Calendar.DAY_OF_MONTH));
        wvYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The old month and day numbers are passed as the wanted values, so they stay
                // selected when still in range; otherwise WheelView.setItems clamps the row.
                fillMonths(selected(wvMonth));
                fillDays(selected(wvDay));
            }
        });
        wvMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays(selected(wvDay));
            }
        });
    }

    /**
     * 最早可选日期
     */
    protected Calendar minDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -100);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /**
     * 最晚可选日期
     */
    protected Calendar maxDate() {
        return Calendar.getInstance();
    }

    /**
     * Drops the one-character unit suffix and parses the rest, so "05月" gives 5; every item must
     * end in exactly one unit character.
     */
    private int selected(WheelView wheel) {
        String text = wheel.getCurrentText();
        return Integer.parseInt(text.substring(0, text.length() - 1));
    }

    private void fillMonths(int wanted) {
        int year = selected(wvYear);
        // Only the first and last years of the range are cut short. Example: if min falls in
        // March, that year's list starts at 03月, and a wanted month of 1 gives row -2, which is
        // clamped to 0.
        int first = year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
        int last = year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
        wvMonth.setItems(range(first, last, "月"), wanted - first);
    }

    private void fillDays(int wanted) {
        int year = selected(wvYear);
        int month = selected(wvMonth);
        Calendar calendar = Calendar.getInstance();
        // clear then set leaves the calendar on the first day of the selected month, and
        // getActualMaximum then gives that month's length, with February at 28 or 29 depending on
        // the year.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int first = year == min.get(Calendar.YEAR) && month == min.get(Calendar.MONTH) + 1 ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int last = year == max.get(Calendar.YEAR) && month == max.get(Calendar.MONTH) + 1
                ? max.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Subtracting first turns a day number into a row. Example: day 31 carried into a 30-day
        // month gives row 30, which is clamped to 29, that is 30日.
        wvDay.setItems(range(first, last, "日"), wanted - first);
    }

    private List<String> range(int first, int last, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            // Two-digit padding with Locale.US keeps ASCII digits, so selected can parse the text
            // back.
            list.add(String.format(Locale.US, "%02d", i) + unit);
        }
        return list;
    }

    /**
     * Exposes the wheels so callers can change them; a call to WheelView.setCurrentItem fires the
     * change listeners, which refill the dependent wheels.
     */
    public WheelView getWvMonth() {
        return wvMonth;
    }

    public WheelView getWvDay() {
        return wvDay;
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button reports, and it sends the texts with their unit suffixes; every
        // click dismisses the popup.
        if (v.getId() == R.id.popwindow_sure_tv && onBirthListener != null) {
            onBirthListener.onClick(wvYear.getCurrentText(), wvMonth.getCurrentText(), wvDay.getCurrentText());
        }
        dismiss();
    }
}
