/*
 * Popup with an hour wheel of 24 rows and a minute wheel of 60 rows, each row a two-digit string.
 * The wheels open on the hour and minute passed to the constructor. The confirm button joins the
 * two texts with a colon and passes the result to the listener, and both buttons dismiss the
 * popup.
 */
package com.zalnomex.xmind.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalnomex.staffb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择弹窗，打开时选中给定的时分，回调“HH:mm”
 */
public class ChangeTimePopwindow extends PopupWindow implements View.OnClickListener {
    private WheelView wvHour;
    private WheelView wvMinute;
    private OnBirthListener onBirthListener;

    public interface OnBirthListener {
        void onClick(String time);
    }

    public ChangeTimePopwindow(Context context, int hour, int minute) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_change_time, null);
        wvHour = (WheelView) view.findViewById(R.id.popwindow_change_time_hour);
        wvMinute = (WheelView) view.findViewById(R.id.popwindow_change_time_minute);
        view.findViewById(R.id.popwindow_cancel_tv).setOnClickListener(this);
        view.findViewById(R.id.popwindow_sure_tv).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // The row index equals the number because both lists start at 00, so hour 9 selects "09";
        // values outside 0-23 or 0-59 are clamped by setItems.
        wvHour.setItems(range(24), hour);
        wvMinute.setItems(range(60), minute);
    }

    /**
     * Builds "00" up to count-1, zero-padded, with ASCII digits because of Locale.US.
     */
    private List<String> range(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    @Override
    public void onClick(View v) {
        // Example: with the wheels on 07 and 05, the listener gets "07:05"; the cancel button only
        // dismisses.
        if (v.getId() == R.id.popwindow_sure_tv && onBirthListener != null) {
            onBirthListener.onClick(wvHour.getCurrentText() + ":" + wvMinute.getCurrentText());
        }
        dismiss();
    }
}
