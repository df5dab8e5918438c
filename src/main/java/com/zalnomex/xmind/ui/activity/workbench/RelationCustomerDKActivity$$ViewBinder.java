/*
 * Binds the three annotated view fields of the customer-linking activity from its layout and
 * clears them again. bind passes the target, finder and source to InnerUnbinder, whose constructor
 * looks up each view by id and assigns it to the matching field. unbind later nulls those fields
 * and drops the target, so it can succeed only once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelationCustomerDKActivity$$ViewBinder<T extends RelationCustomerDKActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RelationCustomerDKActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is handed to the finder so a missing or mistyped view can be
      // reported against the field it was meant for.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mRecycler = null;
      target.mRefreshLayout = null;

      this.target = null;
    }
  }
}
