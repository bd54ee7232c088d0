// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request): builds the call on OkHttp 3 and runs it
// asynchronously, delivering the callbacks on the main thread; a small in-memory cache backs the
// cache modes.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    /** Cached bodies by cache key, with the time they were stored. */
    private static final Map<String, Object[]> CACHE = new ConcurrentHashMap<>();

    protected String url;
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    /** Milliseconds; -1 never expires. */
    protected long cacheTime = -1;
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params(entry.getKey(), entry.getValue(), isReplace);
            }
        }
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return (R) this;
        List<String> values = params.get(key);
        if (values == null) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        if (isReplace.length == 0 || isReplace[0]) values.clear();
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, char value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    protected abstract RequestBody generateRequestBody();

    protected abstract okhttp3.Request generateRequest(RequestBody requestBody);

    /** URL, headers and tag shared by every method. */
    protected okhttp3.Request.Builder baseBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    /** Takes Callback<? extends T> so an untyped OkGo.post(url).execute(new JsonCallback<Foo>() {..}) compiles. */
    public void execute(Callback<? extends T> typedCallback) {
        final Callback<T> callback = (Callback<T>) typedCallback;
        final Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                // Without a cacheKey, this stub keys the cache by the URL followed by the params
                // map's toString(); OkGo 3 uses the URL with the params appended as a query
                // string.
                final String key = cacheKey != null ? cacheKey : url + params;
                if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST || cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
                    Response<T> cached = readCache(key);
                    if (cached != null) {
                        callback.onCacheSuccess(cached);
                        if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
                            callback.onFinish();
                            return;
                        }
                    }
                }
                Call call;
                try {
                    call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest(generateRequestBody()));
                } catch (Throwable e) {
                    callback.onError(Response.<T>error(false, null, e));
                    callback.onFinish();
                    return;
                }
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkGo 3 re-enqueues a call that failed with a socket timeout, up to its
                        // retry count (three by default), before it reports an error; this stub
                        // reports the first failure at once.
                        deliverError(callback, key, null, e);
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) {
                        int code = response.code();
                        if (code == 404 || code >= 500) {
                            deliverError(callback, key, response, new IOException("HTTP " + code + " " + response.message()));
                            response.close();
                            return;
                        }
                        final Response<T> success;
                        try {
                            T body = callback.convertResponse(response);
                            success = Response.success(false, body, response);
                            if (cacheMode != CacheMode.NO_CACHE && cacheMode != CacheMode.DEFAULT) {
                                CACHE.put(key, new Object[]{body, System.currentTimeMillis()});
                            }
                        } catch (Throwable e) {
                            deliverError(callback, key, response, e);
                            return;
                        }
                        delivery.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(success);
                                callback.onFinish();
                            }
                        });
                    }
                });
            }
        });
    }

    private void deliverError(final Callback<T> callback, String key, okhttp3.Response rawResponse, Throwable e) {
        final Response<T> cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? readCache(key) : null;
        final Response<T> error = Response.error(false, rawResponse, e);
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (cached != null) {
                    callback.onCacheSuccess(cached);
                } else {
                    callback.onError(error);
                }
                callback.onFinish();
            }
        });
    }

    private Response<T> readCache(String key) {
        Object[] entry = CACHE.get(key);
        if (entry == null) return null;
        if (cacheTime != -1 && System.currentTimeMillis() - (Long) entry[1] > cacheTime) {
            CACHE.remove(key);
            return null;
        }
        return Response.success(true, (T) entry[0], null);
    }
}
