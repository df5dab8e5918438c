/*
 * Binds the two views of SelectAccessoryActivity into its fields, and later clears them. bind
 * creates an InnerUnbinder, which fills the fields as it is built and keeps the activity so unbind
 * can null them again.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class SelectAccessoryActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.SelectAccessoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SelectAccessoryActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.SelectAccessoryActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup fetches the view by id from source and casts it to the given class. The quoted
     * field name is used to describe a lookup that fails.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mMyTitleView = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mMyTitleView'", MyTitleView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.act_choose_adviser_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      // The held target is nulled at the end, so a second unbind finds null here and throws
      // instead of silently doing nothing.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMyTitleView = null;
      target.mRecyclerview = null;

      this.target = null;
    }
  }
}
