/*
 * Butter Knife binder for ApplyPostponeActivity. bind creates an InnerUnbinder whose constructor
 * looks up every annotated view in source by resource id and writes it into the activity's
 * matching field. unbind later nulls those same fields. Binding has to finish before the activity
 * touches any of the views.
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

public class ApplyPostponeActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.ApplyPostponeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned unbinder holds the target, so calling unbind on it is what releases the
    // activity's view references.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Binding happens in the constructor. Unbinding undoes it exactly once, and afterwards this
   * object holds no target.
   */
  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.ApplyPostponeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
      // from source or the view is not of the given class, so a layout mismatch stops binding at
      // once.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_apply_postpone_name_tv, "field 'mNameTv'", TextView.class);
      target.mNameLl = finder.findRequiredViewAsType(source, R.id.act_apply_postpone_name_ll, "field 'mNameLl'", LinearLayout.class);
      target.mProjectTv = finder.findRequiredViewAsType(source, R.id.act_apply_postpone_project_tv, "field 'mProjectTv'", TextView.class);
      target.mProjectLl = finder.findRequiredViewAsType(source, R.id.act_apply_postpone_project_ll, "field 'mProjectLl'", LinearLayout.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_apply_postpone_time_tv, "field 'mTimeTv'", TextView.class);
      target.mTimeLl = finder.findRequiredViewAsType(source, R.id.act_apply_postpone_time_ll, "field 'mTimeLl'", LinearLayout.class);
      // The three layout_text_write views come from a shared text-entry layout rather than ids
      // prefixed with the activity name, so the activity's layout must contain that layout.
      target.mWriteEt = finder.findRequiredViewAsType(source, R.id.layout_text_write_et, "field 'mWriteEt'", EditText.class);
      target.mWriteNumTv = finder.findRequiredViewAsType(source, R.id.layout_text_write_num_tv, "field 'mWriteNumTv'", TextView.class);
      target.mWriteLl = finder.findRequiredViewAsType(source, R.id.layout_text_write_ll, "field 'mWriteLl'", LinearLayout.class);
      target.mSubmit = finder.findRequiredViewAsType(source, R.id.act_apply_postpone_submit, "field 'mSubmit'", TextView.class);
      target.mTypeTv = finder.findRequiredViewAsType(source, R.id.act_apply_postpone_type_tv, "field 'mTypeTv'", TextView.class);
      target.mEffectiveTimeTv = finder.findRequiredViewAsType(source, R.id.act_apply_postpone_effective_time_tv, "field 'mEffectiveTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mNameTv = null;
      target.mNameLl = null;
      target.mProjectTv = null;
      target.mProjectLl = null;
      target.mTimeTv = null;
      target.mTimeLl = null;
      target.mWriteEt = null;
      target.mWriteNumTv = null;
      target.mWriteLl = null;
      target.mSubmit = null;
      target.mTypeTv = null;
      target.mEffectiveTimeTv = null;

      // Dropping the target reference is what makes a later unbind call detectable through the
      // null check above.
      this.target = null;
    }
  }
}
