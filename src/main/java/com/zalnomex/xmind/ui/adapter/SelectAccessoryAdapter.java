/*
 * Shows each ChooseData as a row whose only bound content is its title.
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

public class SelectAccessoryAdapter extends BaseQuickAdapter<ChooseData, BaseViewHolder> {

    boolean isonClick = true;
    private Activity mActivity;

    public SelectAccessoryAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<ChooseData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        isonClick = isonClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseData item) {
        // Only the title text is set here; the rest of the row stays as the layout defines it.
        TextView mTextTv = helper.getView(R.id.adapter_consultation_functionlist_layout_name_tv);
        mTextTv.setText(item.getTitle());

    }


}
