/*
 * Checks whether this app's notifications are enabled and returns at once if they are. Otherwise
 * it builds a TipsCommomDialog whose confirm action opens the app's page in system settings;
 * cancel does nothing.
 */
package com.zalnomex.xmind.utils.permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.customview.dialog.TipsCommomDialog;

/**
 * 通知权限检查
 */
public class OpenPermission {

    /**
     * 通知未开启时提示去系统设置开启
     */
    public static void checkNotificationStatus(final BaseActivity activity) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        TipsCommomDialog dialog = new TipsCommomDialog(activity, "通知权限未开启，将收不到消息提醒", "去开启", "取消");
        dialog.setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void submit() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package" scheme with this package name tells the settings screen which
                // app's details page to open.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        });
    }
}
