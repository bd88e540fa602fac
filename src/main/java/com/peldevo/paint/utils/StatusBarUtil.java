package com.peldevo.paint.utils;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarUtil {
    /**
     * Lets the content reach under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }

    /**
     * Dark status-bar icons and text when dark is true, for a light bar.
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        BarUtils.setStatusBarLightMode(activity, dark);
    }
}
