/*
 * Stand-in for Umeng share's API (com.umeng.socialize.UMShareAPI), playing the part of the
 * platform clients: every platform counts as installed, and getPlatformInfo answers, on the main
 * thread, the profile of this install's account on that platform. The account ids are made once
 * per install and platform and kept in SharedPreferences, so the same device logs in as the same
 * account every time.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    /** The action getPlatformInfo reports: the user's profile was fetched. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final String PREFS = "com.umeng.socialize";

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> profile = profile(activity, platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, profile));
    }

    /**
     * Results of a platform's own screen would come back here; this stand-in opens none.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static Map<String, String> profile(Context context, SHARE_MEDIA platform) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String prefix = platform.name().toLowerCase() + "_";
        String openid = prefs.getString(prefix + "openid", null);
        String unionid = prefs.getString(prefix + "unionid", null);
        if (openid == null || unionid == null) {
            openid = "o" + UUID.randomUUID().toString().replace("-", "");
            unionid = "u" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(prefix + "openid", openid).putString(prefix + "unionid", unionid).apply();
        }
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", openid);
        profile.put("uid", unionid);
        profile.put("unionid", unionid);
        profile.put("name", "用户" + unionid.substring(1, 7));
        profile.put("gender", "男");
        profile.put("iconurl", "");
        return profile;
    }
}
