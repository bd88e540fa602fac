/*
 * Robolectric tests of theme colours and the theme picker dialog. storeTheme writes a theme number
 * into ThemeHelper's preferences for the calls that follow to read. With no theme stored,
 * replaceColor and ColorCompat return colours unchanged. With theme 3 stored, both pink theme
 * colours map to blue while other colours, like the toolbar's, pass through. The picker tests
 * store theme 3, which shows as the swatch at index 2 being selected.
 */
package com.peldevo.paint;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.peldevo.paint.mvvm.dialog.CardPickerDialog;
import com.peldevo.paint.utils.ThemeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import compat.ColorCompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    private final PainterApplicaion app = PainterApplicaion.getInstance();

    private void storeTheme(int theme) {
        // commit writes synchronously, so the stored theme is in place before the next colour
        // lookup or dialog reads it.
        app.getSharedPreferences(ThemeHelper.PREFERENCES, Context.MODE_PRIVATE).edit().putInt(ThemeHelper.KEY_THEME, theme).commit();
    }

    @Test
    public void theDefaultThemeKeepsColoursAndThemeNMapsThePinkOnes() {
        int pink = ContextCompat.getColor(app, R.color.theme_color_primary);
        // No theme has been stored yet at this point, so the pink passes through unchanged.
        assertEquals(0xfffb7299, app.replaceColor(app, 0xfffb7299));
        assertEquals(pink, ColorCompat.getColor(app, R.color.theme_color_primary));

        storeTheme(3);
        int blue = ContextCompat.getColor(app, R.color.blue);
        assertEquals(blue, app.replaceColor(app, 0xfffb7299));
        // A second pink with a different alpha also maps to blue, while the unrelated 0xff123456
        // is returned unchanged.
        assertEquals(blue, app.replaceColor(app, 0x99f0486c));
        assertEquals(0xff123456, app.replaceColor(app, 0xff123456));
        assertEquals(blue, ColorCompat.getColor(app, R.color.theme_color_primary));
        assertEquals(blue, ColorCompat.getColor(app, R.color.theme_color_accent));
        assertEquals(ContextCompat.getColor(app, R.color.toolbarColor), ColorCompat.getColor(app, R.color.toolbarColor));
    }

    private CardPickerDialog showPicker(List<Integer> reported, List<Integer> clicked) throws Exception {
        storeTheme(3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CardPickerDialog dialog = new CardPickerDialog();
        // Theme reports and swatch clicks are collected separately, so the tests can tell when
        // each listener fires.
        dialog.themeListener = reported::add;
        dialog.clickListener = (position, view) -> clicked.add(position);
        dialog.show(activity.getSupportFragmentManager(), "picker");
        Await.until(() -> dialog.confirmButton != null);
        // Stored theme 3 marks index 2, so a swatch's theme number is its index plus one.
        assertTrue(dialog.themeViews[2].isSelected());
        return dialog;
    }

    @Test
    public void tappingASwatchMovesTheMarkAndButton1ReportsIt() throws Exception {
        List<Integer> reported = new ArrayList<>();
        List<Integer> clicked = new ArrayList<>();
        CardPickerDialog dialog = showPicker(reported, clicked);
        dialog.themeViews[5].performClick();
        assertTrue(dialog.themeViews[5].isSelected());
        assertFalse(dialog.themeViews[2].isSelected());
        // The click listener gets index plus one, so index 5 gives 6; the theme listener stays
        // silent until a button is pressed.
        assertEquals(6, (int) clicked.get(0));
        assertTrue(reported.isEmpty());
        dialog.confirmButton.performClick();
        // Confirm reports the chosen theme, 6, once and then the dialog is dismissed.
        assertEquals(List.of(6), reported);
        Await.until(() -> dialog.getDialog() == null);
    }

    @Test
    public void button2ReportsTheOriginalTheme() throws Exception {
        List<Integer> reported = new ArrayList<>();
        CardPickerDialog dialog = showPicker(reported, new ArrayList<>());
        dialog.themeViews[7].performClick();
        dialog.cancelButton.performClick();
        // Cancel reports the stored theme 3 even though index 7 was tapped.
        assertEquals(List.of(3), reported);
        Await.until(() -> dialog.getDialog() == null);
    }
}
