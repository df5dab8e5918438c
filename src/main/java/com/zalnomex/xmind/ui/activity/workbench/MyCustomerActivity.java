/*
 * Presents a menu screen titled 我的顾客 with two cards that open other screens: the customer card
 * starts CurrentCustomerActivity and the archives card starts CustomerArchivesActivity. It does
 * not subscribe to EventBus and passes no extras in either intent.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.customview.MyTitleView;

public class MyCustomerActivity extends BaseActivity {


    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.activity_my_customer_customer_cardview)
    CardView mCustomerCardview;
    @BindView(R.id.activity_my_customer_archives_cardview)
    CardView mArchivesCardview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_customer;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        actTitle.setTitle("我的顾客");
        mCustomerCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain intents without extras or flags, and this activity is not finished, so
                // each tap opens the new screen on top of this one.
                Intent intent = new Intent(MyCustomerActivity.this, CurrentCustomerActivity.class);
                startActivity(intent);
            }
        });
        mArchivesCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyCustomerActivity.this, CustomerArchivesActivity.class);
                startActivity(intent);
            }
        });

    }
}
