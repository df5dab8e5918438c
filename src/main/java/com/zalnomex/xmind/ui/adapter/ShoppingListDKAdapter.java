/*
 * Binds product rows for the dk shop list, showing name, image, a 点-suffixed price, gift tag,
 * activity badge and a divider on the last row. Its add button does not touch a cart: it builds a
 * one-unit order for the tapped product and hands it to the next screen. Which screen opens
 * depends on the static ShoppingCartActivity.ShoppingCarName. ShopPlaceOrderDKActivity is opened
 * only after ShoppingResultActivity.SHOPPINGRESULTFLAG is set to 2.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.OrderModel;
import com.zalnomex.xmind.beans.shopping.GoodsListBean;
import com.zalnomex.xmind.beans.shopping.ProductVOList;
import com.zalnomex.xmind.ui.activity.workbench.RelationCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShopPlaceOrderDKActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingCartActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingResultActivity;
import com.zalnomex.xmind.utils.ACache;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShoppingListDKAdapter extends BaseItemDraggableAdapter<GoodsListBean, BaseViewHolder> {
    List<GoodsListBean> data;
    private Context mActivity;
    private ACache mCache;
    public ShoppingListDKAdapter(Context activity, @LayoutRes int layoutResId, @Nullable List<GoodsListBean> data) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.data = data;
        mCache = ACache.get(mActivity);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsListBean item) {
        View adapter_shopping_list_layout_view = helper.getView(R.id.adapter_shopping_list_layout_view);//获取视图 针对控件的操作
        //标题
        helper.setText(R.id.adapter_shopping_list_layout_title_tv, item.getName());//设置标题
        //图片
        ImageView goodsImg = helper.getView(R.id.adapter_shopping_list_layout_img_iv);
        // The gift tag below shows only when the product has promotion entries.
        ImageView givetag = helper.getView(R.id.adapter_shopping_list_layout_give_iv);
        //获取图片
        ImageUrlUtil.intoImage(mActivity, goodsImg, item.getCoverPicture());//显示图片
        //价格
        helper.setText(R.id.adapter_shopping_list_layout_price_tv, item.getSellPrice() +  "点");//显示价格
        //是否有赠品
        if (item.getPromotionInfo().size() > 0) {
            givetag.setVisibility(View.VISIBLE);
        } else {
            givetag.setVisibility(View.GONE);
        }

        //设置分隔线
        if (helper.getLayoutPosition() == data.size() - 1) {
            // Only the last row, at position data.size() - 1, shows the divider view.
            adapter_shopping_list_layout_view.setVisibility(View.VISIBLE);
        } else {
            adapter_shopping_list_layout_view.setVisibility(View.GONE);
        }
        //活动标识
        if (item.getActivityType() == 1)
        {
            // Type 1 shows the activity2 badge and type 2 the activity1 badge. Other values make
            // it INVISIBLE, so the space stays reserved.
            helper.getView(R.id.adapter_shopping_list_layout_type_iv).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.adapter_shopping_list_layout_type_iv, R.mipmap.activity2);
        } else if (item.getActivityType() == 2) {
            helper.getView(R.id.adapter_shopping_list_layout_type_iv).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.adapter_shopping_list_layout_type_iv, R.mipmap.activity1);
        } else {
            helper.getView(R.id.adapter_shopping_list_layout_type_iv).setVisibility(View.INVISIBLE);
        }

        helper.getView(R.id.adapter_shopping_list_layout_add_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a single-product order with quantity 1: one ProductVOList with num "1"
                // and this uuid inside an OrderModel. Alongside it goes a goods list holding the
                // item, with the item's count set to 1.
                List<ProductVOList> productVOLists = new ArrayList<>();
                List<GoodsListBean> goodsListBeans=new ArrayList<>();
                item.setGoodNum(1);
                goodsListBeans.add(item);
                ProductVOList productVOList=new ProductVOList();
                productVOList.setNum("1");
                productVOList.setProductUuid(item.getUuid());
                productVOLists.add(productVOList);
                OrderModel orderModel=new OrderModel();
                orderModel.setmProductVOList(productVOLists);
                Bundle bundle=new Bundle();
                // The bundle carries the order, the goods list cast to Serializable and flag true.
                // It is passed under the "OrderModel" extra to whichever screen opens.
                bundle.putSerializable("OrderModel",orderModel);
                bundle.putSerializable("mGoodsListBeanList", (Serializable) goodsListBeans);
                bundle.putBoolean("flag", true);
                // When ShoppingCarName equals "关联顾客", the order goes to RelationCustomerActivity.
                // Otherwise the result flag is set to 2 before ShopPlaceOrderDKActivity opens.
                if (ShoppingCartActivity.ShoppingCarName.equals("关联顾客")){
                    Intent intent=new Intent(mActivity, RelationCustomerActivity.class);
                    intent.putExtra("OrderModel",bundle);
                    mActivity.startActivity(intent);
                }else {
                    ShoppingResultActivity.SHOPPINGRESULTFLAG = 2;
                    Intent intent=new Intent(mActivity, ShopPlaceOrderDKActivity.class);
                    intent.putExtra("OrderModel",bundle);
                    mActivity.startActivity(intent);
                }
            }
        });

    }



}
