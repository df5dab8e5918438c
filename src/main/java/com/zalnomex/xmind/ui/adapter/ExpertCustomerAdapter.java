/*
 * Binds supplier-customer rows to an avatar and a name line, with no click handling. The name line
 * is the customer name followed by the phone with its middle four digits starred, or only the
 * starred phone when the name is null or empty; e.g. name X and phone 12345678901 give "X
 * 123****8901".
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.CustSupplierData;
import com.zalnomex.xmind.beans.shopping.ShoppingData;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExpertCustomerAdapter extends BaseQuickAdapter<CustSupplierData, BaseViewHolder> {
    private Context mActivity;
    private List<CustSupplierData> data;

    private ShoppingData shoppingData;

    public ExpertCustomerAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<CustSupplierData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
        shoppingData = new ShoppingData();
    }

    @Override
    protected void convert(BaseViewHolder helper, CustSupplierData item) {
        CircleImageView iv = helper.getView(R.id.adapter_expert_customer_layout_img);
        ImageUrlUtil.intoImage(mActivity, iv, item.getSeePath());

        if (item.getCustName() != null && !item.getCustName().equals("")) {
            // The pattern matches exactly eleven digits, so any digits beyond the first eleven in
            // a run stay after the kept last four.
            String s = item.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            helper.setText(R.id.adapter_expert_customer_layout_name_tv, item.getCustName() + " " + s);
        } else {
            helper.setText(R.id.adapter_expert_customer_layout_name_tv, item.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

        }
    }
}
