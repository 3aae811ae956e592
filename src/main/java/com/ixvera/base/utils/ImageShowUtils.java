/*
 * Opens a full-screen image preview over whatever activity is currently in front. The caller's
 * list of paths or URLs is copied first. Work then moves to the main thread, where the front
 * activity is fetched, each entry becomes a PictureSelector media item, and the preview starts at
 * a clamped index.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.widget.selectorimage.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览
 */
public class ImageShowUtils {

    /**
     * Opens PictureSelector's preview over the current screen at position. May be called from any
     * thread; the preview starts on the main thread.
     */
    public static void showImage(List<String> urls, int position) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        // Copied so later changes to the caller's list don't reach the posted task.
        final ArrayList<String> paths = new ArrayList<>(urls);
        // Posted even when already on the main thread, so the preview opens only after the current
        // message finishes.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The front activity is read when the task runs, not at call time; a missing or
                // finishing one drops the request.
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ArrayList<LocalMedia> medias = new ArrayList<>();
                for (String path : paths) {
                    // Anything starting with "http" (https too) is treated as remote; every other
                    // string goes through the local-media path with the activity as context.
                    if (path.startsWith("http")) {
                        medias.add(LocalMedia.generateHttpAsLocalMedia(path));
                    } else {
                        medias.add(LocalMedia.generateLocalMedia(activity, path));
                    }
                }
                // Keeps position inside the list, e.g. 5 with three images gives 2 and -1 gives 0.
                int index = Math.max(0, Math.min(position, medias.size() - 1));
                PictureSelector.create(activity)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isHidePreviewDownload(true)
                        .startActivityPreview(index, false, medias);
            }
        });
    }
}
