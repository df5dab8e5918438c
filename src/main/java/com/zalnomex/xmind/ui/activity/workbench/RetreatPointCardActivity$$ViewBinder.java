/*
 * Binds the sixteen annotated view fields of RetreatPointCardActivity to views found in the given
 * source, and clears them again later. bind passes the target, finder and source to InnerUnbinder,
 * whose constructor does every lookup. The returned Unbinder's unbind sets each of those same
 * fields back to null. Each lookup is required and typed, so a missing id or a view of the wrong
 * class makes the finder throw, and the quoted field name in its message identifies which one.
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

public class RetreatPointCardActivity$$ViewBinder<T extends RetreatPointCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding happens eagerly inside the constructor, so all fields are set by the time this
    // returns. The caller keeps the Unbinder in order to release them later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RetreatPointCardActivity> implements Unbinder {
    /**
     * Held only so unbind can reach the fields. It is null after unbind, and that null is what
     * marks the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The string argument only labels the field in the finder's error message when the id is
      // absent or the view is not of the given class.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_name_tv, "field 'mNameTv'", TextView.class);
      target.mNameLl = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_name_ll, "field 'mNameLl'", LinearLayout.class);
      target.mSurplusPointTv = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_surplus_point_tv, "field 'mSurplusPointTv'", TextView.class);
      target.mRetireMoneydTv = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_retire_money_tv, "field 'mRetireMoneydTv'", TextView.class);
      target.mPriceEt = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_price_et, "field 'mPriceEt'", EditText.class);
      target.mPriceLl = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_price_ll, "field 'mPriceLl'", LinearLayout.class);
      target.mMethodTv = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_method_tv, "field 'mMethodTv'", TextView.class);
      target.mMethodLl = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_method_ll, "field 'mMethodLl'", LinearLayout.class);
      target.mWriteEt = finder.findRequiredViewAsType(source, R.id.layout_text_write_et, "field 'mWriteEt'", EditText.class);
      target.mWriteNumTv = finder.findRequiredViewAsType(source, R.id.layout_text_write_num_tv, "field 'mWriteNumTv'", TextView.class);
      target.mWriteLl = finder.findRequiredViewAsType(source, R.id.layout_text_write_ll, "field 'mWriteLl'", LinearLayout.class);
      target.mSubmit = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_submit, "field 'mSubmit'", TextView.class);
      target.mQyjLl = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_quanyijin_ll, "field 'mQyjLl'", LinearLayout.class);
      target.mQyjTv = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_quanyijin_tv, "field 'mQyjTv'", TextView.class);
      target.mQyjRootLl = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_quanyijin_root_ll, "field 'mQyjRootLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind reaches this check and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mNameTv = null;
      target.mNameLl = null;
      target.mSurplusPointTv = null;
      target.mRetireMoneydTv = null;
      target.mPriceEt = null;
      target.mPriceLl = null;
      target.mMethodTv = null;
      target.mMethodLl = null;
      target.mWriteEt = null;
      target.mWriteNumTv = null;
      target.mWriteLl = null;
      target.mSubmit = null;
      target.mQyjLl = null;
      target.mQyjTv = null;
      target.mQyjRootLl = null;

      // Dropping the reference means the Unbinder no longer holds the activity, and it arms the
      // check above against repeated calls.
      this.target = null;
    }
  }
}
