/*
 * Robolectric tests of NetWorkHelper's request methods against an AudioServer on port 18080,
 * created before and stopped after each test. String replies and errors go into replies, with an
 * error recorded as "error", while parsed Result objects go into results. Tests assert on these
 * counts and orders once the awaited sizes are reached. The tests cover raw versus parsed replies,
 * the wait dialog's life, error paths with the server stopped, the dId field sent with requests,
 * and the thread that receives synHisReq's reply.
 */
package com.peldevo.paint;

import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;
import com.peldevo.paint.bean.APICommon;
import com.peldevo.paint.bean.Result;
import com.peldevo.paint.utils.NetWorkHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import server.AudioServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetWorkHelperTest {
    /**
     * The helper's own fields, such as tipDialog, are set directly by the tests, so startServer
     * clears that field before each test.
     */
    private final NetWorkHelper net = NetWorkHelper.getInstance();
    private final List<String> replies = new ArrayList<>();
    private final List<Result> results = new ArrayList<>();
    private AudioServer server;

    /**
     * Both callback adapters write errors into the same list as replies, as the literal "error",
     * so a test can tell the two apart by index.
     */
    private final NetWorkHelper.ICallBack callBack = new NetWorkHelper.ICallBack() {
        @Override
        public void onCallBack(String result) {
            replies.add(result);
        }

        @Override
        public void onError() {
            replies.add("error");
        }
    };

    private final NetWorkHelper.ICallBackString callBackString = new NetWorkHelper.ICallBackString() {
        @Override
        public void onResponse(String result) {
            replies.add(result);
        }

        @Override
        public void onError() {
            replies.add("error");
        }
    };

    @Before
    public void startServer() throws Exception {
        server = new AudioServer(18080);
        // Clearing tipDialog means a dialog left from an earlier test cannot satisfy or break the
        // isShowing checks below.
        net.tipDialog = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void repliesComeRawOrParsedAndARefusalKeepsItsCode() throws Exception {
        // Three requests are started without waiting on each other; the first answers through
        // replies, and the other two answer through results in no fixed order.
        net.requestByXString(net.getXParams(APICommon.GET_GNAMEA), callBackString);
        net.requestByXutils(net.getXParams(APICommon.GET_GNAMEA), results::add);
        net.requestByXutilString(new RequestParams(APICommon.GET_GNAMEA), results::add);
        Await.until(() -> replies.size() == 1 && results.size() == 2);
        assertTrue(replies.get(0), replies.get(0).startsWith("{\"code\":200,\"data\":\"["));
        // Because the two parsed replies may arrive in either order, the one with code 200 is
        // taken as the names and the other as the refusal, which must keep code 401.
        Result names = results.get(0).getCode() == 200 ? results.get(0) : results.get(1);
        Result refused = results.get(0).getCode() == 200 ? results.get(1) : results.get(0);
        assertTrue(((String) names.getData()).contains("水彩"));
        assertEquals(401, refused.getCode());
    }

    @Test
    public void theDialogShowsWhileWaitingAndIsDismissedWithTheReply() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = first.get();
        net.requestByXutilsNotCheckResult(activity, net.getXParams(APICommon.FEED_BACK), true, callBack);
        // The dialog is already showing as soon as the call returns, before any reply, and must be
        // gone once the callback has run.
        assertTrue(net.tipDialog.isShowing());
        Await.until(() -> replies.size() == 1);
        assertFalse(net.tipDialog.isShowing());
        net.requestByXutilsNotCheckResultVip(activity, net.getXParams(APICommon.FEED_BACK), true, results::add);
        assertTrue(net.tipDialog.isShowing());
        Await.until(() -> results.size() == 1);
        assertFalse(net.tipDialog.isShowing());
        assertEquals(200, results.get(0).getCode());

        // With the first activity destroyed, the next request's dialog must be built on the second
        // activity's context rather than reuse one tied to the first.
        first.destroy();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        net.requestByXutilsNotCheckResult(second, net.getXParams(APICommon.FEED_BACK), true, callBack);
        assertSame(second, ActivityUtils.getActivityByContext(net.tipDialog.getContext()));
        Await.until(() -> replies.size() == 2);
    }

    @Test
    public void withTheServerDownTheCallsTakeTheirErrorPaths() throws Exception {
        // With the server stopped, each call must end in its error path; the two methods show
        // different toast texts.
        server.stop();
        net.requestByXStringPost(net.getXParams(APICommon.FEED_BACK), callBackString);
        Await.until(() -> replies.size() == 1);
        assertEquals("网络请求失败", Await.toast());
        net.requestByXutilsNotCheckResult(RuntimeEnvironment.getApplication(), net.getXParams(APICommon.FEED_BACK), false, callBack);
        Await.until(() -> replies.size() == 2);
        assertEquals("网络出错", Await.toast());
        assertEquals("error", replies.get(1));
        // synHisReq's failure reaches onError, recorded as "error"; results stays empty since
        // every call here uses the string callbacks.
        net.synHisReq(Robolectric.buildActivity(MainActivity.class).setup().get(), APICommon.GET_GNAMEA, callBackString);
        Await.until(() -> replies.size() == 3);
        assertEquals("error", replies.get(2));
        assertEquals(0, results.size());
    }

    @Test
    public void theDeviceIdIsSentOnlyAfterOneOpneAppIsSet() throws Exception {
        net.requestByXutils(net.getXParams(APICommon.GET_GNAMEA), results::add);
        Await.until(() -> results.size() == 1);
        // server.commonData keeps each request's common data in arrival order: the first, sent
        // before this key is set, must carry "notaccpri" as dId, and the second the device's
        // Android ID.
        SPUtils.getInstance().put("one_opne_app", "1");
        net.requestByXutils(net.getXParams(APICommon.GET_GNAMEA), results::add);
        Await.until(() -> results.size() == 2);
        assertEquals("notaccpri", JsonParser.parseString(server.commonData.get(0)).getAsJsonObject().get("dId").getAsString());
        assertEquals(DeviceUtils.getAndroidID(), JsonParser.parseString(server.commonData.get(1)).getAsJsonObject().get("dId").getAsString());
    }

    @Test
    public void synHisReqHandsTheReplyOverOnTheUiThread() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        net.synHisReq(activity, APICommon.GET_GNAMEA, new NetWorkHelper.ICallBackString() {
            @Override
            public void onResponse(String result) {
                // The reply is prefixed with whether it ran on the main looper, so one assertion
                // checks both the thread and the body, which is expected to begin with code 401.
                replies.add((Looper.myLooper() == Looper.getMainLooper()) + " " + result);
            }

            @Override
            public void onError() {
            }
        });
        Await.until(() -> replies.size() == 1);
        assertTrue(replies.get(0), replies.get(0).startsWith("true {\"code\":401"));
    }
}
