// Stand-in for the crash-report SDK (an outside service, not served by any registry): only the members this app calls; nothing is sent.
package com.bugtags.library;

import android.app.Activity;

public class Bugtags {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
