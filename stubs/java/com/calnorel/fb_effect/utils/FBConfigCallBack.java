// Stand-in for the face-beauty SDK's UI module: the answer of a config load.
package com.calnorel.fb_effect.utils;

public interface FBConfigCallBack<T> {
    void success(T t);

    void fail(Exception e);
}
