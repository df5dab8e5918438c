/*
 * Fills a coupon row on the user's card-pack page from a ReduceCouponListData item: discount,
 * minimum-spend label, name, remarks and expiry, all written through the view holder. Selection is
 * not offered here, so the select icon is hidden on every row.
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

// 用于 用户卡包页面
public class UserCounponAdapter extends BaseItemDraggableAdapter<ReduceCouponListData, BaseViewHolder> {
    private Context mActivity;

    public UserCounponAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ReduceCouponListData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReduceCouponListData item) {
        helper.setText(R.id.adapter_shop_coupon_layout_prive_tv,item.getDiscountPrice());
        // The consume price is wrapped in the 满…元可用 label and the end value gets the 到期 suffix, so
        // each text field shows one formatted string.
        helper.setText(R.id.adapter_shop_coupon_layout_limit_tv,"满"+item.getConsumePrice()+"元可用");
        helper.setText(R.id.adapter_shop_coupon_layout_name_tv,item.getName());
        helper.setText(R.id.adapter_shop_coupon_layout_region_tv,item.getRemarks());
        helper.setText(R.id.adapter_shop_coupon_layout_limit_con__tv,item.getEnd()+"到期");

         ImageView select_iv= helper.getView(R.id.adapter_shop_coupon_layout_select_iv);
        select_iv.setVisibility(View.GONE);
    }
}
