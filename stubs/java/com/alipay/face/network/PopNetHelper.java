// Stand-in for the face-verification SDK's client of the verification service (POP API): it posts
// the action, its version, the app key and the parameters as a form to HOST and hands back what the
// service answers; no answer of its own. HOST is the host the caller's NetworkEnv names.
package com.alipay.face.network;

import com.dtf.face.network.model.NetworkEnv;

import java.io.IOException;
import java.util.Map;

import facadeverify.PopCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PopNetHelper {
    public static String HOST;
    public static String appKey;
    public static String appSecret;
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * The Security variants of the actions are the vendor's; every certify id goes the normal way.
     */
    public static boolean isNormalCertifyId(String certifyId) {
        return true;
    }

    public static void sendAsynRequest(NetworkEnv env, String action, String version, Map<String, String> params,
                                       Object extra, final PopCallback callback) {
        FormBody.Builder form = new FormBody.Builder()
                .add("Action", action).add("Version", version).add("AppKey", appKey == null ? "" : appKey);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        String url = HOST.startsWith("http") ? HOST : "https://" + HOST;
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(-1, e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    callback.onSuccess(response.code(), body, null);
                } else {
                    callback.onFailure(response.code(), body, null);
                }
            }
        });
    }
}
