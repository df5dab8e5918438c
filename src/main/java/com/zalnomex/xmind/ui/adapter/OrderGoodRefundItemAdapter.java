/*
 * Binds ConsumeListBean records as rows in the nested list that OrderGoodRefundAdapter builds for
 * each product. Each row shows the product name and the consume count after "X", so a count of 2
 * gives "X2". The constructor stores the Context, but convert does not read it.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.os.Build;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ConsumeListBean;

import java.util.List;

public class OrderGoodRefundItemAdapter extends BaseQuickAdapter<ConsumeListBean, BaseViewHolder> {
    private Context mActivity;


    public OrderGoodRefundItemAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ConsumeListBean> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    /**
     * The view ids have the same names as the product row's ids but are looked up inside this
     * adapter's own row view. A null product name shows as the text "null".
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, ConsumeListBean item) {
        helper.setText(R.id.adapter_order_good_list_layout_name_tv, item.getProductName() + "");
        helper.setText(R.id.adapter_order_good_list_layout_num_tv, "X" + item.getConsumeNum());
    }


}
