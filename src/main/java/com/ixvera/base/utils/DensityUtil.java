/*
 * Converts dp to whole pixels using either the system display density or a given context's
 * density.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 转 px
 */
public class DensityUtil {
    private static DensityUtil instance;

    public static DensityUtil getInstance() {
        if (instance == null) {
            instance = new DensityUtil();
        }
        return instance;
    }

    /**
     * Uses the system display density.
     */
    public static int dp2px(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
