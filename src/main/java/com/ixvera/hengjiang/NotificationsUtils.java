package com.ixvera.hengjiang;

import android.app.Activity;
import android.content.Context;

import com.ixvera.base.utils.NotificationsUtil;

/**
 * The home screen's name for the notification permission helper; the work is done by
 * NotificationsUtil.
 */
public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationsUtil.isNotifyPermissionOpen(context);
    }

    /**
     * Returns whether notifications are on. When they are off, the system page where the user turns
     * them on is opened as well.
     */
    public static boolean isNotifyPermissionOpen(Activity activity) {
        if (NotificationsUtil.isNotifyPermissionOpen(activity)) {
            return true;
        }
        NotificationsUtil.requestNotify(activity);
        return false;
    }
}
