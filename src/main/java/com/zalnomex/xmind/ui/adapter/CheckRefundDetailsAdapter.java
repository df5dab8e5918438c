/*
 * Binds a list of ShoppingData key/value pairs to rows of a draggable list, writing each pair's
 * key into a name text view and its value into a content text view.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.shopping.ShoppingData;

import java.util.List;

public class CheckRefundDetailsAdapter extends BaseItemDraggableAdapter<ShoppingData, BaseViewHolder> {
    private Context mActivity;
    private boolean flag = true;

    public CheckRefundDetailsAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ShoppingData> data, boolean showCh) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        flag = showCh;
    }

    /**
     * Called by the base adapter for each row being shown, so the layout given to the constructor
     * must contain both text view ids, or the lookups fail at bind time.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShoppingData itemData) {
        helper.setText(R.id.adapter_son_achievement_layout_name_tv, itemData.getKey());
        helper.setText(R.id.adapter_son_achievement_layout_con_tv, itemData.getValue());
    }
}
