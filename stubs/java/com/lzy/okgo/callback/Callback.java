// Stand-in for OkGo 3.x (com.lzy.okgo.callback.Callback): request life-cycle callbacks.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /** Main thread, before the HTTP call is built: headers and params set here are sent. */
    void onStart(Request<T, ? extends Request> request);

    /** Main thread. */
    void onSuccess(Response<T> response);

    /** Main thread, when the body came from the cache. */
    void onCacheSuccess(Response<T> response);

    /** Main thread; response.getException() holds the cause. */
    void onError(Response<T> response);

    /** Main thread, last call after onSuccess / onCacheSuccess / onError. */
    void onFinish();

    /** Worker thread: turns the raw OkHttp response into T. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
