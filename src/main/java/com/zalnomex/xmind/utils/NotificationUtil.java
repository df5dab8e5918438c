/*
 * Checks whether the app's notifications are switched off, and opens this app's system details
 * screen so the user can change them.
 */
package com.zalnomex.xmind.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtil {

    // 通知未开启时返回true
    public static boolean getNotificationStatus(Context mContext){
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext.getApplicationContext());
        boolean isOpened = notificationManagerCompat.areNotificationsEnabled();

        return  !isOpened;
    }

    /**
     * 跳转到通知设置界面
     * @param context
     */
    public static void jumpToNotificationSetting(Context context) {
            // The package: URI is built from the app's own package name, so the settings screen
            // that opens belongs to this app.
            context.startActivity(new Intent()
                    .setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                    .setData(Uri.fromParts("package", context.getApplicationContext().getPackageName(), null)));

    }
}
