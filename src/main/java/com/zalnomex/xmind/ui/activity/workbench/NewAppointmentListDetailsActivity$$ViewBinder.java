/*
 * Binds the appointment detail screen's view fields to its layout and clears them again, following
 * ButterKnife's generated-binder pattern. bind creates an InnerUnbinder, whose constructor looks
 * up five required views by id in the given source and writes them straight into the target's
 * package-visible fields. unbind sets those same fields to null and drops its target reference, so
 * calling unbind a second time throws IllegalStateException.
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

public class NewAppointmentListDetailsActivity$$ViewBinder<T extends NewAppointmentListDetailsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends NewAppointmentListDetailsActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup fetches the view for the id and casts it to the given class; the quoted
            // field name is the description ButterKnife reports if the view is missing or has the
            // wrong type.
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
