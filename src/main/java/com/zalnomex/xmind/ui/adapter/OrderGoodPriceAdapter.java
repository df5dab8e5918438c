/*
 * Binds OrderProductListBean entries to order product rows that include a price column. Each row
 * shows an image, name, quantity, an optional refund status tag and a price text. The price text
 * depends on whether the product is a gift and on the order type, which chooses between currency
 * and points formatting. BaseQuickAdapter calls convert for each bound row.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.OrderProductListBean;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

public class OrderGoodPriceAdapter extends BaseQuickAdapter<OrderProductListBean, BaseViewHolder> {
    private Context mActivity;


    public OrderGoodPriceAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<OrderProductListBean> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, OrderProductListBean item) {
        ImageView mAdapterOrderGoodListLayoutImgIv = helper.getView(R.id.adapter_order_good_list_layout_img_iv);
        ImageUrlUtil.intoImage(mActivity, mAdapterOrderGoodListLayoutImgIv, item.getSeePath());
        helper.setText(R.id.adapter_order_good_list_layout_name_tv, item.getProductName() + "");
        helper.setText(R.id.adapter_order_good_list_layout_num_tv, "X" + item.getNum());
        // The tag starts hidden on every bind. Only state 2 ("refunding") and state 3 ("refund
        // succeeded") show it with their label; state 1 or any other value leaves it hidden.
        helper.getView(R.id.adapter_order_good_list_layout_state_tv).setVisibility(View.GONE);
        switch (item.getProductState()) {
            case 1:
                helper.getView(R.id.adapter_order_good_list_layout_state_tv).setVisibility(View.GONE);
                break;
            case 2:
                helper.getView(R.id.adapter_order_good_list_layout_state_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.adapter_order_good_list_layout_state_tv, "退款中");
                break;
            case 3:
                helper.getView(R.id.adapter_order_good_list_layout_state_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.adapter_order_good_list_layout_state_tv, "退款成功");
                break;
            default:
                break;
        }
        // Gift products show "赠品" (gift) instead of a price. Otherwise, order type 6 puts "点"
        // (points) after the unit price, so 30 gives "30点", and every other type puts "¥" before
        // it, giving "¥30".
        if (item.isGift()) {
            helper.setText(R.id.adapter_order_good_list_layout_price_tv, "赠品");
        } else if (item.getOrderType() != 6) {
            helper.setText(R.id.adapter_order_good_list_layout_price_tv, "¥" + item.getUnitPrice());
        } else {
            helper.setText(R.id.adapter_order_good_list_layout_price_tv, item.getUnitPrice() + "点");
        }
    }


}
