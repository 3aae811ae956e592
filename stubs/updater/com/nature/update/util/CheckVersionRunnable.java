/*
 * Stand-in for the in-house updater's check (com.nature.update.util.CheckVersionRunnable). Run on
 * a worker thread, it compares the server's version code with the installed app's. When the
 * server's is newer it shows the update prompt on the activity: the title, the new version and
 * its notes, "立即更新" opening the download link in the browser and, unless the update is forced,
 * "以后再说" (which tells the listener). A forced prompt cannot be closed. When the app is up to
 * date it says so in a toast if asked to.
 */
package com.nature.update.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.pm.PackageInfoCompat;

public class CheckVersionRunnable implements Runnable {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean toast;
    private OnEventCallbackListener listener;
    private String downLoadUrl;
    private boolean forced;
    private String updateMsg;
    private String notifyTitle;
    private int serverVersion;
    private String versionShow;

    private CheckVersionRunnable(Activity activity) {
        this.activity = activity;
    }

    public static CheckVersionRunnable from(Activity activity) {
        return new CheckVersionRunnable(activity);
    }

    /**
     * Whether "已是最新版本~" is shown when there is no newer version.
     */
    public CheckVersionRunnable setToast(boolean toast) {
        this.toast = toast;
        return this;
    }

    /**
     * The prompt is always this class's own dialog.
     */
    public CheckVersionRunnable isUseCustomDialog(boolean useCustomDialog) {
        return this;
    }

    public void setListener(OnEventCallbackListener listener) {
        this.listener = listener;
    }

    public CheckVersionRunnable setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
        return this;
    }

    /**
     * Whether the user may put the update off (处理强制更新): false makes it a forced update
     * (强制更新) whose prompt has no "later" and cannot be closed. The app passes
     * compulsoryUp == 0, so a non-zero compulsoryUp forces the update.
     */
    public CheckVersionRunnable setHandleQzgx(boolean handle) {
        this.forced = !handle;
        return this;
    }

    public CheckVersionRunnable setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
        return this;
    }

    public CheckVersionRunnable setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
        return this;
    }

    public CheckVersionRunnable setServerVersion(int serverVersion) {
        this.serverVersion = serverVersion;
        return this;
    }

    public CheckVersionRunnable setVersionShow(String versionShow) {
        this.versionShow = versionShow;
        return this;
    }

    @Override
    public void run() {
        long installed;
        try {
            installed = PackageInfoCompat.getLongVersionCode(
                    activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        boolean newer = serverVersion > installed;
        handler.post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            if (newer) {
                showPrompt();
            } else if (toast) {
                Toast.makeText(activity, "已是最新版本~", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showPrompt() {
        StringBuilder message = new StringBuilder();
        if (versionShow != null && !versionShow.isEmpty()) {
            message.append("新版本：").append(versionShow);
        }
        if (updateMsg != null && !updateMsg.isEmpty()) {
            if (message.length() > 0) {
                message.append("\n\n");
            }
            message.append(updateMsg);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(notifyTitle)
                .setMessage(message)
                .setCancelable(!forced)
                .setPositiveButton("立即更新", null);
        if (!forced) {
            builder.setNegativeButton("以后再说", (dialog, which) -> {
                if (listener != null) {
                    listener.noRemindListener();
                }
            });
        }
        AlertDialog dialog = builder.show();
        // Set after show() so that a forced prompt stays open while the download page is open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (downLoadUrl != null && !downLoadUrl.isEmpty()) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downLoadUrl)));
            }
            if (!forced) {
                dialog.dismiss();
            }
        });
    }

    public interface OnEventCallbackListener {
        void noRemindListener();
    }
}
