/*
 * Connects MyCustomerActivity to its layout: InnerUnbinder's constructor finds the title bar and
 * the two entry cards by id in source and assigns them to the activity, and unbind clears those
 * three fields and its target.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class MyCustomerActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.MyCustomerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.MyCustomerActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups: a missing id or wrong view class makes the finder fail with the quoted
      // field name.
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mCustomerCardview = finder.findRequiredViewAsType(source, R.id.activity_my_customer_customer_cardview, "field 'mCustomerCardview'", CardView.class);
      target.mArchivesCardview = finder.findRequiredViewAsType(source, R.id.activity_my_customer_archives_cardview, "field 'mArchivesCardview'", CardView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second unbind, since target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mCustomerCardview = null;
      target.mArchivesCardview = null;

      this.target = null;
    }
  }
}
