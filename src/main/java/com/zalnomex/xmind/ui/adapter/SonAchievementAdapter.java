/*
 * Shows one key/value pair per row, with the key in the name text and the value in the content
 * text, and drops the divider under the last row.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.shopping.ShoppingData;

import java.util.List;

public class SonAchievementAdapter extends BaseItemDraggableAdapter<ShoppingData, BaseViewHolder> {
    private Context mActivity;
    /**
     * Kept only so its size can be compared with the row position when deciding which row is last.
     */
    private List<ShoppingData> data;

    public SonAchievementAdapter(Context activity, @LayoutRes int layoutResId, @Nullable List<ShoppingData> data) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ShoppingData shoppingData) {
        //最后一行不需要显示 黑边
        if (viewHolder.getLayoutPosition() == data.size() - 1) {
            // With 4 entries, only position 3 hides its divider.
            viewHolder.getView(R.id.adapter_son_achievement_layout_view).setVisibility(View.GONE);
        } else {
            // The divider is set back to VISIBLE explicitly because a recycled holder may still
            // carry GONE from when it was the last row.
            viewHolder.getView(R.id.adapter_son_achievement_layout_view).setVisibility(View.VISIBLE);
        }
        viewHolder.setText(R.id.adapter_son_achievement_layout_name_tv, shoppingData.getKey());
        viewHolder.setText(R.id.adapter_son_achievement_layout_con_tv, shoppingData.getValue());
    }
}
