/*
 * Draws each prepared item as its name plus a quantity line; OperationAdapter uses it for the
 * nested list inside its rows.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.OperationSheetPrepareData;

import java.util.List;

public class OperationListAdapter extends BaseQuickAdapter<OperationSheetPrepareData, BaseViewHolder> {

    private Context mActivity;

    public OperationListAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<OperationSheetPrepareData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperationSheetPrepareData item) {
        helper.setText(R.id.adapter_operation_list_layout_name_tv, item.getName());
        // Type 2 shows count and unit only: a count of 3 with unit "支" gives "3支". Any other type
        // shows amount, unit and count: num 5, unit "ml" and count 2 give "5mlx2".
        if (item.type == 2) {
            helper.setText(R.id.adapter_operation_list_layout_num_tv, item.getCount() + item.getUnit());
        } else {
            helper.setText(R.id.adapter_operation_list_layout_num_tv, item.getNum() + item.getUnit() + "x" + item.getCount());
        }
    }
}
