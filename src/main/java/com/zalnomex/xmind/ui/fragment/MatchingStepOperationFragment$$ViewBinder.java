/*
 * Finds the fragment's required RecyclerView in the given source and stores it in its
 * mRecyclerview field, then clears that field again on unbind. bind returns an InnerUnbinder that
 * holds the fragment until unbind is called once.
 */
package com.zalnomex.xmind.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;

public class MatchingStepOperationFragment$$ViewBinder<T extends MatchingStepOperationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MatchingStepOperationFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the layout lacks this view or it is not a RecyclerView.
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.frag_shopping_recycler, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerview = null;

      this.target = null;
    }
  }
}
