/*
 * Binds OrderProductListBean entries to refund-screen product rows, each showing an image, name,
 * quantity and price text plus a nested list of that product's consume records. Each bind creates
 * a new LinearLayoutManager and OrderGoodRefundItemAdapter over the item's getConsumeList. The
 * inner list therefore matches the current item even when the row view is recycled. The consume
 * block is shown only when that list has entries, and one view is hidden on the first row.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.OrderProductListBean;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

public class OrderGoodRefundAdapter extends BaseQuickAdapter<OrderProductListBean, BaseViewHolder> {
    private Context mActivity;


    public OrderGoodRefundAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<OrderProductListBean> data) {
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

        // The price rules are the same as in OrderGoodPriceAdapter: a gift shows "赠品" (gift),
        // order type 6 puts "点" after the unit price, and every other type puts "¥" before it.
        if (item.isGift()) {
            helper.setText(R.id.adapter_order_good_list_layout_price_tv, "赠品");
        }else if(item.getOrderType()!=6){
            helper.setText(R.id.adapter_order_good_list_layout_price_tv, "¥"+item.getUnitPrice());
        }else {
            helper.setText(R.id.adapter_order_good_list_layout_price_tv, item.getUnitPrice() + "点");
        }

        // The consume list must not be null here. An empty list hides the whole consume block,
        // though the nested adapter is still attached below.
        if (item.getConsumeList().size() > 0) {
            helper.getView(R.id.adapter_order_good_list_layout_consume_llayout).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.adapter_order_good_list_layout_consume_llayout).setVisibility(View.GONE);
        }
        // adapter_order_good_list_layout_view is hidden on the first row and shown on every other
        // row, which also resets it on recycled rows.
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.adapter_order_good_list_layout_view).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.adapter_order_good_list_layout_view).setVisibility(View.VISIBLE);
        }

        // A new layout manager and inner adapter are set on every bind, replacing the ones from
        // the item this row held before. Each inner row uses adapter_order_refund_layout.
        RecyclerView recyclerView = helper.getView(R.id.adapter_order_good_list_layout_consume_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(new OrderGoodRefundItemAdapter(mActivity,R.layout.adapter_order_refund_layout,item.getConsumeList()));
    }


}
