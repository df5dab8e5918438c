/*
 * Edit text whose clear icon occupies the right compound-drawable slot. Its visibility is
 * rechecked after every text change and every focus change. A touch released within the icon's
 * width from the right padding edge empties the text.
 */
package com.zalnomex.xmind.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalnomex.staffb.R;

/**
 * 带删除按钮的输入框：有焦点且有内容时右侧显示删除图标，点击清空
 */
public class EditTextWithDel extends AppCompatEditText {
    private Drawable delDrawable;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delDrawable = getResources().getDrawable(R.mipmap.del);
        int size = (int) getTextSize();
        // The icon is sized to the text size in pixels so it scales with the font;
        // setCompoundDrawables draws nothing useful without explicit bounds.
        delDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setDelVisible();
            }
        });
        // This takes the single focus-listener slot; if a caller sets its own listener later, this
        // one is replaced and the icon no longer follows focus.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setDelVisible();
            }
        });
    }

    private void setDelVisible() {
        // The left, top and bottom drawables are kept, and only the right slot is swapped.
        Drawable right = hasFocus() && length() > 0 ? delDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip is as wide as the icon, measured in from the right padding edge. Example:
        // width 600, right padding 20 and an icon 40 wide mean any x above 540 clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - delDrawable.getBounds().width()) {
            setText("");
        }
        // The event still goes to the normal handling, so focus and cursor placement keep working
        // after a clear.
        return super.onTouchEvent(event);
    }
}
