/*
 * Renders a numbered list of process units. Each row summarizes the unit's first parameter items
 * as text lines and is greyed out when the unit is marked skipped. convert first hides every
 * optional view, then fills in the summary, then applies either the skipped or the normal colours.
 * setcom builds the two-line summary for units with two or more items. A unit's list index decides
 * both its number and whether the trailing divider shows.
 */
package com.zalnomex.xmind.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.UnitListBean;

import java.util.List;

public class NewProcessOperationAdapter extends BaseQuickAdapter<UnitListBean, BaseViewHolder> {

    private BaseActivity mActivity;
    /**
     * The same list reference given to the superclass; used only to detect the last row for the
     * divider.
     */
    private List<UnitListBean> data;

    public NewProcessOperationAdapter(BaseActivity baseActivity, @LayoutRes int layoutResId, @Nullable List<UnitListBean> data) {
        super(layoutResId, data);
        mActivity = baseActivity;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, UnitListBean item) {

        TextView skip_tv = viewHolder.getView(R.id.adapter_new_process_layout_skip_tv);
        TextView con2_tv = viewHolder.getView(R.id.adapter_new_process_layout_con2_tv);
        TextView con1_tv = viewHolder.getView(R.id.adapter_new_process_layout_con1_tv);
        TextView con3_tv = viewHolder.getView(R.id.adapter_new_process_layout_con3_tv);
        TextView name_tv = viewHolder.getView(R.id.adapter_new_process_layout_name_tv);
        LinearLayout con_ll = viewHolder.getView(R.id.adapter_new_process_layout);
        View line_view=viewHolder.getView(R.id.adapter_new_process_layout_view);

        con_ll.setBackgroundColor(mActivity.getResources().getColor(R.color.white));

        // The divider appears only under the last row, found by comparing the layout position with
        // the stored list's size. For example, with 4 units only position 3 shows it.
        if (viewHolder.getLayoutPosition()==data.size()-1){
            line_view.setVisibility(View.VISIBLE);
        }else {
            line_view.setVisibility(View.GONE);
        }
        // All optional texts are hidden first so a reused view does not keep lines from a
        // previously bound unit.
        skip_tv.setVisibility(View.GONE);
        con1_tv.setVisibility(View.GONE);
        con2_tv.setVisibility(View.GONE);
        con3_tv.setVisibility(View.GONE);

        // Numbering is one-based: position 0 with unit name Wash shows "1.Wash".
        name_tv.setText((viewHolder.getLayoutPosition() + 1) + "." + item.getUnitName());
        // With no parameter items only the name shows. One item fills con1 alone, and two items
        // fill con1 and con2 through setcom. More than two also make con3 visible, though only the
        // first two items are written.
        if (item.getParamVOList().size() > 0) {
            if (item.getParamVOList().size() > 2) {
                con1_tv.setVisibility(View.VISIBLE);
                con2_tv.setVisibility(View.VISIBLE);
                con3_tv.setVisibility(View.VISIBLE);
                setcom(item, con2_tv, con1_tv);
            } else {

                if (item.getParamVOList().size() > 1) {
                    con1_tv.setVisibility(View.VISIBLE);
                    con2_tv.setVisibility(View.VISIBLE);
                    setcom(item, con2_tv, con1_tv);
                } else {
                    con1_tv.setVisibility(View.VISIBLE);
                    // Item type 1 shows only the first parameter: item Heat with (Temp, 40, C)
                    // gives "HeatTemp40C". Any other type joins every parameter as name, value and
                    // unit plus two spaces, giving "HeatTemp40C  Time10min  ". Type 1 needs at
                    // least one parameter.
                    if (item.getParamVOList().get(0).getItemType() == 1) {
                        con1_tv.setText(item.getParamVOList().get(0).getItemName() + item.getParamVOList().get(0).getParamList().get(0).getParamName() + item.getParamVOList().get(0).getParamList().get(0).getParamValue() + item.getParamVOList().get(0).getParamList().get(0).getParamUnit());
                    } else {
                        String str = "";
                        for (int i = 0; i < item.getParamVOList().get(0).getParamList().size(); i++) {
                            str += item.getParamVOList().get(0).getParamList().get(i).getParamName() + item.getParamVOList().get(0).getParamList().get(i).getParamValue() + item.getParamVOList().get(0).getParamList().get(i).getParamUnit() + "  ";
                        }

                        con1_tv.setText(item.getParamVOList().get(0).getItemName() + str);
                    }
                }
            }
        }

        // ifSkip 1 greys the name and all three lines, shows the skip label and uses the light
        // grey background. Every other value restores the normal colours and the white background.
        // Setting both branches fully matters because views are reused across units.
        if (item.getIfSkip() == 1) {
            name_tv.setTextColor(mActivity.getResources().getColor(R.color.color_aaa));
            con1_tv.setTextColor(mActivity.getResources().getColor(R.color.color_aaa));
            con2_tv.setTextColor(mActivity.getResources().getColor(R.color.color_aaa));
            con3_tv.setTextColor(mActivity.getResources().getColor(R.color.color_aaa));
            skip_tv.setVisibility(View.VISIBLE);
            con_ll.setBackgroundColor(mActivity.getResources().getColor(R.color.color_F5F5F5));
        } else {
            skip_tv.setVisibility(View.GONE);
            name_tv.setTextColor(mActivity.getResources().getColor(R.color.text_222222));
            con1_tv.setTextColor(mActivity.getResources().getColor(R.color.color_666));
            con2_tv.setTextColor(mActivity.getResources().getColor(R.color.color_666));
            con3_tv.setTextColor(mActivity.getResources().getColor(R.color.color_666));
            con_ll.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        }

    }

    /**
     * Requires at least two entries in the unit's parameter list, and convert calls it only when
     * the size exceeds 1. The first item goes into con1 and the second into con2. Each is
     * formatted by the same rule as the single-item case: type 1 shows its first parameter, other
     * types join all parameters.
     */
    private void setcom(UnitListBean item, TextView con2_tv, TextView con1_tv) {
        if (item.getParamVOList().get(0).getItemType() == 1) {
            con1_tv.setText(item.getParamVOList().get(0).getItemName() + item.getParamVOList().get(0).getParamList().get(0).getParamName() + item.getParamVOList().get(0).getParamList().get(0).getParamValue() + item.getParamVOList().get(0).getParamList().get(0).getParamUnit());
        } else {
            String str = "";
            for (int i = 0; i < item.getParamVOList().get(0).getParamList().size(); i++) {
                str += item.getParamVOList().get(0).getParamList().get(i).getParamName() + item.getParamVOList().get(0).getParamList().get(i).getParamValue() + item.getParamVOList().get(0).getParamList().get(i).getParamUnit() + "  ";
            }
            con1_tv.setText(item.getParamVOList().get(0).getItemName() + str);
        }

        if (item.getParamVOList().get(1).getItemType() == 1) {
            con2_tv.setText(item.getParamVOList().get(1).getItemName() + item.getParamVOList().get(1).getParamList().get(0).getParamName() + item.getParamVOList().get(1).getParamList().get(0).getParamValue() + item.getParamVOList().get(1).getParamList().get(0).getParamUnit());
        } else {
            String str = "";
            for (int i = 0; i < item.getParamVOList().get(1).getParamList().size(); i++) {
                str += item.getParamVOList().get(1).getParamList().get(i).getParamName() + item.getParamVOList().get(1).getParamList().get(i).getParamValue()+ item.getParamVOList().get(1).getParamList().get(i).getParamUnit() + "  ";
            }
            con2_tv.setText(item.getParamVOList().get(1).getItemName() + str);
        }
    }
}
