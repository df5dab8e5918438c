/*
 * Shows the goods of an order being placed: name, price, quantity, cover image and a nested list
 * built from each item's promotion info. The flag chosen at construction picks the price format,
 * either points or a yuan amount. The three-argument constructor leaves the flag false.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.shopping.GoodsListBean;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

/**
 * 下单支付的适配器
 */
public class ShopPlaceOrderAdapter extends BaseItemDraggableAdapter<GoodsListBean, BaseViewHolder> {

    private Context mActivity;
    /**
     * When true, a sellPrice of 12 shows as "12点 "; when false, it shows as "¥12".
     */
    private boolean flag=false;

    public ShopPlaceOrderAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<GoodsListBean> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    public ShopPlaceOrderAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<GoodsListBean> data,boolean flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.flag=flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        helper.setText(R.id.adapter_shop_order_layout_name_tv, item.getName());
        if(flag){
            helper.setText(R.id.adapter_shop_order_layout_price_tv, item.getSellPrice() +"点 ");
        }else{
            helper.setText(R.id.adapter_shop_order_layout_price_tv,  "¥" + item.getSellPrice());
        }
        helper.setText(R.id.adapter_shop_order_layout_num_tv, "x " + item.getGoodNum());
        ImageView imageView = helper.getView(R.id.adapter_shop_order_layout_img_iv);
        // Cover loading is delegated to ImageUrlUtil with the context passed to the constructor.
        ImageUrlUtil.intoImage(mActivity, imageView, item.getCoverPicture());

        // The nested list gets a new LinearLayoutManager and a new TagsGoodsAdapter on every bind.
        // A recycled row keeps its old RecyclerView, so replacing the adapter here is what stops a
        // previous item's promotions from staying on screen.
        RecyclerView recyclerView=helper.getView(R.id.adapter_shopping_gifts_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(new TagsGoodsAdapter(mActivity,R.layout.adatper_tages_good_item_layout,item.getPromotionInfo(),true));
    }
}
