/*
 * Wraps two HTTP stacks: one OkHttpClient used by synHisReq for a browser-like GET whose text
 * comes back on the Activity's UI thread, and xUtils x.http() for the GET and POST helpers that
 * take RequestParams, usually built by getXParams. Each helper adapts xUtils' CommonCallback to
 * one of the nested callback interfaces. Some pass the raw body on; others first parse it with
 * Gson into Result. The two NotCheckResult variants share one loading dialog held on the
 * singleton, shown before the POST and dismissed on success or error. Errors are reported by a
 * toast, by a callback's onError, or both, depending on the helper.
 */
package com.peldevo.paint.utils;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.peldevo.paint.bean.ReqParams;
import com.peldevo.paint.bean.Result;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.IOException;
import java.net.URI;

import org.xutils.x;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.xutils.http.RequestParams;

public class NetWorkHelper {
    /**
     * Assigned in the private constructor, which runs once for the eager singleton below; every
     * OkHttp call in this class goes through this client.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Built when the class loads; getInstance is the only way in from outside, since the
     * constructor is private.
     */
    private static NetWorkHelper instance = new NetWorkHelper();
    /**
     * Shared by every dialog-showing request on this instance. It is built from the Context passed
     * in, and built anew when a request passes another one.
     */
    public QMUITipDialog tipDialog;
    /**
     * The Context that tipDialog was built from, compared by reference, so a request from another
     * screen rebuilds the dialog.
     */
    private Context tipContext;

    private NetWorkHelper() {
        okHttpClient = new OkHttpClient();
    }


    public static NetWorkHelper getInstance() {
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Returns xUtils params for url with a single body field, commonData, holding the Gson JSON of
     * a ReqParams passed through RSAEncrypt.encrypt. The timestamp is read at call time, so each
     * call carries a fresh one.
     */
    public RequestParams getXParams(String url) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss:SSS").create();

        String device_id;

        // The real device id is sent only once the preference one_opne_app holds "1"; while it is
        // absent the default "0" applies and the fixed string notaccpri is sent instead.
        if (SPUtils.getInstance().getString("one_opne_app", "0").equals("1")) {
            device_id = CommonUtils.getDevice_id();
        } else {
            device_id = "notaccpri";
        }
        ReqParams reqParams = new ReqParams(System.currentTimeMillis(), device_id, AppUtils.getAppVersionName(), CommonUtils.getChannel());
        String json = gson.toJson(reqParams);
        RequestParams mRequestParams = new RequestParams(url);
        mRequestParams.addBodyParameter("commonData", RSAEncrypt.encrypt(json));
        return mRequestParams;
    }

    /**
     * onError has an empty default, so implementers need only supply onResponse.
     */
    public interface INetCallStr {
        void onResponse(String result) throws Exception;

        default void onError() {
        }

    }

    public static final String USER_AGENT_WINDOWS = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/73.0.3683.86 Safari/537.36";//chrome user-agent
    public static final String ACCEPT_LANGUAGE = "zh-CN,zh;q=0.8,zh-TW;q=0.7,zh-HK;q=0.5,en-US;q=0.3,en;q=0.2";

    /**
     * Sends an asynchronous OkHttp GET to url with a desktop browser User-Agent, keep-alive, a
     * fixed Referer and a Host header taken from the URL. Both outcomes are posted to the
     * Activity's UI thread, and neither is delivered when context is null. A malformed url makes
     * new URI throw before any request is made; the exception is only printed, so the callback
     * hears nothing.
     */
    public void synHisReq(final Activity context, String url, final ICallBackString callback) {
        try {
            URI uri = new URI(url);
            // Host comes from URI.getHost, which leaves out the port: for a URL with host h and
            // port 8080 the header is just h.
            Request request = new Request.Builder().addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36").addHeader("Connection", "keep-alive").addHeader("Referer", "http://www.hisprice.cn/").addHeader("Host", uri.getHost()).url(url).build();
            getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls onFailure on its own worker thread, so the callback is moved to
                    // the UI thread.
                    if (context != null) {
                        context.runOnUiThread(callback::onError);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // An error status is a failure, so its page never reaches onResponse.
                    if (!response.isSuccessful()) {
                        // The unread response is closed so its connection is released before the
                        // failure path takes over.
                        response.close();
                        // Going through onFailure gives the caller the same UI-thread onError as a
                        // transport failure.
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // A body can be read only once, so the string is captured here on the worker
                    // thread and handed to the Runnable.
                    String result = response.body().string();
                    if (context != null) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // An exception from the caller's handler is printed and does
                                    // not turn into onError.
                                    callback.onResponse(result);
                                } catch (Exception e1) {
                                    e1.printStackTrace();

                                }
                            }
                        });
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface INetCallBack {
        void onResponse(Result result) throws Exception;
    }

    public interface INetCallBackByString {
        void onResponse(String result) throws Exception;
    }


