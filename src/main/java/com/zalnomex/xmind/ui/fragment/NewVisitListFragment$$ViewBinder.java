/*
 * Binds the visit-list fragment's RecyclerView and SmartRefreshLayout fields from its layout, and
 * clears them again on unbind. bind hands the work to InnerUnbinder. Its constructor does both
 * lookups and keeps the target so that unbind can later null those same fields.
 */
package com.zalnomex.xmind.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewVisitListFragment$$ViewBinder<T extends com.zalnomex.xmind.ui.fragment.NewVisitListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.fragment.NewVisitListFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup fails with an error naming the field if the id is missing or of another
      // type, so the fragment never holds a null here after binding.
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.mRecycler = null;
      target.mRefreshLayout = null;

      // Dropping the target means a second unbind call hits the guard above and throws instead of
      // silently clearing again.
      this.target = null;
    }
  }
}
