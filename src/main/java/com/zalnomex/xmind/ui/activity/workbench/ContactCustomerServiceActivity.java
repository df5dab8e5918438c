/*
 * Customer-service contact screen: it uses the activity_contact_customer_service layout, sets the
 * title "联系客服" in initData, and returns false from haveEventBus.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.customview.MyTitleView;

public class ContactCustomerServiceActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.activity_contact_customer_service_phone)
    TextView mCustomerServicePhone;

    @Override
    public void initData() {
        actTitle.setTitle("联系客服");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_customer_service;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }
}
