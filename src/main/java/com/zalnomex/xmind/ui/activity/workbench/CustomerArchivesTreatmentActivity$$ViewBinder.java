/*
 * Binds the nine annotated view fields of CustomerArchivesTreatmentActivity by looking each one up
 * by resource id in the given source, and clears them again on request. bind creates an
 * InnerUnbinder, whose constructor does all the lookups and keeps the target so that a later
 * unbind can null the same fields. Each id, field and type here must match the @BindView
 * declarations in the activity.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Entry point that binds views for any CustomerArchivesTreatmentActivity or subclass. It writes
 * straight into the target's fields, so those fields must not be private.
 */
public class CustomerArchivesTreatmentActivity$$ViewBinder<T extends CustomerArchivesTreatmentActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Binding happens at once in the constructor. The returned Unbinder is the only handle for
        // releasing the views later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CustomerArchivesTreatmentActivity> implements Unbinder {
        /**
         * The bound activity. It is set to null after the first unbind, and that null is what
         * marks the bindings as cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder,
                Object source) {
            this.target = target;

            // findRequiredViewAsType fails with an exception naming the quoted field if the id is
            // absent from the layout. Binding therefore stops at the first missing view, leaving
            // the fields before it assigned.
            target.mImgHead = finder.findRequiredViewAsType(
                    source, R.id.act_check_operation_details_img_head, "field 'mImgHead'",
                    CircleImageView.class);
            target.mNameTv = finder.findRequiredViewAsType(
                    source, R.id.act_check_operation_details_name_tv, "field 'mNameTv'", TextView.class);
            target.mPhoneTv = finder.findRequiredViewAsType(
                    source, R.id.act_check_operation_details_phone_tv, "field 'mPhoneTv'",
                    TextView.class);
            target.mComTv = finder.findRequiredViewAsType(
                    source, R.id.act_check_operation_details_com_tv, "field 'mComTv'", TextView.class);
            target.mStateTv = finder.findRequiredViewAsType(
                    source, R.id.act_check_operation_details_state_tv, "field 'mStateTv'",
                    TextView.class);
            target.mTimeTv = finder.findRequiredViewAsType(
                    source, R.id.act_check_operation_details_time_tv, "field 'mTimeTv'", TextView.class);
            target.mStatell = finder.findRequiredViewAsType(
                    source, R.id.act_check_operation_details_state_ll, "field 'mStatell'",
                    LinearLayout.class);
            target.mTitle = finder.findRequiredViewAsType(
                    source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
            target.mRecycler = finder.findRequiredViewAsType(
                    source, R.id.act_check_operation_details_recyclerview, "field 'mRecycler'",
                    RecyclerView.class);
        }

        /**
         * Nulls every view field so the activity no longer holds references to its view hierarchy.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws instead of silently doing nothing, which exposes
            // double-release bugs.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            target.mImgHead = null;
            target.mNameTv = null;
            target.mPhoneTv = null;
            target.mComTv = null;
            target.mStateTv = null;
            target.mTimeTv = null;
            target.mStatell = null;
            target.mTitle = null;
            target.mRecycler = null;

            // Dropping the target makes any later unbind call fail the null check above.
            this.target = null;
        }
    }
}
