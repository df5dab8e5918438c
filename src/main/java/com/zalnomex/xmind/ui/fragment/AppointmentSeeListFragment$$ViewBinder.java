/*
 * Looks up the fragment's recycler and refresh-layout fields by id in the given source, casts them
 * to their view types, and clears them again on unbind. bind only creates an InnerUnbinder, whose
 * constructor does the lookups. The caller keeps that unbinder and calls unbind once.
 */
package com.zalnomex.xmind.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppointmentSeeListFragment$$ViewBinder<T extends com.zalnomex.xmind.ui.fragment.AppointmentSeeListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.fragment.AppointmentSeeListFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind sets target to null as its last step, so a second call stops here with an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycler = null;
      target.mRefreshLayout = null;
      this.target = null;
    }
  }
}
