/*
 * Shows one product line of a consumption detail: the product name, the quantity as x followed by
 * the number, and the actual price. Colors and the quantity's visibility depend on whether the
 * product is selected. The type fixed at construction chooses the price unit for selected rows.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ProductListBean;

import java.util.List;

public class CheckConsumptionDetailsAdapter extends BaseItemDraggableAdapter<ProductListBean, BaseViewHolder> {
    private Context mActivity;
    private int type;

    public CheckConsumptionDetailsAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ProductListBean> data, int type) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.type = type;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final ProductListBean item) {
        TextView nunTv = helper.getView(R.id.adapter_check_consumption_details_layout_name_tv);
        TextView comTv = helper.getView(R.id.adapter_check_consumption_details_layout_num_tv);
        TextView proTv = helper.getView(R.id.adapter_check_consumption_details_layout_price_tv);
        nunTv.setText(item.getProductName());
        comTv.setText("x" + item.getNum());
        // Selected rows show the quantity and use the dark text color. Type 6 prices in points, so
        // 30 becomes 30点; any other type prices in yuan, shown as ¥30.
        if (item.isSelect()) {
            if (type == 6) {
                proTv.setText(item.getActualPrice() + "点");
            } else {
                proTv.setText("¥" + item.getActualPrice());
            }
            comTv.setVisibility(View.VISIBLE);
            // The colors are resolved through mActivity's resources, so the adapter needs a
            // non-null Context.
            nunTv.setTextColor(mActivity.getResources().getColor(R.color.color_4c5252));
            comTv.setTextColor(mActivity.getResources().getColor(R.color.color_4c5252));
            proTv.setTextColor(mActivity.getResources().getColor(R.color.color_4c5252));
        } else {
            // Unselected rows hide the quantity and turn all three texts red. Their price is
            // always shown as -¥ followed by the amount, whatever the type.
            proTv.setText("-¥" + item.getActualPrice());
            comTv.setVisibility(View.GONE);
            nunTv.setTextColor(mActivity.getResources().getColor(R.color.color_fd687d));
            comTv.setTextColor(mActivity.getResources().getColor(R.color.color_fd687d));
            proTv.setTextColor(mActivity.getResources().getColor(R.color.color_fd687d));
        }
    }
}
