/*
 * Fills each row with a DistributionData item's title and name; the adapter holds no listener and
 * reacts to no taps.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.DistributionData;

import java.util.List;

public class EditReturnVisitAdapter extends BaseItemDraggableAdapter<DistributionData, BaseViewHolder> {
    private Context mActivity;
    public EditReturnVisitAdapter(Context mActivity,@LayoutRes int layoutResId, @Nullable List<DistributionData> data) {
        super(layoutResId, data);
        this.mActivity=mActivity;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DistributionData item) {

        // Both texts are set on every bind, so a recycled row always shows the current item's
        // title and name.
        viewHolder.setText(R.id.adapter_edit_return_visit_layout_title_tv,item.getTitle());
        viewHolder.setText(R.id.adapter_edit_return_visit_layout_name_tv,item.getName());
    }
}
