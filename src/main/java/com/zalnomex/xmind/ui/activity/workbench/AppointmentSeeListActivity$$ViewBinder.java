/*
 * Binds the five view fields of AppointmentSeeListActivity by resource id and later clears them:
 * bind returns an InnerUnbinder whose constructor does every lookup at once, and its unbind may
 * run only once per binding.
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

public class AppointmentSeeListActivity$$ViewBinder<T extends AppointmentSeeListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AppointmentSeeListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required, so a layout lacking the id or holding a view of another
            // type fails right here; the quoted field name only labels that failure message.
            target.mMyTitleView = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mMyTitleView'", MyTitleView.class);
            target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_appointment_list_time_tv, "field 'mTimeTv'", TextView.class);
            target.mTimeLl = finder.findRequiredViewAsType(source, R.id.act_appointment_list_time_ll, "field 'mTimeLl'", LinearLayout.class);
            target.mTabLayout = finder.findRequiredViewAsType(source, R.id.act_appointment_list_tabLayout, "field 'mTabLayout'", XTabLayout.class);
            target.mViewPager = finder.findRequiredViewAsType(source, R.id.act_appointment_list_viewPager, "field 'mViewPager'", ViewPager.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target reference doubles as the bound flag: once unbind nulls it below, a second
            // call throws instead of repeating the cleanup.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mMyTitleView = null;
            target.mTimeTv = null;
            target.mTimeLl = null;
            target.mTabLayout = null;
            target.mViewPager = null;

            this.target = null;
        }
    }
}
