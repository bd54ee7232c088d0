// Stand-in for Agora RTM 1.x: there is no Agora server here. The RTM service is whatever implements
// RtmClient.Service (the server replacement, which plays the other accounts): it decides logins and
// peers' online status and carries call invitations. Without a service nobody logs in.
package io.agora.rtm;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RtmClient {
    static final int ERR_INVALID_USER_ID = 3;
    static final int ERR_NOT_LOGGED_IN = 102;
    static final int ERR_LOGIN_REJECTED = 8;

    /** The RTM service the stand-in reaches in place of Agora's servers. */
    public interface Service {
        /** Whether userId may log in with this token. */
        boolean login(String token, String userId);

        boolean isOnline(String userId);

        /** Carries an invitation to its callee: false when the callee is offline. */
        boolean invite(String callerId, LocalInvitation invitation);

        void cancel(String callerId, LocalInvitation invitation);

        /** The callee's answer to an invitation it received. */
        void answer(String calleeId, RemoteInvitation invitation, boolean accepted);
    }

    static Service service;

    private final RtmCallManager callManager = new RtmCallManager(this);
    String userId;

    private RtmClient() {
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient();
    }

    public static void setService(Service service) {
        RtmClient.service = service;
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (TextUtils.isEmpty(userId)) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(ERR_INVALID_USER_ID, "invalid user id"));
            }
            return;
        }
        if (service == null || !service.login(token, userId)) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(ERR_LOGIN_REJECTED, "login rejected"));
            }
            return;
        }
        this.userId = userId;
        callManager.register();
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        callManager.unregister();
        userId = null;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        if (userId == null) {
            callback.onFailure(new ErrorInfo(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        Map<String, Boolean> status = new HashMap<>();
        for (String peerId : peerIds) {
            status.put(peerId, service != null && service.isOnline(peerId));
        }
        callback.onSuccess(status);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }
}
