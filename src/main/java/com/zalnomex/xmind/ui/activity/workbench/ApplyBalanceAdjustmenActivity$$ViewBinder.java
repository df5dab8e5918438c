/*
 * Binds the ten views of the balance-adjustment form into the activity's fields and clears them
 * again. bind builds an InnerUnbinder whose constructor looks up each view by id in the source and
 * casts it to the field's type, so a missing id or wrong view type fails at bind time rather than
 * on later use. unbind nulls every field it set and then the held target, so calling it a second
 * time throws.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class ApplyBalanceAdjustmenActivity$$ViewBinder<T extends ApplyBalanceAdjustmenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ApplyBalanceAdjustmenActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mMyTitleView = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mMyTitleView'", MyTitleView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_apply_balance_adjustmen_name_tv, "field 'mNameTv'", TextView.class);
      target.mNameLl = finder.findRequiredViewAsType(source, R.id.act_apply_balance_adjustmen_name_ll, "field 'mNameLl'", LinearLayout.class);
      target.mAssociatorTv = finder.findRequiredViewAsType(source, R.id.act_apply_balance_adjustmen_associator_tv, "field 'mAssociatorTv'", TextView.class);
      target.mAssociatorLl = finder.findRequiredViewAsType(source, R.id.act_apply_balance_adjustmen_associator_ll, "field 'mAssociatorLl'", LinearLayout.class);
      target.mWriteEt = finder.findRequiredViewAsType(source, R.id.act_apply_balance_adjustmen_write_et, "field 'mWriteEt'", EditText.class);
      target.mWriteNumTv = finder.findRequiredViewAsType(source, R.id.act_apply_balance_adjustmen_write_num_tv, "field 'mWriteNumTv'", TextView.class);
      target.mSubmit = finder.findRequiredViewAsType(source, R.id.act_apply_balance_adjustmen_submit, "field 'mSubmit'", TextView.class);
      // The amount input and its row use ids named act_apply_indemnify_price rather than the
      // balance-adjustment prefix; the layout must keep those ids for binding to succeed.
      target.mPriceEt = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_price_et, "field 'mPriceEt'", EditText.class);
      target.mPriceLl = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_price_ll, "field 'mPriceLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls target, so this guard rejects any repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMyTitleView = null;
      target.mNameTv = null;
      target.mNameLl = null;
      target.mAssociatorTv = null;
      target.mAssociatorLl = null;
      target.mWriteEt = null;
      target.mWriteNumTv = null;
      target.mSubmit = null;
      target.mPriceEt = null;
      target.mPriceLl = null;

      // Dropping the reference last is what arms the guard above for any later unbind.
      this.target = null;
    }
  }
}
