// Stand-in for the analytics and share SDK (an outside service, not served by any registry): only the members this app calls; nothing is sent.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
