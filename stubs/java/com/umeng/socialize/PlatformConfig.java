// Stand-in for Umeng share/login: the app keys of the platforms. No platform app exists here to use
// them, so they are not kept.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }

    public static void setQQZone(String id, String key) {
    }
}
