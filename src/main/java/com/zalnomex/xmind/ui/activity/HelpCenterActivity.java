/*
 * Shows the help page in a WebView under a title bar set to 帮助中心, loading the fixed HELPURL from
 * AppConstant.
 */
package com.zalnomex.xmind.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.customview.MyTitleView;

/**
 * 帮助中心：显示帮助页面
 */
public class HelpCenterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        ((MyTitleView) findViewById(R.id.act_title)).setTitle("帮助中心");
        WebView webView = (WebView) findViewById(R.id.act_help_center_webview);
        // A plain WebViewClient keeps links that the page opens inside this WebView instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AppConstant.RequestPath.HELPURL);
    }
}
