// Stand-in for Agora RTM 1.x: call invitations. They travel only through the RTM service
// (RtmClient.Service, the server replacement): it carries an outgoing invitation to the callee or
// reports the callee offline, and hands the logged-in client the other side's acts through the
// static entries below (an invitation received, answered or cancelled).
package io.agora.rtm;

import java.util.HashMap;
import java.util.Map;

public class RtmCallManager {
    static final int LOCAL_INVITATION_ERR_PEER_OFFLINE = 1;
    static final int ERR_INVITATION_NOT_PENDING = 2;

    /** The call managers of the logged-in clients, by user id. */
    private static final Map<String, RtmCallManager> online = new HashMap<>();

    private final RtmClient client;
    private RtmCallEventListener listener;
    private LocalInvitation pendingLocal;
    private RemoteInvitation pendingRemote;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    void register() {
        online.put(client.userId, this);
    }

    void unregister() {
        online.remove(client.userId, this);
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (client.userId == null) {
            callback.onFailure(new ErrorInfo(RtmClient.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        pendingLocal = invitation;
        boolean received = RtmClient.service.invite(client.userId, invitation);
        callback.onSuccess(null);
        if (!received) {
            pendingLocal = null;
            if (listener != null) {
                listener.onLocalInvitationFailure(invitation, LOCAL_INVITATION_ERR_PEER_OFFLINE);
            }
        } else if (listener != null) {
            listener.onLocalInvitationReceivedByPeer(invitation);
        }
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (invitation != pendingLocal) {
            callback.onFailure(new ErrorInfo(ERR_INVITATION_NOT_PENDING, "invitation not pending"));
            return;
        }
        pendingLocal = null;
        RtmClient.service.cancel(client.userId, invitation);
        callback.onSuccess(null);
        if (listener != null) {
            listener.onLocalInvitationCanceled(invitation);
        }
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, true, callback);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, false, callback);
    }

    private void answer(RemoteInvitation invitation, boolean accepted, ResultCallback<Void> callback) {
        if (invitation != pendingRemote) {
            callback.onFailure(new ErrorInfo(ERR_INVITATION_NOT_PENDING, "invitation not pending"));
            return;
        }
        pendingRemote = null;
        invitation.state = accepted ? RemoteInvitation.STATE_ACCEPTED : RemoteInvitation.STATE_REFUSED;
        RtmClient.service.answer(client.userId, invitation, accepted);
        callback.onSuccess(null);
        if (listener != null) {
            if (accepted) {
                listener.onRemoteInvitationAccepted(invitation);
            } else {
                listener.onRemoteInvitationRefused(invitation);
            }
        }
    }

    /** The service hands a logged-in callee an invitation; null when the callee is not logged in. */
    public static RemoteInvitation invited(String calleeId, String callerId, String channelId, String content) {
        RtmCallManager manager = online.get(calleeId);
        if (manager == null) {
            return null;
        }
        RemoteInvitation invitation = new RemoteInvitation(callerId, channelId, content);
        manager.pendingRemote = invitation;
        if (manager.listener != null) {
            manager.listener.onRemoteInvitationReceived(invitation);
        }
        return invitation;
    }

    /** The service tells a callee that the caller hung up before the invitation was answered. */
    public static void canceled(String calleeId, RemoteInvitation invitation) {
        RtmCallManager manager = online.get(calleeId);
        if (manager == null || manager.pendingRemote != invitation) {
            return;
        }
        manager.pendingRemote = null;
        invitation.state = RemoteInvitation.STATE_CANCELED;
        if (manager.listener != null) {
            manager.listener.onRemoteInvitationCanceled(invitation);
        }
    }

    /** The service tells a caller the callee's answer to its pending invitation. */
    public static void answered(String callerId, LocalInvitation invitation, boolean accepted, String response) {
        RtmCallManager manager = online.get(callerId);
        if (manager == null || manager.pendingLocal != invitation) {
            return;
        }
        manager.pendingLocal = null;
        if (manager.listener == null) {
            return;
        }
        if (accepted) {
            manager.listener.onLocalInvitationAccepted(invitation, response);
        } else {
            manager.listener.onLocalInvitationRefused(invitation, response);
        }
    }
}
