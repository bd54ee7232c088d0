/*
 * Sends the pending local invitation once the RTM online-status query succeeds. If the query fails
 * with code 102, it logs in again with Shareds' stored IM account and lets LoginRetryCallback do
 * the send; any other failure goes straight to the caller's callback, when present.
 */
package com.melnelin.vzcsd.callhelper;

import com.melnelin.vzcsd.utils.Shareds;
import com.google.gson.Gson;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.ResultCallback;

import java.util.Map;

import log.LogUtil;

class PeerQueryCallback implements ResultCallback<Map<String, Boolean>> {
    final AgoraCallManager callManager;
    final LocalInvitation invitation;
    final ResultCallback callback;

    PeerQueryCallback(AgoraCallManager callManager, LocalInvitation invitation, ResultCallback callback) {
        this.callManager = callManager;
        this.invitation = invitation;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Map<String, Boolean> info) {
        LogUtil.debug(" AgoraProxy -->> ", "queryPeers -->> onSuccess = " + new Gson().toJson(info));
        // The send happens whatever the map says about online status.
        callManager.sendLocalInvitationNow(invitation, callback);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        LogUtil.debug(" AgoraProxy -->> ", "queryPeers -->> onFailure = " + errorInfo.getErrorCode());
        if (errorInfo.getErrorCode() == 102) {
            callManager.mRtmClient.login(null, Shareds.getInstance().getImAccount(), new LoginRetryCallback(this));
        } else if (callback != null) {
            callback.onFailure(errorInfo);
        }
    }
}
