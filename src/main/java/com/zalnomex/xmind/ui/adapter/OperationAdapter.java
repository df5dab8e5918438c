/*
 * Shows each preparation type as a row with a selected or unselected mark and, nested inside, its
 * own list of prepared items drawn by OperationListAdapter. A tap on any nested item becomes a tap
 * on the outer row. That outer row's position is passed to the optional OnOperationAdapter
 * listener.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.PrepareTypeVOData;
import com.zalnomex.xmind.manager.ScrollLinearLayoutManager;

import java.util.List;

public class OperationAdapter extends BaseQuickAdapter<PrepareTypeVOData, BaseViewHolder> {

    private Context mActivity;
    private OnOperationAdapter mOnOperationAdapter;

    public OperationAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<PrepareTypeVOData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PrepareTypeVOData prepareTypeVOData) {
        viewHolder.setText(R.id.adapter_operation_layout_name_tv, prepareTypeVOData.getTypeName());
        ImageView choiceImg = viewHolder.getView(R.id.adapter_operation_layout_choose_iv);
        // The mark comes only from the data's isSelect(); the adapter never flips it, so whoever
        // holds the list must update the item and refresh the row.
        if (prepareTypeVOData.isSelect()) {
            choiceImg.setImageResource(R.mipmap.xuanzhong);
        } else {
            choiceImg.setImageResource(R.mipmap.weixuanzhong);
        }
        // Each bind builds a fresh layout manager and inner adapter for the nested list, so a
        // recycled row never shows another type's items.
        RecyclerView recyclerView = viewHolder.getView(R.id.adapter_operation_layout_recyclerview);
        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(mActivity));
        OperationListAdapter operationAdapter = new OperationListAdapter(mActivity, R.layout.adapter_operation_list_layout, prepareTypeVOData.getPrepareList());
        recyclerView.setAdapter(operationAdapter);
        // The inner position is ignored: any nested item reports the outer row's current layout
        // position. If no listener is set, nothing happens.
        operationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (getmOnOperationAdapter() != null) {
                    getmOnOperationAdapter().onClick(viewHolder.getLayoutPosition());
                }
            }
        });
    }

    public interface OnOperationAdapter {
        void onClick(int position);
    }

    public OnOperationAdapter getmOnOperationAdapter() {
        return mOnOperationAdapter;
    }

    public void setmOnOperationAdapter(OnOperationAdapter mOnOperationAdapter) {
        this.mOnOperationAdapter = mOnOperationAdapter;
    }
}
