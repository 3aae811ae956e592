/*
 * Stand-in for the JPush client entry point (cn.jpush.android.api.JPushInterface). init()
 * registers this install once: it makes a registration id and keeps it in SharedPreferences, so
 * getRegistrationID() answers the same id for as long as the app stays installed ("" before the
 * first init, as a client that has not registered yet).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "cn.jpush.android";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        if (debugMode) {
            Log.d(TAG, "registration id " + id);
        }
    }

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }
}
