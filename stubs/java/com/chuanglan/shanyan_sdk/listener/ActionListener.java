// Stand-in for ShanYan one-key login: events from the auth page (type 2 = privacy checkbox, code 1 =
// ticked). The method name keeps the SDK's spelling. This stand-in has no auth page, so none come.
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int code, String data);
}
