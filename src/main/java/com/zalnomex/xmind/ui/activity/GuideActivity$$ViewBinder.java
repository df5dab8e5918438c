/*
 * Binds GuideActivity's banner, skip text and enter button for ButterKnife. bind builds an
 * InnerUnbinder that looks up all three required views by id and stores them on the activity.
 * unbind clears them and the target so the activity stops holding its views, and a second call to
 * unbind throws.
 */
package com.zalnomex.xmind.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalnomex.staffb.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GuideActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an error naming the field when the id is absent or the view has
      // another type.
      target.mBackgroundBanner = finder.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'mBackgroundBanner'", BGABanner.class);
      target.tvGuideSkip = finder.findRequiredViewAsType(source, R.id.tv_guide_skip, "field 'tvGuideSkip'", TextView.class);
      target.btnGuideEnter = finder.findRequiredViewAsType(source, R.id.btn_guide_enter, "field 'btnGuideEnter'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBackgroundBanner = null;
      target.tvGuideSkip = null;
      target.btnGuideEnter = null;

      this.target = null;
    }
  }
}
