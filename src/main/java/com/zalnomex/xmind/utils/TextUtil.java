/*
 * Null-or-empty test, plus a setText that shows "" for null.
 */
package com.zalnomex.xmind.utils;

import android.widget.TextView;

public class TextUtil {

    /**
     * null或空字符串
     */
    public static boolean isEmpty(String text) {
        // Only length counts, so " " is not empty.
        return text == null || text.length() == 0;
    }

    /**
     * 为空时显示空字符串
     */
    public static void setText(TextView textView, String text) {
        textView.setText(isEmpty(text) ? "" : text);
    }
}
