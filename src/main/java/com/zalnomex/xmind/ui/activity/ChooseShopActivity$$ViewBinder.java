/*
 * Binds ChooseShopActivity's list and refresh container for ButterKnife. bind hands the target to
 * an InnerUnbinder that fetches both required views by id and stores them on the activity. unbind
 * sets them back to null so the activity no longer holds its views.
 */
package com.zalnomex.xmind.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseShopActivity$$ViewBinder<T extends ChooseShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseShopActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Fails with an error naming mRecycler if the layout lacks this id or the view there is not
      // a RecyclerView.
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Refuses a second unbind; the target is cleared only after the fields are.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycler = null;
      target.mRefreshLayout = null;

      this.target = null;
    }
  }
}
