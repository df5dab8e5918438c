/*
 * Binds the title view and the adviser RecyclerView of ChooseAdviserActivity by id from the source
 * object, and sets both back to null on unbind. All lookups run in the InnerUnbinder constructor,
 * so a missing view, or one that is not of the requested type, makes bind fail straight away.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class ChooseAdviserActivity$$ViewBinder<T extends ChooseAdviserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseAdviserActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mMyTitleView = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mMyTitleView'", MyTitleView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.act_choose_adviser_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind works only once: the first call clears target, and any later call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMyTitleView = null;
      target.mRecyclerview = null;

      this.target = null;
    }
  }
}
