/*
 * Binds the views of ChooseProjectActivity through ButterKnife. bind passes the finder, activity
 * and source to InnerUnbinder, whose constructor looks up four views by id and stores them in the
 * activity's fields. unbind later sets those fields back to null.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class ChooseProjectActivity$$ViewBinder<T extends ChooseProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ChooseProjectActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseProjectActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a view that is missing from the layout or has another type makes
     * the finder fail here. The quoted field name goes into that failure message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_choose_project_recycler, "field 'mRecycler'", RecyclerView.class);
      target.mNorecycler = finder.findRequiredViewAsType(source, R.id.act_choose_project_norecycler, "field 'mNorecycler'", RecyclerView.class);
      target.mNoProjectLlayout = finder.findRequiredViewAsType(source, R.id.act_choose_project_llayout, "field 'mNoProjectLlayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mRecycler = null;
      target.mNorecycler = null;
      target.mNoProjectLlayout = null;

      this.target = null;
    }
  }
}
