/*
 * NumberPicker that shows a list of strings as the displayed values over rows 0 to size-1 and
 * returns the text at the current row. It keeps its own reference to the change listener, so
 * setCurrentItem can notify it about changes made from code, which NumberPicker.setValue does not
 * report.
 */
package com.zalnomex.xmind.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：显示一组文字，按下标选中；选中变化（包括代码设置）通知监听
 */
public class WheelView extends NumberPicker {
    private List<String> items = new ArrayList<>();
    private OnValueChangeListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setItems(List<String> items, int currentItem) {
        this.items = items;
        // Displayed values are cleared before the range changes, because NumberPicker rejects a
        // displayed array shorter than the new range while the old array is still set.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        // super.setValue does not notify the listener, and the row is clamped, so -2 becomes 0; an
        // empty list makes setMaxValue(-1) throw.
        super.setValue(Math.min(Math.max(currentItem, 0), items.size() - 1));
    }

    @Override
    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
        super.setOnValueChangedListener(listener);
    }

    public void setCurrentItem(int index) {
        int old = getValue();
        setValue(index);
        // The comparison uses the value read after setValue, which may clamp the index, so only a
        // real change is reported.
        if (listener != null && old != getValue()) {
            listener.onValueChange(this, old, getValue());
        }
    }

    public String getCurrentText() {
        return items.get(getValue());
    }
}
