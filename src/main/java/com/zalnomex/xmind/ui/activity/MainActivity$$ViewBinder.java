/*
 * Binds MainActivity's view pager and bottom bar fields to views looked up in source, and sets
 * them back to null on unbind.
 */
package com.zalnomex.xmind.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chaychan.library.BottomBarLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.NoScrollViewPager;

/**
 * 首页
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if a view id is absent or has another type; the quoted field
      // name appears in that error message.
      target.mViewpager = finder.findRequiredViewAsType(source, R.id.act_main_viewpager, "field 'mViewpager'", NoScrollViewPager.class);
      target.mBottomBarLayout = finder.findRequiredViewAsType(source, R.id.act_main_bblayout, "field 'mBottomBarLayout'", BottomBarLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mViewpager = null;
      target.mBottomBarLayout = null;

      this.target = null;
    }
  }
}
