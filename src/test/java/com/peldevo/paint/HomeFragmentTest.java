/*
 * Runs MainActivity against a local AudioServer on port 18080. The first test checks that Home
 * loads four names into arr and that tapping the title opens a ListView menu of them. It also
 * checks that choosing one stores it in gtName and toasts it. The second test checks that with the
 * server down, the request ends in a failure toast and the title opens no menu.
 */
package com.peldevo.paint;

import android.os.Looper;
import android.widget.ListView;

import com.peldevo.paint.mvvm.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.AudioServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private AudioServer server;

    @Before
    public void startServer() throws Exception {
        // A server is created before each test and stopped after it, so each test gets a fresh one
        // on the same port.
        server = new AudioServer(18080);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void namesFromTheServerFillTheMenuAndTheChoiceIsKept() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = activity.mHomeFragment;
        // The names arrive on another thread, so Await runs the main looper until arr is set.
        Await.until(() -> home.arr != null);
        assertArrayEquals(new String[]{"水彩", "油画", "素描", "国画"}, home.arr);

        home.mBinding.titleText.performClick();
        List<ListView> menus = new ArrayList<>();
        // The menu is attached to a window asynchronously, so the decor view is searched until a
        // ListView appears.
        Await.until(() -> !MainActivityTest.find(activity.getWindow().getDecorView(), ListView.class, menus).isEmpty());
        ListView menu = menus.get(0);
        assertEquals(4, menu.getAdapter().getCount());
        // The click is retried inside Await until the selection takes effect. Position 2 is the
        // third name, which gtName and the toast must then hold.
        Await.until(() -> menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 2) && home.gtName != null);
        assertEquals("素描", home.gtName.getName());
        assertEquals("素描", Await.toast());
    }

    @Test
    public void whileNoNamesAreLoadedTheTitleOpensNoMenu() throws Exception {
        // Stopping the server before the activity starts makes the name request fail.
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await.until(() -> "网络请求失败".equals(Await.toast()));
        activity.mHomeFragment.mBinding.titleText.performClick();
        // Idling runs anything the click posted, so a menu would have appeared by the next check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainActivityTest.find(activity.getWindow().getDecorView(), ListView.class, new ArrayList<>()).isEmpty());
    }
}
