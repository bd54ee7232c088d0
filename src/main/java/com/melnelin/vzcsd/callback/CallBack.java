/*
 * A generic callback where onSuccess receives the value and both onFail overloads default to doing
 * nothing.
 */
package com.melnelin.vzcsd.callback;

/**
 * <P>描述：通用网络回调接口</P>
 */
public interface CallBack <T>{

    public void onSuccess(T t);

    default public void onFail(int ret, String msg) {
    }

    default public void onFail(Throwable throwable) {
    }
}
