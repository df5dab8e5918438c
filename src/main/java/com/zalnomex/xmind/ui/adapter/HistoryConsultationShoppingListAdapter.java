/*
 * Shows the products of a past consultation, each as a name and an image that Glide loads from
 * seePath, with no click handling.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.BizOrderProductVO;

import java.util.List;

/**
 * 历史咨询-产品
 */
public class HistoryConsultationShoppingListAdapter extends BaseQuickAdapter<BizOrderProductVO, BaseViewHolder> {
    private Context mActivity;

    public HistoryConsultationShoppingListAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<BizOrderProductVO> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;

    }

    @Override
    protected void convert(BaseViewHolder helper, BizOrderProductVO item) {
        helper.setText(R.id.adapter_history_consultation_shopping_layout_name_tv, item.getProductName());
        ImageView img = helper.getView(R.id.adapter_history_consultation_shopping_layout_img_iv);
        // Glide ties the request to the lifecycle of the given context and clears any earlier load
        // on the same view, so a late load for a recycled row's previous product cannot replace
        // this image.
        Glide.with(mActivity).load(item.getSeePath()).into(img);


    }

}
