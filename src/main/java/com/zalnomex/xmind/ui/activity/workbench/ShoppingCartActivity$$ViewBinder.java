/*
 * Binds the seven view fields of a ShoppingCartActivity to views looked up by resource id in a
 * source, and releases them. bind hands everything to an InnerUnbinder whose constructor does
 * every lookup immediately, so all fields are usable once bind returns. Its unbind sets those
 * fields and its own target to null, and a second call throws because the target is already gone.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShoppingCartActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: an absent view or one of another class fails the bind, and the
      // quoted field name is included in that failure message.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
      target.mAllSelectTv = finder.findRequiredViewAsType(source, R.id.act_shopping_car_all_select_tv, "field 'mAllSelectTv'", TextView.class);
      target.mShoppingTv = finder.findRequiredViewAsType(source, R.id.act_shopping_car_shopping_tv, "field 'mShoppingTv'", TextView.class);
      target.mNodataTv = finder.findRequiredViewAsType(source, R.id.act_shopping_car_shopping_nodata_tv, "field 'mNodataTv'", TextView.class);
      target.mNodataLl = finder.findRequiredViewAsType(source, R.id.act_shopping_car_shopping_nodata_ll, "field 'mNodataLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeat call fails instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mRecycler = null;
      target.mRefreshLayout = null;
      target.mAllSelectTv = null;
      target.mShoppingTv = null;
      target.mNodataTv = null;
      target.mNodataLl = null;

      // Clearing the reference releases the activity and arms the check above.
      this.target = null;
    }
  }
}
