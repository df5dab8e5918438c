/*
 * Binds customer archive rows, each showing an avatar, the name with a masked phone number, and
 * two buttons. The first button opens EditCurrentCustomerActivity for the row's uuid after setting
 * a static flag on that screen. The second opens the dialer with the unmasked number through
 * diallPhone. Listeners are attached on every bind, so a recycled row always acts on the item it
 * currently shows.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.beans.CustomerListVO;
import com.zalnomex.xmind.ui.activity.workbench.EditCurrentCustomerActivity;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 档案
 */
public class ExpertArchivesCustomerAdapter extends BaseQuickAdapter<CustomerListVO, BaseViewHolder> {
    private Context mActivity;
    private List<CustomerListVO> data;

    public ExpertArchivesCustomerAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<CustomerListVO> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerListVO item) {
        CircleImageView iv = helper.getView(R.id.adapter_expert_customer_layout_img);
        ImageUrlUtil.intoImage(mActivity, iv, item.getSeePath());
        if (item.getCustomerName() != null && !item.getCustomerName().equals("")) {
            // The regex keeps the first three and last four of eleven consecutive digits and stars
            // the middle four, e.g. 12345678901 becomes 123****8901; a phone with no run of eleven
            // digits is shown unchanged.
            String s = item.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            helper.setText(R.id.adapter_expert_customer_layout_name_tv, item.getCustomerName() + " " + s);
        } else {
            helper.setText(R.id.adapter_expert_customer_layout_name_tv, item.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

        }
        // The arrival-time row is hidden for every item, while the line below still fills in its
        // text.
        helper.getView(R.id.adapter_customer_archives_list_layout_time_ll).setVisibility(View.GONE);

        helper.setText(R.id.adapter_customer_archives_list_layout_time_tv, "末次到店 " + item.getLastArriveDate());
        helper.getView(R.id.adapter_customer_archives_list_layout_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerBasicInfoData vo = new CustomerBasicInfoData();
                vo.setUuid(item.getUuid());
                // The static flag is written before the activity starts, so it is already false
                // when the edit screen is created; the Bundle, holding only the uuid, is nested in
                // the intent under the same key as the Serializable inside it.
                EditCurrentCustomerActivity.isEtid = false;
                Bundle bundle = new Bundle();
                bundle.putSerializable("CustomerBasicInfoData", vo);
                Intent intent = new Intent(mActivity, EditCurrentCustomerActivity.class);
                intent.putExtra("CustomerBasicInfoData", bundle);
                mActivity.startActivity(intent);
            }
        });
        helper.getView(R.id.adapter_customer_archives_list_layout_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diallPhone(item.getPhone());
            }
        });
    }

    /**
     * 拨打电话(跳转到拨号界面，用户手动点击拨打)
     *
     * @param phoneNum 电话号码
     */
    public void diallPhone(String phoneNum) {
        // ACTION_DIAL only fills the dialer for the user to press call, so no call permission is
        // needed here; mActivity must be able to start activities, since no new-task flag is
        // added.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        mActivity.startActivity(intent);
    }
}
