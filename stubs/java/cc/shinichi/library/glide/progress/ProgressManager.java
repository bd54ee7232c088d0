// Stand-in for BigImageViewPager (cc.shinichi.library.glide.progress.ProgressManager): the shared OkHttp
// client that image loads go through.
package cc.shinichi.library.glide.progress;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ProgressManager {

    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
