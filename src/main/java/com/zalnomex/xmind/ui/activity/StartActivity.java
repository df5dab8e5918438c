/*
 * Splash screen that waits SPLASH_DISPLAY_LENGHT (1000 ms) and then replaces itself with the main
 * screen or the login screen. The choice is made at once in initData: the stored ClientId and
 * storeuuid must both be non-empty to go to MainActivity, otherwise LoginActivity opens. Each
 * navigation is posted on one Handler, and the activity finishes itself right after starting the
 * next screen.
 */
package com.zalnomex.xmind.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.TextUtil;

import qiu.niorgai.StatusBarCompat;

public class StartActivity extends BaseActivity {



    private final int SPLASH_DISPLAY_LENGHT = 1000;
    /**
     * Shared by all delayed jumps so onDestroy can cancel any that are still pending.
     */
    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        StatusBarCompat.translucentStatusBar(mContext, true);

        String clientId = SpUtil.getInstance(mContext).getSpString("ClientId","");
        String storeUuid = SpUtil.getInstance(mContext).getSpString("storeuuid","");

        if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(storeUuid)) {
            goToMain();
        }else{
            goToLogin();
        }

    }


    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so a splash closed before the
        // delay ends does not start another screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Same delayed pattern, opening GuideActivity instead.
     */
    private void goToAds() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(StartActivity.this, GuideActivity.class));
                StartActivity.this.finish();
            }
        }, SPLASH_DISPLAY_LENGHT);
    }

    private void goToMain() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = getIntent();
                // A non-empty "data" extra on the launching intent is passed on to MainActivity as
                // "data" set to "message".
                if (intent != null && !TextUtil.isEmpty(intent.getStringExtra("data"))) {
                    startActivity(new Intent(StartActivity.this, MainActivity.class).putExtra("data","message"));
                    StartActivity.this.finish();
                } else {
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                    StartActivity.this.finish();
                }


            }
        }, SPLASH_DISPLAY_LENGHT);
    }
    private void goToLogin() {
        handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent=new Intent(StartActivity.this,LoginActivity.class);
                    intent.putExtra("isStart",true);
                    startActivity(intent);
                    StartActivity.this.finish();
                }
            }, SPLASH_DISPLAY_LENGHT);

        }

}
