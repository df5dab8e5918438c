/*
 * Wires the order screen's views into ShopPlaceOrderDKActivity and releases them later. bind hands
 * off to InnerUnbinder, whose constructor finds each required view in source through the Finder
 * and stores it in the activity's fields. It also gives the coupon row, the customer row and the
 * submit text a debouncing click listener that forwards to target.onViewClicked. The unbinder
 * keeps its own references to those three views so that unbind can detach their listeners after it
 * clears the activity fields.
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

public class ShopPlaceOrderDKActivity$$ViewBinder<T extends ShopPlaceOrderDKActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopPlaceOrderDKActivity> implements Unbinder {
    /**
     * Set to null by unbind, and a null here is what marks the bindings as already released.
     */
    protected T target;

    /**
     * Held only so unbind can remove the listener, because the activity's mLlCoupon field is
     * cleared separately.
     */
    private View mCouponLlView;

    private View mUserLlView;

    private View mSubmitTvView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable view: the raw View is found first so that one instance can be
      // cast into the field, remembered here and given a listener.
      View view;
      // Each required lookup raises an error naming the quoted field when the id is absent from
      // source, so a layout missing any of these ids fails during binding rather than on later
      // use.
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_name_tv, "field 'mNameTv'", TextView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_recycler, "field 'mRecycler'", RecyclerView.class);
      target.mAllPriceTv = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_all_price_tv, "field 'mAllPriceTv'", TextView.class);
      target.mCouponIv = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_coupon_iv, "field 'mCouponIv'", ImageView.class);
      target.mNameIv = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_name_iv, "field 'mNameIv'", ImageView.class);
      target.mCouponTv = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_coupon_tv, "field 'mCouponTv'", TextView.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      view = finder.findRequiredView(source, R.id.act_shop_place_order_ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
      target.mLlCoupon = (LinearLayout) finder.castView(view, R.id.act_shop_place_order_ll_coupon, "field 'mLlCoupon'");
      mCouponLlView = view;
      // All three listeners pass on the clicked view, so the activity tells them apart by id, and
      // the debouncing base drops rapid repeat clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.act_shop_place_order_user_ll, "field 'mUserLl' and method 'onViewClicked'");
      target.mUserLl = (LinearLayout) finder.castView(view, R.id.act_shop_place_order_user_ll, "field 'mUserLl'");
      mUserLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mActualPriceTv = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_actual_price_tv, "field 'mActualPriceTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.act_shop_place_order_submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
      target.mSubmitTv = (TextView) finder.castView(view, R.id.act_shop_place_order_submit_tv, "field 'mSubmitTv'");
      mSubmitTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails loudly here instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mImgHead = null;
      target.mNameTv = null;
      target.mRecycler = null;
      target.mAllPriceTv = null;
      target.mCouponIv = null;
      target.mNameIv = null;
      target.mCouponTv = null;
      target.mTitle = null;
      target.mLlCoupon = null;
      target.mUserLl = null;
      target.mActualPriceTv = null;
      target.mSubmitTv = null;

      // Listeners are removed before the references are dropped, so the views stop holding
      // anonymous classes that capture the activity.
      mCouponLlView.setOnClickListener(null);
      mCouponLlView = null;
      mUserLlView.setOnClickListener(null);
      mUserLlView = null;
      mSubmitTvView.setOnClickListener(null);
      mSubmitTvView = null;

      this.target = null;
    }
  }
}
