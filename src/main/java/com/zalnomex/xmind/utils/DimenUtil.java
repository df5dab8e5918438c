/*
 * Gives the screen width in pixels from the system Resources, which needs no Context.
 */
package com.zalnomex.xmind.utils;

import android.content.res.Resources;

public class DimenUtil {

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
