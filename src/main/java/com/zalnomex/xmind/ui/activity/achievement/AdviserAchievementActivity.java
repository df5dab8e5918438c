/*
 * Shows the adviser-mode personal performance screen; it sets its title in code and lets the back
 * button close it.
 */
package com.zalnomex.xmind.ui.activity.achievement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;

/**
 * 个人业绩--顾问模式
 */
public class AdviserAchievementActivity extends BaseActivity {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @Override
    public int getLayoutId() {
        return R.layout.act_adviser_achievement;
    }

    @Override
    public void initData() {
        // The title is set in code rather than taken from the layout.
        tvTopTitle.setText("个人业绩");


        initListener();

    }

    /**
     * The back button only finishes this activity; nothing is saved first.
     */
    public void initListener() {
        imgTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

}
