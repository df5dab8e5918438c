/*
 * Binds each card-account record of a customer profile into one list row: service name, spec type,
 * expiry text and an optional content line. The library calls convert for each row it binds, and
 * rows reuse earlier views, so any view whose visibility varies is set on every bind.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.CustServerItemAppVo;

import java.util.List;

// 用户档案的 卡账户用到
public class UserCardAccountAdapter extends BaseQuickAdapter<CustServerItemAppVo, BaseViewHolder> {
    private Context mActivity;
    private List<CustServerItemAppVo> data;

    public UserCardAccountAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<CustServerItemAppVo> data) {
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
        // Concatenating with an empty string shows a null type or name as the text null instead of
        // throwing.
        typeTv.setVisibility(View.VISIBLE);
        typeTv.setText("" + item.getSpecTypeName());

        nameTv.setText("" + item.getServerName());
        comTv.setText(item.getExpireDateBefore());
        // Null or empty content removes the number view with GONE so it takes no space. The else
        // branch must set VISIBLE again because a reused row may still be hidden from an earlier
        // item.
        if (item.getContent()==null||item.getContent().equals("")){
            numTv.setVisibility(View.GONE);
        }else {
            numTv.setVisibility(View.VISIBLE);
            numTv.setText(""+item.getContent());
        }


    }
}
