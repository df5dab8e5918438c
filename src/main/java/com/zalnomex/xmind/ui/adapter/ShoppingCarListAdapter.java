/*
 * Displays the current customer's shopping cart. Each row binds a GoodsListBean's quantity, name,
 * price, gift list, activity badge and selection icon, and wires buttons that toggle selection,
 * delete the item and change its quantity. Quantity changes go through the text box's watcher,
 * which writes them to the item and to the GoodsBean cached in ACache under
 * ShoppingActivity.CurrentCustomerId, then posts an EventBus MessageEvent. Both deletion and
 * editing index the cached goods list by the row's layout position, so that list's order must
 * match the adapter's row order.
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

/**
 * 购物车展示适配器
 */
public class ShoppingCarListAdapter extends BaseItemDraggableAdapter<GoodsListBean, BaseViewHolder> {

    private Context mActivity;
    /**
     * Holds the cached cart GoodsBean, read and rewritten on every delete and quantity edit.
     */
    private ACache mCache;

    public OnShoppingCarListAdapter getOnShoppingCarListAdapter() {
        return onShoppingCarListAdapter;
    }

    public void setOnShoppingCarListAdapter(OnShoppingCarListAdapter onShoppingCarListAdapter) {
        this.onShoppingCarListAdapter = onShoppingCarListAdapter;
    }

    public OnShoppingCarListAdapter onShoppingCarListAdapter;

    /**
     * select takes no arguments, so the caller has to read the selection flags from the data after
     * a toggle; doDel receives the item being removed.
     */
    public interface OnShoppingCarListAdapter {
        void doDel(GoodsListBean entity);
        void select();
    }

    public ShoppingCarListAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<GoodsListBean> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        mCache = ACache.get(mActivity);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        EditText numEt = helper.getView(R.id.adapter_shopping_car_num_et);
        // Rows are recycled, so this EditText may still carry the watcher from the item it showed
        // before, stored as a tag under its own id. Removing that watcher first stops the setText
        // below from writing this item's number into the old item and into the cache.
        Object oldWatcher = numEt.getTag(R.id.adapter_shopping_car_num_et);
        if (oldWatcher instanceof TextWatcher) {
            numEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.adapter_shopping_car_num_et, "" + item.getGoodNum());
        helper.setText(R.id.adapter_shopping_car_name_tv, item.getName());
        helper.setText(R.id.adapter_shopping_car_price_tv, "¥" + item.getSellPrice());
        RecyclerView giftsRecycler= helper.getView(R.id.adapter_shopping_gifts_recyclerview);
        View giftsView=helper.getView(R.id.adapter_shopping_gifts_view);
        LinearLayout conditionLayout=helper.getView(R.id.adapter_shopping_condition_llayout);
        // getPromotionInfo must return a list, since size() is called on it directly. The gift
        // list and its divider show only when that list is not empty.
        if(item.getPromotionInfo().size()>0){
            giftsView.setVisibility(View.VISIBLE);
            giftsRecycler.setVisibility(View.VISIBLE);
        }else{
            giftsView.setVisibility(View.GONE);
            giftsRecycler.setVisibility(View.GONE);
        }
        // An isUseCoupon of 0 shows the condition layout. Any other value hides it and also hides
        // the gift divider, overriding the step above, while the gift list keeps the visibility it
        // already has.
        if(item.getIsUseCoupon()==0){
            conditionLayout.setVisibility(View.VISIBLE);
        }else{
            conditionLayout.setVisibility(View.GONE);
            giftsView.setVisibility(View.GONE);
        }
        giftsRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        giftsRecycler.setAdapter(new TagsGoodsAdapter(mActivity,R.layout.adatper_tages_good_item_layout,item.getPromotionInfo()));
        // Activity types 1 and 2 each get their own badge image; any other value hides the badge.
        if (item.getActivityType()==1){
           helper.setImageResource(R.id.adapter_shopping_car_flag_iv,R.mipmap.activity2);
            helper.getView(R.id.adapter_shopping_car_flag_iv).setVisibility(View.VISIBLE);
        }else if (item.getActivityType()==2)
        {
          helper.setImageResource(R.id.adapter_shopping_car_flag_iv,R.mipmap.activity1);
            helper.getView(R.id.adapter_shopping_car_flag_iv).setVisibility(View.VISIBLE);
        }
        else{
            helper.getView(R.id.adapter_shopping_car_flag_iv).setVisibility(View.GONE);
        }

