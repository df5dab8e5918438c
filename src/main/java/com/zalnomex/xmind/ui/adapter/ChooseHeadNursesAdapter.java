/*
 * Lists ChooseData names and shows a trailing arrow only for items whose open flag is true. The
 * adapter attaches no click handling of its own.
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

public class ChooseHeadNursesAdapter extends BaseQuickAdapter<ChooseData, BaseViewHolder> {
    private Activity mActivity;

    public ChooseHeadNursesAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<ChooseData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseData item) {
        TextView nameTv = helper.getView(R.id.adapter_consultation_functionlist_layout_name_tv);
        ImageView arrowIv = helper.getView(R.id.adapter_consultation_functionlist_layout_arrow_iv);
        nameTv.setText(item.getName());
        // Both branches set visibility, so a recycled row does not keep the previous item's arrow
        // state.
        if (item.isOpen()) {
            arrowIv.setVisibility(View.VISIBLE);
        } else {
            arrowIv.setVisibility(View.GONE);
        }
    }
}
