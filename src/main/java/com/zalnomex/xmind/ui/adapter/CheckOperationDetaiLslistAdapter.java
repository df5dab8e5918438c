/*
 * Shows one item of an operation sheet detail: the item name and a single parameter line. It uses
 * the same row layout as the other operation-detail adapters and always hides that layout's extra
 * row.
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
import com.zalnomex.xmind.beans.AppOperationSheetDetailUnitListBean;

import java.util.List;

public class CheckOperationDetaiLslistAdapter extends BaseItemDraggableAdapter<AppOperationSheetDetailUnitListBean.ItemListBean, BaseViewHolder> {
    private Context mActivity;
    private boolean flag = true;

    public CheckOperationDetaiLslistAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<AppOperationSheetDetailUnitListBean.ItemListBean> data, boolean flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.flag = flag;
    }
    @Override
    protected void convert(final BaseViewHolder helper, AppOperationSheetDetailUnitListBean.ItemListBean item) {
        TextView title = helper.getView(R.id.adapter_check_operation_details_layout_title_tv);
        TextView nunTv = helper.getView(R.id.adapter_check_operation_details_layout_name_tv);
        TextView comTv = helper.getView(R.id.adapter_check_operation_details_layout_parameter_tv);
        LinearLayout comLl = helper.getView(R.id.adapter_check_operation_details_layout_ll);

        // Only the item name and the first parameter are bound; the title view is looked up but
        // left unchanged.
        nunTv.setText(item.getItemName());
        // An empty parameter list clears the parameter text; further parameters are
        // never shown.
        if (item.getParamList().size()>0){
            // Value and unit are joined without a space, so a value of 5 with the unit ml shows as
            // 5ml. getParamList must not return null.
            comTv.setText(item.getParamList().get(0).getParamValue() + item.getParamList().get(0).getParamUnit());
        } else {
            comTv.setText("");
        }

        // This row is hidden on every bind, so a recycled row never shows it.
        comLl.setVisibility(View.GONE);
    }
}
