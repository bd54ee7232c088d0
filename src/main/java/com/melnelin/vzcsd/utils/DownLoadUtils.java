/*
 * Fetches a URL with the OkHttp client taken from OkGo and streams the body into a file under the
 * cache directory, then reports the outcome to an onCallBack. Each outcome the code handles posts
 * one callback to the main looper, so the callbacks can touch views: a URL the builder rejects, a
 * network failure, a non-2xx or bodiless reply, a write error, or success.
 */
package com.melnelin.vzcsd.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

/**
 * Downloads a link into the app's cache (download/<last path segment>) and reports on the main
 * thread.
 */
public class DownLoadUtils {

    /**
     * onError receives an OkGo Response wrapping the exception, plus the OkHttp response when one
     * had arrived.
     */
    public interface onCallBack {
        void onSuccess(File file);

        void onError(Response<File> response);
    }

    public static void downFile(String url, onCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed or non-HTTP URL,
            // so that failure is reported here and no download starts.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            main.post(() -> callBack.onError(Response.error(false, null, e)));
            return;
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) name = String.valueOf(System.currentTimeMillis());
        File dir = new File(MyApplication.getInstance().getCacheDir(), "download");
        File file = new File(dir, name);
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.onError(Response.error(false, null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Runs on OkHttp's worker thread. The result is not checked, so a directory
                    // that cannot be made surfaces as an IOException from FileOutputStream.
                    dir.mkdirs();
                    // try-with-resources closes both streams before success is posted, so the file
                    // is complete when onSuccess reads it.
                    try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                    main.post(() -> callBack.onSuccess(file));
                } catch (IOException e) {
                    main.post(() -> callBack.onError(Response.error(false, response, e)));
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // HTTP-error path where the body was never read.
                    response.close();
                }
            }
        });
    }
}
