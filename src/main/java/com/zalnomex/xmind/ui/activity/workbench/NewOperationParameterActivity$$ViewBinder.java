/*
 * Looks up the four views that NewOperationParameterActivity declares and stores them in its
 * fields. The work happens when an InnerUnbinder is constructed, and unbind() clears the same
 * fields again.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class NewOperationParameterActivity$$ViewBinder<T extends NewOperationParameterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Binding happens in the unbinder's constructor, so the fields are set by the time bind
    // returns. The caller keeps the returned Unbinder to clear them later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewOperationParameterActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: the finder resolves the id within source and casts the view to
      // the given class. The quoted field text is used in ButterKnife's error if the view is
      // absent.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_operation_parameter_recycler, "field 'mRecycler'", RecyclerView.class);
      target.mEndTv = finder.findRequiredViewAsType(source, R.id.act_operation_parameter_end_tv, "field 'mEndTv'", TextView.class);
      target.mSupplementTv = finder.findRequiredViewAsType(source, R.id.act_operation_parameter_supplement_tv, "field 'mSupplementTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind is rejected, not ignored, because the target reference is set to null at
      // the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mRecycler = null;
      target.mEndTv = null;
      target.mSupplementTv = null;

      this.target = null;
    }
  }
}
