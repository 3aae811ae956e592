package com.ixvera.base.updater;

import android.content.Context;

import com.ixvera.base.utils.SPUtils;

/**
 * Boolean flags (such as "isStart", the guide pages having been seen) kept in the same
 * SharedPreferences file as {@link SPUtils}.
 */
public class SpUtils {
    private static SpUtils instance;
    private final Context mContext;

    private SpUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static SpUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils(context);
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return (boolean) SPUtils.getInstance().get(mContext, key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(mContext, key, value);
    }
}
