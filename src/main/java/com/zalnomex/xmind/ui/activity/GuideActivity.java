/*
 * Shows the first-run guide: a full-screen banner with an enter button and a skip text, both of
 * which lead to the login screen. initData makes the status bar translucent and registers one
 * delegate for both controls. That delegate saves a marker string in SpUtil, opens LoginActivity
 * and finishes the guide, so Back does not return to it.
 */
package com.zalnomex.xmind.ui.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.utils.SpUtil;

import qiu.niorgai.StatusBarCompat;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.banner_guide_background)
    BGABanner mBackgroundBanner;
    @BindView(R.id.tv_guide_skip)
    TextView tvGuideSkip;
    @BindView(R.id.btn_guide_enter)
    Button btnGuideEnter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {


        // 设置状态栏为透明
        StatusBarCompat.translucentStatusBar(mContext, true);
        setClickListener();
        processLogic();
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    private void setClickListener() {
        // The banner takes the two view ids and calls the same delegate for either one, so enter
        // and skip behave alike.
        mBackgroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                // Records the value "no" under the key "yes" before leaving.
                SpUtil.getInstance(mContext).saveSpString("yes", "no");
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                GuideActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on each resume, so the banner's background is white whenever the screen returns to
        // the foreground.
        mBackgroundBanner.setBackgroundResource(android.R.color.white);
    }

    /**
     * 处理应用的业务逻辑
     */
    private void processLogic() {
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);


    }
}
