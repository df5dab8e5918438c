/*
 * Binds signing-flow rows to two text views: a title from com and the sign time, with no click
 * handling, so rows only display data.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ReceptionDetailVo;

import java.util.List;

/**
 * 签约流水；
 */
public class FlowingWaterAdapter extends BaseQuickAdapter<ReceptionDetailVo, BaseViewHolder> {

    private Context mActivity;

    public FlowingWaterAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ReceptionDetailVo> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;

    }

    @Override
    protected void convert(BaseViewHolder helper, ReceptionDetailVo item) {
        TextView tvTitle = helper.getView(R.id.adpter_statistics_flowing_water_title_tv);
        // Despite its name, tvName is the time view and receives the sign time, while the title
        // view gets com.
        TextView tvName = helper.getView(R.id.adpter_statistics_flowing_water_time_tv);

        tvTitle.setText(item.getCom());
        tvName.setText(item.getSignTime());

    }

}