    /**
     * GET through xUtils. A failure and a cancellation both map to callBack.onError, while an
     * exception thrown by onResponse is only printed.
     */
    public void requestByXString(RequestParams reqParams, ICallBackString callBack) {


        x.http().get(reqParams, new CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                try {
                    callBack.onResponse(result);

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.onError();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                callBack.onError();

            }

            @Override
            public void onFinished() {


            }
        });
    }

    /**
     * Differs from requestByXString in the x.http() method used and in the toast shown on error.
     * Cancellation calls onError without a toast.
     */
    public void requestByXStringPost(RequestParams reqParams, ICallBackString callBack) {


        x.http().post(reqParams, new CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                try {
                    callBack.onResponse(result);

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {


                ToastUtils.showShort("网络请求失败");
                callBack.onError();

            }

            @Override
            public void onCancelled(CancelledException cex) {
                callBack.onError();

            }

            @Override
            public void onFinished() {


            }
        });
    }

    /**
     * Used by the GET, the raw-string POST and synHisReq. Unlike INetCallStr, onError has no
     * default.
     */
    public interface ICallBackString {
        void onResponse(String result) throws Exception;

        void onError();

    }


    /**
     * POSTs and parses the body into Result with Gson before handing it over; a null callBack is
     * allowed. Gson turns an empty body into null, which is passed on as is. A body that cannot be
     * parsed, or an exception from onCallBack, is printed and dropped. Network errors only show a
     * toast and cancellations are silent, so the callback hears only of success.
     */
    public void requestByXutilString(RequestParams reqParams, ICallBackByString callBack) {

        x.http().post(reqParams, new CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                try {
                    Gson gson = new Gson();
                    Result mResult = gson.fromJson(result, Result.class);
                    if (callBack != null) {
                        callBack.onCallBack(mResult);
                    }

                } catch (Exception e) {
                    e.printStackTrace();


                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("网络请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Raw-body callback for requestByXutilsNotCheckResult, where onError also fires when
     * onCallBack throws.
     */
    public interface ICallBack {
        void onCallBack(String result) throws Exception;

        void onError();

    }

    /**
     * Receives the parsed Result. It has no error method, so in this class failures never reach
     * its implementers.
     */
    public interface ICallBackByString {
        void onCallBack(Result result) throws Exception;

    }


    /**
     * Parses as requestByXutilString does, and the callback gets the Result whether or not its
     * code is 200, since both branches call it. A parse failure, a null Result (getCode then
     * throws) or an exception from the callback shows a toast instead of reaching the callback.
     */
    public void requestByXutils(RequestParams reqParams, ICallBackByString callBack) {


        x.http().post(reqParams, new CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                try {
                    Gson gson = new Gson();
                    Result mResult = gson.fromJson(result, Result.class);

                    if (mResult.getCode() == 200) {
                        if (callBack != null) {
                            callBack.onCallBack(mResult);
                        }

                    } else {
                        if (callBack != null) {
                            callBack.onCallBack(mResult);
                        }

                    }
                } catch (Exception e) {
                    ToastUtils.showShort("网络出错");


                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("网络出错");


            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * POSTs and gives the raw body to ICallBack, with the shared loading dialog when bShowDialog
     * is true. If onCallBack throws, a toast is shown and onError follows, so one request can
     * reach both methods. A network error shows a toast, dismisses the dialog and calls onError.
     * onCancelled only logs: it neither dismisses the dialog nor calls the callback.
     */
    public void requestByXutilsNotCheckResult(Context mContext, RequestParams reqParams, final boolean bShowDialog, ICallBack callBack) {

        if (bShowDialog) {
            // The dialog is reused only by the Context that it was built from, so it shows on the
            // screen that asks and not on one that has gone.
            if (ObjectUtils.isEmpty(tipDialog) || tipContext != mContext) {
                tipContext = mContext;

                tipDialog = new QMUITipDialog.Builder(mContext)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在请求中")
                        .create();
            }

            tipDialog.show();
        }
        x.http().post(reqParams, new CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {

                // Dismissal comes first, so the dialog is closed even when the callback throws.
                if (bShowDialog) {
                    tipDialog.dismiss();
                }

                try {
                    if (callBack != null) {
                        callBack.onCallBack(result);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("连接异常");

                    if (callBack != null) {
                        callBack.onError();
                    }

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("网络出错");


                if (bShowDialog) {
                    tipDialog.dismiss();
                }

                if (callBack != null) {
                    callBack.onError();
                }

            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogUtils.d("onCancelled");
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Like requestByXutilsNotCheckResult, but the body is parsed into Result first and the
     * callback has no onError. A parse or callback exception and a network error only show a
     * toast, and a network error also dismisses the dialog. Cancellation does nothing.
     */
    public void requestByXutilsNotCheckResultVip(Context mContext, RequestParams reqParams, final boolean bShowDialog, ICallBackByString callBack) {

        if (bShowDialog) {
            // Same reuse rule as the raw variant: the dialog is rebuilt when it is missing or when
            // a different Context asks.
            if (ObjectUtils.isEmpty(tipDialog) || tipContext != mContext) {
                tipContext = mContext;

                tipDialog = new QMUITipDialog.Builder(mContext)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在请求中")
                        .create();
            }

            tipDialog.show();
        }
        x.http().post(reqParams, new CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {

                if (bShowDialog) {
                    tipDialog.dismiss();
                }

                try {

                    Gson gson = new Gson();
                    Result mResult = gson.fromJson(result, Result.class);
                    if (callBack != null) {
                        callBack.onCallBack(mResult);
                    }

                } catch (Exception e) {
                    ToastUtils.showShort("连接异常");

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("网络出错");


                if (bShowDialog) {
                    tipDialog.dismiss();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
