/*
 * Connects a ShoppingNewFragment to its views for ButterKnife. bind hands the target, finder and
 * source to an InnerUnbinder. Its constructor looks up the recycler and the refresh layout and
 * stores them in the fragment's fields, and unbind later nulls those same fields. The unbinder
 * keeps the target only until unbind, so each instance can be unbound once.
 */
package com.zalnomex.xmind.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingNewFragment$$ViewBinder<T extends ShoppingNewFragment> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShoppingNewFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecycler = finder.findRequiredViewAsType(source, R.id.frag_shopping_recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.frag_shopping_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already dropped and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycler = null;
      target.mRefreshLayout = null;

      this.target = null;
    }
  }
}
