/*
 * Connects each view field of the shopping details screen to its view in the layout, and later
 * clears those fields again. bind hands the work to an InnerUnbinder. Its constructor looks up
 * each of the twenty-one views by id through the Finder, casts each to the field's declared type,
 * and keeps the screen as target. unbind sets every one of those fields back to null and then
 * drops target, so a second unbind call throws IllegalStateException. The field list in both
 * places has to match the @BindView fields of the activity.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.Banner;

public class ShoppingDetailsActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.ShoppingDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen while the unbinder is being built. The returned Unbinder must be kept so
    // that unbind can be called when the screen's views are no longer used.
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.ShoppingDetailsActivity> implements Unbinder {
    /**
     * Holds the screen only between binding and unbind. It becomes null after unbind, which is how
     * a repeated unbind is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, and they run in this order. The first missing or mistyped view
      // throws, and the fields after it stay unset. The quoted field description is the text used
      // in that failure's message.
      target.banner = finder.findRequiredViewAsType(source, R.id.act_shopping_details_banner, "field 'banner'", Banner.class);
      target.mBackRl = finder.findRequiredViewAsType(source, R.id.act_shopping_details_back_rl, "field 'mBackRl'", RelativeLayout.class);
      target.mShoppingcartRl = finder.findRequiredViewAsType(source, R.id.act_shopping_details_shoppingcart_rl, "field 'mShoppingcartRl'", RelativeLayout.class);
      target.mPriceTv = finder.findRequiredViewAsType(source, R.id.act_shopping_details_price_tv, "field 'mPriceTv'", TextView.class);
      target.mOriginalPriceTv = finder.findRequiredViewAsType(source, R.id.act_shopping_details_original_price_tv, "field 'mOriginalPriceTv'", TextView.class);
      target.mTypeIv = finder.findRequiredViewAsType(source, R.id.act_shopping_details_type_iv, "field 'mTypeIv'", ImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_shopping_details_name_tv, "field 'mNameTv'", TextView.class);
      target.mWebview = finder.findRequiredViewAsType(source, R.id.act_shopping_details_webview, "field 'mWebview'", WebView.class);
      target.mShareTv = finder.findRequiredViewAsType(source, R.id.act_shopping_details_share_tv, "field 'mShareTv'", TextView.class);
      target.mShoppingTv = finder.findRequiredViewAsType(source, R.id.act_shopping_details_shopping_tv, "field 'mShoppingTv'", TextView.class);
      target.mShoppingNumTv = finder.findRequiredViewAsType(source, R.id.act_shopping_details_shoppingnum_tv, "field 'mShoppingNumTv'", TextView.class);
      target.mDayTv = finder.findRequiredViewAsType(source, R.id.act_shopping_details_day_tv, "field 'mDayTv'", TextView.class);
      target.mHoursTv = finder.findRequiredViewAsType(source, R.id.act_shopping_details_hours_tv, "field 'mHoursTv'", TextView.class);
      target.mMinutesTv = finder.findRequiredViewAsType(source, R.id.act_shopping_details_minutes_tv, "field 'mMinutesTv'", TextView.class);
      target.mSecondsTv = finder.findRequiredViewAsType(source, R.id.act_shopping_details_seconds_tv, "field 'mSecondsTv'", TextView.class);
      target.mTypeTv = finder.findRequiredViewAsType(source, R.id.act_shopping_details_type_tv, "field 'mTypeTv'", TextView.class);
      target.mTimeLl = finder.findRequiredViewAsType(source, R.id.act_shopping_details_time_ll, "field 'mTimeLl'", LinearLayout.class);
      target.mTypeRl = finder.findRequiredViewAsType(source, R.id.act_shopping_details_type_rl, "field 'mTypeRl'", RelativeLayout.class);
      // The class passed here must be assignable to the field's declared type in the activity,
      // RelativeLayout, or the assignment does not compile.
      target.mGiftsLl = finder.findRequiredViewAsType(source, R.id.act_shopping_details_gifts_rlayout, "field 'mGiftsLl'", RelativeLayout.class);
      target.mGiftsRecyclerView = finder.findRequiredViewAsType(source, R.id.act_shopping_details_gifts_recyclerview, "field 'mGiftsRecyclerView'", RecyclerView.class);
      target.mConditionLl = finder.findRequiredViewAsType(source, R.id.act_shopping_details_condition_llayout, "field 'mConditionLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The field is read into a local so the null check and the clearing work on the same value.
      // A call after a completed unbind finds null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field set in the constructor is cleared here, so the activity holds no view
      // references after unbinding.
      target.banner = null;
      target.mBackRl = null;
      target.mShoppingcartRl = null;
      target.mPriceTv = null;
      target.mOriginalPriceTv = null;
      target.mTypeIv = null;
      target.mNameTv = null;
      target.mWebview = null;
      target.mShareTv = null;
      target.mShoppingTv = null;
      target.mShoppingNumTv = null;
      target.mDayTv = null;
      target.mHoursTv = null;
      target.mMinutesTv = null;
      target.mSecondsTv = null;
      target.mTypeTv = null;
      target.mTimeLl = null;
      target.mTypeRl = null;
      target.mGiftsLl = null;
      target.mGiftsRecyclerView = null;
      target.mConditionLl = null;

      // Cleared last, after the fields, so this holder no longer references the activity once
      // unbind returns.
      this.target = null;
    }
  }
}
