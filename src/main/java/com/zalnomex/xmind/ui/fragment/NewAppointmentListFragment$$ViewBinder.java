/*
 * Binds the views of a NewAppointmentListFragment: the constructor looks up the recycler and the
 * refresh layout in source by id and stores them in the fragment's fields, and unbind clears them
 * again. findRequiredViewAsType throws if either view is absent or of the wrong type, and names
 * the field in its message.
 */
package com.zalnomex.xmind.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewAppointmentListFragment$$ViewBinder<T extends NewAppointmentListFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewAppointmentListFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

      target.mRecycler = null;
      target.mRefreshLayout = null;

      // Dropping target is what marks these bindings as cleared.
      this.target = null;
    }
  }
}
