/*
 * Shows customer cards with an avatar and a name. A card with both a name and a phone gets the
 * normal background and no edit prompt. A card missing either shows the edit prompt, a grey
 * background, and the phone when the name is empty. The edit prompt sets static fields on two
 * activities, then opens the edit screen with the customer in a Bundle. Tapping the card opens a
 * CustomerDialog only when the customer has a name.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.customview.dialog.CustomerDialog;
import com.zalnomex.xmind.ui.activity.workbench.CurrentCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditCurrentCustomerActivity;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

public class CurrentCustomerAdapter extends BaseQuickAdapter<CustomerBasicInfoData, BaseViewHolder> {
    private Context mActivity;

    public CurrentCustomerAdapter(Context mActivity, @LayoutRes int layoutResId,@Nullable List<CustomerBasicInfoData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerBasicInfoData item) {
        holder.setText(R.id.adapter_current_customew_layout_name_tv,item.getName());
        ImageView headImg = holder.getView(R.id.adapter_current_customew_layout_img_head);
        ImageUrlUtil.intoImage(mActivity,headImg, item.getSeePath());
        // Name and phone must be non-null, since equals is called on them. For example, name ""
        // and a non-empty phone show the phone, the edit prompt and the grey card.
        if(!item.getName().equals("")&&!item.getPhone().equals("")){
            holder.getView(R.id.adapter_current_customew_layout_edit_tv).setVisibility(View.GONE);
            holder.getView(R.id.adapter_current_customew_layout_more_ll).setBackgroundResource(R.drawable.shape_b993d6_8ca6db_b10dp);
        }else{
            holder.setText(R.id.adapter_current_customew_layout_name_tv, item.getName().equals("") ? item.getPhone() : item.getName());
            holder.getView(R.id.adapter_current_customew_layout_edit_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.adapter_current_customew_layout_more_ll).setBackgroundResource(R.drawable.shape_c8c8c8_afafaf_b10dp);
        }
        holder.getView(R.id.adapter_current_customew_layout_edit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These static fields are set before the edit screen starts, so the two activities
                // share them; each tap overwrites the previous values.
                CurrentCustomerActivity.CurrentCustomerId= item.getUuid();
                EditCurrentCustomerActivity.isEtid = true;
                Bundle data = new Bundle();
                // The customer travels as a Serializable inside a Bundle, and that Bundle is put
                // in the intent under the same key.
                data.putSerializable("CustomerBasicInfoData", item );
                Intent intent = new Intent(mActivity, EditCurrentCustomerActivity.class);
                intent.putExtra("CustomerBasicInfoData", data);
                mActivity.startActivity(intent);
            }
        });
        holder.getView(R.id.adapter_relation_customew_layout_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customers without a name, such as those listed by phone only, get no dialog.
                if(!item.getName().equals("")){
                    CustomerDialog customerDialog = new CustomerDialog(mActivity,item.getName(),item.getSeePath(),item.getUuid(),item);
                    customerDialog.showDialog();
                }
            }
        });
    }
}
