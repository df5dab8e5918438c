// Stand-in for the SmartRefreshLayout 1.x library (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one scrollable content view. Pulling down while the content is at its top asks the
 * listener to refresh; pulling up while it is at its bottom asks it to load more. The content
 * follows the finger and springs back; finishRefresh/finishLoadMore end the busy state.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float trigger;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshLoadMoreListener listener;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 60 * getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** Asks for more at once, as a pull up would; nothing happens while load-more is off. */
    public boolean autoLoadMore() {
        return startLoadMore();
    }

    private boolean startRefresh() {
        if (!enableRefresh || listener == null || refreshing || loading) {
            return false;
        }
        refreshing = true;
        listener.onRefresh(this);
        return true;
    }

    private boolean startLoadMore() {
        if (!enableLoadMore || listener == null || refreshing || loading) {
            return false;
        }
        loading = true;
        listener.onLoadMore(this);
        return true;
    }

    private View content() {
        return getChildAt(0);
    }

    private boolean pulls(float dy) {
        return content() != null && (dy > touchSlop && enableRefresh && !content().canScrollVertically(-1)
                || dy < -touchSlop && enableLoadMore && !content().canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = pulls(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = dragging || pulls(dy);
            if (dragging) {
                content().setTranslationY(dy / 2);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (dragging) {
                content().animate().translationY(0).start();
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy / 2 > trigger) {
                    startRefresh();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy / 2 < -trigger) {
                    startLoadMore();
                }
            }
        }
        return true;
    }
}
