/*
 * Binds one summary tile for each WorkFormSumVo: the form's name, a badge with the unchecked
 * count, and a summary line whose background and unit depend on the form's type code. convert runs
 * on every bind of a recycled view, so it sets each view it uses before the type switch adjusts
 * them. CheckHomeAdapter creates one of these for each grouped row.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.WorkFormSumVo;

import java.util.List;

public class CheckAdapter extends BaseItemDraggableAdapter<WorkFormSumVo, BaseViewHolder> {

    private List<WorkFormSumVo> data;
    private Context mActivity;

    public CheckAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<WorkFormSumVo> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, WorkFormSumVo item) {
        TextView numTv = helper.getView(R.id.adpter_check_layout_nun_tv);
        TextView bgView = helper.getView(R.id.adpter_check_layout_bg);
        helper.setText(R.id.adpter_check_layout_name_tv, item.getName());
        // These defaults come first, so a type outside the switch below still gets a background
        // and a ¥-prefixed amount rather than what a recycled view last showed.
        bgView.setBackgroundResource(R.mipmap.rectangle_bg);
        helper.setText(R.id.adpter_check_layout_com_tv, "¥"+item.getSumAmount());
        numTv.setText(item.getUncheckNum() + "");
        // The badge is hidden for a count of zero or less. Above 999 the text set just before is
        // replaced, so 1200 shows 999+ while 999 shows 999.
        if (item.getUncheckNum() > 0) {
            numTv.setVisibility(View.VISIBLE);
            if (item.getUncheckNum() > 999) {
                numTv.setText("999+");
            }
        } else {
            numTv.setVisibility(View.GONE);
        }
        // background and summary text depend on the work form type
        switch (item.getType()) {
            // Types 0, 1 and 8 replace the default ¥ text with the bare amount.
            case 0:
            case 1:
            case 8:
                bgView.setBackgroundResource(R.mipmap.rectangle_bg);
                helper.setText(R.id.adpter_check_layout_com_tv,item.getSumAmount()+"");
                break;
            case 2:
            case 4:
            case 9:
                bgView.setBackgroundResource(R.mipmap.rectangle_bg3);
                helper.setText(R.id.adpter_check_layout_com_tv,"¥"+item.getSumAmount());
                break;
            // Types 3 and 5 show the getTimes count with a 项 suffix instead of the amount.
            case 3:
            case 5:
                bgView.setBackgroundResource(R.mipmap.rectangle_bg2);
                helper.setText(R.id.adpter_check_layout_com_tv, item.getTimes()+"项");
                break;
            case 6:
            case 7:
            case 10:
                // Types 6, 7 and 10 show the amount as points, with a 点 suffix.
                bgView.setBackgroundResource(R.mipmap.rectangle_bg1);
                helper.setText(R.id.adpter_check_layout_com_tv, item.getSumAmount()+"点");
                break;
        }
    }

}
