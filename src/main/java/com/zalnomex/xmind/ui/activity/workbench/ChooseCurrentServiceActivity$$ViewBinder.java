/*
 * Binds ChooseCurrentServiceActivity's five view fields to views in its layout and clears them
 * again. bind builds an InnerUnbinder, and its constructor does every lookup at once. Calling
 * unbind on the returned Unbinder sets those fields back to null, and it may run only once for
 * each bind.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class ChooseCurrentServiceActivity$$ViewBinder<T extends ChooseCurrentServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups run inside the constructor, so by the time bind returns, the target's fields are
    // already filled.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseCurrentServiceActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each field gets the view with the matching id, cast to its declared type; the quoted field
      // name only goes into the finder's error text if a required view cannot be found.
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mServiceTv = finder.findRequiredViewAsType(source, R.id.activity_choose_current_service_tv, "field 'mServiceTv'", TextView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.activity_choose_current_service_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
      // These two ids are the same ones ChooseDelayProjectActivity binds for its own list of
      // unsupported entries and the layout that wraps it.
      target.mNorecycler = finder.findRequiredViewAsType(source, R.id.act_choose_project_norecycler, "field 'mNorecycler'", RecyclerView.class);
      target.mNoProjectLlayout = finder.findRequiredViewAsType(source, R.id.act_choose_project_llayout, "field 'mNoProjectLlayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after the reference has been dropped, throws instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mServiceTv = null;
      target.mRecyclerView = null;
      target.mNorecycler = null;
      target.mNoProjectLlayout = null;

      // Clearing the reference is what marks these bindings as released, and the check above
      // depends on it.
      this.target = null;
    }
  }
}
