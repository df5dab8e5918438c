// Stand-in for the analytics and share SDK (an outside service, not served by any registry): only the members this app calls; nothing is sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
