/*
 * Butter Knife binder for CustomerArchivesActivity: bind hands the activity, a Finder and the view
 * source to InnerUnbinder, whose constructor looks up four views by id and writes them into the
 * activity's fields, and whose unbind later sets those same four fields back to null.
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

public class CustomerArchivesActivity$$ViewBinder<T extends CustomerArchivesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CustomerArchivesActivity> implements
      Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires the view to exist with the given type; the quoted field text is what
      // Butter Knife names in its failure message.
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mNumPeople = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_num_people, "field 'mNumPeople'", TextView.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_tabLayout, "field 'mTabLayout'", XTabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mNumPeople = null;
      target.mTabLayout = null;
      target.mViewPager = null;

      this.target = null;
    }
  }
}
