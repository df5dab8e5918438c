/*
 * Binds the activity's view fields to views in its layout and later clears them. bind creates an
 * InnerUnbinder, whose constructor looks up eleven views by resource id through the Finder and
 * casts each to its field's type. The unbinder keeps the activity so unbind can set the same
 * eleven fields back to null. It then drops that reference, so each binder can be cleared only
 * once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound to OperationPhotoActivity lets the generated code write the activity's
 * package-private fields directly, with no reflection.
 */
public class OperationPhotoActivity$$ViewBinder<T extends  OperationPhotoActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        // Every lookup runs inside the constructor, so all fields are filled by the time bind
        // returns. A missing required view fails the whole bind.
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends  OperationPhotoActivity> implements Unbinder {
        /**
         * The target is non-null from bind until unbind; null afterwards marks the bindings as
         * cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The quoted field description is what ButterKnife reports if the id is missing or the
            // view is not a MyTitleView.
            target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
            target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_operation_img_head, "field 'mImgHead'", CircleImageView.class);
            target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_operation_name_tv, "field 'mNameTv'", TextView.class);
            target.mConTv = finder.findRequiredViewAsType(source, R.id.act_operation_con_tv, "field 'mConTv'", TextView.class);
            target.mIv1 = finder.findRequiredViewAsType(source, R.id.act_operation_photo_iv1, "field 'mIv1'", ImageView.class);
            target.mTakePhoto1 = finder.findRequiredViewAsType(source, R.id.act_operation_photo_take_photo1, "field 'mTakePhoto1'", LinearLayout.class);
            target.mIv2 = finder.findRequiredViewAsType(source, R.id.act_operation_photo_iv2, "field 'mIv2'", ImageView.class);
            target.mTakePhoto2 = finder.findRequiredViewAsType(source, R.id.act_operation_photo_take_photo2, "field 'mTakePhoto2'", LinearLayout.class);
            target.mSkip = finder.findRequiredViewAsType(source, R.id.act_operation_photo_skip, "field 'mSkip'", TextView.class);
            target.mFinishTv = finder.findRequiredViewAsType(source, R.id.act_operation_photo_finish_tv, "field 'mFinishTv'", TextView.class);
            target.ll_container = finder.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        }

        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws instead of silently clearing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTitle = null;
            target.mImgHead = null;
            target.mNameTv = null;
            target.mConTv = null;
            target.mIv1 = null;
            target.mTakePhoto1 = null;
            target.mIv2 = null;
            target.mTakePhoto2 = null;
            target.mSkip = null;
            target.mFinishTv = null;
            target.ll_container = null;

            // Clearing the reference makes unbind one-shot and releases the activity.
            this.target = null;
        }
    }
}
