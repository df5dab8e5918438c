// Stand-in for the XTabLayout library (not served by any registry): only the members this app calls.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, one per page title of a ViewPager, kept in step with it both ways. The selected
 * tab's title is coloured and underlined. MODE_FIXED shares the width out evenly; MODE_SCROLLABLE
 * lets the tabs keep their own width and scroll. Titles follow the adapter when it reports a change.
 */
public class XTabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private static final int SELECTED_COLOR = 0xFF2F80ED;
    private static final int NORMAL_COLOR = 0xFF666666;

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicator = new Paint();
    private final LinearLayout strip;
    private OnTabSelectedListener selectedListener;
    private ViewPager.OnPageChangeListener pageListener;
    private Tab selected;
    private int mode = MODE_FIXED;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // The tab text colours and the indicator colour are fixed here, and no XML attributes are
        // read, unlike the library, which takes them from its own attributes such as the indicator
        // and selected-text colours.
        indicator.setColor(SELECTED_COLOR);
        strip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (selected != null) {
                    float height = 2 * getResources().getDisplayMetrics().density;
                    canvas.drawRect(selected.view.getLeft(), getHeight() - height, selected.view.getRight(), getHeight(), indicator);
                }
            }
        };
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** One tab per page title; a tab moves the pager and a page change selects its tab. */
    public void setupWithViewPager(final ViewPager viewPager) {
        tabs.clear();
        strip.removeAllViews();
        selected = null;
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            Tab tab = new Tab(i, viewPager.getAdapter().getPageTitle(i));
            tabs.add(tab);
            strip.addView(tab.view);
        }
        applyMode();
        if (pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < tabs.size() && tabs.get(position) != selected) {
                    tabs.get(position).select();
                }
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
        viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                for (Tab tab : tabs) {
                    tab.title.setText(viewPager.getAdapter().getPageTitle(tab.position));
                }
            }
        });
        selectedListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        if (viewPager.getCurrentItem() < tabs.size()) {
            selected = tabs.get(viewPager.getCurrentItem());
        }
        updateStyles();
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        applyMode();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    /** Replaces the listener that setupWithViewPager installed (the one that moves the pager). */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        selectedListener = listener;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void applyMode() {
        setFillViewport(mode == MODE_FIXED);
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(mode == MODE_FIXED
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void updateStyles() {
        for (Tab tab : tabs) {
            tab.title.setTextColor(tab == selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
        strip.invalidate();
    }

    private void selectTab(Tab tab) {
        List<OnTabSelectedListener> all = new ArrayList<>(listeners);
        if (selectedListener != null) {
            all.add(0, selectedListener);
        }
        Tab old = selected;
        if (tab == old) {
            for (OnTabSelectedListener l : all) {
                l.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        updateStyles();
        smoothScrollTo(tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2, 0);
        if (old != null) {
            for (OnTabSelectedListener l : all) {
                l.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener l : all) {
            l.onTabSelected(tab);
        }
    }

    public class Tab {
        private final int position;
        private final FrameLayout view;
        private final TextView title;
        private View customView;

        private Tab(int position, CharSequence text) {
            this.position = position;
            view = new FrameLayout(getContext());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            title = new TextView(getContext());
            title.setText(text);
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, 0, padding, 0);
            view.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            selectTab(this);
        }

        /** Shown in place of the title. */
        public Tab setCustomView(View customView) {
            this.customView = customView;
            view.removeAllViews();
            view.addView(customView);
            return this;
        }

        public View getCustomView() {
            return customView;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
