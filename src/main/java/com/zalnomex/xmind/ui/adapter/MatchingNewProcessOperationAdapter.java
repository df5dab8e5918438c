/*
 * Lists operation sheet unit items, each row showing the sub-service name, its step count and its
 * total time in minutes, with no click handling.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.OperationSheetUnitDetailVO;

import java.util.List;

/**
 * 匹配新流程
 * <p>
 * 需要操作项目
 */
public class MatchingNewProcessOperationAdapter extends BaseQuickAdapter<OperationSheetUnitDetailVO, BaseViewHolder> {
    private Context mActivity;
    private List<OperationSheetUnitDetailVO> data;

    public MatchingNewProcessOperationAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<OperationSheetUnitDetailVO> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, OperationSheetUnitDetailVO item) {


        TextView nameTv = helper.getView(R.id.adpter_matching_new_process_operation_layout_name_tv);
        TextView stepTv = helper.getView(R.id.adpter_matching_new_process_operation_layout_step_tv);
        TextView timeTv = helper.getView(R.id.adpter_matching_new_process_operation_layout_time_tv);
        nameTv.setText(item.getSubServerName());
        // Numbers are wrapped in fixed text, e.g. step 4 and cost time 30 give "共4个步骤" and "共需
        // 30分钟"; the time line has a space after 共需 but the step line has none.
        stepTv.setText("共" + item.getStep() + "个步骤");
        timeTv.setText("共需 " + item.getCostTime() + "分钟");

    }

}
