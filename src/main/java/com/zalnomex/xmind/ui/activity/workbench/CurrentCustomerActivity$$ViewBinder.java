/*
 * Connects CurrentCustomerActivity's back button, list and refresh container to its fields by
 * resource id, and clears them again on unbind. bind returns an InnerUnbinder whose constructor
 * does the lookups. Its unbind nulls the three fields and then its own target, so a second call
 * throws.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CurrentCustomerActivity$$ViewBinder<T extends CurrentCustomerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CurrentCustomerActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is missing from the source or the view has another type, and
      // the quoted string names the field in that error.
      target.mBackIv = finder.findRequiredViewAsType(source, R.id.act_current_customer_back_iv, "field 'mBackIv'", ImageView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBackIv = null;
      target.mRecycler = null;
      target.mRefreshLayout = null;

      this.target = null;
    }
  }
}
