/*
 * Builds full URLs by putting a host in front of relative endpoint paths. The host comes from the
 * hengjiang.host system property, with a fixed default. Any input already starting with http,
 * which also matches https, is returned unchanged.
 */
package com.ixvera.hengjiang.base.app;

import android.text.TextUtils;

public class BaseRequestApi {
    /**
     * Read once when the class loads, so setting the property afterwards has no effect.
     */
    public static final String URL_HOST = System.getProperty("hengjiang.host", "http://api.shop.example");

    public static final String URL_BANNER = "/api/m3868/62c7e3aba33c4";
    public static final String URL_UPLOAD_FILE = "/api/m3868/62ddf0e4eadde";
    public static final String URL_SYSTEM_CONFIG = "/api/m3868/5f802beb5cb06";
    public static final String URL_SYSTEM_MESSAGE_NUM = "/api/m3868/5ff58503a5ab7";

    public static final String CODE_TEST = "1";

    public static String getUrl(String suffix) {
        if (suffix.startsWith("http")) {
            return suffix;
        }
        return URL_HOST + suffix;
    }

    public static String getUrl(String host, String suffix) {
        return host + suffix;
    }

    /**
     * 拼接图片地址
     */
    public static String getImageUrl(String suffix) {
        // A null or empty suffix gives an empty string instead of the bare host; getUrl has no
        // such check and throws on null.
        if (TextUtils.isEmpty(suffix)) {
            return "";
        }
        if (suffix.startsWith("http")) {
            return suffix;
        }
        return URL_HOST + suffix;
    }
}
