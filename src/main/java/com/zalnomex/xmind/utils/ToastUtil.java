/*
 * Shows toasts through static helpers; the server-error and no-data helpers pass fixed messages to
 * showShortToast. getInstance lazily creates one instance that holds no state and does not use its
 * context.
 */
package com.zalnomex.xmind.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司工具类
 */
public class ToastUtil {
    private static ToastUtil instance;

    private ToastUtil() {
    }

    public static ToastUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongStrToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortServerToast(Context context) {
        showShortToast(context, "服务器异常，请稍后再试");
    }

    public static void showShortNoDataToast(Context context) {
        showShortToast(context, "暂无数据");
    }
}
