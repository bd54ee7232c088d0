/*
 * Maps a request failure to a Chinese message for the user, checking from most to least specific:
 * a server error keeps its own message, then timeout, unknown host or refused connection, any
 * other I/O error, and a generic fallback that also covers null.
 */
package com.melnelin.vzcsd.utils;

import com.melnelin.vzcsd.callback.MyServerException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Toast text for a failed request.
 */
public class ErrorCodeUtil {

    public static String getErrorContent(Throwable throwable) {
        if (throwable == null) {
            return "请求失败，请稍后重试";
        }
        if (throwable instanceof MyServerException) {
            return throwable.getMessage();
        }
        // This must come before the IOException branch, because SocketTimeoutException is a
        // subclass of it.
        if (throwable instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        }
        if (throwable instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        return "请求失败，请稍后重试";
    }
}
