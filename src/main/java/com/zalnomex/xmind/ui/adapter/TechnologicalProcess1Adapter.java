/*
 * Lists the units of an operation sheet, showing each unit's name and one of two status labels
 * chosen by its skip flag.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.OperationSheetUnitVO;

import java.util.List;

public class TechnologicalProcess1Adapter extends BaseQuickAdapter<OperationSheetUnitVO, BaseViewHolder> {
    private Context mActivity;
    private List<OperationSheetUnitVO> data;

    public TechnologicalProcess1Adapter(Context activity, @LayoutRes int layoutResId, @Nullable List<OperationSheetUnitVO> data) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OperationSheetUnitVO operationSheetUnitVO) {
        // Appending "" turns the value into a String, and a null name would show as "null".
        viewHolder.setText(R.id.adtaper_customer_archives_treatment_layout_title_tv, operationSheetUnitVO.getUnitName() + "");
        // An ifSkip of 1 shows only the first type label; any other value, including 0, shows only
        // the second.
        if (operationSheetUnitVO.getIfSkip() == 1) {
            viewHolder.getView(R.id.adtaper_customer_archives_treatment_layout_type1_tv).setVisibility(View.VISIBLE);
            // Both labels are set on every bind so a recycled row never keeps the previous unit's
            // label.
            viewHolder.getView(R.id.adtaper_customer_archives_treatment_layout_type2_tv).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.adtaper_customer_archives_treatment_layout_type1_tv).setVisibility(View.GONE);
            viewHolder.getView(R.id.adtaper_customer_archives_treatment_layout_type2_tv).setVisibility(View.VISIBLE);
        }
    }
}
