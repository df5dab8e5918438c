/*
 * Binds each row of the per-customer "dk" cart: name, unit price with a 点 suffix, quantity,
 * promotion sub-list, activity badge and selection mark. Quantity changes from the plus and minus
 * buttons or from typing all go through one TextWatcher per row. That watcher writes the count
 * into the cached GoodsBean stored under ShoppingActivity.CurrentCustomerId + "dk" and posts an
 * EventBus event. Deleting a row posts two events, notifies the OnShoppingCarListAdapter listener
 * and removes the matching entry from that cache. The cache updates address entries by the row's
 * layout position, so the cached goods list must stay in the same order as the adapter data.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCarListDKAdapter extends BaseItemDraggableAdapter<GoodsListBean, BaseViewHolder> {

    private Context mActivity;
    /**
     * Per-context ACache used to read and rewrite the cart object when a quantity is edited or a
     * row is deleted.
     */
    private ACache mCache;

    public OnShoppingCarListAdapter getOnShoppingCarListAdapter() {
        return onShoppingCarListAdapter;
    }

    public void setOnShoppingCarListAdapter(OnShoppingCarListAdapter onShoppingCarListAdapter) {
        this.onShoppingCarListAdapter = onShoppingCarListAdapter;
    }

    /**
     * Receives delete and selection callbacks; it may stay null, and each call site checks for
     * that before calling it.
     */
    public OnShoppingCarListAdapter onShoppingCarListAdapter;

    public ShoppingCarListDKAdapter(Context activity, @LayoutRes int layoutResId, @Nullable List<GoodsListBean> data) {
        super(layoutResId, data);
        this.mActivity = activity;
        mCache = ACache.get(mActivity);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsListBean item) {
        EditText numEditText = helper.getView(R.id.adapter_shopping_car_num_et);
        // A recycled row keeps the watcher from its previous item in this view tag. Removing it
        // before the text is set below stops the old item's watcher from reacting to this item's
        // count, and stops watchers from piling up on the same field.
        Object oldWatcher = numEditText.getTag(R.id.adapter_shopping_car_num_et);
        if (oldWatcher instanceof TextWatcher) {
            numEditText.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        // This text is set while no watcher is attached, so binding a row does not touch the cache
        // or post an event.
        helper.setText(R.id.adapter_shopping_car_num_et, item.getGoodNum() + "");//此处获取的应该本地存储商品数量
        helper.setText(R.id.adapter_shopping_car_name_tv, item.getName());
        helper.setText(R.id.adapter_shopping_car_price_tv, item.getSellPrice()+"点" + "");//此处应存入商品单价
        //这几个视图的代号以及视图定义
        RecyclerView recyclerView = helper.getView(R.id.adapter_shopping_gifts_recyclerview);
        View adapter_shopping_gifts_view = helper.getView(R.id.adapter_shopping_gifts_view);
        LinearLayout adapter_shopping_condition_llayout = helper.getView(R.id.adapter_shopping_condition_llayout);
        // The gifts divider and the gifts list show only when the item carries promotion entries.
        if (item.getPromotionInfo().size() > 0) {
            adapter_shopping_gifts_view.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            adapter_shopping_gifts_view.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        // An isUseCoupon value of 0 shows the condition layout. Any other value hides it and also
        // hides the gifts divider, even when promotions made it visible just above; the gifts list
        // itself keeps the visibility set above.
        if (item.getIsUseCoupon() == 0) {
            adapter_shopping_condition_llayout.setVisibility(View.VISIBLE);
        } else {
            adapter_shopping_condition_llayout.setVisibility(View.GONE);
            adapter_shopping_gifts_view.setVisibility(View.GONE);

        }
        // A new layout manager and TagsGoodsAdapter are created on every bind, so the nested list
        // reflects this item's promotion list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        TagsGoodsAdapter settlementGoodsAdapter = new TagsGoodsAdapter(mActivity, R.layout.adatper_tages_good_item_layout, item.getPromotionInfo());
        recyclerView.setAdapter(settlementGoodsAdapter);

        // Type 1 shows the activity2 badge and type 2 the activity1 badge; any other value removes
        // the badge from the layout.
        if (item.getActivityType() == 1) {
            helper.setImageResource(R.id.adapter_shopping_car_flag_iv, R.mipmap.activity2);
            helper.getView(R.id.adapter_shopping_car_flag_iv).setVisibility(View.VISIBLE);
        } else if (item.getActivityType() == 2) {
            helper.setImageResource(R.id.adapter_shopping_car_flag_iv, R.mipmap.activity1);
            helper.getView(R.id.adapter_shopping_car_flag_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.adapter_shopping_car_flag_iv).setVisibility(View.GONE);
        }

        if (item.isSelect()) {
            helper.setImageResource(R.id.adapter_shopping_car_choose_iv, R.mipmap.xuanzhong);
        } else {
            helper.setImageResource(R.id.adapter_shopping_car_choose_iv, R.mipmap.weixuanzhong);
        }
        final EditText editText = helper.getView(R.id.adapter_shopping_car_num_et);
        // Toggles the shared item's flag and rebinds every row so the check icons redraw, then
        // notifies the listener.
        helper.getView(R.id.adapter_shopping_car_choose_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelect()) {
                    item.setSelect(false);
                } else {
                    item.setSelect(true);
                }
                notifyDataSetChanged();
                if (onShoppingCarListAdapter != null) {
                    onShoppingCarListAdapter.select();
                }
            }
        });
        helper.getView(R.id.adapter_shopping_car_del_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a quantity event carrying -1, then a second event with the SHOPPINGDKCODE
                // code and no count, before the listener and the cache are updated.
                setShoppingNunChange(-1);
                setShoppingNunChange();
                if (onShoppingCarListAdapter != null) {
                    onShoppingCarListAdapter.doDel(item);
                }
                // The cached cart is read and its entry deleted. The row at this layout position
                // is then removed from its goods list, and the object is stored again under the
                // same key.
                GoodsBean goodsBean = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId+"dk");
                mCache.remove(ShoppingActivity.CurrentCustomerId+"dk");
                goodsBean.getGoodsList().remove(helper.getLayoutPosition());
                mCache.put(ShoppingActivity.CurrentCustomerId+"dk", goodsBean);
            }
        });
        // setText here fires the attached watcher, which stores the new count in the cache and
        // posts the event; for example, a count of 2 becomes 3.
        helper.getView(R.id.adapter_shopping_car_add_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = item.getGoodNum() + 1;
                item.setGoodNum(num);
                helper.setText(R.id.adapter_shopping_car_num_et, num + "");
            }
        });
        helper.getView(R.id.adapter_shopping_car_minuse_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is clamped at 1: a count of 1 would become 0, so it stays 1 and a
                // toast says it can go no lower.
                int num = item.getGoodNum() - 1;
                if (num <= 0) {
                    num = 1;
                    ToastUtil.showShortToast(mActivity, "不能再少啦~");
                }
                item.setGoodNum(num);
                helper.setText(R.id.adapter_shopping_car_num_et, num + "");
            }
        });
        ImageView goodsImg = helper.getView(R.id.adapter_shopping_car_img);
        ImageUrlUtil.intoImage(mActivity, goodsImg, item.getCoverPicture());
        //监听商品数量输入框，同步数量到缓存
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "0" is replaced with "1". That setText re-enters this method, which
                // stores 1, and the outer call then goes on with the text "1". Leading-zero text
                // such as "05" passes through and parses as 5.
                if (editText.getText().toString().length() == 1 && "0".equals(editText.getText().toString())) {
                    editText.setText("1");
                }
                // Empty text is ignored, so clearing the field leaves the item and the cached
                // count unchanged. Text that does not parse as an int, such as a number past
                // Integer.MAX_VALUE, also returns without changes.
                if (!editText.getText().toString().equals("")) {
                    int num;
                    try {
                        num = Integer.parseInt(editText.getText().toString());//num变为文本转为int
                    } catch (NumberFormatException e) {
                        return;
                    }
                    item.setGoodNum(num);
                    GoodsBean goodsBean = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId+"dk");//获取缓存
                    mCache.remove(ShoppingActivity.CurrentCustomerId+"dk");//清理缓存
                    goodsBean.getGoodsList().get(helper.getLayoutPosition()).setGoodNum(num);
                    mCache.put(ShoppingActivity.CurrentCustomerId+"dk", goodsBean);//存入缓存
                    // The posted count is the new absolute quantity, not a difference.
                    setShoppingNunChange(num);

                }
            }
        };
        editText.addTextChangedListener(numWatcher);
        editText.setTag(R.id.adapter_shopping_car_num_et, numWatcher);
    }

    /*
    自定义事件判断
     */
    private void setShoppingNunChange(int num) {
        // Builds a SHOPPINGNUNCODE MessageEvent carrying num and posts it to the default EventBus.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setCode(AppConstant.SHOPPINGNUNCODE);
        messageEvent.setShoppingNum(num);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Posts an event with only the SHOPPINGDKCODE code set and no count.
     */
    private void setShoppingNunChange() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setCode(AppConstant.SHOPPINGDKCODE);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Callbacks to the owner. doDel receives the removed item before the cache is rewritten, and
     * select runs after the selection toggles and the list is notified.
     */
    public interface OnShoppingCarListAdapter {
        //删除按钮的点击事件
        void doDel(GoodsListBean item);
        //选择按钮的点击事件

        void select();
    }
}
