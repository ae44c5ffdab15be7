/*
 * Wraps one OkHttpClient in a lazily created singleton. POST and GET only build a request and pass
 * it to enqueue. enqueue runs it on OkHttp's threads and posts the outcome through a main-looper
 * Handler to onSuccess or onError.
 */
package sddz.appointmentreg.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One shared OkHttp client. Requests run in the background; both callbacks are delivered on the
 * main thread, so callers may touch views in them.
 */
public class HttpUtils {
    /**
     * The charset part makes OkHttp encode each POST body string as UTF-8 and state so in the
     * Content-Type.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static HttpUtils instance;

    /**
     * Shared by every request, so all requests share its connection pool and dispatcher threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpUtils() {
    }

    /**
     * synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public interface OnOkHttpCallback {
        void onSuccess(String body);

        void onError(Request request, Exception e);
    }

    /**
     * Posts json as the request body.
     */
    public void POST(Activity activity, String url, String json, OnOkHttpCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, json))
                .build();
        enqueue(request, callback);
    }

    public void GET(Activity activity, String url, OnOkHttpCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        enqueue(request, callback);
    }

    /**
     * A failed connection or a non-2xx answer goes to onError; otherwise the body text goes to
     * onSuccess.
     */
    private void enqueue(final Request request, final OnOkHttpCallback callback) {
        // enqueue returns at once; OkHttp calls exactly one of the two methods below on one of its
        // worker threads.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A 404 answer lands here as an IOException with the message HTTP 404, and
                        // its body is never read.
                        postError(request, new IOException("HTTP " + response.code()), callback);
                        return;
                    }
                    // Read on the worker thread before posting, because the body is gone once
                    // finally closes the response.
                    final String body = response.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body);
                        }
                    });
                } catch (IOException e) {
                    postError(request, e, callback);
                } finally {
                    // Runs on every path, the early return included, so the connection is
                    // released.
                    response.close();
                }
            }
        });
    }

    private void postError(final Request request, final Exception e, final OnOkHttpCallback callback) {
        // Failures, non-2xx answers and body read errors all reach the main thread through here.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }
}
