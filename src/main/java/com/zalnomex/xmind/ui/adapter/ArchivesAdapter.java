/*
 * Binds customer rows showing the picture from seePath, the name, getPhoneEncrypt and the last
 * arrival date. The row has two buttons. One starts ArchivesDetailsActivity with the customer's
 * uuid, name, phone and seePath as extras. The other opens the dialer. The phone text shown comes
 * from getPhoneEncrypt, while the details screen and the dialer both receive getPhone.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.CustomerListVO;
import com.zalnomex.xmind.ui.activity.workbench.ArchivesDetailsActivity;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ArchivesAdapter extends BaseQuickAdapter<CustomerListVO, BaseViewHolder> {

    /**
     * The Context used for image loading and for starting both the details screen and the dialer.
     */
    private Context mActivity;
    private List<CustomerListVO> data;

    public ArchivesAdapter(Context activity, @LayoutRes int layoutResId, @Nullable List<CustomerListVO> data) {
        super(layoutResId, data);
        mActivity = activity;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CustomerListVO item) {
        CircleImageView circleImageView = holder.getView(R.id.adapter_customer_archives_list_layout_iv);
        ImageUrlUtil.intoImage(mActivity, circleImageView, item.getSeePath());
        holder.setText(R.id.adapter_customer_archives_list_layout_name_tv, "" + item.getCustomerName());
        holder.setText(R.id.adapter_customer_archives_list_layout_phone_tv, "" + item.getPhoneEncrypt());
        // The label 末次到店 ("last arrival") is put in front of the date text.
        holder.setText(R.id.adapter_customer_archives_list_layout_time_tv, "末次到店 " + item.getLastArriveDate());
        holder.getView(R.id.adapter_customer_archives_list_layout_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, ArchivesDetailsActivity.class);
                intent.putExtra("id", item.getUuid());
                // A null or empty name is sent as an empty string, so the name extra set here is
                // never null.
                if (item.getCustomerName() != null && !item.getCustomerName().equals("")) {
                    intent.putExtra("name", item.getCustomerName());
                } else {
                    intent.putExtra("name", "");
                }
                intent.putExtra("phone", item.getPhone());
                intent.putExtra("seePath", item.getSeePath());
                mActivity.startActivity(intent);
            }
        });
        holder.getView(R.id.adapter_customer_archives_list_layout_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diallPhone(item.getPhone());
            }
        });
    }

    /**
     * 调用拨号功能
     * @param phone 电话号码
     */
    public void diallPhone(String phone){
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user. Example: 12345 becomes tel:12345.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        mActivity.startActivity(intent);
    }
}
