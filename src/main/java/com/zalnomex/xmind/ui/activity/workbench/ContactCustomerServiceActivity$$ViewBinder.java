/*
 * Binds ContactCustomerServiceActivity's title view and phone TextView through ButterKnife. bind
 * creates an InnerUnbinder, which looks both views up by id when it is constructed and clears them
 * on unbind.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class ContactCustomerServiceActivity$$ViewBinder<T extends ContactCustomerServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ContactCustomerServiceActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ContactCustomerServiceActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a layout that lacks either id, or holds another view type there,
     * makes binding fail with the field name.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mCustomerServicePhone = finder.findRequiredViewAsType(source, R.id.activity_contact_customer_service_phone, "field 'mCustomerServicePhone'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target also serves as a used flag: after the first unbind it is null, and later calls
      // throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mCustomerServicePhone = null;

      this.target = null;
    }
  }
}
