/*
 * Binds customer card accounts into a list, showing each card's name and its remaining balance in
 * points.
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

public class PointCardAccountAdapter extends BaseQuickAdapter<CustAccountVOData, BaseViewHolder> {
    private Context mActivity;

    public PointCardAccountAdapter(Context mActivity, @LayoutRes int ret, @Nullable List<CustAccountVOData> data) {
        super(ret, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CustAccountVOData data) {
        TextView tv_name = viewHolder.getView(R.id.adapter_customer_archives_account_list_layout_name_tv);
        TextView tv_type = viewHolder.getView(R.id.adapter_customer_archives_account_list_layout_type_tv);
        TextView tv_com = viewHolder.getView(R.id.adapter_customer_archives_account_list_layout_com_tv);
        TextView tv_num = viewHolder.getView(R.id.adapter_customer_archives_account_list_layout_num_tv);
        // Concatenating with "" turns the value into text, so a null card name shows as "null".
        tv_name.setText(""+data.getCardName());
        // The balance gets a 余额 (balance) label and a 点 (points) suffix, so 120 becomes "余额 120点".
        tv_com.setText("余额 " + data.getBalance() + "点");
    }
}
