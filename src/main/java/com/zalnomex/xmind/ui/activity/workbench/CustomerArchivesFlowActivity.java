/*
 * Customer archive flow screen that supplies only a layout id; initData is empty and haveEventBus
 * returns false.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;

/**
 * 描述:用户档案====》流水
 */
public class CustomerArchivesFlowActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_archives_equity;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean haveEventBus() {
        return false;
    }
}
