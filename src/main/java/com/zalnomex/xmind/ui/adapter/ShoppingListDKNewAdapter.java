/*
 * Renders each goods item as a card and lets the user add it to a cart kept per customer in
 * ACache. Binding in convert fills the name, cover, price in points and the badges. The add
 * button's listener reads the cart stored under the current customer's id plus "dk", then either
 * raises the tapped item's count or inserts it. It writes the cart back and then posts an EventBus
 * message so other screens can react to the change. The list passed to the constructor is kept in
 * a field, and its size decides which row counts as the last.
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
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.beans.shopping.GoodsBean;
import com.zalnomex.xmind.beans.shopping.GoodsListBean;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingActivity;
import com.zalnomex.xmind.utils.ACache;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加到购物车的适配器
 */

public class ShoppingListDKNewAdapter extends BaseItemDraggableAdapter<GoodsListBean, BaseViewHolder> {
    /**
     * Context used to load cover images and to show the toast after an add.
     */
    private Context mActivity;
    /**
     * Same list handed to the base adapter; only its size is read here, to spot the last row.
     */
    List<GoodsListBean> data;
    /**
     * Cache holding one GoodsBean cart per customer key.
     */
    private ACache mCache;

    public ShoppingListDKNewAdapter(Context activity, @LayoutRes int layoutResId, @Nullable List<GoodsListBean> data) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.data = data;
        mCache = ACache.get(activity);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GoodsListBean goodsListBean) {
        View view = viewHolder.getView(R.id.adapter_shopping_list_layout_view);
        viewHolder.setText(R.id.adapter_shopping_list_layout_title_tv, goodsListBean.getName());
        ImageView img_iv = viewHolder.getView(R.id.adapter_shopping_list_layout_img_iv);
        ImageView img_type = viewHolder.getView(R.id.adapter_shopping_list_layout_give_iv);
        ImageUrlUtil.intoImage(mActivity, img_iv, goodsListBean.getCoverPicture());
        // Price is shown in points, so a sell price of 120 displays as "120点".
        viewHolder.setText(R.id.adapter_shopping_list_layout_price_tv, goodsListBean.getSellPrice() + "点");
        // The give badge shows only when the item has at least one promotion entry.
        if (goodsListBean.getPromotionInfo().size() > 0) {
            img_type.setVisibility(View.VISIBLE);
        } else {
            img_type.setVisibility(View.GONE);
        }
        // The bottom spacer view appears only on the last row, so with 5 items only position 4
        // shows it.
        if (viewHolder.getLayoutPosition() == data.size() - 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // Activity type 1 shows the activity2 image and type 2 shows activity1; any other type
        // uses INVISIBLE, so the icon keeps its space in the row.
        if (goodsListBean.getActivityType() == 1) {
            viewHolder.getView(R.id.adapter_shopping_list_layout_type_iv).setVisibility(View.VISIBLE);
            viewHolder.setImageResource(R.id.adapter_shopping_list_layout_type_iv, R.mipmap.activity2);
        } else if (goodsListBean.getActivityType() == 2) {
            viewHolder.getView(R.id.adapter_shopping_list_layout_type_iv).setVisibility(View.VISIBLE);
            viewHolder.setImageResource(R.id.adapter_shopping_list_layout_type_iv, R.mipmap.activity1);
        } else {
            viewHolder.getView(R.id.adapter_shopping_list_layout_type_iv).setVisibility(View.INVISIBLE);
        }
        viewHolder.getView(R.id.adapter_shopping_list_layout_add_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart key is the current customer id with "dk" appended, so customer 42 reads
                // "42dk"; null means this customer has no cart yet.
                GoodsBean bean = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId + "dk");
                if (bean == null) {
                    // First add for this customer starts a fresh cart holding just this item with
                    // a count of 1.
                    bean = new GoodsBean();
                    List<GoodsListBean> list = new ArrayList<>();
                    goodsListBean.setGoodNum(1);
                    list.add(goodsListBean);
                    bean.setGoodsList(list);
                } else {
                    if (bean.getGoodsList().size() > 0) {
                        // The old entry is dropped here, and the updated cart is stored again by
                        // the put after the branches.
                        mCache.remove(ShoppingActivity.CurrentCustomerId + "dk");
                        boolean goodFlag = false;
                        int index = 0;
                        // The scan runs over the whole list, so if the uuid appears more than once
                        // the last match wins.
                        for (int i = 0; i < bean.getGoodsList().size(); i++) {
                            if (bean.getGoodsList().get(i).getUuid().equals(goodsListBean.getUuid())) {
                                index = i;
                                goodFlag = true;
                            }
                        }
                        if (goodFlag) {
                            // For an existing item, the stored count plus one goes to both this
                            // row's bean and the cart entry, so a count of 2 becomes 3.
                            goodsListBean.setGoodNum(bean.getGoodsList().get(index).getGoodNum() + 1);
                            bean.getGoodsList().get(index).setGoodNum(goodsListBean.getGoodNum());
                        } else {
                            goodsListBean.setGoodNum(1);
                            // A new item goes to the front of the cart with a count of 1.
                            bean.getGoodsList().add(0, goodsListBean);
                        }
                    } else {
                        // A cached cart whose list is empty is rebuilt the same way as a missing
                        // cart.
                        List<GoodsListBean> list = new ArrayList<>();
                        goodsListBean.setGoodNum(1);
                        list.add(goodsListBean);
                        bean.setGoodsList(list);
                    }
                }
                mCache.put(ShoppingActivity.CurrentCustomerId + "dk", bean);
                // The event is posted only after the cart is saved, so a listener that reads the
                // cache sees the new contents.
                setShoppingNunChange();
                ToastUtil.showShortToast(mActivity, "加入购物车成功");
            }
        });
    }

    /**
     * Posts a MessageEvent tagged with the shopping DK code and a shopping number of 1, whether
     * the tap added a new line or raised an existing count.
     */
    private void setShoppingNunChange() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setCode(AppConstant.SHOPPINGDKCODE);
        messageEvent.setShoppingNum(1);
        EventBus.getDefault().post(messageEvent);
    }
}
