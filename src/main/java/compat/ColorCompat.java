package compat;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import skin.SkinColors;

public class ColorCompat {
    /**
     * The colour of a resource as the current theme shows it: through the SkinColors switcher when
     * one is set, else as the resource gives it.
     */
    public static int getColor(Context context, @ColorRes int colorRes) {
        SkinColors.ColorSwitcher switcher = SkinColors.getColorSwitcher();
        if (switcher != null) {
            return switcher.replaceColorById(context, colorRes);
        }
        return ContextCompat.getColor(context, colorRes);
    }
}
