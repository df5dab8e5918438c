/*
 * Shows one prepared material of an operation sheet detail: its name, and its count followed by
 * its unit. It uses the same row layout as the other operation-detail adapters, and hides that
 * layout's extra row on every bind.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.AppOperationSheetDetailPrepareListBean;

import java.util.List;

public class CheckOperationDetailsAdapter extends BaseItemDraggableAdapter<AppOperationSheetDetailPrepareListBean, BaseViewHolder> {
    private Context mActivity;
    private boolean flag = true;

    public CheckOperationDetailsAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<AppOperationSheetDetailPrepareListBean> data, boolean flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.flag = flag;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AppOperationSheetDetailPrepareListBean  item) {
        TextView title = helper.getView(R.id.adapter_check_operation_details_layout_title_tv);
        TextView nunTv = helper.getView(R.id.adapter_check_operation_details_layout_name_tv);
        TextView comTv = helper.getView(R.id.adapter_check_operation_details_layout_parameter_tv);
        LinearLayout comLl = helper.getView(R.id.adapter_check_operation_details_layout_ll);

        nunTv.setText(item.getName());
        // Count and unit are placed together with no separator, so a count of 2 with the unit 支
        // shows as 2支.
        comTv.setText(item.getCount() + item.getUnit());
        comLl.setVisibility(View.GONE);
    }
}
