/*
 * Binds VisitListActivity's title bar, time label, time row, tab layout and view pager by id when
 * bind is called, and nulls the same five fields in unbind. Unlike the VisitActivity binder it
 * attaches no click listener, so unbind has no extra view to clear. A second unbind fails because
 * target is already null.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class VisitListActivity$$ViewBinder<T extends VisitListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends VisitListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a layout without one of these ids fails at bind time rather
      // than leaving a null field.
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_appointment_list_time_tv, "field 'mTimeTv'", TextView.class);
      target.mTimeLl = finder.findRequiredViewAsType(source, R.id.act_appointment_list_time_ll, "field 'mTimeLl'", LinearLayout.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.act_appointment_list_tabLayout, "field 'mTabLayout'", XTabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.act_appointment_list_viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mTimeTv = null;
      target.mTimeLl = null;
      target.mTabLayout = null;
      target.mViewPager = null;

      this.target = null;
    }
  }
}
