/*
 * ViewPager whose height follows the page currently shown. Pages register their root views by
 * position in a map. onMeasure measures the current page's view with unbounded height and then
 * measures the pager at exactly that height. Each page change requests a new layout so the height
 * is recomputed for the newly selected page.
 */
package com.zalnomex.xmind.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that takes the height of the current page. Pages register their root view with
 * setObjectForPosition; a page not registered yet leaves the normal measuring.
 */
public class AutoHeightViewPager extends ViewPager {
    private Map<Integer, View> pageViews = new HashMap<>();

    public AutoHeightViewPager(Context context) {
        this(context, null);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Without this, the pager would keep the previous page's height until some other
                // layout pass ran.
                requestLayout();
            }
        });
    }

    public void setObjectForPosition(View view, int position) {
        // A later call for the same position replaces the earlier view.
        pageViews.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(getCurrentItem());
        if (page != null) {
            // UNSPECIFIED lets the page report its full content height instead of being bounded by
            // the pager's own height limit.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
