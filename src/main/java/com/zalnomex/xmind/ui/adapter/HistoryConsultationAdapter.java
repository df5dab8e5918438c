/*
 * Lists past consultation sheets by creation date, and tapping a row opens
 * HistoryConsultationActivity for that sheet. The listener is attached to the row's container on
 * each bind, replacing the one from the view's previous item.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ConsultantSheetListData;
import com.zalnomex.xmind.ui.activity.workbench.HistoryConsultationActivity;

import java.util.List;

/**
 * 历史咨询单
 */
public class HistoryConsultationAdapter extends BaseQuickAdapter<ConsultantSheetListData, BaseViewHolder> {

    private Context mActivity;

    public HistoryConsultationAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ConsultantSheetListData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;

    }


    @Override
    protected void convert(BaseViewHolder helper, ConsultantSheetListData item) {
        helper.setText(R.id.adapter_history_consultation_layout_time_tv, item.getCreateDate());

        helper.getView(R.id.adapter_history_consultation_layout_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, HistoryConsultationActivity.class);
                // The sheet uuid travels under the ConsultationId extra key, which the opened
                // screen must read by that same name.
                intent.putExtra("ConsultationId", item.getUuid());
                mActivity.startActivity(intent);
            }
        });
    }
}
