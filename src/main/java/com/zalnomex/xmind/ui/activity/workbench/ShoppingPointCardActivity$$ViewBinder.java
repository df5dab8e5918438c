/*
 * Looks up six views of a ShoppingPointCardActivity by resource id, stores each in the matching
 * field of that activity, and clears them again on request. bind only creates an InnerUnbinder,
 * whose constructor does every lookup at once. The returned Unbinder holds the target until unbind
 * is called. The Finder resolves each id against source, and the quoted field name is the label it
 * reports when a required view is absent or of the wrong type.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;

public class ShoppingPointCardActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.ShoppingPointCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.ShoppingPointCardActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as released.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.imgTopBack = finder.findRequiredViewAsType(source, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
      target.tvTopTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
      target.mNumTv = finder.findRequiredViewAsType(source, R.id.act_shopping_num_tv, "field 'mNumTv'", TextView.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.act_shopping_tabLayout, "field 'mTabLayout'", XTabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.act_shopping_viewPager, "field 'mViewPager'", ViewPager.class);
      target.mShoppingCarLl = finder.findRequiredViewAsType(source, R.id.act_shopping_car_ll, "field 'mShoppingCarLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgTopBack = null;
      target.tvTopTitle = null;
      target.mNumTv = null;
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mShoppingCarLl = null;

      this.target = null;
    }
  }
}
