/*
 * Robolectric tests of the main screen's start-up and its bottom-bar tabs. The first test builds
 * the activity and drains the main looper. It then checks that one application instance is what
 * the skin, utility and xUtils libraries hold, and reads the bar's labelled TextViews with their
 * colours. The second test switches tabs and recreates the activity, checking that fragments come
 * back by tag without duplicates. The static find helper walks a view tree and collects matching
 * views into the caller's list.
 */
package com.peldevo.paint;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.xutils.x;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import skin.SkinColors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Walks depth-first in pre-order, so a view is added before its descendants and results follow
     * layout order. The given list is filled and returned as is, so callers pass a fresh one.
     */
    static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    @Test
    public void startSetsUpTheLibrariesAndShowsHomeWithTwoTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs posted work, such as fragment transactions, before the
        // visibility checks read it.
        shadowOf(Looper.getMainLooper()).idle();
        PainterApplicaion app = PainterApplicaion.getInstance();
        assertSame(app, activity.getApplication());
        assertSame(app, SkinColors.getColorSwitcher());
        assertSame(app, Utils.getApp());
        assertTrue(x.app() instanceof PainterApplicaion);

        // Right after start only the home fragment exists; the mine field is expected to stay null
        // until its tab is first chosen.
        assertTrue(activity.mHomeFragment.isVisible());
        assertEquals(null, activity.mMineFragment);
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (TextView text : find(activity.mBottomNavigationBar, TextView.class, new ArrayList<>())) {
            // Views with empty text are skipped, so only labelled views count and labels and
            // colours stay index-aligned, one pair per tab.
            if (text.getText().length() > 0) {
                labels.add(text.getText().toString());
                colors.add(text.getCurrentTextColor());
            }
        }
        assertEquals(Arrays.asList("首页", "我的"), labels);
        // The selected first tab carries the theme colour and the unselected second tab the grey,
        // in the same order as the labels.
        assertEquals(Arrays.asList(ContextCompat.getColor(activity, R.color.themeColor), Color.parseColor("#898989")), colors);
    }

    @Test
    public void tabsSwitchFragmentsAndRecreateRestoresThemOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.mBottomNavigationBar.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mMineFragment.isVisible());
        assertTrue(activity.mHomeFragment.isHidden());
        activity.mBottomNavigationBar.selectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mHomeFragment.isVisible());
        assertTrue(activity.mMineFragment.isHidden());

        // After recreate the manager must hold exactly two fragments, and the fields must be the
        // restored tagged ones; a count above two would mean new fragments were added beside the
        // restored ones.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        assertSame(activity.getSupportFragmentManager().findFragmentByTag("mHomeFragment"), activity.mHomeFragment);
        assertSame(activity.getSupportFragmentManager().findFragmentByTag("mMineFragment"), activity.mMineFragment);
        assertTrue(activity.mHomeFragment.isVisible());
        // Home was the last tab picked before recreating, so it is the one shown afterwards and
        // mine stays hidden.
        assertFalse(activity.mMineFragment.isVisible());
    }
}
