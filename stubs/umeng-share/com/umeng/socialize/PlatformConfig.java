/*
 * Stand-in for Umeng share's platform settings (com.umeng.socialize.PlatformConfig): keeps the
 * app ids, secrets and file provider authorities the app registers.
 */
package com.umeng.socialize;

public class PlatformConfig {

    static String weixinId;
    static String weixinSecret;
    static String weixinFileProvider;
    static String qqZoneId;
    static String qqZoneKey;
    static String qqFileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        weixinFileProvider = authority;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }
}
