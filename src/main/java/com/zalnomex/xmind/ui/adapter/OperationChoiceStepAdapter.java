/*
 * Shows the steps of an operation sheet, marking each step as skipped, completed or open from its
 * ifSkip and stateO values, and lets staff jump into an open step. Tapping an open step clears the
 * static customer data on NewOperationStartActivity. It then starts NewProcessOperationActivity at
 * that step's position with the sheet uuid and finishes the current activity.
 */
package com.zalnomex.xmind.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.UnitListBean;
import com.zalnomex.xmind.ui.activity.workbench.NewOperationStartActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewProcessOperationActivity;

import java.util.List;

public class OperationChoiceStepAdapter extends BaseQuickAdapter<UnitListBean, BaseViewHolder> {

    /**
     * A plain Context would not do, because a step tap calls finish() on this Activity.
     */
    private Activity mActivity;

    public OperationChoiceStepAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<UnitListBean> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final UnitListBean unitListBean) {

        // Defaults are set first because rows are recycled; the branches below then override them.
        TextView textView = viewHolder.getView(R.id.adapter_history_consultation_layout_time_tv);
        viewHolder.setText(R.id.adapter_history_consultation_layout_time_tv, unitListBean.getUnitName());
        textView.setTextColor(mActivity.getResources().getColor(R.color.text_3b4664));
        viewHolder.getView(R.id.adapter_history_consultation_layout_iv).setVisibility(View.VISIBLE);

        // A skipped step takes priority over stateO: it shows the skipped label in grey even when
        // stateO is 3.
        if (unitListBean.getIfSkip() == 1) {//1:跳过   0：不跳过
            viewHolder.getView(R.id.adapter_history_consultation_layout_skip_tv).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.adapter_history_consultation_layout_iv).setVisibility(View.GONE);
            textView.setTextColor(mActivity.getResources().getColor(R.color.color_aaa));
            viewHolder.setText(R.id.adapter_history_consultation_layout_skip_tv, "该步骤已跳过");
        } else {

            viewHolder.getView(R.id.adapter_history_consultation_layout_iv).setVisibility(View.VISIBLE);
            textView.setTextColor(mActivity.getResources().getColor(R.color.text_3b4664));
            viewHolder.getView(R.id.adapter_history_consultation_layout_skip_tv).setVisibility(View.GONE);

            // For example, ifSkip 0 with stateO 3 shows "已完成" in grey with the icon hidden; any
            // other stateO keeps the open-step look.
            if (unitListBean.getStateO() == 3) {//3：已完成
                viewHolder.getView(R.id.adapter_history_consultation_layout_skip_tv).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.adapter_history_consultation_layout_iv).setVisibility(View.GONE);
                textView.setTextColor(mActivity.getResources().getColor(R.color.color_aaa));
                viewHolder.setText(R.id.adapter_history_consultation_layout_skip_tv, "已完成");
            }
        }

        viewHolder.getView(R.id.adapter_history_consultation_layout_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only ifSkip exactly 0 with stateO not 3 opens the step. The display above treats
                // every ifSkip other than 1 as not skipped, so a value of 2, for instance, looks
                // open but ignores taps.
                if (unitListBean.getIfSkip() == 0) {
                    if (unitListBean.getStateO() != 3) {//3：已完成

                        // The static field is cleared before launching, so whatever reads it next
                        // finds null rather than data from an earlier start.
                        NewOperationStartActivity.customerBasicInfoData = null;

                        Intent intent = new Intent(mActivity, NewProcessOperationActivity.class);
                        // The step's current layout position is passed as currentPosition, along
                        // with the sheet uuid the step belongs to.
                        intent.putExtra("currentPosition", viewHolder.getLayoutPosition());
                        intent.putExtra("operationSheetUuid", unitListBean.getOperationSheetUuid());
                        mActivity.startActivity(intent);
                        mActivity.finish();
                    }
                }
            }
        });

    }
}
