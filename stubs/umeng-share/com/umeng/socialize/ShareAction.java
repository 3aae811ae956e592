/*
 * Stand-in for Umeng share's share request (com.umeng.socialize.ShareAction), playing the part of
 * the platform client: share() reports onStart and then, on the main thread, onResult for the
 * platform (the shared content went out).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (media == null) {
            handler.post(() -> listener.onError(platform, new IllegalStateException("没有分享内容")));
        } else {
            handler.post(() -> listener.onResult(platform));
        }
    }
}
