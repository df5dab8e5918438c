/*
 * Lists ChooseData names, each with a trailing arrow. When the adapter is built as not clickable,
 * the arrow is hidden and the name is greyed. No click handling is attached here.
 */
package com.zalnomex.xmind.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ChooseData;

import java.util.List;

public class ChooseSeverAdapter extends BaseQuickAdapter<ChooseData, BaseViewHolder> {
    private Activity mActivity;
    boolean isonClick = true;

    public ChooseSeverAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<ChooseData> data, boolean isonClick) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.isonClick = isonClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseData item) {
        TextView nameTv = helper.getView(R.id.adapter_consultation_functionlist_layout_name_tv);
        ImageView arrowIv = helper.getView(R.id.adapter_consultation_functionlist_layout_arrow_iv);
        nameTv.setText(item.getName());
        // isonClick is fixed for the adapter's life, so every row takes the same branch. When it
        // is true, arrow visibility and text color stay as the layout defines them.
        if (!isonClick) {
            arrowIv.setVisibility(View.GONE);
            nameTv.setTextColor(mActivity.getResources().getColor(R.color.color_aaa));

        }
    }
}
