/*
 * Stand-in for JPush's message receiver base (cn.jpush.android.service.JPushMessageReceiver) that
 * the app's manifest receiver extends. The app overrides none of its message hooks, so a
 * broadcast it gets has nobody to go to.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
