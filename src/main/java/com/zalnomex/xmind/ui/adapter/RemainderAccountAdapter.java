/*
 * Binds each CustServerItemAppVo of a customer account list to a row. It shows the server name and
 * the item's number followed by "次".
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.CustServerItemAppVo;

import java.util.List;

public class RemainderAccountAdapter extends BaseQuickAdapter<CustServerItemAppVo, BaseViewHolder> {

    private List<CustServerItemAppVo> data;
    private Context mActivity;

    public RemainderAccountAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<CustServerItemAppVo> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, CustServerItemAppVo item) {
        TextView nameTv = helper.getView(R.id.adapter_customer_archives_account_list_layout_name_tv);
        TextView typeTv = helper.getView(R.id.adapter_customer_archives_account_list_layout_type_tv);
        TextView comTv = helper.getView(R.id.adapter_customer_archives_account_list_layout_com_tv);
        TextView numTv = helper.getView(R.id.adapter_customer_archives_account_list_layout_num_tv);

        // Appending "" turns a null server name into the text "null" instead of passing null to
        // setText.
        nameTv.setText(item.getServerName() + "");
        comTv.setText(item.getNum()+"次");
    }


}
