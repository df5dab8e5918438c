/*
 * Binds one gift per row inside a goods item, showing its name and its quantity prefixed with "x".
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.os.Build;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.GiftListBean;

import java.util.List;

public class TagsGoodsTvAdapter extends BaseQuickAdapter<GiftListBean, BaseViewHolder> {
    private Context mActivity;

    public TagsGoodsTvAdapter(Context activity, @LayoutRes int layoutResId, @Nullable List<GiftListBean> data) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void convert(BaseViewHolder viewHolder, GiftListBean giftListBean) {
        viewHolder.setText(R.id.adatper_tages_good_item_tv_layout_name_tv, giftListBean.getName());
        // A gift number of 3 appears as "x3".
        viewHolder.setText(R.id.adatper_tages_good_item_tv_layout_num_tv, "x" + giftListBean.getNumber());
    }
}
