/*
 * Shows a modal loading dialog built in code: a spinner and, when given, a message below it. The
 * dialog is kept in a static field, so hideProgress can close it from anywhere without a
 * reference.
 */
package com.ixvera.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框。同一时间只有一个，hideProgress 关闭它。
 */
public class ProgressUtil {
    /**
     * The one dialog currently shown, or null; it holds its activity until hidden.
     */
    private static Dialog sDialog;

    public static void showProgress(Activity activity, String msg) {
        // Any earlier dialog is closed first, even when this call then returns early, so at most
        // one is ever on screen.
        hideProgress();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // 20dp in pixels, e.g. 60 at density 3; half of it separates the message from the spinner.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        if (!TextUtils.isEmpty(msg)) {
            TextView textView = new TextView(activity);
            textView.setText(msg);
            textView.setPadding(0, padding / 2, 0, 0);
            layout.addView(textView);
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        sDialog = dialog;
    }

    public static void hideProgress() {
        Dialog dialog = sDialog;
        // Cleared before dismissing, so a dismiss that throws still leaves no stale reference.
        sDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // the window went away with its activity
            }
        }
    }
}
