/*
 * Builds the workbench menu grid. Each row shows the menu name and loads its icon from a network
 * address made by appending the item's icon value to a fixed base path.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.WorkBenchDate;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

public class WorkBenchAdapter extends BaseQuickAdapter<WorkBenchDate, BaseViewHolder> {
    private Context mActivity;

    public WorkBenchAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<WorkBenchDate> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBenchDate item) {
        helper.setText(R.id.adapter_woekbench_layout_name_tv,item.getMenuName());

        ImageView imageView = helper.getView(R.id.adapter_woekbench_layout_img_iv);
        String url = "http://www.images.example/timer/" + item.getIcon();
        // Loading is handed to ImageUrlUtil with the adapter's context; a null icon value still
        // produces an address ending in null.
        ImageUrlUtil.intoImage(mActivity,imageView,url);
    }
}
