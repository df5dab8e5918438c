/*
 * Shows a list of reduce coupons, each row with discount price, spend threshold, name, remarks,
 * expiry and an icon that reflects the item's select flag. Tapping a row's card reports that row's
 * position to the OnShopCounponAdapter listener registered through the setter. The adapter never
 * changes the flag itself, so the listener has to update the data and refresh the list before the
 * icon changes.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ReduceCouponListData;

import java.util.List;

public class ShopCounponAdapter extends BaseItemDraggableAdapter<ReduceCouponListData, BaseViewHolder> {

    private Context mActivity;
    /**
     * Optional callback; while it is null, taps on a coupon do nothing.
     */
    private OnShopCounponAdapter mOnShopCounponAdapter;

    public OnShopCounponAdapter getmOnShopCounponAdapter() {
        return mOnShopCounponAdapter;
    }

    public void setmOnShopCounponAdapter(OnShopCounponAdapter mOnShopCounponAdapter) {
        this.mOnShopCounponAdapter = mOnShopCounponAdapter;
    }

    /**
     * Receives the adapter position of the tapped coupon; the implementation decides how selection
     * changes.
     */
    public interface OnShopCounponAdapter {
        void doSelect(int position);
    }


    public ShopCounponAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ReduceCouponListData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReduceCouponListData item) {
        helper.setText(R.id.adapter_shop_coupon_layout_prive_tv, item.getDiscountPrice());
        // The threshold text wraps consumePrice, so a value of 100 becomes "满100元可用".
        helper.setText(R.id.adapter_shop_coupon_layout_limit_tv, "满" + item.getConsumePrice() + "元可用");
        helper.setText(R.id.adapter_shop_coupon_layout_name_tv, item.getName());
        helper.setText(R.id.adapter_shop_coupon_layout_region_tv, item.getRemarks());
        helper.setText(R.id.adapter_shop_coupon_layout_limit_con__tv, item.getEnd() + "到期");

        ImageView select=helper.getView(R.id.adapter_shop_coupon_layout_select_iv);
        // Both branches set an image because a recycled row would otherwise keep the icon of the
        // coupon it showed before.
        if(item.isSelect()){
            select.setImageResource(R.mipmap.xuanzhong);
        }else{
            select.setImageResource(R.mipmap.weixuanzhong);
        }


        // A new listener is attached on every bind. The position is read with getLayoutPosition at
        // click time, so it reflects the row's current place rather than where it was when bound.
        helper.getView(R.id.adapter_shop_coupon_layout_cardview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getmOnShopCounponAdapter()!=null){
                    mOnShopCounponAdapter.doSelect(helper.getLayoutPosition());
                }
            }
        });

    }


}
