/*
 * Finds the recycler and refresh-layout views by id in a source and writes them into the
 * fragment's recycler and refreshLayout fields. The Unbinder returned by bind sets them back to
 * null, after which the fragment must not touch those fields.
 */
package com.zalnomex.xmind.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExperAppointmentFragment$$ViewBinder<T extends ExperAppointmentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so unbind can null its view fields. The target itself is set to null
   * afterwards, so a repeated unbind throws instead of silently passing.
   */
  protected static class InnerUnbinder<T extends ExperAppointmentFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name appears in the failure when the view is missing or cannot be cast to
      // the requested type.
      target.recycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recycler = null;
      target.refreshLayout = null;

      this.target = null;
    }
  }
}
