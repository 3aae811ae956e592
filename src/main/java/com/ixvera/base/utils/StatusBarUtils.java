package com.ixvera.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * 状态栏工具：沉浸式状态栏、状态栏文字颜色、标题栏让出状态栏高度
 */
public class StatusBarUtils {

    /**
     * Lays the content out beneath the status bar. hideStatusBarBackground true makes the bar
     * fully transparent, false leaves a light grey veil. isDark true gives dark status bar icons
     * (for light pages), false white ones.
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground, boolean isDark) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : Color.argb(0x33, 0, 0, 0));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (isDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Moves the title bar's content below the status bar: top padding grows by the status bar
     * height, and so does a fixed height. Applied once per view.
     */
    public static void setTitleBarPadding(Activity activity, RelativeLayout titleBar) {
        if (titleBar == null || Boolean.TRUE.equals(titleBar.getTag(titleBar.getId()))) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            titleBar.setLayoutParams(params);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        if (titleBar.getId() != View.NO_ID) {
            titleBar.setTag(titleBar.getId(), Boolean.TRUE);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * dark true gives dark status bar icons, false white ones; other flags are kept.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
