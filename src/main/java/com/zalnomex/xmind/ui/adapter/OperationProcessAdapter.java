/*
 * Renders each UnitListBean as one step of a vertical operation timeline, and BaseQuickAdapter
 * calls convert once for each bound row. convert fills in the unit name and up to two
 * parameter-group lines. It then sets the step's status label, colour and dot icon, and the
 * connector views above and below the dot. Connector visibility depends on the row's layout
 * position: the first row hides the top connector, and the row at the end of the stored data list
 * hides the bottom one. The Context passed in is used only to read colour resources.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.UnitListBean;

import java.util.List;

public class OperationProcessAdapter extends BaseQuickAdapter<UnitListBean, BaseViewHolder> {
    /**
     * Used to look up colour resources for the status label in convert.
     */
    private Context mActivity;
    /**
     * Kept from the constructor and read only at the end of convert, where its size decides which
     * row is the last one.
     */
    List<UnitListBean> data;

    public OperationProcessAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<UnitListBean> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
    }

    /**
     * Rows are recycled, so each branch below writes the com1_tv text and sets the visibility of
     * com2_tv and com3_tv. Groups past index 1 of getParamVOList are never shown, and com3_tv only
     * has its visibility switched together with com2_tv.
     */
    @Override
    protected void convert(BaseViewHolder helper, UnitListBean item) {
        // The unit name is followed by a colon and a space, so unit "Wash" gives "Wash: ".
        helper.setText(R.id.adapter_operation_process_layout_name_tv, item.getUnitName() + ": ");
        // With two or more parameter groups, group 0 goes to com1_tv and group 1 goes to com2_tv,
        // and the second-line views are made visible.
        if (item.getParamVOList().size() > 1) {
            helper.getView(R.id.adapter_operation_process_layout_com3_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.adapter_operation_process_layout_com2_tv).setVisibility(View.VISIBLE);
            // Item type 1 shows only the first parameter, joined with no separators: item name
            // "Heat", param "Temp", value "40" and unit "C" give "HeatTemp40C". The param list
            // must hold at least one entry here.
            if (item.getParamVOList().get(0).getItemType() == 1) {
                helper.setText(R.id.adapter_operation_process_layout_com1_tv, item.getParamVOList().get(0).getItemName() + item.getParamVOList().get(0).getParamList().get(0).getParamName() + item.getParamVOList().get(0).getParamList().get(0).getParamValue() + item.getParamVOList().get(0).getParamList().get(0).getParamUnit());
            } else {
                String u = "";
                // Any other type lists every parameter as name, value and unit, each followed by
                // two spaces: Temp/40/C and Time/5/min give "Temp40C  Time5min  ", which is then
                // placed after the item name. An empty param list leaves just the item name.
                for (int i = 0; i < item.getParamVOList().get(0).getParamList().size(); i++) {
                    u += item.getParamVOList().get(0).getParamList().get(i).getParamName() + item.getParamVOList().get(0).getParamList().get(i).getParamValue() + item.getParamVOList().get(0).getParamList().get(i).getParamUnit() + "  ";
                }
                helper.setText(R.id.adapter_operation_process_layout_com1_tv, item.getParamVOList().get(0).getItemName() + u);
            }
            // Group 1 is formatted by the same two rules as group 0 but written to com2_tv.
            if (item.getParamVOList().get(1).getItemType() == 1) {
                helper.setText(R.id.adapter_operation_process_layout_com2_tv, item.getParamVOList().get(1).getItemName() + item.getParamVOList().get(1).getParamList().get(0).getParamName() + item.getParamVOList().get(1).getParamList().get(0).getParamValue() + item.getParamVOList().get(1).getParamList().get(0).getParamUnit());
            } else {
                String u = "";
                for (int i = 0; i < item.getParamVOList().get(1).getParamList().size(); i++) {
                    u += item.getParamVOList().get(1).getParamList().get(i).getParamName() + item.getParamVOList().get(1).getParamList().get(i).getParamValue() + item.getParamVOList().get(1).getParamList().get(i).getParamUnit() + "  ";
                }
                helper.setText(R.id.adapter_operation_process_layout_com2_tv, item.getParamVOList().get(1).getItemName() + u);
            }
        } else {
            // With an empty group list, the com1 text is cleared and the second-group views are
            // hidden, so a reused row does not show another item's groups.
            if (item.getParamVOList().size() > 0) {
                // A single group is formatted the same way into com1_tv, and the second-line views
                // are hidden because they have nothing to show.
                if (item.getParamVOList().get(0).getItemType() == 1) {
                    helper.setText(R.id.adapter_operation_process_layout_com1_tv, item.getParamVOList().get(0).getItemName() + item.getParamVOList().get(0).getParamList().get(0).getParamName() + item.getParamVOList().get(0).getParamList().get(0).getParamValue() + item.getParamVOList().get(0).getParamList().get(0).getParamUnit());
                } else {
                    String u = "";
                    for (int i = 0; i < item.getParamVOList().get(0).getParamList().size(); i++) {
                        u += item.getParamVOList().get(0).getParamList().get(i).getParamName() + item.getParamVOList().get(0).getParamList().get(i).getParamValue() + item.getParamVOList().get(0).getParamList().get(i).getParamUnit() + "  ";
                    }
                    helper.setText(R.id.adapter_operation_process_layout_com1_tv, item.getParamVOList().get(0).getItemName() + u);
                }
                helper.getView(R.id.adapter_operation_process_layout_com3_tv).setVisibility(View.GONE);
                helper.getView(R.id.adapter_operation_process_layout_com2_tv).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.adapter_operation_process_layout_com1_tv, "");
                helper.getView(R.id.adapter_operation_process_layout_com3_tv).setVisibility(View.GONE);
                helper.getView(R.id.adapter_operation_process_layout_com2_tv).setVisibility(View.GONE);
            }
        }
        // These are the step indicator views: the status text, the highlight background, the dot
        // icon, the connectors above and below the dot, and view1, which is shown only on the
        // first row.
        TextView mAdapterOperationProcessLayoutStepTv = helper.getView(R.id.adapter_operation_process_layout_step_tv);
        ImageView mAdapterOperationProcessLayoutBg = helper.getView(R.id.adapter_operation_process_layout_bg);
        ImageView mAdapterOperationProcessLayoutIv = helper.getView(R.id.adapter_operation_process_layout_iv1);
        View mAdapterOperationProcessLayoutTop = helper.getView(R.id.adapter_operation_process_layout_top_view);
        View mAdapterOperationProcessLayoutView = helper.getView(R.id.adapter_operation_process_layout_view1);
        View mAdapterOperationProcessLayoutBottom = helper.getView(R.id.adapter_operation_process_layout_bottom_view);

        mAdapterOperationProcessLayoutTop.setVisibility(View.GONE);
        // Row 0 shows view1 in place of the top connector. Every later row shows the top connector
        // so that it joins the previous step.
        if (helper.getLayoutPosition() == 0) {
            mAdapterOperationProcessLayoutTop.setVisibility(View.GONE);
            mAdapterOperationProcessLayoutView.setVisibility(View.VISIBLE);
        } else {
            mAdapterOperationProcessLayoutTop.setVisibility(View.VISIBLE);
            mAdapterOperationProcessLayoutView.setVisibility(View.GONE);
        }
        // The state picks the label, colour and icon: state 0 is grey, and states 1 to 3 use
        // color_b098d8. The top connector takes the row's own colour, while the bottom connector
        // takes color_b098d8 only for state 2, so the line below an unfinished step stays grey.
        switch (item.getState()) {
            // The label reads "pending operation", the highlight background is hidden and the dot
            // is a grey circle.
            case 0://待操作
                mAdapterOperationProcessLayoutStepTv.setText("待操作");
                mAdapterOperationProcessLayoutStepTv.setTextColor(mActivity.getResources().getColor(R.color.color_ccc));
                mAdapterOperationProcessLayoutBg.setVisibility(View.GONE);
                mAdapterOperationProcessLayoutIv.setImageResource(R.drawable.shape_circle_ccc);
                mAdapterOperationProcessLayoutTop.setBackgroundResource(R.color.color_ccc);
                mAdapterOperationProcessLayoutBottom.setBackgroundResource(R.color.color_ccc);
                break;
            // The label reads "in operation", the highlight background is shown and the dot uses
            // the bg_anim drawable.
            case 1://操作中
                mAdapterOperationProcessLayoutStepTv.setText("操作中");
                mAdapterOperationProcessLayoutStepTv.setTextColor(mActivity.getResources().getColor(R.color.color_b098d8));
                mAdapterOperationProcessLayoutBg.setVisibility(View.VISIBLE);
                mAdapterOperationProcessLayoutIv.setImageResource(R.drawable.bg_anim);
                mAdapterOperationProcessLayoutTop.setBackgroundResource(R.color.color_b098d8);
                mAdapterOperationProcessLayoutBottom.setBackgroundResource(R.color.color_ccc);
                break;
            // The label reads "operation complete", the dot shows the xuanzhong image and both
            // connectors take color_b098d8.
            case 2://操作完成
                mAdapterOperationProcessLayoutStepTv.setText("操作完成");
                mAdapterOperationProcessLayoutStepTv.setTextColor(mActivity.getResources().getColor(R.color.color_b098d8));
                mAdapterOperationProcessLayoutBg.setVisibility(View.GONE);
                mAdapterOperationProcessLayoutIv.setImageResource(R.mipmap.xuanzhong);
                mAdapterOperationProcessLayoutTop.setBackgroundResource(R.color.color_b098d8);
                mAdapterOperationProcessLayoutBottom.setBackgroundResource(R.color.color_b098d8);
                break;
            // The label reads "waiting to continue". As in state 1 the highlight is shown, but the
            // dot uses the dengdai image.
            case 3://待继续
                mAdapterOperationProcessLayoutStepTv.setText("待继续");
                mAdapterOperationProcessLayoutStepTv.setTextColor(mActivity.getResources().getColor(R.color.color_b098d8));
                mAdapterOperationProcessLayoutBg.setVisibility(View.VISIBLE);
                mAdapterOperationProcessLayoutIv.setImageResource(R.mipmap.dengdai);
                mAdapterOperationProcessLayoutTop.setBackgroundResource(R.color.color_b098d8);
                mAdapterOperationProcessLayoutBottom.setBackgroundResource(R.color.color_ccc);
                break;
            // Other state values change none of these views, so a recycled row keeps the label,
            // colours and icon it last displayed.
            default:
                break;
        }

        // The row whose position equals the stored list's size minus one hides the bottom
        // connector, so the timeline ends at the last dot. With a single row, both connectors are
        // hidden.
        if (helper.getLayoutPosition() == data.size() - 1) {
            mAdapterOperationProcessLayoutBottom.setVisibility(View.GONE);
        } else {
            mAdapterOperationProcessLayoutBottom.setVisibility(View.VISIBLE);
        }

    }
}
