package com.lanvirio.app.hjl.h.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Form POST helpers shared by the hjl screens. One OkHttpClient serves every request.
 */
public class HttpUtil {

    private static final String TAG = "HttpUtil";
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Posts the form asynchronously. OkHttp calls back on its own thread, so callers post view
     * changes to the UI thread themselves, a fragment through runOnUiThread below.
     */
    public static void sendFormPostRequest(String url, FormBody body, Callback callback) {
        Log.i(TAG, "sendFormPostRequest: " + url);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * Runs r on the UI thread while the fragment still has its view, so a reply that comes after
     * the user has left the screen is dropped.
     */
    public static void runOnUiThread(final Fragment fragment, final Runnable r) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragment.getView() != null) {
                    r.run();
                }
            }
        });
    }

    /**
     * Posts the form on the calling thread and returns the response body text. Any failure
     * (bad url, network error, non-2xx answer, empty body) gives "" rather than null, because
     * callers call equals on the result.
     */
    public static String sendsynchronizationFormPostRequest(String url, FormBody body) {
        Log.i(TAG, "sendsynchronizationFormPostRequest: " + url);
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            Response response = client.newCall(request).execute();
            try {
                ResponseBody responseBody = response.body();
                if (response.isSuccessful() && responseBody != null) {
                    String info = responseBody.string();
                    return info == null ? "" : info;
                }
                Log.i(TAG, "sendsynchronizationFormPostRequest: code " + response.code());
                return "";
            } finally {
                response.close();
            }
        } catch (IOException | RuntimeException e) {
            Log.i(TAG, "sendsynchronizationFormPostRequest: " + e);
            return "";
        }
    }
}
