/*
 * Binds FeedbackActivity's views and its submit click for ButterKnife. The InnerUnbinder
 * constructor fetches four required views and assigns them to the activity. It also puts a
 * debouncing click listener on the submit view that calls onViewClicked. unbind clears the fields,
 * detaches that listener and drops the target, and it may run only once.
 */
package com.zalnomex.xmind.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can still detach the click listener after the activity's field has been set
     * to null.
     */
    private View mSubimtTvView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mVersionTv = finder.findRequiredViewAsType(source, R.id.activity_feedback_version_tv, "field 'mVersionTv'", TextView.class);
      target.mComEt = finder.findRequiredViewAsType(source, R.id.activity_feedback_com_et, "field 'mComEt'", EditText.class);
      // The description names both the field and the click method, so a missing view is reported
      // for both.
      View view = finder.findRequiredView(source, R.id.activity_feedback_subimt_tv, "field 'mSubimtTv' and method 'onViewClicked'");
      target.mSubimtTv = (TextView) finder.castView(view, R.id.activity_feedback_subimt_tv, "field 'mSubimtTv'");
      mSubimtTvView = view;
      // DebouncingOnClickListener ignores a click that follows too soon after the previous one, so
      // a quick double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mVersionTv = null;
      target.mComEt = null;
      target.mSubimtTv = null;
      target.actTitle = null;

      // Detaching the listener stops a late click from reaching the activity after its views are
      // cleared.
      mSubimtTvView.setOnClickListener(null);
      mSubimtTvView = null;

      this.target = null;
    }
  }
}
