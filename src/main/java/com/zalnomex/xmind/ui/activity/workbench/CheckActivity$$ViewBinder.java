/*
 * Binds the check screen's title, date text, date row and list views to the activity's fields by
 * id, and clears them again on unbind. Every lookup is required and typed, so a missing id or a
 * view of another type raises an exception while binding. No click listeners are set here; the
 * activity attaches its own listener to the date row. A second unbind call throws
 * IllegalStateException because the target reference is nulled at the end of the first.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class CheckActivity$$ViewBinder<T extends CheckActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CheckActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.myTitleView = finder.findRequiredViewAsType(source, R.id.act_title, "field 'myTitleView'", MyTitleView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_check_time_tv, "field 'mTimeTv'", TextView.class);
      target.mTimeLl = finder.findRequiredViewAsType(source, R.id.act_check_time_ll, "field 'mTimeLl'", LinearLayout.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_check_recyclerview, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.myTitleView = null;
      target.mTimeTv = null;
      target.mTimeLl = null;
      target.mRecycler = null;

      this.target = null;
    }
  }
}
