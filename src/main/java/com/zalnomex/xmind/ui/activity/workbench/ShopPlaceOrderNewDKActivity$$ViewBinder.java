/*
 * Attaches ShopPlaceOrderNewDKActivity's view fields to its layout and connects three clickable
 * views to its onViewClicked method. bind returns a new InnerUnbinder. Its constructor looks up
 * each view by id in source and writes it into the target's fields. The three clickable views are
 * also kept in private fields so that unbind can detach their listeners. unbind then clears the
 * target fields, the listeners and the target reference, in that order, and a second call fails.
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

public class ShopPlaceOrderNewDKActivity$$ViewBinder<T extends ShopPlaceOrderNewDKActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only between construction and unbind. The null target doubles as the "already
   * unbound" flag.
   */
  protected static class InnerUnbinder<T extends ShopPlaceOrderNewDKActivity> implements Unbinder {
    protected T target;

    /**
     * Remembered separately from the target field so unbind can still reach the view after the
     * target's fields are nulled.
     */
    private View llCouponView;

    private View userLlView;

    private View submitTvView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the id is absent from source or the view is not of the
      // given class. The quoted text only names the field in that error message.
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_name_tv, "field 'mNameTv'", TextView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_recycler, "field 'mRecycler'", RecyclerView.class);
      target.mAllPriceTv = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_all_price_tv, "field 'mAllPriceTv'", TextView.class);
      target.mCouponIv = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_coupon_iv, "field 'mCouponIv'", ImageView.class);
      target.mNameIv = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_name_iv, "field 'mNameIv'", ImageView.class);
      target.mCouponTv = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_coupon_tv, "field 'mCouponTv'", TextView.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      // Fetched as a plain View first so the same reference can be cast for the field and also
      // given the click listener below.
      view = finder.findRequiredView(source, R.id.act_shop_place_order_ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
      target.mLlCoupon = (LinearLayout) finder.castView(view, R.id.act_shop_place_order_ll_coupon, "field 'mLlCoupon'");
      llCouponView = view;
      // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
      // debounced click is still pending, so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All three listeners call the same method, which tells the views apart by id.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.act_shop_place_order_user_ll, "field 'mUserLl' and method 'onViewClicked'");
      target.mUserLl = (LinearLayout) finder.castView(view, R.id.act_shop_place_order_user_ll, "field 'mUserLl'");
      userLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mActualPriceTv = finder.findRequiredViewAsType(source, R.id.act_shop_place_order_actual_price_tv, "field 'mActualPriceTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.act_shop_place_order_submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
      target.mSubmitTv = (TextView) finder.castView(view, R.id.act_shop_place_order_submit_tv, "field 'mSubmitTv'");
      submitTvView = view;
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
      // Guards against a second unbind, since this.target is nulled at the end.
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

      // Clears each listener before dropping the view reference, so the views no longer point at
      // listeners that capture the target.
      llCouponView.setOnClickListener(null);
      llCouponView = null;
      userLlView.setOnClickListener(null);
      userLlView = null;
      submitTvView.setOnClickListener(null);
      submitTvView = null;

      this.target = null;
    }
  }
}
