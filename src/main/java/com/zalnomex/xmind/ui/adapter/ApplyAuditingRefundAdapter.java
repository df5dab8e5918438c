/*
 * Renders refund approval records with the same row layout and status rules as the other approval
 * adapters: approver name, update time, approver avatar, and a label picked by the action code.
 * Only code 2 shows the cause row, filled with the approver's reason. The other known codes hide
 * it explicitly, because holders are reused between records.
 */
package com.zalnomex.xmind.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ApprovalRecordListBean;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

/**
 * 流程审批
 */
public class ApplyAuditingRefundAdapter extends BaseItemDraggableAdapter<ApprovalRecordListBean, BaseViewHolder> {
    private Context mActivity;


    public ApplyAuditingRefundAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ApprovalRecordListBean> data) {
        super(layoutResId, data);
        this.mActivity=mActivity;

    }

    /**
     * Silences the lint check on passing resource ids as colors; each color is first resolved
     * through Resources.getColor before setTextColor gets it.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, ApprovalRecordListBean item) {
        helper.setText(R.id.adapter_apply_auditing_layout_name_tv, item.getApproverName());
        helper.setText(R.id.adapter_apply_auditing_layout_time_tv, item.getUpdateTime());

        ImageView imageView = (ImageView) helper.getView(R.id.adapter_apply_auditing_layout_img_head);
        ImageUrlUtil.intoImage(mActivity,imageView,item.getApproverHeadImg());

        //0，发起审批，1，待审批，2，已拒绝，3，已通过
        TextView adapter_apply_auditing_layout_type_tv = (TextView) helper.getView(R.id.adapter_apply_auditing_layout_type_tv);

        // Codes 0 and 3 share the same green and differ only in label text. A code outside 0 to 3
        // matches no branch, so the label text, its color and the cause row stay as the reused
        // holder last had them.
        if (item.getAction() == 0) {
            adapter_apply_auditing_layout_type_tv.setText("发起审批");
            adapter_apply_auditing_layout_type_tv.setTextColor( mActivity.getResources().getColor(R.color.color_13ce66));
            helper.getView(R.id.adapter_apply_auditing_layout_cause_ll).setVisibility(View.GONE);
        }else if (item.getAction() == 1 ) {
            adapter_apply_auditing_layout_type_tv.setText("待审批");
            adapter_apply_auditing_layout_type_tv.setTextColor(mActivity.getResources().getColor(R.color.color_fff7ba2a));
            helper.getView(R.id.adapter_apply_auditing_layout_cause_ll).setVisibility(View.GONE);
        }else if (item.getAction() == 2) {
            adapter_apply_auditing_layout_type_tv.setText("已拒绝");
            adapter_apply_auditing_layout_type_tv.setTextColor(mActivity.getResources().getColor(R.color.color_fd687d));
            helper.getView(R.id.adapter_apply_auditing_layout_cause_ll).setVisibility(View.VISIBLE);

            helper.setText(R.id.adapter_apply_auditing_layout_cause_tv,item.getApproverReason());
        }else if (item.getAction() ==  3) {
            adapter_apply_auditing_layout_type_tv.setText("已通过");
            adapter_apply_auditing_layout_type_tv.setTextColor(mActivity.getResources().getColor(R.color.color_13ce66));
            helper.getView(R.id.adapter_apply_auditing_layout_cause_ll).setVisibility(View.GONE);
        }
    }

}
