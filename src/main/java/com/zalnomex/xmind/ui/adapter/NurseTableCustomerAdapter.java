/*
 * Binds each customer in a nursing follow-up list to a card with name, avatar and staff name, a
 * two-tap delete control, and a tap-through to MatchingPlatformActivity. Deleting takes two taps.
 * The delete button reveals an overlay, and only the confirm area inside that overlay reaches the
 * OnOperationCustomerAdapterListener, which receives the row position and does any removal itself.
 * On each bind the overlay starts from the item's isSelect() flag. The taps change only the view,
 * so a rebind resets the overlay to that flag.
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
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.ui.activity.workbench.MatchingPlatformActivity;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

/**
 * 客户护理跟进表
 */
public class NurseTableCustomerAdapter extends BaseQuickAdapter<CustomerBasicInfoData, BaseViewHolder> {

    /**
     * Optional; when it is null, confirming a delete does nothing.
     */
    private OnOperationCustomerAdapterListener mOnOperationCustomerAdapterListener;

    public OnOperationCustomerAdapterListener getmOnOperationCustomerAdapterListener() {
        return mOnOperationCustomerAdapterListener;
    }

    public void setmOnOperationCustomerAdapterListener(OnOperationCustomerAdapterListener mOnOperationCustomerAdapterListener) {
        this.mOnOperationCustomerAdapterListener = mOnOperationCustomerAdapterListener;
    }

    private Context mActivity;

    /**
     * The context is kept for loading avatars and for starting the detail screen when a card is
     * tapped.
     */
    public NurseTableCustomerAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<CustomerBasicInfoData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CustomerBasicInfoData item) {

        viewHolder.setText(R.id.adapter_operation_customew_layout_name_tv, item.getName());

        ImageView imageView = viewHolder.getView(R.id.adapter_operation_customew_layout_img_head);
        ImageUrlUtil.intoImage(mActivity, imageView, item.getSeePath());

        viewHolder.setText(R.id.adapter_operation_customew_layout_adviser_name_tv, item.getStaffName());

        // Views are recycled, so both branches are needed; without the else, an overlay opened on
        // an earlier row would stay visible here.
        if (item.isSelect()) {
            viewHolder.getView(R.id.adapter_operation_customew_layout_del_bg_ll).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.adapter_operation_customew_layout_del_bg_ll).setVisibility(View.GONE);
        }
        viewHolder.getView(R.id.adapter_operation_customew_layout_del_ll).setVisibility(View.VISIBLE);
        // The row position is read when the tap happens, not captured at bind time, so it reflects
        // rows that moved after binding.
        viewHolder.getView(R.id.adapter_operation_customew_layout_del_bg_del_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getmOnOperationCustomerAdapterListener() != null) {
                    getmOnOperationCustomerAdapterListener().onDel(viewHolder.getLayoutPosition());
                }
            }
        });

        viewHolder.getView(R.id.adapter_operation_customew_layout_del_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.getView(R.id.adapter_operation_customew_layout_del_bg_ll).setVisibility(View.VISIBLE);
            }
        });

        viewHolder.getView(R.id.adapter_operation_customew_layout_del_bg_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.getView(R.id.adapter_operation_customew_layout_del_bg_ll).setVisibility(View.GONE);
            }
        });

        // The item travels serialized inside a nested Bundle, and both the item and the Bundle use
        // the key "CustomerBasicInfoData". The receiving screen must unwrap the Bundle extra
        // before it can read the item.
        viewHolder.getView(R.id.adapter_operation_customew_layout_cardview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("CustomerBasicInfoData", item);
                Intent intent = new Intent(mActivity, MatchingPlatformActivity.class);
                intent.putExtra("CustomerBasicInfoData", bundle);
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * Receives only the layout position; the adapter removes nothing itself, so any removal and
     * refresh is up to the implementer.
     */
    public interface OnOperationCustomerAdapterListener {
        void onDel(int position);
    }
}
