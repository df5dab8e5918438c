/*
 * Binds the order-details activity's views to its fields, wires the order button's click, and can
 * undo all of it. bind builds an InnerUnbinder whose constructor does every lookup at once and
 * writes each view into a field of the target. The caller keeps the returned Unbinder and calls
 * unbind on it later. The fields stay set from construction until unbind, and unbind may run only
 * once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter accepts the activity or any subclass, so one binder serves both; source is
 * the object the finder searches for views, passed through unchanged.
 */
public class MyOrderDetailsActivity$$ViewBinder<T extends MyOrderDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyOrderDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener; no other view gets a listener, so no
     * other view needs a reference here.
     */
    private View orderBtnTvView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      View view;
      // Fetched as a plain View first because the same view backs both the field and the click
      // listener; if the id is missing, the required lookup fails with a description naming both
      // uses.
      view = finder.findRequiredView(source, R.id.activity_my_order_details_order_btn_tv, "field 'mOrderBtnTv' and method 'onViewClicked'");
      target.mOrderBtnTv = finder.castView(view, R.id.activity_my_order_details_order_btn_tv, "field 'mOrderBtnTv'");
      orderBtnTvView = view;
      // The debouncing listener ignores taps that arrive before the first tap's dispatch has been
      // re-enabled on the main thread, so a double tap does not run onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked();
        }
      });
      target.mOrderBtnLlayout = finder.findRequiredViewAsType(source, R.id.activity_my_order_details_order_btn_llayout, "field 'mOrderBtnLlayout'", LinearLayout.class);
      target.mImgIv = finder.findRequiredViewAsType(source, R.id.activity_order_details_img_iv, "field 'mImgIv'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.activity_order_details_name_tv, "field 'mNameTv'", TextView.class);
      target.stateIv = finder.findRequiredViewAsType(source, R.id.activity_order_details_state_iv, "field 'stateIv'", ImageView.class);
      target.mStateTv = finder.findRequiredViewAsType(source, R.id.activity_order_details_state_tv, "field 'mStateTv'", TextView.class);
      target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.activity_order_details_phone_tv, "field 'mPhoneTv'", TextView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.activity_order_details_recyclerview, "field 'mRecycler'", RecyclerView.class);
      target.mAmountTv = finder.findRequiredViewAsType(source, R.id.activity_order_details_amount_tv, "field 'mAmountTv'", TextView.class);
      target.mStoreDiscountTv = finder.findRequiredViewAsType(source, R.id.activity_order_details_store_discount_tv, "field 'mStoreDiscountTv'", TextView.class);
      target.mDiscountTv = finder.findRequiredViewAsType(source, R.id.activity_order_details_discount_tv, "field 'mDiscountTv'", TextView.class);
      target.mNumTv = finder.findRequiredViewAsType(source, R.id.activity_order_details_num_tv, "field 'mNumTv'", TextView.class);
      target.mPriceTv = finder.findRequiredViewAsType(source, R.id.activity_order_details_price_tv, "field 'mPriceTv'", TextView.class);
      target.mOrderNumberTv = finder.findRequiredViewAsType(source, R.id.activity_order_details_order_number_tv, "field 'mOrderNumberTv'", TextView.class);
      target.mOrderTimeTv = finder.findRequiredViewAsType(source, R.id.activity_order_details_order_time_tv, "field 'mOrderTimeTv'", TextView.class);
      target.mOrderPayTv = finder.findRequiredViewAsType(source, R.id.activity_order_details_order_pay_tv, "field 'mOrderPayTv'", TextView.class);
      target.mOrderPayTimeTv = finder.findRequiredViewAsType(source, R.id.activity_order_details_order_pay_time_tv, "field 'mOrderPayTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks an unbinder that has already been used, so a second unbind fails
      // loudly instead of passing quietly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mOrderBtnTv = null;
      target.mOrderBtnLlayout = null;
      target.mImgIv = null;
      target.mNameTv = null;
      target.stateIv = null;
      target.mStateTv = null;
      target.mPhoneTv = null;
      target.mRecycler = null;
      target.mAmountTv = null;
      target.mStoreDiscountTv = null;
      target.mDiscountTv = null;
      target.mNumTv = null;
      target.mPriceTv = null;
      target.mOrderNumberTv = null;
      target.mOrderTimeTv = null;
      target.mOrderPayTv = null;
      target.mOrderPayTimeTv = null;

      // Removing the listener releases the anonymous class, which captured the target in the
      // constructor.
      orderBtnTvView.setOnClickListener(null);
      orderBtnTvView = null;

      // Cleared last; from here on the unbinder counts as used.
      this.target = null;
    }
  }
}
