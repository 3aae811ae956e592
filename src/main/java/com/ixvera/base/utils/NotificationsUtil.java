/*
 * Reports whether this app may post notifications and sends the user to the system page where that
 * switch is changed.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限
 */
public class NotificationsUtil {

    /**
     * Opens the system page where the user turns this app's notifications on or off.
     */
    public static void requestNotify(Activity activity) {
        Intent intent = new Intent();
        // From Android O there is a per-app notification settings screen addressed by a package
        // extra; older versions fall back to the app details screen, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    /**
     * Reflects the app-wide notification switch, the one the page opened by requestNotify
     * controls.
     */
    public static boolean isNotifyPermissionOpen(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
