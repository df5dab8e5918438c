/*
 * Looks up seven views in a StatisticsFlowingWaterActivity's content and stores them in its
 * fields: the title bar, the time label and its row, the tab strip, the pager, the list and its
 * refresh container. Each lookup is required, so the activity's layout must contain all seven ids,
 * including the list and refresh views that only some page types show. No listeners are attached
 * here, so unbind only nulls the fields and then drops the target.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticsFlowingWaterActivity$$ViewBinder<T extends StatisticsFlowingWaterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StatisticsFlowingWaterActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_appointment_list_time_tv, "field 'mTimeTv'", TextView.class);
      target.mTimeLl = finder.findRequiredViewAsType(source, R.id.act_appointment_list_time_ll, "field 'mTimeLl'", LinearLayout.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.act_appointment_list_tabLayout, "field 'mTabLayout'", XTabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.act_appointment_list_viewPager, "field 'mViewPager'", ViewPager.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After unbinding, the activity no longer holds its views, and any later code that reads
      // these fields sees null.
      target.actTitle = null;
      target.mTimeTv = null;
      target.mTimeLl = null;
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mRecycler = null;
      target.mRefreshLayout = null;

      this.target = null;
    }
  }
}
