package skin;

import android.content.Context;

/**
 * Holds the one ColorSwitcher of the process, which maps colours to the current theme.
 */
public class SkinColors {
    private static ColorSwitcher colorSwitcher;

    public static void setColorSwitcher(ColorSwitcher switcher) {
        colorSwitcher = switcher;
    }

    public static ColorSwitcher getColorSwitcher() {
        return colorSwitcher;
    }

    public interface ColorSwitcher {
        int replaceColor(Context context, int color);

        int replaceColorById(Context context, int colorId);
    }
}