        if (item.isSelect()) {
            helper.setImageResource(R.id.adapter_shopping_car_choose_iv, R.mipmap.xuanzhong);
        } else {
            helper.setImageResource(R.id.adapter_shopping_car_choose_iv, R.mipmap.weixuanzhong);
        }
        EditText text = helper.getView(R.id.adapter_shopping_car_num_et);
        // The toggle flips the bound item's flag, redraws every row so the icon updates, and then
        // tells the listener.
        helper.getView(R.id.adapter_shopping_car_choose_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelect()){
                    item.setSelect(false);
                }else{
                    item.setSelect(true);
                }
                notifyDataSetChanged();
                if(onShoppingCarListAdapter!=null){
                    onShoppingCarListAdapter.select();
                }
            }
        });
        helper.getView(R.id.adapter_shopping_car_del_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion first posts a SHOPPINGNUNCODE event carrying -1, then a SHOPPINGCODE
                // event, and only afterwards calls the listener and updates the cache.
                setShoppingNunChange(-1);
                setShoppingNunChange();

                if(onShoppingCarListAdapter!=null){
                    onShoppingCarListAdapter.doDel(item);
                }


                // The bean must already be cached under the current customer id. It is read, the
                // key is removed, the entry at this row's layout position is dropped, and the bean
                // is stored again.
                GoodsBean bean = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId);
                mCache.remove(ShoppingActivity.CurrentCustomerId);
                bean.getGoodsList().remove(helper.getLayoutPosition());
                mCache.put(ShoppingActivity.CurrentCustomerId, bean);
            }
        });
        helper.getView(R.id.adapter_shopping_car_add_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus changes only the item and the text. The text change fires the watcher
                // below, which updates the cache and posts the event.
                int num = item.getGoodNum() + 1;
                item.setGoodNum(num);
                helper.setText(R.id.adapter_shopping_car_num_et, "" + num);

            }
        });
        helper.getView(R.id.adapter_shopping_car_minuse_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus never goes below 1: 3 becomes 2, while 1 shows a toast and stays 1.
                int num = item.getGoodNum() - 1;
                if (num <= 0) {
                    ToastUtil.showShortToast(mActivity, "不能再少啦~");
                    num = 1;
                }
                item.setGoodNum(num);
                helper.setText(R.id.adapter_shopping_car_num_et, "" + num);

            }
        });
        ImageView imageView = helper.getView(R.id.adapter_shopping_car_img);
        ImageUrlUtil.intoImage(mActivity, imageView, item.getCoverPicture());
        //在数据更新时，不断更新数量

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "0" is replaced with "1". That setText runs this method again with "1",
                // and then the outer call also reads "1", so the update below happens twice.
                if ((text.getText().toString().length() == 1) && ("0".equals(text.getText().toString())))
                    text.setText("1");
                // Empty text, for example after every digit is deleted, leaves the item and the
                // cache as they are.
                if (!text.getText().toString().equals("")) {
                    // Text that is not a plain int, such as a value beyond int range, is ignored.
                    int num;
                    try {
                        num = Integer.parseInt(text.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    //正确监听到输入内容时操作
                    item.setGoodNum(num);

                    // The new count is written into the cached bean at this row's position, and
                    // then posted, so typing 5 posts shoppingNum 5.
                    GoodsBean bean = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId);
                    mCache.remove(ShoppingActivity.CurrentCustomerId);
                    bean.getGoodsList().get(helper.getLayoutPosition()).setGoodNum(num);
                    mCache.put(ShoppingActivity.CurrentCustomerId, bean);
                    setShoppingNunChange(num);
                }
            }
        };
        // The watcher is added after every setText in this bind, so binding does not fire it. The
        // tag lets the next bind of this view remove it.
        text.addTextChangedListener(watcher);
        text.setTag(R.id.adapter_shopping_car_num_et, watcher);
    }


    /**
     * Posts a MessageEvent with SHOPPINGNUNCODE and the given count on the default EventBus.
     * Receivers get -1 after a delete and the new quantity after an edit.
     */
    private void setShoppingNunChange(int shoppingNun) {
        MessageEvent event = new MessageEvent();
        event.setCode(AppConstant.SHOPPINGNUNCODE);
        event.setShoppingNum(shoppingNun);
        EventBus.getDefault().post(event);
    }

    /**
     * Posts a SHOPPINGCODE event with no count; it is sent only on delete.
     */
    private void setShoppingNunChange() {
        MessageEvent event = new MessageEvent();
        event.setCode(AppConstant.SHOPPINGCODE);
        EventBus.getDefault().post(event);
    }
}
