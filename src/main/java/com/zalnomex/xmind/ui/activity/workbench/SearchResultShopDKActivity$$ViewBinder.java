/*
 * Binds seven views of a SearchResultShopDKActivity into its fields and clears them again. bind
 * creates an InnerUnbinder, whose constructor looks up each view by resource id in source and
 * assigns it to the matching target field. The returned Unbinder's unbind then nulls those same
 * fields and drops its reference to target, so it can succeed only once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultShopDKActivity$$ViewBinder<T extends SearchResultShopDKActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchResultShopDKActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when a view with this id is absent or has another type; the
      // quoted field name labels that failure.
      target.imgTopBack = finder.findRequiredViewAsType(source, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
      target.tvTopTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
      target.mNumTv = finder.findRequiredViewAsType(source, R.id.act_shopping_num_tv, "field 'mNumTv'", TextView.class);
      target.actShoppingCarLl = finder.findRequiredViewAsType(source, R.id.act_shopping_car_ll, "field 'actShoppingCarLl'", LinearLayout.class);
      target.noDataLl = finder.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.frag_shopping_recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.frag_shopping_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind finds target already null and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgTopBack = null;
      target.tvTopTitle = null;
      target.mNumTv = null;
      target.actShoppingCarLl = null;
      target.noDataLl = null;
      target.mRecycler = null;
      target.mRefreshLayout = null;

      // Clearing target here is what makes the null check above fire on a repeated call.
      this.target = null;
    }
  }
}
