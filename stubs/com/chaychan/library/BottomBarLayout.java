// Working replacement for the bottom-bar library (not served by any registry): only the members this app calls.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of its BottomBarItem children, sharing the width equally. Tapping an item
 * selects it, turns the ViewPager (if one is set) to the same page and reports the change; the
 * pager turning selects the matching item too.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    private ViewPager viewPager;
    private int currentItem;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                final int position = items.size();
                items.add((BottomBarItem) child);
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                params.width = 0;
                params.weight = 1;
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCurrentItem(position);
                    }
                });
            }
        }
        mark();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != currentItem) {
                    select(position);
                }
            }
        });
    }

    public void setCurrentItem(int position) {
        select(position);
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
    }

    private void select(int position) {
        int previous = currentItem;
        currentItem = position;
        mark();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(items.get(position), previous, position);
        }
    }

    private void mark() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == currentItem);
        }
    }
}
