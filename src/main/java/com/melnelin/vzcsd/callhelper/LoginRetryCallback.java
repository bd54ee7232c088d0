/*
 * Finishes sending a call after PeerQueryCallback had to log the RTM client in again. A successful
 * login sends the waiting invitation through the call manager; a failed one passes the error to
 * the original result callback, if there is one.
 */
package com.melnelin.vzcsd.callhelper;

import android.util.Log;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import log.LogUtil;

class LoginRetryCallback implements ResultCallback<Void> {
    final PeerQueryCallback peerQueryCallback;

    LoginRetryCallback(PeerQueryCallback peerQueryCallback) {
        this.peerQueryCallback = peerQueryCallback;
    }

    @Override
    public void onSuccess(Void responseInfo) {
        LogUtil.debug(" AgoraProxy -->> ", "mRtmClient -->>", "login success!");
        PeerQueryCallback pqc = this.peerQueryCallback;
        pqc.callManager.sendLocalInvitationNow(pqc.invitation, pqc.callback);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Log.e("TAG1122", "onFailure: "+errorInfo.getErrorCode() );
        LogUtil.error(" AgoraProxy -->> ", "mRtmClient -->> ", "login failure! errorInfo=" + errorInfo.getErrorDescription());
        if (peerQueryCallback.callback != null) {
            peerQueryCallback.callback.onFailure(errorInfo);
        }
    }
}
