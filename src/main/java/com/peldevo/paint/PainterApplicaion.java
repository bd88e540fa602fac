/*
 * Sets up libraries once per process and supplies themed colors to `SkinColors`. `onCreate`
 * initializes `AppBoot`, LitePal and MMKV, stores the static context and instance, registers
 * itself as the color switcher, and then initializes DialogX and `AppSetup`. `replaceColor` and
 * `replaceColorById` return the input color unchanged when `ThemeHelper` reports the default
 * theme. Otherwise `getThemeName` turns the theme number into a name, and a few known colors are
 * swapped for the color resource with that name.
 */
package com.peldevo.paint;

import android.app.Application;
import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.multidex.MultiDex;

import boot.AppBoot;

import com.peldevo.paint.utils.ThemeHelper;
import com.kongzue.dialogx.DialogX;
import com.tencent.mmkv.MMKV;

import org.litepal.LitePal;

import setup.AppSetup;

import skin.SkinColors;

public class PainterApplicaion extends Application implements SkinColors.ColorSwitcher {

    public static Context appContext;
    public static PainterApplicaion instance;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in `attachBaseContext` makes classes from secondary dex files
        // loadable before `onCreate` runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppBoot.init(this);
        LitePal.initialize(this);
        MMKV.initialize(this);
        // These statics are assigned only here, so `getInstance()` and `appContext` are null
        // before this point, including during the three initializations above.
        appContext = getApplicationContext();
        instance = this;
        // Registered before DialogX and `AppSetup` start, so any colors they request already go
        // through `replaceColor`.
        SkinColors.setColorSwitcher(this);
        DialogX.init(this);
        AppSetup.Companion.init(this);
    }

    public static PainterApplicaion getInstance() {
        return instance;
    }

    @Override
    public int replaceColor(Context ctx, @ColorInt int color) {
        if (ThemeHelper.isDefaultTheme(ctx)) {
            return color;
        }
        int themeColor;
        String theme=getThemeName(ctx);

        // -1 means "no themed replacement"; it is kept when the theme name is null or the color is
        // not one of the known values.
        @ColorRes
        int id = -1;
        if (theme != null) {
            // Example: theme 3 gives `"blue"`, and if `color` matches a case in
            // `getColorIdByName`, the id of the color resource named `"blue"` is returned. Any
            // other color gives -1 and is returned unchanged.
            id = getColorIdByName(ctx, color, theme);
        }
        if (id != -1) {
            themeColor = getResources().getColor(id);
        } else {
            themeColor = color;
        }
        return themeColor;
    }

    @Override
    public int replaceColorById(Context ctx, @ColorRes int colorId) {
        if (ThemeHelper.isDefaultTheme(ctx)) {
            // For the default theme the id is resolved as it is, with no mapping.
            return ctx.getResources().getColor(colorId);
        }
        int themeColor;
        @ColorRes
        int id;
        String theme=getThemeName(ctx);

        if (theme != null) {
            id = mapColorToTheme(ctx, colorId, theme);
        } else {
            // A theme number outside 1 to 8 has no name, so the given resource is used unchanged.
            id = colorId;
        }
        themeColor = ctx.getResources().getColor(id);

        return themeColor;
    }
    public final String getThemeName(Context context){
        String theme=null;
        // Each comparison calls `ThemeHelper.getTheme` again. Numbers 1 to 8 map to pink, purple,
        // blue, green, green_light, yellow, orange and red; any other number yields null.
        if(ThemeHelper.getTheme(context) == 3){
            theme="blue";
        }else if(ThemeHelper.getTheme(context) == 2){
            theme="purple";
        }else if(ThemeHelper.getTheme(context) == 4){
            theme="green";
        }else if(ThemeHelper.getTheme(context) == 5){
            theme="green_light";
        }else if(ThemeHelper.getTheme(context) == 6){
            theme="yellow";
        }else if(ThemeHelper.getTheme(context) == 7){
            theme="orange";
        }else if(ThemeHelper.getTheme(context) == 8){
            theme="red";
        }else if(ThemeHelper.getTheme(context) == 1){
            theme="pink";
        }
        return theme;
    }
    @ColorRes
    public final int getColorIdByName(Context ctx, @ColorInt int color, String name) {
        // All three cases return the same lookup, so the match only decides whether to replace the
        // color at all; the theme name alone picks the new color.
        switch (color) {
            case 0x99f0486c:
                return ctx.getResources().getIdentifier(name, "color", getPackageName());
            case 0xffb85671:
                return ctx.getResources().getIdentifier(name, "color", getPackageName());
            case 0xfffb7299:
                return ctx.getResources().getIdentifier(name, "color", getPackageName());
        }
        return -1;
    }

    @ColorRes
    public final int mapColorToTheme(Context ctx, @ColorRes int color, String theme) {
        switch (color) {
            case R.color.theme_color_primary:
                return ctx.getResources().getIdentifier(theme, "color", getPackageName());
            case R.color.theme_color_primary_dark:
                return ctx.getResources().getIdentifier(theme, "color", getPackageName());
            case R.color.theme_color_accent:
                return ctx.getResources().getIdentifier(theme, "color", getPackageName());
            default:
                // Ids other than the three theme colors pass through unchanged.
                return color;
        }
    }
}
