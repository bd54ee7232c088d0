// Stand-in for OkGo 3.x (com.lzy.okgo.cache.CacheMode): cache policies of a request.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** HTTP protocol cache in OkGo; here the same as NO_CACHE. */
    DEFAULT,
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE,
    IF_NONE_CACHE_REQUEST,
    FIRST_CACHE_THEN_REQUEST
}
