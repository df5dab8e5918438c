/*
 * Binds ProductListBean entries to order product rows. Each row shows an image loaded from
 * getSeePath through ImageUrlUtil, the product name, the quantity as "X" plus the number, and a
 * refund status tag. BaseQuickAdapter calls convert for each bound row, using the Context kept
 * from the constructor.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ProductListBean;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

public class OrderGoodAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {
    private Context mActivity;


    public OrderGoodAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ProductListBean> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        ImageView mAdapterOrderGoodListLayoutImgIv = helper.getView(R.id.adapter_order_good_list_layout_img_iv);
        ImageUrlUtil.intoImage(mActivity, mAdapterOrderGoodListLayoutImgIv, item.getSeePath());
        // If getProductName returns null, the string concatenation shows the text "null".
        helper.setText(R.id.adapter_order_good_list_layout_name_tv, item.getProductName() + "");
        helper.setText(R.id.adapter_order_good_list_layout_num_tv, "X" + item.getNum());
        // The tag is made visible first and hidden again only when the state is neither 2 nor 3,
        // so a recycled row that had it hidden shows it again when needed.
        helper.getView(R.id.adapter_order_good_list_layout_state_tv).setVisibility(View.VISIBLE);

        // State 2 reads "refunding" and state 3 reads "refund succeeded"; any other value hides
        // the tag.
        if(item.getProductState()==2){
            helper.setText(R.id.adapter_order_good_list_layout_state_tv,"退款中");
        }else if(item.getProductState()==3){
            helper.setText(R.id.adapter_order_good_list_layout_state_tv,"退款成功");
        }else {
            helper.getView(R.id.adapter_order_good_list_layout_state_tv).setVisibility(View.GONE);
        }
    }


}
