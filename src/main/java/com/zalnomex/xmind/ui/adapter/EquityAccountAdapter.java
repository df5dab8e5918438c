/*
 * Shows a list of accounts in which each row carries the card name and a balance line. It extends
 * the plain BaseQuickAdapter rather than the draggable variant, so its rows cannot be moved by
 * dragging. Only the name and balance views receive text in convert.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.CustAccountVOData;

import java.util.List;

public class EquityAccountAdapter extends BaseQuickAdapter<CustAccountVOData, BaseViewHolder> {
    private Context mActivity;
    public EquityAccountAdapter(Context mActivity,@LayoutRes int layoutResId, @Nullable List<CustAccountVOData> data) {
        super(layoutResId, data);
        this.mActivity=mActivity;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CustAccountVOData item) {
        TextView adapter_customer_archives_account_list_layout_name_tv=  viewHolder.getView(R.id.adapter_customer_archives_account_list_layout_name_tv);
        TextView adapter_customer_archives_account_list_layout_type_tv=  viewHolder.getView(R.id.adapter_customer_archives_account_list_layout_type_tv);
        TextView adapter_customer_archives_account_list_layout_com_tv=  viewHolder.getView(R.id.adapter_customer_archives_account_list_layout_com_tv);
        TextView adapter_customer_archives_account_list_layout_num_tv=viewHolder.getView(R.id.adapter_customer_archives_account_list_layout_num_tv);

        // Concatenating with "" turns the value into a String first, so a null card name shows as
        // the text "null" instead of throwing.
        adapter_customer_archives_account_list_layout_name_tv.setText(""+item.getCardName());
        // The balance is appended in its plain string form with no rounding or currency
        // formatting; for example, a balance of 12.5 shows as "余额 12.5".
        adapter_customer_archives_account_list_layout_com_tv.setText("余额 "+item.getBalance());
    }
}
