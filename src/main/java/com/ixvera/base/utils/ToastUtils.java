/*
 * All public entry points go through showToast. It drops empty text, resolves an application
 * context, builds the toast with optional centring, and shows it on the main thread. It runs
 * inline when already there and posts otherwise.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * 提示。show 为普通提示（底部），showCustom 为居中提示。可在任意线程调用；context 为 null 时
 * 用应用的 context。空文字不提示。
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT, false);
    }

    public static void showCustom(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT, true);
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public static void showCustom(Context context, String msg, int duration) {
        showToast(context, msg, duration, true);
    }

    private static void showToast(Context context, final String msg, final int duration, final boolean center) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context keeps no activity alive in the posted task.
        final Context appContext = context != null ? context.getApplicationContext() : Utils.getApp();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // Any duration other than LENGTH_LONG becomes LENGTH_SHORT, e.g. 3000 shows as
                // short.
                Toast toast = Toast.makeText(appContext, msg, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                if (center) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        };
        // Inline on the main thread, so it keeps order with the caller's own UI work; other
        // threads post, because Toast needs a Looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
