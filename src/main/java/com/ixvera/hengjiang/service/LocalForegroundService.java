package com.ixvera.hengjiang.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.ixvera.hengjiang.R;

/**
 * Keeps the app running in the background as a foreground service with an ongoing notification.
 * Started from MainActivity; further starts only repeat startForeground.
 */
public class LocalForegroundService extends Service {
    private static final String CHANNEL_ID = "hengjiang_foreground";
    /**
     * Shared with RemoteForegroundService, so both services show one notification.
     */
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, buildNotification());
        // Recreated by the system if its process is killed.
        return START_STICKY;
    }

    private Notification buildNotification() {
        // Android 8.0 and later show nothing without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "后台运行",
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentTitle("恒疆")
                .setContentText("恒疆正在后台运行")
                .setOngoing(true)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
