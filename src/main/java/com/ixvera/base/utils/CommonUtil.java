package com.ixvera.base.utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class CommonUtil {
    /**
     * Taps closer together than this (ms, SystemClock.elapsedRealtime) count as one.
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * true when this tap came less than 500 ms after the last accepted one, so it should be
     * dropped. Only accepted taps restart the interval.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
