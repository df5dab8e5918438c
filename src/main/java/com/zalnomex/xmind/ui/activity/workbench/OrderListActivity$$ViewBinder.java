/*
 * Looks up the order-list screen's views in a source through a Finder, stores them in the
 * activity's fields, and routes clicks on four of them to the activity's onViewClicked. bind
 * creates an InnerUnbinder, and its constructor does all the lookups and listener wiring. unbind
 * reverses this by nulling each bound field and detaching the four click listeners. The unbinder
 * keeps its own references to the clickable views so it can still clear their listeners after the
 * activity's fields are nulled.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Each call binds again and returns a new unbinder. The caller must keep it to release the
    // views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.mGukeIv so unbind can still reach the view to clear its listener. The
     * other three view fields below follow the same rule.
     */
    private View viewGukeIv;

    private View viewGukeLlayout;

    private View viewDataIv;

    private View viewDataLlayout;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.activity_order_list_name_tv, "field 'mNameTv'", TextView.class);
      // findRequiredView fails with the quoted description if the id is not found in the source,
      // so each id here must exist in the inflated layout.
      view = finder.findRequiredView(source, R.id.activity_order_list_guke_iv, "field 'mGukeIv' and method 'onViewClicked'");
      target.mGukeIv = (ImageView) finder.castView(view, R.id.activity_order_list_guke_iv, "field 'mGukeIv'");
      viewGukeIv = view;
      // DebouncingOnClickListener ignores a second click that arrives before the main thread
      // re-enables clicks, so a rapid double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_order_list_guke_llayout, "field 'mGukeLlayout' and method 'onViewClicked'");
      target.mGukeLlayout = (LinearLayout) finder.castView(view, R.id.activity_order_list_guke_llayout, "field 'mGukeLlayout'");
      viewGukeLlayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mDataTv = finder.findRequiredViewAsType(source, R.id.activity_order_list_data_tv, "field 'mDataTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.activity_order_list_data_iv, "field 'mDataIv' and method 'onViewClicked'");
      target.mDataIv = (ImageView) finder.castView(view, R.id.activity_order_list_data_iv, "field 'mDataIv'");
      viewDataIv = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_order_list_data_llayout, "field 'mDataLlayout' and method 'onViewClicked'");
      target.mDataLlayout = (LinearLayout) finder.castView(view, R.id.activity_order_list_data_llayout, "field 'mDataLlayout'");
      viewDataLlayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mNameTv = null;
      target.mGukeIv = null;
      target.mGukeLlayout = null;
      target.mDataTv = null;
      target.mDataIv = null;
      target.mDataLlayout = null;
      target.mRecycler = null;
      target.refreshLayout = null;

      // Listeners are detached through the unbinder's own view references, because the activity's
      // fields were just set to null.
      viewGukeIv.setOnClickListener(null);
      viewGukeIv = null;
      viewGukeLlayout.setOnClickListener(null);
      viewGukeLlayout = null;
      viewDataIv.setOnClickListener(null);
      viewDataIv = null;
      viewDataLlayout.setOnClickListener(null);
      viewDataLlayout = null;

      // Clearing target last makes any later unbind call hit the guard above.
      this.target = null;
    }
  }
}
