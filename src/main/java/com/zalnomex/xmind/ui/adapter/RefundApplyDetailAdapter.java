/*
 * Binds one product line of a refund approval: the product name, a price label and the quantity as
 * "X n". A gift shows "赠品" in place of any price. Otherwise order type 6 shows the unit price
 * followed by "点", and every other type shows it after "¥".
 */
package com.zalnomex.xmind.ui.adapter;

import android.app.Activity;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ApprovalProductListBean;

import java.util.List;

public class RefundApplyDetailAdapter extends BaseItemDraggableAdapter<ApprovalProductListBean, BaseViewHolder> {
    private Activity mActivity;


    public RefundApplyDetailAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<ApprovalProductListBean> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;

    }


    @Override
    protected void convert(BaseViewHolder helper, ApprovalProductListBean item) {
        // Appending "" makes a null product name display as the text "null" rather than passing
        // null.
        helper.setText(R.id.adapter_apply_details_layout_name_tv, item.getProductName() + "");

        if (item.isIsGift()) {
            helper.setText(R.id.adapter_apply_details_layout_com_tv, "赠品");
        } else {
            if (item.getOrderType() != 6) {
                helper.setText(R.id.adapter_apply_details_layout_com_tv, "   ¥" + item.getUnitPrice() + "");
            } else {
                helper.setText(R.id.adapter_apply_details_layout_com_tv, item.getUnitPrice() + "点");
            }
        }
        helper.setText(R.id.adapter_apply_details_layout_num_tv, "X " + item.getNum());
    }

}
