/*
 * Checks that DataBindingUtil maps each of the nine layouts to its Impl class. It also checks that
 * the mapper refuses a view whose tag names another layout, or whose tag is missing. Views are
 * inflated over the application wrapped in AppTheme.
 */
package com.peldevo.paint;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void eachLayoutBindsToItsBindingClass() {
        int[] layouts = {R.layout.activity_main, R.layout.activity_welcome, R.layout.fragment_about, R.layout.fragment_home,
                R.layout.fragment_more, R.layout.fragment_wb, R.layout.fragment_webwiew, R.layout.include_add_layout, R.layout.include_emoji_layout};
        String[] classes = {"ActivityMain", "ActivityWelcome", "FragmentAbout", "FragmentHome",
                "FragmentMore", "FragmentWb", "FragmentWebwiew", "IncludeAddLayout", "IncludeEmojiLayout"};
        // layouts and classes are parallel arrays: a layout added to one needs its class name at
        // the same index in the other.
        for (int i = 0; i < layouts.length; i++) {
            assertEquals(classes[i] + "BindingImpl", DataBindingUtil.inflate(inflater, layouts[i], null, false).getClass().getSimpleName());
        }
        // Besides checking the class, this checks that the looked-up fields are non-null, which
        // shows that those ids exist in fragment_home.
        com.peldevo.paint.databinding.FragmentHomeBinding home = DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false);
        assertTrue(home.titleText != null && home.actionButton != null);
    }

    @Test
    public void aWrongRootTagIsRefused() {
        // Plain inflation still leaves the root tagged layout/activity_main_0, which the mapper
        // reads to check which layout it was given.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.fragment_home));
        assertEquals("The tag for fragment_home is invalid. Received: layout/activity_main_0", e.getMessage());
        // With the tag removed, the mapper cannot identify the layout, so even the matching layout
        // id is refused.
        view.setTag(null);
        assertThrows(RuntimeException.class, () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.activity_main));
    }
}
