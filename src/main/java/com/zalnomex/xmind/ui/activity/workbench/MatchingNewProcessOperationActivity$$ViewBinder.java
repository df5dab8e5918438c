/*
 * Fills the three @BindView fields of MatchingNewProcessOperationActivity from its layout and
 * nulls them on unbind. mBtn1Tv is taken from the id act_operation_process_btn2_tv, and the
 * activity reads that view's visibility to choose how back navigation behaves.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class MatchingNewProcessOperationActivity$$ViewBinder<T extends MatchingNewProcessOperationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MatchingNewProcessOperationActivity> implements Unbinder {
    protected T target;

    /**
     * Binding is done in the constructor, so if any of the three ids is absent from the layout,
     * binding fails at once.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.act_operation_process_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
      target.mBtn1Tv = finder.findRequiredViewAsType(source, R.id.act_operation_process_btn2_tv, "field 'mBtn1Tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, since the first call drops the reference to the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mRecyclerview = null;
      target.mBtn1Tv = null;

      this.target = null;
    }
  }
}
