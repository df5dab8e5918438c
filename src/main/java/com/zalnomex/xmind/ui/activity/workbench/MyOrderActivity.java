/*
 * Shows the 我的订单 screen by inflating activity_my_order, with no further setup.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnomex.staffb.R;

/**
 * 我的订单
 */
public class MyOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
    }
}
