/*
 * Sets up a transparent status bar with chosen icon colour, and reads the status bar height.
 */
package com.zalnomex.xmind.utils;

import android.app.Activity;
import android.view.View;

public class UtilsStyle {

    /**
     * 透明状态栏，内容延伸到状态栏下，dark为true时状态栏文字为黑色；statusBarView是占位的View
     */
    public static void statusBarSetting(Activity activity, boolean dark, View statusBarView) {
        // Runs first because fullScreen replaces all system UI flags; the flags read next already
        // include its layout flags, so the OR below keeps them.
        StatusBar.fullScreen(activity);
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            // LIGHT_STATUS_BAR asks for dark status bar icons and text, which is what dark means
            // here.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, so the height falls back to 0.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
