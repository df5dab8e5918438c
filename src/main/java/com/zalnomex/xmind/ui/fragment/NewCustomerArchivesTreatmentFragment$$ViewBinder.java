/*
 * Binds the views of a NewCustomerArchivesTreatmentFragment: it looks up the single recycler by id
 * in source and assigns it to mRecycler, throwing if the view is missing or is not a RecyclerView.
 * unbind sets the field back to null.
 */
package com.zalnomex.xmind.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;

public class NewCustomerArchivesTreatmentFragment$$ViewBinder<T extends NewCustomerArchivesTreatmentFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewCustomerArchivesTreatmentFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_recyclerview, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call set target to null.
      if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

      target.mRecycler = null;

      this.target = null;
    }
  }
}
