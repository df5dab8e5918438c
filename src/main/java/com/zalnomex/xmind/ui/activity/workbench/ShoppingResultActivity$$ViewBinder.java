/*
 * Binds six views of a ShoppingResultActivity (the title, back icon, name, text and two action
 * texts) to that activity's fields by resource id, and clears them on unbind. bind only constructs
 * InnerUnbinder, whose constructor performs every lookup. Each lookup is required, so a missing id
 * or a wrong view type fails during binding with the quoted field name, not later on first use.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;

public class ShoppingResultActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.ShoppingResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.ShoppingResultActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_shopping_result_title, "field 'mTitle'", TextView.class);
      target.mBackIv = finder.findRequiredViewAsType(source, R.id.act_shopping_result_back_iv, "field 'mBackIv'", ImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_shopping_result_name_tv, "field 'mNameTv'", TextView.class);
      target.mTextTv = finder.findRequiredViewAsType(source, R.id.act_shopping_result_text_tv, "field 'mTextTv'", TextView.class);
      target.mBackWorkTv = finder.findRequiredViewAsType(source, R.id.act_shopping_result_back_work_tv, "field 'mBackWorkTv'", TextView.class);
      target.mBackCustomerListTv = finder.findRequiredViewAsType(source, R.id.act_shopping_result_back_customer_list_tv, "field 'mBackCustomerListTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind; after the first, target is null and the call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mBackIv = null;
      target.mNameTv = null;
      target.mTextTv = null;
      target.mBackWorkTv = null;
      target.mBackCustomerListTv = null;

      this.target = null;
    }
  }
}
