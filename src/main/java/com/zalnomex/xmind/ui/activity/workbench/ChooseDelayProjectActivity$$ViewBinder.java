/*
 * Binds ChooseDelayProjectActivity's title, its two lists and the layout around the second list to
 * views found in source, and releases them later. bind does all the lookups through
 * InnerUnbinder's constructor. unbind then sets the same four fields to null once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class ChooseDelayProjectActivity$$ViewBinder<T extends ChooseDelayProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding is complete as soon as the InnerUnbinder is constructed; the returned object only
    // serves to undo it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseDelayProjectActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup casts the view with that id to the field's type; the quoted field name is only
      // used in the finder's error message.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_choose_project_recycler, "field 'mRecycler'", RecyclerView.class);
      target.mNorecycler = finder.findRequiredViewAsType(source, R.id.act_choose_project_norecycler, "field 'mNorecycler'", RecyclerView.class);
      target.mNoProjectLlayout = finder.findRequiredViewAsType(source, R.id.act_choose_project_llayout, "field 'mNoProjectLlayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the reference below is cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mRecycler = null;
      target.mNorecycler = null;
      target.mNoProjectLlayout = null;

      // Dropping the target marks these bindings as released for the check above.
      this.target = null;
    }
  }
}
