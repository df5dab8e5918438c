/*
 * Binds the six view fields of a ShoppingActivity to views looked up by resource id in a source,
 * and clears them again. bind returns an InnerUnbinder whose constructor does every lookup at
 * once, so all fields are set by the time bind returns. Its unbind nulls those fields and the
 * unbinder's own target reference, so each binding can be released once.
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

public class ShoppingActivity$$ViewBinder<T extends ShoppingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShoppingActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing view or one of another type fails the bind, and the
      // quoted field name goes into that failure message.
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
      // A null target marks an unbinder that has already run, so a second call throws instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgTopBack = null;
      target.tvTopTitle = null;
      target.mNumTv = null;
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mShoppingCarLl = null;

      // Dropping the reference lets the activity be collected and arms the null check above for
      // any later call.
      this.target = null;
    }
  }
}
