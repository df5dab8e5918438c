/*
 * Lists plain time strings, one per row, with a delete icon that the constructor flag can hide.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;

import java.util.List;

public class VisitTimeShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mActivity;
    private boolean flag=false ;

    public VisitTimeShowAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<String> data,boolean flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.flag=flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView  tv_time = helper.getView(R.id.adapter_product_instrument_layout_time_tv);
        ImageView imageView = helper.getView(R.id.adapter_product_instrument_layout_del_iv);
        tv_time.setText(item);
        // The code only ever hides the icon. The flag is fixed for the adapter's lifetime, so
        // every row gets the same choice, and a reused row cannot carry a hidden icon into a list
        // that should show it.
        if (flag){
            imageView.setVisibility(View.GONE);
        }
    }
}
