/*
 * Fills the view fields of an ApplyMembershipActivity from a layout source and later clears them.
 * bind hands the target, finder and source to InnerUnbinder, whose constructor looks up each of
 * the eleven views by resource id and assigns it to the matching field. The returned Unbinder's
 * unbind sets those same fields back to null so the activity stops holding its views, and it may
 * run only once per binding.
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

public class ApplyMembershipActivity$$ViewBinder<T extends ApplyMembershipActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity until unbind runs; a null target marks the binding as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends ApplyMembershipActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed, with the quoted field name used in the error, so a
      // layout that lacks one of these ids or holds a view of another class fails here at bind
      // time rather than later.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_apply_membership_name_tv, "field 'mNameTv'", TextView.class);
      target.mNameLl = finder.findRequiredViewAsType(source, R.id.act_apply_membership_name_ll, "field 'mNameLl'", LinearLayout.class);
      target.mStoreTv = finder.findRequiredViewAsType(source, R.id.act_apply_membership_store_tv, "field 'mStoreTv'", TextView.class);
      target.mStoreLl = finder.findRequiredViewAsType(source, R.id.act_apply_membership_store_ll, "field 'mStoreLl'", LinearLayout.class);
      target.mAscriptionTv = finder.findRequiredViewAsType(source, R.id.act_apply_membership_ascription_tv, "field 'mAscriptionTv'", TextView.class);
      target.mAscriptionLl = finder.findRequiredViewAsType(source, R.id.act_apply_membership_ascription_ll, "field 'mAscriptionLl'", LinearLayout.class);
      target.mTextWriteEt = finder.findRequiredViewAsType(source, R.id.layout_text_write_et, "field 'mTextWriteEt'", EditText.class);
      target.mWriteNumTv = finder.findRequiredViewAsType(source, R.id.layout_text_write_num_tv, "field 'mWriteNumTv'", TextView.class);
      target.mTextWriteLl = finder.findRequiredViewAsType(source, R.id.layout_text_write_ll, "field 'mTextWriteLl'", LinearLayout.class);
      target.mSubmitTv = finder.findRequiredViewAsType(source, R.id.act_apply_membership_submit_tv, "field 'mSubmitTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds the target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mNameTv = null;
      target.mNameLl = null;
      target.mStoreTv = null;
      target.mStoreLl = null;
      target.mAscriptionTv = null;
      target.mAscriptionLl = null;
      target.mTextWriteEt = null;
      target.mWriteNumTv = null;
      target.mTextWriteLl = null;
      target.mSubmitTv = null;

      // Dropping the reference lets the activity be collected and is what the check above relies
      // on to detect a repeated call.
      this.target = null;
    }
  }
}
