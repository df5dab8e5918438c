/*
 * Binds the two views of the store-picking screen into its fields and clears them again. bind
 * creates an InnerUnbinder whose constructor looks each view up by id in the source and casts it
 * to the field's type. unbind nulls those fields and then the held target, so a second unbind call
 * throws.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class AppChooseStoreActivity$$ViewBinder<T extends AppChooseStoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so unbind can clear the same fields the constructor set; it becomes null once
   * unbound.
   */
  protected static class InnerUnbinder<T extends AppChooseStoreActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_choose_project_recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target was nulled by the first unbind, so reaching here with null means bindings were
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mRecycler = null;

      this.target = null;
    }
  }
}
