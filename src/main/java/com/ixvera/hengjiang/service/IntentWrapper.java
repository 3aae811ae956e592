package com.ixvera.hengjiang.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.ixvera.hengjiang.base.dialog.CommonTwoBtnDialog;
import com.ixvera.hengjiang.base.interfaces.IDialogListener;

/**
 * Guides the user to let the app run in the background, i.e. to exempt it from battery
 * optimisation.
 */
public class IntentWrapper {

    /**
     * Asks while the app is still battery-optimised (Android 6.0 and later). The right button opens
     * the system list where the exemption is granted; the left one only closes the prompt.
     *
     * @param reason the name shown in the prompt
     */
    public static void whiteListMatters(final Activity activity, String reason) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
            return;
        }
        new CommonTwoBtnDialog(activity).show("温馨提示",
                "为保障" + reason + "在后台正常运行，请在电池优化中将" + reason + "设为不优化", "取消", "去设置",
                new IDialogListener() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        }
                    }
                });
    }
}
