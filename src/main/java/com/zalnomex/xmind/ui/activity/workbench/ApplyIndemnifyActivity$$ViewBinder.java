/*
 * Binds the views of the indemnity application screen into the activity's fields, and clears them
 * again. bind hands the work to InnerUnbinder. Its constructor looks up each view by resource id
 * through the Finder and stores it in the matching field of the target. The returned Unbinder
 * undoes all of these assignments and may be used only once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

/**
 * Generic over T, so the same binder serves the activity and any subclass of it.
 */
public class ApplyIndemnifyActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.ApplyIndemnifyActivity> implements
        ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Binding is eager: every field is assigned inside the InnerUnbinder constructor before
        // this returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.ApplyIndemnifyActivity> implements
            Unbinder {
        /**
         * Held only until unbind runs; a null value here marks the bindings as already cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required. A view that is missing from source, or that has another
            // type, makes the Finder fail, and the quoted field name appears in the message.
            target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
            target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_name_tv, "field 'mNameTv'", TextView.class);
            target.mNameLl = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_name_ll, "field 'mNameLl'", LinearLayout.class);
            target.mProjectTv = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_project_tv, "field 'mProjectTv'", TextView.class);
            target.mProjectLl = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_project_ll, "field 'mProjectLl'", LinearLayout.class);
            target.mPriceEt = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_price_et, "field 'mPriceEt'", EditText.class);
            target.mPriceLl = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_price_ll, "field 'mPriceLl'", LinearLayout.class);
            target.mMethodTv = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_method_tv, "field 'mMethodTv'", TextView.class);
            target.mMethodLl = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_method_ll, "field 'mMethodLl'", LinearLayout.class);
            target.mWriteEt = finder.findRequiredViewAsType(source, R.id.layout_text_write_et, "field 'mWriteEt'", EditText.class);
            target.mWriteNumTv = finder.findRequiredViewAsType(source, R.id.layout_text_write_num_tv, "field 'mWriteNumTv'", TextView.class);
            target.mWriteLl = finder.findRequiredViewAsType(source, R.id.layout_text_write_ll, "field 'mWriteLl'", LinearLayout.class);
            target.mSubmit = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_submit, "field 'mSubmit'", TextView.class);
            target.mQyjLl = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_quanyijin_ll, "field 'mQyjLl'", LinearLayout.class);
            target.mQyjTv = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_quanyijin_tv, "field 'mQyjTv'", TextView.class);
            target.mQyjRootLl = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_quanyijin_root_ll, "field 'mQyjRootLl'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind, because the first call leaves this.target null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Dropping each reference means the activity no longer holds these views after unbind,
            // and any later use of the fields sees null.
            target.mTitle = null;
            target.mNameTv = null;
            target.mNameLl = null;
            target.mProjectTv = null;
            target.mProjectLl = null;
            target.mPriceEt = null;
            target.mPriceLl = null;
            target.mMethodTv = null;
            target.mMethodLl = null;
            target.mWriteEt = null;
            target.mWriteNumTv = null;
            target.mWriteLl = null;
            target.mSubmit = null;
            target.mQyjLl = null;
            target.mQyjTv = null;
            target.mQyjRootLl = null;

            // Cleared last, so the guard above trips on any further call.
            this.target = null;
        }
    }
}
