/*
 * Copies the coupon screen's title, list and refresh views into the activity's fields, then clears
 * them later. bind returns an InnerUnbinder whose constructor does the three lookups against
 * source. unbind nulls the same fields so the activity stops holding them.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerArchivesCouponActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesCouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesCouponActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
      // or the view has another type, so a layout change fails at bind time.
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after target was cleared, throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mRecycler = null;
      target.refreshLayout = null;

      this.target = null;
    }
  }
}
