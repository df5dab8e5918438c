/*
 * Binds CollaboratorsOperationActivity's title view and RecyclerView through ButterKnife. bind
 * builds an InnerUnbinder, whose constructor fills both fields from the layout by id, and unbind
 * clears them again.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class CollaboratorsOperationActivity$$ViewBinder<T extends CollaboratorsOperationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new CollaboratorsOperationActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CollaboratorsOperationActivity> implements Unbinder {
    protected T target;

    /**
     * Both lookups are required, so a missing or wrongly typed view makes the finder fail during
     * binding and name the field in the message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.activity_collaborators_operation_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing target marks the binder as used, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mRecyclerview = null;

      this.target = null;
    }
  }
}
