/*
 * Binds three views of an AchievementFragment to its fields and clears them again. The constructor
 * looks up each required view by id in the source through the Finder and stores it on the target.
 * unbind() nulls those fields and then drops the target reference, so a second unbind() call
 * throws instead of silently doing nothing.
 */
package com.zalnomex.xmind.ui.fragment;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.NoScrollViewPager;

public class AchievementFragment$$ViewBinder<T extends AchievementFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AchievementFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.fragment_achievement_layout_tabLayout, "field 'mTabLayout'", XTabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.fragment_achievement_layout_viewPager, "field 'mViewPager'", NoScrollViewPager.class);
      target.mTabLayoutLl = finder.findRequiredViewAsType(source, R.id.fragment_achievement_layout_tabLayout_ll, "field 'mTabLayoutLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind() already ran on this instance.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTabLayout = null;
      target.mViewPager = null;
      target.mTabLayoutLl = null;

      // Clearing the target last keeps the fragment from being held alive and makes any later
      // unbind() call fail fast.
      this.target = null;
    }
  }
}
