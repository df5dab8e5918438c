// Working replacement for the bottom-bar library (not served by any registry): only the members this app calls.
package com.chaychan.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of a BottomBarLayout: an icon over a label, read from the standard attributes
 * android:src (a drawable, a selector for the selected state), android:text,
 * android:textColor (a colour or a selector) and android:textSize. The item is marked selected
 * with setSelected, which reaches the icon and the label.
 */
public class BottomBarItem extends LinearLayout {
    // Must stay in ascending order of the attribute ids.
    private static final int[] ATTRS = {
            android.R.attr.textSize, android.R.attr.textColor, android.R.attr.src, android.R.attr.text};

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        ImageView icon = new ImageView(context);
        Drawable drawable = a.getDrawable(2);
        if (drawable != null) {
            icon.setImageDrawable(drawable);
        }
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView label = new TextView(context);
        label.setText(a.getText(3));
        ColorStateList colors = a.getColorStateList(1);
        if (colors != null) {
            label.setTextColor(colors);
        }
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, label.getTextSize()));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        a.recycle();
    }
}
