/*
 * Binds the title bar, tab strip and view pager of ExpertAppointmentListActivity to its fields and
 * clears them on unbind. The constructor goes through the finder's required lookups, so a missing
 * id fails at bind time. unbind nulls the three fields and the target.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class ExpertAppointmentListActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.ExpertAppointmentListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.ExpertAppointmentListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.activity_expert_appointment_list_tabLayout, "field 'mTabLayout'", XTabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.activity_expert_appointment_list_viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of the first unbind, so any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.actTitle = null;
      target.mTabLayout = null;
      target.mViewPager = null;

      this.target = null;
    }
  }
}
