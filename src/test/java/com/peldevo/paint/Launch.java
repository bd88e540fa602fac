package com.peldevo.paint;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): PainterApplicaion, then the activity named by -Dactivity
 * (MainActivity by default) with the extras -Dkey_fragment and -Dkey_url, under Robolectric; the
 * window is saved as target/screen.png, after a tap on the bottom
 * bar's tab -Dtab and on the view -Dclick when given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String name = System.getProperty("activity", MainActivity.class.getName());
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        if (System.getProperty("key_fragment") != null) {
            intent.putExtra("key_fragment", Integer.parseInt(System.getProperty("key_fragment")));
        }
        intent.putExtra("key_url", System.getProperty("key_url"));
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup().get();
        if (activity instanceof MainActivity && System.getProperty("tab") != null) {
            ((MainActivity) activity).mBottomNavigationBar.selectTab(Integer.parseInt(System.getProperty("tab")));
        }
        settle();
        // -Dclick=ID taps the view of that id, e.g. titleText to open Home's menu of names.
        if (System.getProperty("click") != null) {
            activity.findViewById(activity.getResources().getIdentifier(System.getProperty("click"), "id", activity.getPackageName())).performClick();
            settle();
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png: " + activity.getClass().getSimpleName());
    }

    /** Replies from a server arrive on other threads: give them a moment, running what they post. */
    private static void settle() throws InterruptedException {
        long until = System.currentTimeMillis() + Long.getLong("wait", 2000);
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
