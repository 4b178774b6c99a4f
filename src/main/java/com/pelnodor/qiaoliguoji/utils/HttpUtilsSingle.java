/*
 * Runs HTTP requests on one shared OkHttpClient and delivers each outcome to an xUtils
 * RequestCallBack through one main-looper Handler. The public GET and POST methods only build the
 * url and body. send calls onStart on the caller's thread, builds the request, optionally shows a
 * blocking progress dialog and enqueues the call. The OkHttp callback reads the body on its own
 * thread and posts success or failure back, dismissing the dialog first. A url that cannot be
 * built fails without any network call.
 */
package com.pelnodor.qiaoliguoji.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求: every request goes over HTTP on a background thread and answers the RequestCallBack on the
 * main thread, with the body as ResponseInfo.result for any 2xx, or onFailure for a network error or any
 * other status. When showDialog is true a progress dialog is shown while the request runs.
 */
public class HttpUtilsSingle {

    /**
     * Content type of doPost's JSON body, naming UTF-8 as the charset.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Created lazily once and shared by every request, so connections and threads are reused.
     */
    private static OkHttpClient client;
    private static Handler mainHandler;

    /**
     * synchronized so two first calls from different threads can't both create a client.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** GET url */
    public static void doGet(Context context, boolean showDialog, String url, RequestCallBack<String> callBack) {
        send(context, showDialog, new Request.Builder().get(), url, callBack);
    }

    /** GET url with the params as its query string */
    public static void doGet(Context context, boolean showDialog, String url, RequestParams params,
                             RequestCallBack<String> callBack) {
        // Adds exactly one separator before the params: '?' when the url has none, '&' when its
        // query doesn't already end in '?' or '&'. E.g. "a?x=1" with b=2 gives "a?x=1&b=2", and
        // "a" gives "a?b=2".
        StringBuilder sb = new StringBuilder(url);
        // Null or empty params leave the url as given.
        if (params != null && !params.getQueryStringParams().isEmpty()) {
            if (url.indexOf('?') < 0) {
                sb.append('?');
            } else if (!url.endsWith("?") && !url.endsWith("&")) {
                sb.append('&');
            }
            boolean first = true;
            for (String[] pair : params.getQueryStringParams()) {
                if (!first) {
                    sb.append('&');
                }
                first = false;
                // Names and values are form-encoded in UTF-8, so a space becomes '+'; a null
                // becomes an empty string.
                sb.append(encode(pair[0])).append('=').append(encode(pair[1]));
            }
        }
        send(context, showDialog, new Request.Builder().get(), sb.toString(), callBack);
    }

    /** POST url with the JSON object as the body */
    public static void doPost(Context context, boolean showDialog, String url, JSONObject json,
                              RequestCallBack<String> callBack) {
        // A null object is sent as the empty JSON object.
        RequestBody body = RequestBody.create(JSON, json == null ? "{}" : json.toString());
        send(context, showDialog, new Request.Builder().post(body), url, callBack);
    }

    /** POST url with an empty body (the parameters are in the url) */
    public static void doPost(Context context, boolean showDialog, String url, RequestCallBack<String> callBack) {
        // OkHttp needs a body for POST, so an empty one with no content type is sent.
        RequestBody body = RequestBody.create(null, new byte[0]);
        send(context, showDialog, new Request.Builder().post(body), url, callBack);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(Context context, boolean showDialog, Request.Builder builder, String url,
                             final RequestCallBack<String> callBack) {
        // Called on the calling thread before any check, so it precedes onFailure even for a bad
        // url.
        callBack.onStart();
        final Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a url it cannot parse, e.g.
            // one without an http or https scheme.
            request = builder.url(url).build();
        } catch (IllegalArgumentException e) {
            final HttpException error = new HttpException(e.getMessage(), e);
            // Posted rather than called directly, so this failure also arrives on the main thread
            // after send has returned.
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    callBack.onFailure(error, error.getMessage());
                }
            });
            return;
        }
        // Shown only once the url is valid, so the early failure has no dialog to close; it can
        // still be null, see showProgress.
        final ProgressDialog dialog = showDialog ? showProgress(context) : null;
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Connection errors, timeouts and cancellations arrive here on an OkHttp thread
                // and are wrapped as an xUtils HttpException.
                final HttpException error = new HttpException(e.getMessage(), e);
                mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(dialog);
                        callBack.onFailure(error, error.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text = null;
                IOException readError = null;
                try {
                    // The body is read here, off the main thread; a missing body counts as empty
                    // text.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    readError = e;
                } finally {
                    // Closed whatever happens, releasing the connection.
                    response.close();
                }
                // Success needs both a 2xx status and a fully read body. A 404 with a body still
                // fails, with a message like "HTTP 404 Not Found".
                final boolean ok = response.isSuccessful() && readError == null;
                final String body = text;
                // A read error takes precedence over the status in the failure message.
                final HttpException error = ok ? null
                        : readError != null ? new HttpException(readError.getMessage(), readError)
                        : new HttpException("HTTP " + response.code() + " " + response.message());
                mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(dialog);
                        if (ok) {
                            callBack.onSuccess(new ResponseInfo<String>(body));
                        } else {
                            callBack.onFailure(error, error.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Only a live Activity gets a dialog; any other context shows nothing and returns null.
     */
    private static ProgressDialog showProgress(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        // Back cannot close it, so it stays up until the request ends.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private static void dismiss(ProgressDialog dialog) {
        // A null dialog, where none was shown, and one already closed are both skipped.
        if (dialog != null && dialog.isShowing()) {
            // the activity may be gone while the request ran
            if (dialog.getOwnerActivity() != null && dialog.getOwnerActivity().isDestroyed()) {
                return;
            }
            dialog.dismiss();
        }
    }
}
