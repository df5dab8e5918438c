/*
 * Wires VisitActivity's five view fields to views found by id in the given source, and routes the
 * time row's clicks to onViewClicked through a debouncing listener. bind creates an InnerUnbinder,
 * and its constructor does every lookup at once. unbind later nulls those fields, detaches the
 * listener and clears the target, and it can run only once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class VisitActivity$$ViewBinder<T extends VisitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends VisitActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.mTimeLl so that unbind can still remove the click listener from this
     * view after the field has been nulled.
     */
    private View timeLlView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mMyTitleView = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mMyTitleView'", MyTitleView.class);
      // Fetched as a plain View first because this view backs both a field and a click handler;
      // the cast to LinearLayout and the listener are then applied to the same view.
      view = finder.findRequiredView(source, R.id.act_appointment_list_time_ll, "field 'mTimeLl' and method 'onViewClicked'");
      target.mTimeLl = (LinearLayout) finder.castView(view, R.id.act_appointment_list_time_ll, "field 'mTimeLl'");
      timeLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mWorkbenchRecycler = finder.findRequiredViewAsType(source, R.id.activity_new_appointment_list_recycler, "field 'mWorkbenchRecycler'", RecyclerView.class);
      target.mInvalid = finder.findRequiredViewAsType(source, R.id.activity_new_appointment_list_tv_invalid, "field 'mInvalid'", TextView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_appointment_list_time_tv, "field 'mTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails here instead of
      // touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMyTitleView = null;
      target.mTimeLl = null;
      target.mWorkbenchRecycler = null;
      target.mInvalid = null;
      target.mTimeTv = null;

      timeLlView.setOnClickListener(null);
      timeLlView = null;

      this.target = null;
    }
  }
}
