/*
 * Renders detail rows as a key label plus either a single text value or, for rows marked as lists,
 * a nested list of strings drawn by ApplySurplusProjectAdapter. The value text and the nested
 * RecyclerView swap visibility, so each row shows exactly one of them.
 */
package com.zalnomex.xmind.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ApplyTypeModel;
import com.zalnomex.xmind.manager.ScrollLinearLayoutManager;

import java.util.List;

/**
 * 详情列表
 */
public class ApplyDetailsAdapter extends BaseItemDraggableAdapter<ApplyTypeModel, BaseViewHolder> {

    private Activity mActivity;

    public ApplyDetailsAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<ApplyTypeModel> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }


    @Override
    protected void convert(BaseViewHolder helper, ApplyTypeModel item) {
        helper.setText(R.id.adapter_apply_details_layout_name_tv, item.getKey( ));
        // The value is written even for list rows, where this text view is then hidden.
        helper.setText(R.id.adapter_apply_details_layout_com_tv, item.getValue( ));

        RecyclerView adapter_apply_details_layout_recyclerview = helper.getView(R.id.adapter_apply_details_layout_recyclerview);

        if (item.isList( )) {
            adapter_apply_details_layout_recyclerview.setVisibility(View.VISIBLE);
            helper.getView(R.id.adapter_apply_details_layout_com_tv).setVisibility(View.GONE);

            // A fresh ScrollLinearLayoutManager and nested adapter are set on each bind, so a
            // reused holder shows the current item's strings.
            adapter_apply_details_layout_recyclerview.setLayoutManager(new ScrollLinearLayoutManager(mActivity));
            adapter_apply_details_layout_recyclerview.setAdapter(new ApplySurplusProjectAdapter(mActivity, R.layout.adapter_apply_surplus_layout, item.getList( )));

        } else {
            adapter_apply_details_layout_recyclerview.setVisibility(View.GONE);
            helper.getView(R.id.adapter_apply_details_layout_com_tv).setVisibility(View.VISIBLE);

        }

    }

}
