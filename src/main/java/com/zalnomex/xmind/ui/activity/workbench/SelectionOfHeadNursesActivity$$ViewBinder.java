/*
 * Binds the head-nurse screen's title, list and confirm button to its fields by id and routes
 * button clicks to onViewClicked. bind performs all lookups at once in InnerUnbinder, and unbind
 * undoes them.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class SelectionOfHeadNursesActivity$$ViewBinder<T extends SelectionOfHeadNursesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectionOfHeadNursesActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view after the field on the
     * target has been cleared.
     */
    private View mBtnView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.activity_selection_of_head_nurses_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
      View view;
      // The button is found as a plain View first, so one lookup serves both the field cast and
      // the click listener.
      view = finder.findRequiredView(source, R.id.activity_selection_of_head_nurses_btn, "field 'mBtn' and method 'onViewClicked'");
      target.mBtn = (TextView) finder.castView(view, R.id.activity_selection_of_head_nurses_btn, "field 'mBtn'");
      mBtnView = view;
      // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession before
      // passing the click on to onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, since the target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mRecyclerview = null;
      target.mBtn = null;

      mBtnView.setOnClickListener(null);
      mBtnView = null;

      this.target = null;
    }
  }
}
