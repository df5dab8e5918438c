/*
 * Binds each view field of ApplyRetreatCarActivity to its layout view by resource id, and clears
 * those fields again on unbind. bind passes the target, finder and source to InnerUnbinder, whose
 * constructor does every lookup at once and keeps the target. unbind nulls each field the
 * constructor set and then drops the target, so calling it a second time throws. Each lookup also
 * carries a string naming the field being bound, and states the view class the result is cast to.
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

public class ApplyRetreatCarActivity$$ViewBinder<T extends ApplyRetreatCarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new InnerUnbinder. The caller keeps it and uses it to undo exactly this
    // binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ApplyRetreatCarActivity> implements Unbinder {
    protected T target;

    /**
     * All twenty-one lookups run right away, so every listed field on the target is set before the
     * constructor returns. Each lookup writes a different field, so their order does not matter.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_car_name_tv, "field 'mNameTv'", TextView.class);
      target.mNameLl = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_car_name_ll, "field 'mNameLl'", LinearLayout.class);
      target.mBalanceTv = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_car_balance_tv, "field 'mBalanceTv'", TextView.class);
      target.mBalanceLl = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_car_balance_ll, "field 'mBalanceLl'", LinearLayout.class);
      target.mBalanceEt = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_balance_ev, "field 'mBalanceEt'", EditText.class);
      target.mModeTv = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_car_mode_tv, "field 'mModeTv'", TextView.class);
      target.mModeLl = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_car_mode_ll, "field 'mModeLl'", LinearLayout.class);
      // mBankNumberTv here, and mBankUserNameTv below, are looked up as EditText despite the Tv
      // suffix. This matches the types the activity declares for those fields.
      target.mBankNumberTv = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_car_bank_number_tv, "field 'mBankNumberTv'", EditText.class);
      target.mBankNumberLl = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_car_bank_number_ll, "field 'mBankNumberLl'", LinearLayout.class);
      target.mBankNumberEt = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_car_bank_number_et, "field 'mBankNumberEt'", EditText.class);
      target.mBankNameLl = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_car_bank_name_ll, "field 'mBankNameLl'", LinearLayout.class);
      target.mBankUserNameTv = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_car_bank_user_name_tv, "field 'mBankUserNameTv'", EditText.class);
      target.mBankUserNameLl = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_car_bank_user_name_ll, "field 'mBankUserNameLl'", LinearLayout.class);
      target.mCarBankLl = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_car_bank_ll, "field 'mCarBankLl'", LinearLayout.class);
      target.mAssociatorTv = finder.findRequiredViewAsType(source, R.id.act_apply_balance_adjustmen_associator_tv, "field 'mAssociatorTv'", TextView.class);
      target.mAssociatorLl = finder.findRequiredViewAsType(source, R.id.act_apply_balance_adjustmen_associator_ll, "field 'mAssociatorLl'", LinearLayout.class);
      target.mWriteEt = finder.findRequiredViewAsType(source, R.id.layout_text_write_et, "field 'mWriteEt'", EditText.class);
      target.mWriteNumTv = finder.findRequiredViewAsType(source, R.id.layout_text_write_num_tv, "field 'mWriteNumTv'", TextView.class);
      target.mWriteLl = finder.findRequiredViewAsType(source, R.id.layout_text_write_ll, "field 'mWriteLl'", LinearLayout.class);
      target.mSubmit = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_car_submit, "field 'mSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran. This guard makes a repeated unbind fail with an
      // exception instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mNameTv = null;
      target.mNameLl = null;
      target.mBalanceTv = null;
      target.mBalanceLl = null;
      target.mBalanceEt = null;
      target.mModeTv = null;
      target.mModeLl = null;
      target.mBankNumberTv = null;
      target.mBankNumberLl = null;
      target.mBankNumberEt = null;
      target.mBankNameLl = null;
      target.mBankUserNameTv = null;
      target.mBankUserNameLl = null;
      target.mCarBankLl = null;
      target.mAssociatorTv = null;
      target.mAssociatorLl = null;
      target.mWriteEt = null;
      target.mWriteNumTv = null;
      target.mWriteLl = null;
      target.mSubmit = null;

      // The target is cleared only after all fields, so the guard above catches any later call.
      this.target = null;
    }
  }
}
