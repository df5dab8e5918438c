/*
 * Draws each string in its list as one text row, with no other state or interaction.
 * ApplyDetailsAdapter creates it on every bind of a list-type detail row, passing that row's
 * strings and the adapter_apply_surplus_layout item layout.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;

import java.util.List;

/**
 * 项目内容
 */
public class ApplySurplusProjectAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    private Context mActivity;

    public ApplySurplusProjectAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.adapter_apply_surplus_layout_name_tv, item);


    }

}
