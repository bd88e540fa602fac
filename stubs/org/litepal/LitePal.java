package org.litepal;

import android.content.Context;

/**
 * Stand-in for LitePal, which no registry here serves: initialize keeps the application context
 * that its database calls would use.
 */
public class LitePal {
    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
