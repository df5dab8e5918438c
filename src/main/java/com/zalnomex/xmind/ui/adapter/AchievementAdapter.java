/*
 * Binds achievement records into rows that each hold a nested RecyclerView of key/value entries
 * drawn by SonAchievementAdapter. convert reads the size of the list given to the constructor to
 * pick a layout. With several records, each row shows its store name in a header row. With one
 * record, the header is hidden and the store name becomes the first entry of that record's own
 * achievement list. Records whose flag is set get only the two base visibility settings.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.AchievementData;
import com.zalnomex.xmind.beans.shopping.ShoppingData;

import java.util.List;

public class AchievementAdapter extends BaseQuickAdapter<AchievementData, BaseViewHolder> {
    /**
     * Same list reference that is handed to the superclass; only its size is read, to choose
     * between the header layout and the inline store entry.
     */
    private List<AchievementData> data;

    private Context mActivity;
    public AchievementAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<AchievementData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
        shoppingData = new ShoppingData( );
    }

    /**
     * One shared entry keyed "门店". convert puts it at the head of an achievements list that does
     * not already start with that key.
     */
    private ShoppingData shoppingData;


    @Override
    protected void convert(BaseViewHolder helper, AchievementData item) {
        RecyclerView adapter_history_order_list_layout_recycler;

        helper.getView(R.id.adapter_achievement_list_layout_line).setVisibility(View.VISIBLE);
        helper.getView(R.id.item_rili_layout_ll).setVisibility(View.GONE);

        if (!item.isFlag()) {
            if (this.data.size() > 1) {
                // Only the row at layout position 1 keeps its divider; every other position hides
                // it, overriding the VISIBLE set at the top of convert.
                if (helper.getLayoutPosition() == 1) {
                    helper.getView(R.id.adapter_achievement_list_layout_line).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.adapter_achievement_list_layout_line).setVisibility(View.GONE);
                }
                helper.setText(R.id.adapter_achievement_list_layout_time_tv, item.getStoreName( ));
                helper.getView(R.id.adapter_achievement_list_layout_time_ll).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.adapter_achievement_list_layout_time_ll).setVisibility(View.GONE);

                // Needs at least one achievement entry. Checking the first key stops the insert
                // from repeating on rebind. If a list starts with some other key, the first bind
                // inserts shoppingData at index 0. A later bind of the same item then finds "门店"
                // there and only refreshes its value.
                if (item.getAchievements( ).get(0).getKey( ).equals("门店")) {
                    item.getAchievements( ).get(0).setKey("门店");
                    item.getAchievements( ).get(0).setValue(item.getStoreName( ));

                } else {
                    shoppingData.setKey("门店");
                    shoppingData.setValue(item.getStoreName( ));
                    item.getAchievements( ).add(0, shoppingData);
                }

            }

            // A new layout manager and SonAchievementAdapter are set on each bind, so a reused
            // holder shows the current item's entries, including any store entry added above.
            adapter_history_order_list_layout_recycler = helper.getView(R.id.adapter_achievement_list_layout_recycler);
            adapter_history_order_list_layout_recycler.setLayoutManager(new LinearLayoutManager(mActivity));
            adapter_history_order_list_layout_recycler.setAdapter(new SonAchievementAdapter(mActivity, R.layout.adapter_son_achievement_layout, item.getAchievements( )));
            adapter_history_order_list_layout_recycler.setFocusableInTouchMode(false);
            adapter_history_order_list_layout_recycler.requestFocus( );
        }

    }

    private OnAchievemenAdapter mOnAchievemenAdapter;

    public OnAchievemenAdapter getmOnAchievemenAdapter( ) {
        return mOnAchievemenAdapter;
    }

    public void setmOnAchievemenAdapter(OnAchievemenAdapter mOnAchievemenAdapter) {
        this.mOnAchievemenAdapter = mOnAchievemenAdapter;
    }

    public interface OnAchievemenAdapter {
        void doChange(String endTime);
    }
}
