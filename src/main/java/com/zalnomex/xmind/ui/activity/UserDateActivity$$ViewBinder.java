/*
 * Binds UserDateActivity's ten view fields to views found in source by their layout ids, and
 * clears them again later. bind hands off to InnerUnbinder, whose constructor does every lookup
 * and keeps the target so that unbind can null the same fields. unbind works once per bind: a
 * second call finds target already null and throws.
 */
package com.zalnomex.xmind.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDateActivity$$ViewBinder<T extends UserDateActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Lookups run eagerly in the InnerUnbinder constructor, so a missing or mistyped view
        // fails during bind rather than on first use.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends UserDateActivity> implements Unbinder {

        /**
         * Set during construction and nulled by unbind; a null value marks the bindings as
         * cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is absent from source or the view is not of
            // the given class; the quoted field text names the field in that error.
            target.mBackIv = finder.findRequiredViewAsType(source, R.id.act_user_date_back_iv, "field 'mBackIv'", ImageView.class);
            target.mHeadIv = finder.findRequiredViewAsType(source, R.id.act_user_date_img_head, "field 'mHeadIv'", CircleImageView.class);
            target.mPositionTv = finder.findRequiredViewAsType(source, R.id.act_user_date_position_tv, "field 'mPositionTv'", TextView.class);
            target.mShopTv = finder.findRequiredViewAsType(source, R.id.act_user_date_shop_tv, "field 'mShopTv'", TextView.class);
            target.mLogoutTv = finder.findRequiredViewAsType(source, R.id.act_user_date_logout_tv, "field 'mLogoutTv'", TextView.class);
            target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_user_date_name_tv, "field 'mNameTv'", TextView.class);
            target.mStoreTv = finder.findRequiredViewAsType(source, R.id.act_user_date_store_tv, "field 'mStoreTv'", TextView.class);
            target.mContactTv = finder.findRequiredViewAsType(source, R.id.act_user_date_contact_tv, "field 'mContactTv'", TextView.class);
            target.actUserDateHelpTv = finder.findRequiredViewAsType(source, R.id.act_user_date_help_tv, "field 'actUserDateHelpTv'", TextView.class);
            target.actUserDateFeedbackTv = finder.findRequiredViewAsType(source, R.id.act_user_date_feedback_tv, "field 'actUserDateFeedbackTv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Rejects a second unbind on the same instance instead of nulling the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mBackIv = null;
            target.mHeadIv = null;
            target.mPositionTv = null;
            target.mShopTv = null;
            target.mLogoutTv = null;
            target.mNameTv = null;
            target.mStoreTv = null;
            target.mContactTv = null;
            target.actUserDateHelpTv = null;
            target.actUserDateFeedbackTv = null;

            // Dropping the reference releases the activity and arms the guard above.
            this.target = null;
        }
    }
}
