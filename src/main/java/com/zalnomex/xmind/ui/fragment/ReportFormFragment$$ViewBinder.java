/*
 * Binds the report page's XTabLayout and ViewPager fields from its layout, and clears them on
 * unbind. bind passes the work to InnerUnbinder. Its constructor looks up both views and keeps the
 * target so unbind can null the same two fields once.
 */
package com.zalnomex.xmind.ui.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;

public class ReportFormFragment$$ViewBinder<T extends ReportFormFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReportFormFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing or wrongly typed view fails the lookup with the named field, so both fields are
      // non-null after binding.
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.frag_report_form_layout_tabLayout, "field 'mTabLayout'", XTabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.frag_report_form_layout_viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.mTabLayout = null;
      target.mViewPager = null;

      // Clearing the target makes a second unbind throw at the guard.
      this.target = null;
    }
  }
}
