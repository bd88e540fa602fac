/*
 * Robolectric tests of the mine tab, the web and about screens, and sending feedback. Links are
 * checked through the next started intent, which must target ContentActivity with a key_fragment
 * number and a key_url. Key 16 carries a web page and key 8 shows the about fragment. The content
 * helper starts ContentActivity directly with those two extras. The feedback test runs against an
 * AudioServer on port 18080 and also checks that empty input is refused with a toast.
 */
package com.peldevo.paint;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.peldevo.paint.mvvm.activity.ContentActivity;
import com.peldevo.paint.mvvm.activity.FeedBackAct;
import com.peldevo.paint.mvvm.fragment.AboutFragment;
import com.peldevo.paint.mvvm.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AudioServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Takes the next intent from the activity's started-intent queue, so calls must follow the
     * clicks in order; missing extras read as 0 and null.
     */
    private static void assertOpens(AppCompatActivity activity, int key, String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(key, intent.getIntExtra("key_fragment", 0));
        assertEquals(url, intent.getStringExtra("key_url"));
    }

    private static AppCompatActivity content(int key, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("key_fragment", key).putExtra("key_url", url);
        return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
    }

    @Test
    public void mineShowsTheNameAndOpensFeedbackTheLegalPagesAndTheRegistry() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.mBottomNavigationBar.selectTab(1);
        // The mine fragment only exists once its tab has been chosen, so the test waits for it to
        // be non-null and visible.
        Await.until(() -> activity.mMineFragment != null && activity.mMineFragment.isVisible());
        MineFragment mine = activity.mMineFragment;
        assertEquals("Painter", mine.mBinding.nameText.getText().toString());

        mine.mBinding.feedback.performClick();
        assertEquals(FeedBackAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        mine.mBinding.userAgreementItem.performClick();
        assertOpens(activity, 16, "http://app.example/painter/user.html");
        mine.mBinding.privacyItem.performClick();
        assertOpens(activity, 16, "http://app.example/painter/privacy.html");
        // One click copies the text to the clipboard, shows a toast and opens a page, and all
        // three are checked in turn.
        mine.mBinding.ipcNumText.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("湘ICP备2023026373号-11A", clipboard.getText().toString());
        assertEquals("已复制到剪切板", Await.toast());
        assertOpens(activity, 16, "https://beian.miit.gov.cn");
    }

    @Test
    public void theWebPageLoadsItsUrl() {
        AppCompatActivity activity = content(16, "http://app.example/painter/user.html");
        WebView web = activity.findViewById(R.id.webView);
        assertEquals("http://app.example/painter/user.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsLinks() throws Exception {
        // Key 8 with no URL makes the about fragment the activity's first fragment.
        AppCompatActivity activity = content(8, null);
        AboutFragment about = (AboutFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ActionBar bar = activity.getSupportActionBar();
        // The action bar must have the home-as-up option bit set.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("Painter\n Version 1.0.0", about.mBinding.versionText.getText().toString());
        assertEquals("Copyright © 2020-2025 \nExample Tech 版权所有", about.mBinding.copyrightText.getText().toString());

        about.mBinding.userAgreementText.performClick();
        assertOpens(activity, 16, "http://app.example/painter/user.html");
        about.mBinding.privacyText.performClick();
        assertOpens(activity, 16, "http://app.example/painter/privacy.html");
        about.mBinding.communityText.performClick();
        // The community link reopens key 8 with no URL.
        assertOpens(activity, 8, null);
        about.mBinding.hideStatusText.performClick();
        // This click must store isUserClick as true in the default SPUtils preferences.
        assertTrue(SPUtils.getInstance().getBoolean("isUserClick"));
    }

    @Test
    public void feedbackReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        AudioServer server = new AudioServer(18080);
        try {
            FeedBackAct activity = Robolectric.buildActivity(FeedBackAct.class).setup().get();
            // An empty send only shows a toast, so the server has nothing recorded before the real
            // send.
            activity.findViewById(R.id.sendButton).performClick();
            assertEquals("请输入反馈内容", Await.toast());
            ((EditText) activity.findViewById(R.id.feedbackEdit)).setText("颜色再多一些");
            activity.findViewById(R.id.sendButton).performClick();
            // A successful send finishes the activity, and server.feedback holds the one text
            // sent.
            Await.until(activity::isFinishing);
            assertEquals("反馈成功，感谢您的意见", Await.toast());
            assertEquals(1, server.feedback.size());
            assertEquals("颜色再多一些", server.feedback.get(0));
        } finally {
            server.stop();
        }
    }
}
