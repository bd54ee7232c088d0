// Stand-in for ShanYan one-key login: the login outcome (1000 with {"token":...} on success).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
