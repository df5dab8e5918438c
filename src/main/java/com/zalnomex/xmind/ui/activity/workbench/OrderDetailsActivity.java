/*
 * Returns layout id 0, declines the event bus and leaves initData empty, so it loads no views or
 * data.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import com.zalnomex.xmind.base.BaseActivity;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }
}
