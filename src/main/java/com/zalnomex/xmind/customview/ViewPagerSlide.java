/*
 * A ViewPager whose touch interception is controlled by a single flag, which is off by default.
 */
package com.zalnomex.xmind.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerSlide extends ViewPager {
    private boolean isSlide = false;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * set可滑动
     *
     * @param slide 是否拦截触摸事件
     */
    public void setSlide(boolean slide) {
        isSlide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True claims every gesture from the children; false passes all of them through, skipping
        // the pager's own check.
        return isSlide;
    }
}
