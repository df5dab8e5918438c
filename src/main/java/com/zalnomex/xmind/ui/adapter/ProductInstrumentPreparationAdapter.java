/*
 * Binds operation units into a list of choice rows. Each row's check icon, colors and background
 * follow the item's select and skip fields. A constructor flag decides whether each row shows a
 * time string and whether the last row shows its bottom view. Selection is not changed here; each
 * row only reflects isSelect() as the item holds it.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.OperationUnitListVoData;

import java.util.List;

public class ProductInstrumentPreparationAdapter extends BaseQuickAdapter<OperationUnitListVoData, BaseViewHolder> {
    private Context mActivity;
    /**
     * This is the same list passed to the base adapter, kept only to find the last row by its
     * size.
     */
    private List<OperationUnitListVoData> data;
    /**
     * Set once from the constructor. When true, rows show the time line and the last row shows its
     * bottom view.
     */
    private boolean flag = false;

    public ProductInstrumentPreparationAdapter(Context mActivity, @LayoutRes int ret, @Nullable List<OperationUnitListVoData> data, boolean flag) {
        super(ret, data);
        this.mActivity = mActivity;
        this.data = data;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OperationUnitListVoData data) {
        ImageView imageView = viewHolder.getView(R.id.adapter_product_instrument_layout_iv);
        LinearLayout ll = viewHolder.getView(R.id.adapter_product_instrument_layout);
        TextView tv = viewHolder.getView(R.id.adapter_product_instrument_layout_tv);
        TextView tv2 = viewHolder.getView(R.id.adapter_product_instrument_layout_tv2);
        TextView no_tv = viewHolder.getView(R.id.adapter_product_instrument_layout_no_tv);
        View view = viewHolder.getView(R.id.adapter_product_instrument_layout_view);
        // Both views are hidden first so a recycled holder starts clean. The flag branch and the
        // skip branch below show them again where they apply.
        view.setVisibility(View.GONE);
        no_tv.setVisibility(View.GONE);
        tv.setText(data.getName());

        if (flag) {
            tv2.setText(data.getTimeStr());
            tv2.setVisibility(View.VISIBLE);
            // The last row is found by layout position, so with 5 items only position 4 shows the
            // view.
            if (viewHolder.getLayoutPosition() == this.data.size() - 1) {
                viewHolder.getView(R.id.adapter_product_instrument_layout_view).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(R.id.adapter_product_instrument_layout_view).setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the time line's space in the layout even though no
            // time is shown.
            tv2.setVisibility(View.INVISIBLE);
        }
        // A skip of 0 marks the row as unavailable: the no_tv label and a separate background are
        // shown, and the row is styled as unselected.
        if (data.getSkip() != 0) {
            // Selected rows use the b894d7 background, text color and the xuanzhong icon.
            // Unselected rows use grey text_aeb3c0 and the weixuanzhong icon.
            if (data.isSelect()) {
                ll.setBackgroundResource(R.drawable.shap_b894d7_fdfbff_2);
                imageView.setImageResource(R.mipmap.xuanzhong);
                tv.setTextColor(mActivity.getResources().getColor(R.color.color_b894d7));
                tv2.setTextColor(mActivity.getResources().getColor(R.color.color_b894d7));
            } else {
                ll.setBackgroundResource(R.drawable.shap_efefef_fff_2);
                tv.setTextColor(mActivity.getResources().getColor(R.color.text_aeb3c0));
                imageView.setImageResource(R.mipmap.weixuanzhong);
                tv2.setTextColor(mActivity.getResources().getColor(R.color.text_aeb3c0));
            }
        } else {
            no_tv.setVisibility(View.VISIBLE);
            ll.setBackgroundResource(R.drawable.shap_efefef_f8f8f8_2);
            imageView.setImageResource(R.mipmap.weixuanzhong);
            tv.setTextColor(mActivity.getResources().getColor(R.color.text_aeb3c0));
            tv2.setTextColor(mActivity.getResources().getColor(R.color.text_aeb3c0));
        }
    }
}
