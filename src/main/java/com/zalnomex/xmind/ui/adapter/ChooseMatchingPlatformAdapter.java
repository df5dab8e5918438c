/*
 * Lists ChooseData titles, each with a count badge. The clickable flag given at construction
 * changes only the appearance: muted colors when false, normal colors when true. No click handling
 * is attached here.
 */
package com.zalnomex.xmind.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ChooseData;

import java.util.List;

public class ChooseMatchingPlatformAdapter extends BaseQuickAdapter<ChooseData, BaseViewHolder> {
    private Activity mActivity;
    boolean isonClick = true;

    public ChooseMatchingPlatformAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<ChooseData> data,boolean isonClick) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.isonClick = isonClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseData item) {
        TextView nameTv = helper.getView(R.id.adapter_consultation_functionlist_layout_name_tv);
        // The view with this id is cast to TextView, so any layout used with this adapter must
        // define that id as a TextView or subclass, or binding throws ClassCastException.
        TextView numTv = helper.getView(R.id.adapter_consultation_functionlist_layout_arrow_iv);
        nameTv.setText(item.getTitle());
        // The count is always shown, including 0.
        numTv.setText("" + item.getNum());
        // The flag is fixed for the adapter's life, so every row takes the same branch.
        if (!isonClick) {
            numTv.setBackgroundResource(R.drawable.shape_oval_999);
            nameTv.setTextColor(mActivity.getResources().getColor(R.color.color_aaa));
        } else {
            numTv.setBackgroundResource(R.drawable.shape_oval_fd687d);
            nameTv.setTextColor(mActivity.getResources().getColor(R.color.color_4c5252));
        }
    }

}
