/*
 * Connects MatchingStepOperationActivity to its layout: bind hands the target and view source to
 * InnerUnbinder, whose constructor finds the title bar, tab strip, pager and next-step label by id
 * and stores them in the activity's fields. unbind undoes this by nulling those fields and then
 * its own target.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class MatchingStepOperationActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.MatchingStepOperationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.MatchingStepOperationActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: the finder fails with the quoted field description if the id is
      // missing from source or the view is not of the given class.
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.activity_matching_step_operation_tabLayout, "field 'mTabLayout'", XTabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.activity_matching_step_operation_viewPager, "field 'mViewPager'", ViewPager.class);
      target.nextTv = finder.findRequiredViewAsType(source, R.id.activity_matching_step_operation_tv, "field 'nextTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mTabLayout = null;
      target.mViewPager = null;
      target.nextTv = null;

      this.target = null;
    }
  }
}
