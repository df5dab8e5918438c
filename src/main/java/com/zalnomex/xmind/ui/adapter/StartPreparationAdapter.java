/*
 * Binds each operation unit to a row, putting its original name in the first text view and its
 * time string in the second.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.OperationUnitListVoData;

import java.util.List;

/**
 * 开始准备列表的适配器
 */

public class StartPreparationAdapter extends BaseQuickAdapter<OperationUnitListVoData, BaseViewHolder> {
    private Context mActivity;
    private List<OperationUnitListVoData> data;

    public StartPreparationAdapter(Context activity, @LayoutRes int layoutResId, @Nullable List<OperationUnitListVoData> data) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OperationUnitListVoData sickBedEntity) {
        // Both text views come from the row layout given to the constructor, which must contain
        // these two ids.
        TextView name_tv = viewHolder.getView(R.id.adapter_product_instrument_layout_tv);
        TextView time_tv = viewHolder.getView(R.id.adapter_product_instrument_layout_tv2);
        name_tv.setText(sickBedEntity.getOriginalName());
        time_tv.setText(sickBedEntity.getTimeStr());
    }
}
