/*
 * Binds the ten view fields of ApplyProjectAdjustmentActivity to views found by layout id, and
 * later clears them. bind returns an InnerUnbinder whose constructor does every lookup at once,
 * each one required and cast to the field's declared type. unbind sets the same ten fields and the
 * held target back to null. Each binding can be unbound once; a second unbind throws because the
 * target is already gone.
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

public class ApplyProjectAdjustmentActivity$$ViewBinder<T extends ApplyProjectAdjustmentActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity between bind and unbind; a null target is the only marker that the bindings
   * were cleared.
   */
  protected static class InnerUnbinder<T extends ApplyProjectAdjustmentActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a view missing from the source or of the wrong type fails
      // here, with the quoted field name in the message, instead of leaving a null field.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_apply_project_adjustment_name_tv, "field 'mNameTv'", TextView.class);
      target.mNameLl = finder.findRequiredViewAsType(source, R.id.act_apply_project_adjustment_name_ll, "field 'mNameLl'", LinearLayout.class);
      target.mWriteEt = finder.findRequiredViewAsType(source, R.id.act_apply_project_adjustment_write_et, "field 'mWriteEt'", EditText.class);
      target.mWriteNumTv = finder.findRequiredViewAsType(source, R.id.act_apply_project_adjustment_write_num_tv, "field 'mWriteNumTv'", TextView.class);
      target.mSubmit = finder.findRequiredViewAsType(source, R.id.act_apply_project_adjustment_submit, "field 'mSubmit'", TextView.class);
      target.mProjectTv = finder.findRequiredViewAsType(source, R.id.act_apply_project_adjustment_project_tv, "field 'mProjectTv'", TextView.class);
      target.mProjectLl = finder.findRequiredViewAsType(source, R.id.act_apply_project_adjustment_project_ll, "field 'mProjectLl'", LinearLayout.class);
      target.mNumTv = finder.findRequiredViewAsType(source, R.id.act_apply_project_adjustment_num_tv, "field 'mNumTv'", TextView.class);
      target.mNumLl = finder.findRequiredViewAsType(source, R.id.act_apply_project_adjustment_num_ll, "field 'mNumLl'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Makes a repeated unbind fail with an exception instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mNameTv = null;
      target.mNameLl = null;
      target.mWriteEt = null;
      target.mWriteNumTv = null;
      target.mSubmit = null;
      target.mProjectTv = null;
      target.mProjectLl = null;
      target.mNumTv = null;
      target.mNumLl = null;

      // Dropping the reference lets the activity be released and also arms the guard above for any
      // later call.
      this.target = null;
    }
  }
}
