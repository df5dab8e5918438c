/*
 * Binds the four views that ReturnVisitActivity annotates with @BindView by looking each one up by
 * id in the source, and hands back an unbinder that later clears them.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class ReturnVisitActivity$$ViewBinder<T extends ReturnVisitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The lookups happen in the InnerUnbinder constructor, so all four fields are set before bind
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReturnVisitActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an error naming the quoted field if the id is absent or the view
      // has another type, so layout ids and field types must stay in step.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mNum = finder.findRequiredViewAsType(source, R.id.act_return_visit_num, "field 'mNum'", TextView.class);
      target.mCardview = finder.findRequiredViewAsType(source, R.id.act_return_visit_cardview, "field 'mCardview'", CardView.class);
      target.mAddCardview = finder.findRequiredViewAsType(source, R.id.act_return_visit_add_cardview, "field 'mAddCardview'", CardView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws here, because target is set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mNum = null;
      target.mCardview = null;
      target.mAddCardview = null;

      this.target = null;
    }
  }
}
