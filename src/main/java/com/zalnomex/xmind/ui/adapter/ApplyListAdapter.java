/*
 * Renders application entries with the applicant's avatar, the type name followed by "申请", the
 * creation time and a store-and-applicant line. A tap opens a detail screen chosen by the entry
 * type. The flag given at construction sets the display mode. With flag 2, each row also shows a
 * colored status badge and an icon driven by the entry state. Any other flag leaves those views
 * untouched and appends " 发起" to the sub-line. The flag is also forwarded to whichever detail
 * screen opens.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.PageApprovalListData;
import com.zalnomex.xmind.ui.activity.workbench.ApplyDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.RefundApplyDetailsActivity;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

/**
 * 申请列表
 */
public class ApplyListAdapter extends BaseItemDraggableAdapter<PageApprovalListData, BaseViewHolder> {

    private Context mActivity;
    /**
     * Display mode, fixed per adapter instance; the value 2 turns on the status badge.
     */
    private int flag = 0;

    //状态（0待审核，1已通过，2已拒绝，3已作废）
    public ApplyListAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<PageApprovalListData> data, int flag) {
        super(layoutResId, data);

        this.mActivity = mActivity;
        this.flag = flag;
    }

    /**
     * Marks convert as needing API 23 for lint; the annotation performs no version check of its
     * own.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, PageApprovalListData item) {

        ImageView adapter_apply_list_layout_img_head = helper.getView(R.id.adapter_apply_list_layout_img_head);
        ImageUrlUtil.intoImage(mActivity, adapter_apply_list_layout_img_head, item.getApplyHeadImg());

        ImageView adapter_apply_list_layout_state_iv = (ImageView) helper.getView(R.id.adapter_apply_list_layout_state_iv);
        TextView adapter_apply_list_layout_state_tv = (TextView) helper.getView(R.id.adapter_apply_list_layout_state_tv);

        helper.setText(R.id.adapter_apply_list_layout_name_tv, item.getTypeName( ) + "申请");
        helper.setText(R.id.adapter_apply_list_layout_time_tv, item.getCreateTime( ));

        // The red background and visible icon set first are defaults; the switch overrides them
        // for states 0 to 3, so only an unknown state keeps them. For example, state 1 ends green
        // with the icon hidden, while state 0 ends amber with the icon still shown.
        if (flag == 2) {
            adapter_apply_list_layout_state_tv.setVisibility(View.VISIBLE);
            adapter_apply_list_layout_state_tv.setText(item.getStateName( ));

            adapter_apply_list_layout_state_tv.setBackgroundColor(mActivity.getResources( ).getColor(R.color.color_fd687d));
            adapter_apply_list_layout_state_iv.setVisibility(View.VISIBLE);

            switch (item.getState( )) {
                case 0:
                    adapter_apply_list_layout_state_tv.setBackgroundColor(mActivity.getResources( ).getColor(R.color.color_fff7ba2a));
                    adapter_apply_list_layout_state_iv.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    adapter_apply_list_layout_state_tv.setBackgroundColor(mActivity.getResources( ).getColor(R.color.color_13ce66));
                    adapter_apply_list_layout_state_iv.setVisibility(View.GONE);
                    break;
                case 2:
                case 3:
                    adapter_apply_list_layout_state_tv.setBackgroundColor(mActivity.getResources( ).getColor(R.color.color_fd687d));
                    adapter_apply_list_layout_state_iv.setVisibility(View.GONE);
                    break;
            }

            helper.setText(R.id.adapter_apply_list_layout_com_tv, item.getStoreName( ) + "  " + item.getApplyName( ));

        } else {
            // For a store "A" and applicant "B", this mode gives "A  B 发起"; flag 2 gives "A  B".
            helper.setText(R.id.adapter_apply_list_layout_com_tv, item.getStoreName( ) + "  " + item.getApplyName( ) + " 发起");
        }

        helper.getView(R.id.adapter_apply_list_layout_ll).setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                // Type 7 goes to the refund detail screen, which receives the entry uuid under the
                // key "subOrderUuid" and no type. Every other type goes to the general detail
                // screen with flag, type and uuid.
                if (item.getType( ) != 7) {
                    Intent intent = new Intent(mActivity, ApplyDetailsActivity.class);
                    intent.putExtra("flag", flag);
                    intent.putExtra("type", item.getType( ));
                    intent.putExtra("uuid", item.getUuid( ));
                    mActivity.startActivity(intent);
                } else {
                    //退款
                    Intent intent = new Intent(mActivity, RefundApplyDetailsActivity.class);
                    intent.putExtra("flag", flag);
                    intent.putExtra("subOrderUuid", item.getUuid( ));
                    mActivity.startActivity(intent);
                }
            }
        });
    }

}
