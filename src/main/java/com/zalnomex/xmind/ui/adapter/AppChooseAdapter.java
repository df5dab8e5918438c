/*
 * Shows a plain list of choice titles with the trailing arrow hidden, and reports a tap on a row,
 * by layout position, to one listener set from outside.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ChooseData;

import java.util.ArrayList;
import java.util.List;

public class AppChooseAdapter extends BaseQuickAdapter<ChooseData, BaseViewHolder> {

    private List<ChooseData> data = new ArrayList<>();
    private Context mActivity;

    public AppChooseAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ChooseData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, ChooseData item) {
        helper.setText(R.id.adapter_consultation_functionlist_layout_name_tv, item.getTitle());
        helper.getView(R.id.adapter_consultation_functionlist_layout_arrow_iv).setVisibility(View.GONE);

        // The listener is looked up when the tap happens, not at bind time, so one set after the
        // list is shown still receives taps; with none set, the tap is ignored. The position is
        // also read at tap time, so it follows the row if items shift.
        helper.getView(R.id.adapter_consultation_functionlist_layout_ll).setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                if (getmAppChooseAdapterAdapter( ) != null) {
                    getmAppChooseAdapterAdapter( ).onClick(helper.getLayoutPosition( ));
                }
            }
        });
    }


    /**
     * Receiver of row taps; may stay null.
     */
    private onAppChooseAdapterAdapter mAppChooseAdapterAdapter;

    public onAppChooseAdapterAdapter getmAppChooseAdapterAdapter( ) {
        return mAppChooseAdapterAdapter;
    }

    public void setmAppChooseAdapterAdapter(onAppChooseAdapterAdapter mAppChooseAdapterAdapter) {
        this.mAppChooseAdapterAdapter = mAppChooseAdapterAdapter;
    }

    public interface onAppChooseAdapterAdapter {
        void onClick(int position);
    }
}
