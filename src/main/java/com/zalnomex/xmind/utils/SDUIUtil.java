/*
 * Reads the screen width and height in pixels from the display metrics of the given context's
 * resources.
 */
package com.zalnomex.xmind.utils;

import android.app.Activity;
import android.content.Context;

public class SDUIUtil {

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight(Activity activity) {
        // Takes an Activity but reads only its resources.
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
