// Stand-in for ShanYan one-key login: whether the auth page opened (1000) or why not (JSON result).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
