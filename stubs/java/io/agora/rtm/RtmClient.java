// Stand-in for Agora RTM 1.x: there is no RTM server here. Login is accepted locally (the user id
// is kept), peers count as offline unless a test marks them online with setPeerOnline, and call
// invitations reach nobody unless a test plays the peer through the RtmCallManager hooks.
package io.agora.rtm;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RtmClient {
    static final int ERR_INVALID_USER_ID = 3;
    static final int ERR_NOT_LOGGED_IN = 102;

    private static final Set<String> onlinePeers = new HashSet<>();

    private final RtmCallManager callManager = new RtmCallManager(this);
    String userId;

    private RtmClient() {
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient();
    }

    /**
     * For tests: marks a peer online or offline.
     */
    public static void setPeerOnline(String peerId, boolean online) {
        if (online) {
            onlinePeers.add(peerId);
        } else {
            onlinePeers.remove(peerId);
        }
    }

    static boolean isPeerOnline(String peerId) {
        return onlinePeers.contains(peerId);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (TextUtils.isEmpty(userId)) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(ERR_INVALID_USER_ID, "invalid user id"));
            }
            return;
        }
        this.userId = userId;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void logout(ResultCallback<Void> callback) {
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
            status.put(peerId, isPeerOnline(peerId));
        }
        callback.onSuccess(status);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }
}
