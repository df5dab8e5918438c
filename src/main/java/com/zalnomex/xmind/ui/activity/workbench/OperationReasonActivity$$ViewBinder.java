/*
 * Butter Knife binder for OperationReasonActivity: bind returns an InnerUnbinder whose constructor
 * looks up five required views in the source and writes them into the activity's fields. unbind
 * nulls those same fields and then drops its target, so it can succeed only once per binding.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;

public class OperationReasonActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.OperationReasonActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.OperationReasonActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
      // the quoted field name goes into that error message.
      target.mBackIv = finder.findRequiredViewAsType(source, R.id.act_operation_reason_back_iv, "field 'mBackIv'", ImageView.class);
      target.mFinishTv = finder.findRequiredViewAsType(source, R.id.act_operation_reason_finish_tv, "field 'mFinishTv'", TextView.class);
      target.mWriteEt = finder.findRequiredViewAsType(source, R.id.layout_text_write_et, "field 'mWriteEt'", EditText.class);
      target.mWriteNumTv = finder.findRequiredViewAsType(source, R.id.layout_text_write_num_tv, "field 'mWriteNumTv'", TextView.class);
      target.mWriteLl = finder.findRequiredViewAsType(source, R.id.layout_text_write_ll, "field 'mWriteLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call fails here instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields releases the views, so the activity must not touch them after
      // unbinding.
      target.mBackIv = null;
      target.mFinishTv = null;
      target.mWriteEt = null;
      target.mWriteNumTv = null;
      target.mWriteLl = null;

      this.target = null;
    }
  }
}
