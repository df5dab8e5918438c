/*
 * Binds OperationTherapyActivity's back button and title text to views in source by id, and clears
 * them on unbind. bind delegates to InnerUnbinder, whose constructor does both lookups and keeps
 * the target. unbind nulls both fields and then the target, so a second call throws
 * IllegalStateException.
 */
package com.zalnomex.xmind.ui.activity.achievement;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;

public class OperationTherapyActivity$$ViewBinder<T extends OperationTherapyActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends OperationTherapyActivity> implements Unbinder {

        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup throws if the view is missing or not of the expected type, so a layout
            // without either id fails at bind time.
            target.imgTopBack = finder.findRequiredViewAsType(source, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
            target.tvTopTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.imgTopBack = null;
            target.tvTopTitle = null;

            // Clearing the target releases the activity and makes any later unbind throw.
            this.target = null;
        }
    }
}
