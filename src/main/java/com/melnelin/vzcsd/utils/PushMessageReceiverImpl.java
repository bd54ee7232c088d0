/*
 * Receives callbacks from the vivo push SDK by extending OpenClientPushMessageReceiver. On a
 * notification click it assembles a text from the message ID and skip content, and on registration
 * it assembles a text with the new registration ID.
 */
package com.melnelin.vzcsd.utils;

import android.content.Context;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import com.vivo.push.model.UPSNotificationMessage;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    public static final String TAG = "PushMessageReceiverImpl";

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        String extra = message.getSkipContent();
        String content = "通知点击 msgId " + message.getMsgId() + " ;customContent=" + extra;


    }


    @Override
    public void onReceiveRegId(Context context, String s) {
        String responseString = "onReceiveRegId regId = " + s;

    }
}
