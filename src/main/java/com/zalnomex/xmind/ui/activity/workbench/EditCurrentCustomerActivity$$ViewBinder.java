/*
 * Looks up each view of EditCurrentCustomerActivity by its resource id, stores it in the matching
 * field, and clears those fields again on unbind. bind creates an InnerUnbinder whose constructor
 * does every lookup at once. The returned object keeps the target so that unbind can null the same
 * fields. Each lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type under it, fails during bind instead of leaving a field null.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditCurrentCustomerActivity$$ViewBinder<T extends EditCurrentCustomerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EditCurrentCustomerActivity> implements Unbinder {
    protected T target;

    /**
     * Source is what the finder searches for the ids. The quoted field name travels with each
     * lookup so that a failed lookup reports which field could not be bound.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.myTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'myTitle'", MyTitleView.class);
      target.mNameIv = finder.findRequiredViewAsType(source, R.id.act_edit_current_customer_name_iv, "field 'mNameIv'", ImageView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_edit_current_customer_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_edit_current_customer_name_tv, "field 'mNameTv'", TextView.class);
      target.mNameLl = finder.findRequiredViewAsType(source, R.id.act_edit_current_customer_name_ll, "field 'mNameLl'", LinearLayout.class);
      target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.act_edit_current_customer_phone_tv, "field 'mPhoneTv'", TextView.class);
      target.mBirthdayTv = finder.findRequiredViewAsType(source, R.id.act_edit_current_customer_birthday_tv, "field 'mBirthdayTv'", TextView.class);
      target.mBirthdayIv = finder.findRequiredViewAsType(source, R.id.act_edit_current_customer_birthday_iv, "field 'mBirthdayIv'", ImageView.class);
      target.mBirthdayLl = finder.findRequiredViewAsType(source, R.id.act_edit_current_customer_birthday_ll, "field 'mBirthdayLl'", LinearLayout.class);
      target.mAddressTv = finder.findRequiredViewAsType(source, R.id.act_edit_current_customer_address_tv, "field 'mAddressTv'", TextView.class);
      target.mAddressIv = finder.findRequiredViewAsType(source, R.id.act_edit_current_customer_address_iv, "field 'mAddressIv'", ImageView.class);
      target.mAddressLl = finder.findRequiredViewAsType(source, R.id.act_edit_current_customer_address_ll, "field 'mAddressLl'", LinearLayout.class);
      target.mMembershipTv = finder.findRequiredViewAsType(source, R.id.act_edit_current_customer_membership_tv, "field 'mMembershipTv'", TextView.class);
      target.mSaveTv = finder.findRequiredViewAsType(source, R.id.act_edit_current_customer_save_tv, "field 'mSaveTv'", TextView.class);
    }

    /**
     * Works once per bind: the first call nulls every bound field and drops the target, and a
     * second call finds the target null and throws.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.myTitle = null;
      target.mNameIv = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.mNameLl = null;
      target.mPhoneTv = null;
      target.mBirthdayTv = null;
      target.mBirthdayIv = null;
      target.mBirthdayLl = null;
      target.mAddressTv = null;
      target.mAddressIv = null;
      target.mAddressLl = null;
      target.mMembershipTv = null;
      target.mSaveTv = null;

      // Clearing the target is what lets a repeated unbind be detected, and it stops this object
      // from keeping the activity reachable.
      this.target = null;
    }
  }
}
