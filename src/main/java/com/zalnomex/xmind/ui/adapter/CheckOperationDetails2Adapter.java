/*
 * Shows one consumable of an operation sheet detail: its name and all of its parameters joined
 * into one string. It uses the same row layout as the other operation-detail adapters and always
 * hides that layout's extra row.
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

public class CheckOperationDetails2Adapter extends BaseItemDraggableAdapter< AppOperationSheetDetailUnitListBean, BaseViewHolder> {
    private Context mActivity;
    private boolean flag = true;

    public CheckOperationDetails2Adapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List< AppOperationSheetDetailUnitListBean> data, boolean flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.flag = flag;
    }
    @Override
    protected void convert(final BaseViewHolder helper, AppOperationSheetDetailUnitListBean item) {
        TextView title = helper.getView(R.id.adapter_check_operation_details_layout_title_tv);
        TextView nunTv = helper.getView(R.id.adapter_check_operation_details_layout_name_tv);
        TextView comTv = helper.getView(R.id.adapter_check_operation_details_layout_parameter_tv);
        LinearLayout comLl = helper.getView(R.id.adapter_check_operation_details_layout_ll);

        nunTv.setText(item.getConsumableName());
        // An empty parameter list clears the parameter text.
        if (item.getParamList().size()>0){
            String con="";
            // Each parameter's value and unit are appended in list order with no separator, so the
            // parameters 5 ml and 2 次 become 5ml2次. getParamList must not return null.
            for (int i = 0; i <item.getParamList().size() ; i++) {
                con=con+item.getParamList().get(i).getParamValue()
                        + item.getParamList().get(i).getParamUnit();
            }
            comTv.setText(con);

        } else {
            comTv.setText("");
        }

        // This row is hidden on every bind, so a recycled row never shows it.
        comLl.setVisibility(View.GONE);
    }
}
