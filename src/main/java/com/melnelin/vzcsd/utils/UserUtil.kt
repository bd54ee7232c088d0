/*
 * Holds user helpers: isSelf compares an id with the cached own profile in Shareds, and loginIM
 * connects the RongIM client with the stored IM token and reports through a VoidCallback. loginIM
 * first registers the MessageEvent singleton as the connection status listener, even when no token
 * exists. On success it posts a MessageRefreshEvent on the default EventBus before calling
 * onSuccess.
 */
package com.melnelin.vzcsd.utils

import android.text.TextUtils
import app.callback.VoidCallback
import com.melnelin.vzcsd.bean.main.MessageEvent
import com.melnelin.vzcsd.event.MessageRefreshEvent
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import io.rong.imlib.RongIMClient
import org.greenrobot.eventbus.EventBus

const val TAG = "UserUtil"
fun isSelf(userId: Int): Boolean {
    // A missing cached profile gives false, so before login every id counts as another user.
    return if (Shareds.getInstance().myInfo != null && Shareds.getInstance().myInfo.user_id == userId)
        true
    else false
}

fun loginIM(call: VoidCallback) {

    RongIMClient.setConnectionStatusListener(MessageEvent.getInstance())
    if (TextUtils.isEmpty(Shareds.getInstance().getIm_Token())) {
        Logger.d(TAG, " 融云连接 loginIM -->> im_Token = null")
        call.onError()
    }
    // With an empty token, call gets onError and no connection is attempted.
    if (!TextUtils.isEmpty(Shareds.getInstance().getIm_Token())) {
        Logger.d(TAG, " 融云连接 loginIM -->> im_Token = ***")
        // The token is read again here rather than reused from the check above.
        RongIMClient.connect(Shareds.getInstance().im_Token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) {
                Logger.d(TAG, " 融云连接  onSuccess")
                // The refresh event is posted before call.onSuccess, so subscribers learn of the
                // connection first.
                EventBus.getDefault().post(MessageRefreshEvent())
                call.onSuccess()
            }

            override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                Logger.d(TAG, " 融云连接  onError = " + Gson().toJson(errorCode))
                // An already existing connection is not reported as a failure; call then gets
                // onSuccess.
                if (errorCode.toString() != "RC_CONNECTION_EXIST") {
                    call.onError()
                } else {
                    call.onSuccess()
                }
            }

            // Database open status is only logged; call gets no notification from this step.
            override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {
                Logger.d(TAG, " 融云连接  onSuccess")
            }
        })
    }
}
