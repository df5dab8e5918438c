/*
 * Binds product rows for the general shop list and adds products to a cart cached under
 * ShoppingActivity.CurrentCustomerId. The add button merges the product by uuid into the cached
 * GoodsBean, creating the cart or its list when missing. It then writes the cart back and posts an
 * EventBus event carrying 1. Tapping the card opens ShoppingDetailsActivity for that product's
 * uuid. The data field keeps the list passed in so that the last row can show the divider.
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
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.beans.shopping.GoodsBean;
import com.zalnomex.xmind.beans.shopping.GoodsListBean;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingDetailsActivity;
import com.zalnomex.xmind.utils.ACache;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingListAdapter extends BaseItemDraggableAdapter<GoodsListBean, BaseViewHolder> {
    /**
     * This is the same list handed to the base adapter; its size identifies the last row.
     */
    List<GoodsListBean> data;
    private Context mActivity;
    private ACache mCache;
    public ShoppingListAdapter(Context activity, @LayoutRes int layoutResId, @Nullable List<GoodsListBean> data) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.data = data;
        mCache = ACache.get(mActivity);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsListBean item) {
        View adapter_shopping_list_layout_view = helper.getView(R.id.adapter_shopping_list_layout_view);
        //标题
        helper.setText(R.id.adapter_shopping_list_layout_title_tv, item.getName());
        //图片
        ImageView goodsImg = helper.getView(R.id.adapter_shopping_list_layout_img_iv);
        ImageView givetag = helper.getView(R.id.adapter_shopping_list_layout_give_iv);

        // The gift tag appears only when the product has promotion entries.
        if (item.getPromotionInfo().size() > 0) {
            givetag.setVisibility(View.VISIBLE);
        } else {
            givetag.setVisibility(View.GONE);
        }
        //获取图片
        ImageUrlUtil.intoImage(mActivity, goodsImg, item.getCoverPicture());
        //价格
        helper.setText(R.id.adapter_shopping_list_layout_price_tv, "¥" + item.getSellPrice());
        //设置分隔线
        if (helper.getLayoutPosition() == data.size() - 1) {
            // Only the last row, at position size - 1, shows the divider view; with 5 rows that is
            // position 4.
            adapter_shopping_list_layout_view.setVisibility(View.VISIBLE);
        } else {
            adapter_shopping_list_layout_view.setVisibility(View.GONE);
        }
        //活动标识
        if (item.getActivityType() == 1)
        {
            // Types 1 and 2 pick different badges. Other values make the badge INVISIBLE, so it
            // still takes up its space.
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
                // Reads the cart for the current customer; a null result starts a new cart below.
                GoodsBean goodsBean = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId);
                if (goodsBean != null) {
                    boolean isExist = false;
                    int index = 0;
                    if (goodsBean.getGoodsList().size() > 0) {
                        // The cache entry is removed before editing and put back at the end of the
                        // click.
                        mCache.remove(ShoppingActivity.CurrentCustomerId);
                        // Scans every entry by uuid; if several match, the last one sets index.
                        for (int i = 0; i < goodsBean.getGoodsList().size(); i++) {
                            if (goodsBean.getGoodsList().get(i).getUuid().equals(item.getUuid())) {
                                index = i;
                                isExist = true;
                            }
                        }
                        if (isExist) {
                            // For an existing entry, the stored count goes up by one (for example,
                            // 3 becomes 4), and the row's item gets the same value.
                            int good_num = goodsBean.getGoodsList().get(index).getGoodNum() + 1;

                            item.setGoodNum(good_num);
                            goodsBean.getGoodsList().get(index).setGoodNum(good_num);
                        } else {
                            // A new product gets a count of 1 and is inserted at the front, so the
                            // newest addition is listed first.
                            item.setGoodNum(1);
                            goodsBean.getGoodsList().add(0, item);
                        }
                    } else {
                        // A cart with an empty list gets a fresh list holding only this item.
                        List<GoodsListBean> goodsListBeans = new ArrayList<>();
                        item.setGoodNum(1);
                        goodsListBeans.add(item);
                        goodsBean.setGoodsList(goodsListBeans);
                    }

                } else {
                    goodsBean = new GoodsBean();
                    List<GoodsListBean> goodsListBeans = new ArrayList<>();
                    item.setGoodNum(1);
                    goodsListBeans.add(item);
                    goodsBean.setGoodsList(goodsListBeans);
                }

                // The cart is stored whichever branch ran. One event and a success toast follow,
                // and the event carries 1, the number of units just added.
                mCache.put(ShoppingActivity.CurrentCustomerId, goodsBean);
                setShoppingNunChange();
                ToastUtil.showShortToast(mActivity, "加入购物车成功");
            }
        });

        helper.getView(R.id.adapter_shopping_list_layout_cardview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ShoppingDetailsActivity with a bundle under the "ShoppingDetails" extra
                // holding this product's uuid.
                Bundle bundle = new Bundle();
                bundle.putString("uuid", item.getUuid());
                Intent intent = new Intent(mActivity, ShoppingDetailsActivity.class);
                intent.putExtra("ShoppingDetails", bundle);
                mActivity.startActivity(intent);
            }
        });

    }

    private void setShoppingNunChange() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setCode(AppConstant.SHOPPINGCODE);
        messageEvent.setShoppingNum(1);
        EventBus.getDefault().post(messageEvent);
    }

}
