/*
 * Shows each InfoVoData as an image with a nested vertical list of its gifts. Every bind builds a
 * new layout manager and a new TagsGoodsTvAdapter over the item's gift list. The gift row layout
 * is chosen by the flag given at construction. The item image is then loaded from its see path.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.InfoVoData;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

public class TagsGoodsAdapter extends BaseQuickAdapter<InfoVoData, BaseViewHolder> {
    private Context mActivity;
    /**
     * When true, gift rows use the second tv layout; the three-argument constructor leaves it
     * false.
     */
    private boolean flag = false;

    public TagsGoodsAdapter(Context activity, @LayoutRes int layoutResId, @Nullable List<InfoVoData> data) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    public TagsGoodsAdapter(Context activity, @LayoutRes int layoutResId, @Nullable List<InfoVoData> data, boolean flag) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.flag = flag;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void convert(BaseViewHolder viewHolder, InfoVoData infoVoData) {
        ImageView img_iv = viewHolder.getView(R.id.adatper_tages_good_item_layout_iv);
        RecyclerView recyclerView = viewHolder.getView(R.id.adatper_tages_good_item_layout_recyclerview);
        //设置布局单一列表还是多个
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mActivity);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        // The manager and inner adapter are replaced on every bind, so a recycled row never keeps
        // the gift list of the item it showed before.
        recyclerView.setLayoutManager(layoutManager1);
        TagsGoodsTvAdapter adapter;
        // The flag only swaps the layout resource; both choices show the same gift data.
        if (flag) {
            adapter = new TagsGoodsTvAdapter(mActivity, R.layout.adatper_tages_good_item_tv_layout2, infoVoData.getGiftList());
        } else {
            adapter = new TagsGoodsTvAdapter(mActivity, R.layout.adatper_tages_good_item_tv_layout, infoVoData.getGiftList());
        }
        recyclerView.setAdapter(adapter);

        ImageUrlUtil.intoImage(mActivity, img_iv, infoVoData.getSeePath());
    }
}
