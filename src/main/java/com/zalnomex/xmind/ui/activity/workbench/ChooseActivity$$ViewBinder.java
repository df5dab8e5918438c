/*
 * Wires the three view fields of ChooseActivity to views found by id in the given source through
 * ButterKnife, and clears them again on unbind. bind hands back an InnerUnbinder whose constructor
 * does every lookup at once, so a missing view or one of the wrong type fails while binding
 * instead of later, when the activity first touches the field.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;

public class ChooseActivity$$ViewBinder<T extends ChooseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_choose_title, "field 'mTitle'", TextView.class);
      target.mBackIv = finder.findRequiredViewAsType(source, R.id.act_choose_back_iv, "field 'mBackIv'", ImageView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_choose_recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so a second call lands here and throws; clearing
      // target also drops the reference to the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mBackIv = null;
      target.mRecycler = null;

      this.target = null;
    }
  }
}
