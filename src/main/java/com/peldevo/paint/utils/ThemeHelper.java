package com.peldevo.paint.utils;

import android.content.Context;

public class ThemeHelper {
    public static final String PREFERENCES = "theme";
    public static final String KEY_THEME = "theme";

    /**
     * The stored theme number, 1 ("pink", the app's own colours) when none is stored.
     */
    public static int getTheme(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(KEY_THEME, 1);
    }

    public static boolean isDefaultTheme(Context context) {
        return getTheme(context) == 1;
    }
}
