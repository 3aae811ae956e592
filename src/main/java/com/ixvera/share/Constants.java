/*
 * Holds the app keys, secrets and channel name that UMShareUtils and WXHelper pass to the Umeng
 * and WeChat SDKs when they set up.
 */
package com.ixvera.share;

public class Constants {
    //umeng配置
    public final static String UM_KEY = "UM_KEY_PLACEHOLDER";
    /**
     * Only preInit uses this channel; initUm passes the literal channel "umeng".
     */
    public final static String UM_DEFAULT_CHANNEL = "default_channel";

    //微信分享
    public final static String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    public final static String WX_APP_SECRET = "WX_APP_SECRET_PLACEHOLDER";
    //新浪微博分享
    public final static String SINA_APP_ID = "SINA_APP_ID_PLACEHOLDER";
    public final static String SINA_APP_SECRET = "SINA_APP_SECRET_PLACEHOLDER";
    //QQ登录与分享
    public final static String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";
    public final static String QQ_APP_SECRET = "QQ_APP_SECRET_PLACEHOLDER";

}
