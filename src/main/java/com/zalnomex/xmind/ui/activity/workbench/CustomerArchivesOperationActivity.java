/*
 * Customer archive operation-record screen that supplies only a layout id; initData is empty and
 * haveEventBus returns false.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;

/**
 * 描述:用户档案====》操作记录
 */
public class CustomerArchivesOperationActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_archives_operation;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean haveEventBus() {
        return false;
    }
}
