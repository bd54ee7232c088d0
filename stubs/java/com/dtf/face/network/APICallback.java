// Stand-in for the face-verification SDK (com.dtf): the callback of its network calls.
package com.dtf.face.network;

public interface APICallback<T> {
    void onSuccess(T result);

    void onError(String subCode, String subMessage, String originalResponse);
}
