/*
 * Binds each operation customer to a card with name, avatar, assigned person, room and joined
 * service names. The card has the same two-tap delete overlay and also opens
 * MatchingOperationStartActivity when tapped. The constructor's flag picks the label shown beside
 * the assigned person for every row. Confirming a delete only reports the row's layout position to
 * the optional OnOperationCustomerAdapterListener; the adapter itself removes nothing.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.ui.activity.workbench.MatchingOperationStartActivity;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

public class OperationCustomerAdapter extends BaseQuickAdapter<OperationCustomerData, BaseViewHolder> {

    private Context mActivity;
    private OnOperationCustomerAdapterListener mOnOperationCustomerAdapterListener;
    /**
     * Fixed at construction: true labels the person "分配人" and false labels them "顾问", the same for
     * all rows.
     */
    private boolean flag = false;

    public OnOperationCustomerAdapterListener getmOnOperationCustomerAdapterListener() {
        return mOnOperationCustomerAdapterListener;
    }

    public void setmOnOperationCustomerAdapterListener(OnOperationCustomerAdapterListener mOnOperationCustomerAdapterListener) {
        this.mOnOperationCustomerAdapterListener = mOnOperationCustomerAdapterListener;
    }

    public OperationCustomerAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<OperationCustomerData> data , boolean flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OperationCustomerData operationCustomerData) {
        viewHolder.setText(R.id.adapter_operation_customew_layout_name_tv, operationCustomerData.getCustomerName());
        ImageView imageView = viewHolder.getView(R.id.adapter_operation_customew_layout_img_head);

        // Avatar loading is handed to ImageUrlUtil with the stored context and the item's seePath.
        ImageUrlUtil.intoImage(mActivity,imageView,operationCustomerData.getSeePath());


        viewHolder.setText(R.id.adapter_operation_customew_layout_adviser_name_tv, operationCustomerData.getAssignUserName());
        viewHolder.setText(R.id.adapter_operation_customew_layout_room_tv, operationCustomerData.getRoomName());
        viewHolder.setText(R.id.adapter_operation_customew_layout_con_tv, operationCustomerData.getServerNameJoin());

        if (flag){
            viewHolder.setText(R.id.adapter_operation_customew_layout_adviser_nameu_tv, "分配人");
        }else {
            viewHolder.setText(R.id.adapter_operation_customew_layout_adviser_nameu_tv, "顾问");
        }

        // Both branches are needed because recycled views keep the visibility left by their
        // previous item.
        if (operationCustomerData.isSelect()) {
            viewHolder.getView(R.id.adapter_operation_customew_layout_del_bg_ll).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.adapter_operation_customew_layout_del_bg_ll).setVisibility(View.GONE);
        }

        // Only this confirm area inside the overlay reports a delete; without a listener the tap
        // does nothing.
        viewHolder.getView(R.id.adapter_operation_customew_layout_del_bg_del_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getmOnOperationCustomerAdapterListener() != null) {
                    getmOnOperationCustomerAdapterListener().onDel(viewHolder.getLayoutPosition());
                }
            }
        });

        // The first tap only reveals the overlay and does not write isSelect(). If the row is
        // rebound, the overlay is hidden again unless the item's flag is set.
        viewHolder.getView(R.id.adapter_operation_customew_layout_del_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.getView(R.id.adapter_operation_customew_layout_del_bg_ll).setVisibility(View.VISIBLE);
            }
        });

        // Tapping the overlay itself, rather than its confirm area, hides it again.
        viewHolder.getView(R.id.adapter_operation_customew_layout_del_bg_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.getView(R.id.adapter_operation_customew_layout_del_bg_ll).setVisibility(View.GONE);
            }
        });

        // The item is wrapped in a Bundle under the key "CustomerBasicInfoData" even though it is
        // an OperationCustomerData, and the Bundle goes into the intent under the same key. The
        // receiving screen must read it with that key and that type.
        viewHolder.getView(R.id.adapter_operation_customew_layout_cardview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("CustomerBasicInfoData", operationCustomerData);
                Intent intent = new Intent(mActivity, MatchingOperationStartActivity.class);
                intent.putExtra("CustomerBasicInfoData", bundle);
                mActivity.startActivity(intent);
            }
        });
    }

    public interface OnOperationCustomerAdapterListener {
        void onDel(int position);
    }
}
