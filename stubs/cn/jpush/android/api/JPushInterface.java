// Stand-in for the push SDK (an outside service, not served by any registry): only the members this app calls; nothing is sent.
package cn.jpush.android.api;

import android.content.Context;

/**
 * No push channel is opened and no alias is registered anywhere.
 */
public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
