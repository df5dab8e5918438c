/*
 * Binds the eight annotated views of DistributionCureActivity by looking each one up by resource
 * id in the given source, and clears them again on request. bind hands everything to
 * InnerUnbinder, whose constructor performs the lookups and whose unbind nulls the same fields in
 * the same set.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;

public class DistributionCureActivity$$ViewBinder<T extends DistributionCureActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target so that unbind can reach the same fields that were bound.
     */
    protected static class InnerUnbinder<T extends DistributionCureActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup fails with an exception naming the quoted field if its id is missing from
         * the layout, so a renamed id surfaces here at screen start.
         */
        protected InnerUnbinder(T target, Finder finder,
                Object source) {
            this.target = target;

            // Writes directly into package-visible fields of the activity, which is why those
            // fields are not private.
            target.mBackIv = finder.findRequiredViewAsType(
                    source, R.id.act_distribution_cure_back_iv, "field 'mBackIv'",
                    ImageView.class);
            target.mNameTv = finder.findRequiredViewAsType(
                    source, R.id.act_distribution_cure_name_tv, "field 'mNameTv'",
                    TextView.class);
            target.mProjectNameTv = finder.findRequiredViewAsType(
                    source, R.id.act_distribution_cure_project_name_tv, "field 'mProjectNameTv'",
                    TextView.class);
            target.mRoomNameTv = finder.findRequiredViewAsType(
                    source, R.id.act_distribution_cure_room_name_tv, "field 'mRoomNameTv'",
                    TextView.class);
            target.mRecycler = finder.findRequiredViewAsType(
                    source, R.id.act_distribution_cure_recycler, "field 'mRecycler'",
                    RecyclerView.class);
            target.mSave = finder.findRequiredViewAsType(
                    source, R.id.act_distribution_cure_save, "field 'mSave'", TextView.class);
            target.mProjectLl = finder.findRequiredViewAsType(
                    source, R.id.act_distribution_cure_project_ll, "field 'mProjectLl'",
                    LinearLayout.class);
            target.mRoomLl = finder.findRequiredViewAsType(
                    source, R.id.act_distribution_cure_room_ll, "field 'mRoomLl'",
                    LinearLayout.class);
        }

        /**
         * Calling unbind twice throws IllegalStateException because the first call has already
         * cleared the target.
         */
        @Override
        public void unbind() {
            T target = this.target;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            target.mBackIv = null;
            target.mNameTv = null;
            target.mProjectNameTv = null;
            target.mRoomNameTv = null;
            target.mRecycler = null;
            target.mSave = null;
            target.mProjectLl = null;
            target.mRoomLl = null;

            // Clearing the target is what makes a second unbind fail.
            this.target = null;
        }
    }
}
