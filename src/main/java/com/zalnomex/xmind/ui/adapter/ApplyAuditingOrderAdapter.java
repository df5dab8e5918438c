/*
 * Renders one approval list entry per row, using the same layout and status scheme as the
 * approval-record rows. Each row shows the applicant name, the creation date, the image path from
 * getSeePath, and a label chosen by the approval state. Only state 2 shows the cause row, filled
 * from the entry's description.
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
import com.zalnomex.xmind.beans.ApprovalListBean;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

/**
 * 流程审批
 */
public class ApplyAuditingOrderAdapter extends BaseItemDraggableAdapter<ApprovalListBean, BaseViewHolder> {
    private Context mActivity;


    public ApplyAuditingOrderAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ApprovalListBean> data) {
        super(layoutResId, data);
        this.mActivity=mActivity;

    }

    /**
     * Silences the lint check on passing resource ids as colors; each color is first resolved
     * through Resources.getColor before setTextColor gets it.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, ApprovalListBean item) {
        helper.setText(R.id.adapter_apply_auditing_layout_name_tv, item.getApplyName());
        helper.setText(R.id.adapter_apply_auditing_layout_time_tv, item.getCreateDate());

        ImageView imageView = (ImageView) helper.getView(R.id.adapter_apply_auditing_layout_img_head);
        ImageUrlUtil.intoImage(mActivity,imageView,item.getSeePath());

        //0，发起审批，1，待审批，2，已拒绝，3，已通过
        TextView adapter_apply_auditing_layout_type_tv = (TextView) helper.getView(R.id.adapter_apply_auditing_layout_type_tv);
        // States 0 and 3 share the same green and differ only in label text. A state outside 0 to
        // 3 matches no branch, so the label text, its color and the cause row stay as the reused
        // holder last had them.
        if (item.getApprovalState() == 0) {
            adapter_apply_auditing_layout_type_tv.setText("发起审批");
            adapter_apply_auditing_layout_type_tv.setTextColor( mActivity.getResources().getColor(R.color.color_13ce66));
            helper.getView(R.id.adapter_apply_auditing_layout_cause_ll).setVisibility(View.GONE);
        }else if (item.getApprovalState() == 1 ) {
            adapter_apply_auditing_layout_type_tv.setText("待审批");
            adapter_apply_auditing_layout_type_tv.setTextColor(mActivity.getResources().getColor(R.color.color_fff7ba2a));
            helper.getView(R.id.adapter_apply_auditing_layout_cause_ll).setVisibility(View.GONE);
        }else if (item.getApprovalState() == 2) {
            adapter_apply_auditing_layout_type_tv.setText("已拒绝");
            adapter_apply_auditing_layout_type_tv.setTextColor(mActivity.getResources().getColor(R.color.color_fd687d));
            helper.getView(R.id.adapter_apply_auditing_layout_cause_ll).setVisibility(View.VISIBLE);

            helper.setText(R.id.adapter_apply_auditing_layout_cause_tv,item.getDescr());
        }else if (item.getApprovalState() ==  3) {
            adapter_apply_auditing_layout_type_tv.setText("已通过");
            adapter_apply_auditing_layout_type_tv.setTextColor(mActivity.getResources().getColor(R.color.color_13ce66));
            helper.getView(R.id.adapter_apply_auditing_layout_cause_ll).setVisibility(View.GONE);
        }
    }

}
