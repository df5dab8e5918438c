/*
 * Shopping hub screen that shows a titled page with two cards, each opening a different store
 * screen. The layout id comes from the BaseActivity hook. The view fields and the shared click
 * handler are wired by the matching view binder.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.customview.MyTitleView;

/**
 * 商城
 */
public class ShoppingTageActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.activity_shopping_tage_shopping)
    CardView mShopping;
    @BindView(R.id.activity_shopping_tage_activity)
    CardView mActivity;
    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_tage;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        mTitle.setTitle("商城");
    }


    @OnClick({R.id.activity_shopping_tage_shopping, R.id.activity_shopping_tage_activity})
    public void onViewClicked(View view) {
        // Both cards arrive here, and the view id picks the screen to start and the string sent as
        // the "title" extra. Any other id falls through without navigating.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.activity_shopping_tage_shopping://商成
                intent = new Intent(this, ShoppingActivity.class);
                intent.putExtra("title","商城");
                startActivity(intent);
                break;
            case R.id.activity_shopping_tage_activity://活动商城
                intent = new Intent(this, ShoppingPointCardActivity.class);
                intent.putExtra("title","点卡商城");
                startActivity(intent);
                break;
        }
    }

}
