/*
 * Copies a string to the system clipboard as plain text, and does nothing when the clipboard
 * service is unavailable.
 */
package com.zalnomex.xmind.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipbordUtil {
    public static void copy2Clipbord(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE); // 获取到剪贴板管理器
        // "Label" is only the clip's description, not the copied content.
        ClipData myClip = ClipData.newPlainText("Label", text); // 创建文本类型的 ClipData
        if (clipboard != null) {
            clipboard.setPrimaryClip(myClip);  // 将ClipData内容放到系统剪贴板里。
        }
    }
}
