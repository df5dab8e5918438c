/*
 * Renders CommunicationMatterData rows with a selected or unselected image and a name. The adapter
 * never changes selection itself. A row tap only reports the row's position to the registered
 * listener, which has to flip the item's select flag and refresh the adapter before the image
 * changes.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.CommunicationMatterData;

import java.util.List;

public class ChooseFunctionListAdapter extends BaseQuickAdapter<CommunicationMatterData, BaseViewHolder> {
    private Context mActivity;
    private OnChooseFunctionListAdapterListener mOnChooseFunctionListAdapterListener;

    public ChooseFunctionListAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<CommunicationMatterData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CommunicationMatterData item) {
        // Both branches set the image, so a recycled row never keeps the previous item's state.
        if (item.isSelect()) {
            viewHolder.getView(R.id.adapter_choose_function_layout_iv).setBackgroundResource(R.mipmap.xuanzhong);
        } else {
            viewHolder.getView(R.id.adapter_choose_function_layout_iv).setBackgroundResource(R.mipmap.weixuanzhong);
        }
        viewHolder.setText(R.id.adapter_choose_function_layout_name_tv, item.getName());
        viewHolder.getView(R.id.adapter_choose_function_layout_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getmOnChooseFunctionListAdapterListener() != null) {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // matches the row's place in the latest layout pass.
                    getmOnChooseFunctionListAdapterListener().onSelect(viewHolder.getLayoutPosition());
                }
            }
        });

    }
    /**
     * pos is a layout position. If header views are added to the base adapter, that count is
     * included and must be subtracted before indexing the data list.
     */
    public interface OnChooseFunctionListAdapterListener {
        void onSelect(int pos);
    }

    public OnChooseFunctionListAdapterListener getmOnChooseFunctionListAdapterListener() {
        return mOnChooseFunctionListAdapterListener;
    }

    /**
     * May be set at any time, since the click handler looks the listener up on each tap; null
     * turns taps into no-ops.
     */
    public void setmOnChooseFunctionListAdapterListener(OnChooseFunctionListAdapterListener mOnChooseFunctionListAdapterListener) {
        this.mOnChooseFunctionListAdapterListener = mOnChooseFunctionListAdapterListener;
    }
}
