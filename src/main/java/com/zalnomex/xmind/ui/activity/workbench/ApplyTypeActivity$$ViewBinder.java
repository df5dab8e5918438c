/*
 * Binds ApplyTypeActivity's title view and RecyclerView to views found by layout id, and nulls
 * them in unbind. Each lookup is required, and a second unbind throws because the target reference
 * is already cleared.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class ApplyTypeActivity$$ViewBinder<T extends ApplyTypeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ApplyTypeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_apply_type_recyclerview, "field 'mRecycler'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The null target marks a binding that has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mRecycler = null;

      this.target = null;
    }
  }
}
