/*
 * Wraps the Umeng social SDK for WeChat and QQ user info and for web or mini-program sharing
 * through one lazily created, stateless instance. preInit and initUm pass the Umeng key, and
 * initUm also registers the WeChat and QQ keys and file providers that the auth and share calls
 * use. Every share entry point funnels into shareUMWeb, which either builds a UMWeb or hands off
 * to getUMMin for a UMMin. Both attach a thumbnail taken from a URL or a drawable resource and
 * report the outcome to an optional OnShareInfoListener as a localized string.
 */
package com.ixvera.share.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ixvera.share.Constants;
import com.ixvera.share.R;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class UMShareUtils {

    /**
     * Set once by getInstance; the object carries no fields of its own, so all callers share the
     * same behaviour.
     */
    private static UMShareUtils instance;

    /**
     * The outer null check skips locking once the instance exists, and the inner check under the
     * class lock stops two threads that both saw null from creating two objects.
     */
    public static UMShareUtils getInstance() {
        if (instance == null) {
            synchronized (UMShareUtils.class) {
                if (instance == null) {
                    instance = new UMShareUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 前置初始化基础组件
     */
    public void preInit(Context activity) {
        UMConfigure.preInit(activity, Constants.UM_KEY, Constants.UM_DEFAULT_CHANNEL);
    }


    /**
     * 完整初始化SDK
     */
    public void initUm(Context activity) {
        // The trailing null is the push secret argument of UMConfigure.init.
        UMConfigure.init(activity, Constants.UM_KEY, "umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        PlatformConfig.setWeixin(Constants.WX_APP_ID, Constants.WX_APP_SECRET);
        // The authority is the package name plus ".share.fileprovider", so a package
        // com.example.app gives com.example.app.share.fileprovider; a FileProvider with that exact
        // authority has to be declared for the platform to read shared files.
        PlatformConfig.setWXFileProvider(activity.getPackageName() + ".share.fileprovider");
        PlatformConfig.setQQZone(Constants.QQ_APP_ID, Constants.QQ_APP_SECRET);
        PlatformConfig.setQQFileProvider(activity.getPackageName() + ".share.fileprovider");
    }


    /**
     * 微信获取用户信息
     *
     * @param activity
     * @param authListener
     */
    public void authWx(Activity activity, UMAuthListener authListener) {
        // Results, including errors and cancel, go only to authListener; nothing here inspects
        // them.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * qq获取用户信息
     */
    public void authQQ(Activity activity, UMAuthListener authListener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, authListener);
    }

    /**
     * 微信网页分享
     *
     * @param activity
     * @param url
     * @param title
     * @param description
     * @param thumbUrl
     * @param thumbResId
     */
    public void shareUMWebToWx(Activity activity, String url, String title, String description, String thumbUrl,
                               int thumbResId, OnShareInfoListener listener) {
        // Empty userName and path with isMin false select the plain web branch, where those two
        // values are never read.
        shareUMWeb(activity, url, title, description, thumbUrl, thumbResId, "", "", false, SHARE_MEDIA.WEIXIN, listener);
    }

    /**
     * 微信朋友圈分享
     *
     * @param activity
     * @param url
     * @param title
     * @param description
     * @param thumbUrl
     * @param thumbResId
     */
    public void shareUMWebToWxCircle(Activity activity, String url, String title, String description, String thumbUrl,
                                     int thumbResId, OnShareInfoListener listener) {
        shareUMWeb(activity, url, title, description, thumbUrl, thumbResId, "", "", false, SHARE_MEDIA.WEIXIN_CIRCLE, listener);
    }

    /**
     * QQ网页分享
     *
     * @param activity
     * @param url
     * @param title
     * @param description
     * @param thumbUrl
     * @param thumbResId
     */
    public void shareUMWebToQQ(Activity activity, String url, String title, String description, String thumbUrl,
                               int thumbResId, OnShareInfoListener listener) {

        shareUMWeb(activity, url, title, description, thumbUrl, thumbResId, "", "", false, SHARE_MEDIA.QQ, listener);

    }


    /**
     * 友盟网页或小程序分享
     *
     * @param activity
     * @param platform
     * @param listener
     */
    public void shareUMWeb(final Activity activity, String url, String title, String description, String thumbUrl, int thumbResId,
                           String userName, String path, boolean isMin, SHARE_MEDIA platform, final OnShareInfoListener listener) {
        // The early return keeps a mini-program share from also sending the web share below.
        if (isMin) {
            getUMMin(activity, url, title, description, thumbUrl, thumbResId, userName, path, platform, listener);
            return;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(description);//描述
        // A null or empty thumbUrl selects the drawable resource thumbResId; otherwise the string
        // is given to UMImage. Any exception while building the thumbnail is only logged, and the
        // share still goes out, possibly without a thumb.
        try {
            if (TextUtils.isEmpty(thumbUrl)) {
                UMImage thumb = new UMImage(activity, thumbResId);
                web.setThumb(thumb);
            } else {
                UMImage thumb = new UMImage(activity, thumbUrl);
                web.setThumb(thumb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Success, error and cancel each map to their own string resource; onStart reports
        // nothing, and a null listener simply gets no report.
        new ShareAction(activity).setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (listener != null) {
                            listener.onInfo(activity.getString(R.string.umeng_lib_str_share_success));
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (listener != null) {
                            listener.onInfo(activity.getString(R.string.umeng_lib_str_share_failed));
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (listener != null) {
                            listener.onInfo(activity.getString(R.string.umeng_lib_str_share_cancel));
                        }
                    }
                })
                .share();
    }

    /**
     * Follows the same steps as the web branch, but the media is a UMMin that also carries the
     * mini-program path and user name.
     */
    private void getUMMin(final Activity activity, String url, String title, String description, String thumbUrl, int thumbResId, String userName, String path, SHARE_MEDIA platform, final OnShareInfoListener listener) {
        UMMin web = new UMMin(url);
        try {
            if (TextUtils.isEmpty(thumbUrl)) {
                UMImage thumb = new UMImage(activity, thumbResId);
                web.setThumb(thumb);
            } else {
                UMImage thumb = new UMImage(activity, thumbUrl);
                web.setThumb(thumb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        web.setTitle(title);//标题
        web.setDescription(description);//描述
        web.setPath(path); // 小程序页面路径，根据小程序的路径进行设置
        web.setUserName(userName); // 小程序原始id,在微信平台查询
        new ShareAction(activity).setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (listener != null) {
                            listener.onInfo(activity.getString(R.string.umeng_lib_str_share_success));
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (listener != null) {
                            listener.onInfo(activity.getString(R.string.umeng_lib_str_share_failed));
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        // In this branch a cancel is reported with the same failed text as an
                        // error.
                        if (listener != null) {
                            listener.onInfo(activity.getString(R.string.umeng_lib_str_share_failed));
                        }
                    }
                })
                .share();
    }


    /**
     * Receives the localized result text.
     */
    public interface OnShareInfoListener {
        /**
         * Gets exactly one result text for each share that ends in success, error or cancel; no
         * platform or error detail is passed.
         */
        void onInfo(String info);
    }
}
