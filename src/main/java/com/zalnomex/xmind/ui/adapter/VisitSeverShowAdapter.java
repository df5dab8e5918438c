/*
 * Shows one service entry per row. The item name and sub-service name are joined with a slash in
 * the first text view, and the operation time goes in the second.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ReturnVisitAndBespeakVO;

import java.util.List;

public class VisitSeverShowAdapter extends BaseQuickAdapter<ReturnVisitAndBespeakVO.ServerNameShowListBean, BaseViewHolder> {
    private Context mActivity;
    private List<ReturnVisitAndBespeakVO.ServerNameShowListBean> data;

    public VisitSeverShowAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable  List<ReturnVisitAndBespeakVO.ServerNameShowListBean> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnVisitAndBespeakVO.ServerNameShowListBean item) {

        TextView  tv_name = helper.getView(R.id.adapter_product_instrument_layout_tv);
        TextView  tv_name2 = helper.getView(R.id.adapter_product_instrument_layout_tv2);
        // String concatenation turns a null part into the text null, so a missing sub-service
        // reads as name/null rather than throwing.
        tv_name.setText(item.getServerItemName()+"/"+item.getSubServerName());
        tv_name2.setText(item.getOperationTime());
    }
}
