/*
 * Binds twelve views from CheckConsumptionDetailsActivity's layout into the activity's fields, and
 * later clears them. bind hands the work to InnerUnbinder. Its constructor looks up each view id
 * in source through the Finder and casts the view to the field's type, and its unbind nulls the
 * same fields. The calls must pair: one unbind after one bind.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CheckConsumptionDetailsActivity$$ViewBinder<T extends CheckConsumptionDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so that unbind can reach the same fields later. A null target means the
   * bindings have already been cleared.
   */
  protected static class InnerUnbinder<T extends CheckConsumptionDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when an id is missing from source or the view has another
      // type. The quoted field name becomes part of that failure's message.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_check_consumption_details_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_check_consumption_details_name_tv, "field 'mNameTv'", TextView.class);
      target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.act_check_consumption_details_phone_tv, "field 'mPhoneTv'", TextView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_check_consumption_details_recyclerview, "field 'mRecycler'", RecyclerView.class);
      target.mGoodsNumTv = finder.findRequiredViewAsType(source, R.id.act_check_consumption_details_goods_num_tv, "field 'mGoodsNumTv'", TextView.class);
      target.mPriceTv = finder.findRequiredViewAsType(source, R.id.act_check_consumption_details_price_tv, "field 'mPriceTv'", TextView.class);
      target.mNmodeTv = finder.findRequiredViewAsType(source, R.id.act_check_consumption_details_nmode_tv, "field 'mNmodeTv'", TextView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_check_consumption_details_time_tv, "field 'mTimeTv'", TextView.class);
      target.mEditLl = finder.findRequiredViewAsType(source, R.id.act_check_consumption_details_ll, "field 'mEditLl'", LinearLayout.class);
      target.mWrongLl = finder.findRequiredViewAsType(source, R.id.act_check_consumption_details_wrong_ll, "field 'mWrongLl'", LinearLayout.class);
      target.mSureTv = finder.findRequiredViewAsType(source, R.id.act_check_consumption_details_sure_tv, "field 'mSureTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of passing silently, because the first unbind nulled
      // this.target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.mPhoneTv = null;
      target.mRecycler = null;
      target.mGoodsNumTv = null;
      target.mPriceTv = null;
      target.mNmodeTv = null;
      target.mTimeTv = null;
      target.mEditLl = null;
      target.mWrongLl = null;
      target.mSureTv = null;

      // Dropping the reference means the binder no longer holds the activity. It also arms the
      // check above for any later call.
      this.target = null;
    }
  }
}
