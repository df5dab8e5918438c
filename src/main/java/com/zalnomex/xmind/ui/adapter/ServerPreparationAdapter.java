/*
 * Binds each CommunicationMatterData entry into a row of two text views, showing the entry's name
 * and its count prefixed with "X". The list widget calls convert once for each row it displays.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.CommunicationMatterData;

import java.util.List;

public class ServerPreparationAdapter extends BaseQuickAdapter<CommunicationMatterData, BaseViewHolder> {

    private List<CommunicationMatterData> data;
    private Context mActivity;


    public ServerPreparationAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<CommunicationMatterData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunicationMatterData item) {
        // Both ids must exist in the layout passed as layoutResId, because getView looks them up
        // inside the row inflated from it.
        TextView textView = helper.getView(R.id.adapter_product_instrument_layout_tv);
        TextView layout_tv2=   helper.getView(R.id.adapter_product_instrument_layout_tv2);
        textView.setText(item.getName());
        // The count label is the number behind a capital X, so a num of 3 shows as "X3".
        layout_tv2.setText("X" + item.getNum());
    }

}
