// Stand-in for Agora RTM 1.x: call invitations. Without a server, an invitation to an offline peer
// fails at once; one to a peer a test has set online waits for the test to answer it
// (answerLocalInvitation). Incoming invitations come only from receiveRemoteInvitation, and their
// caller may cancel them only through cancelRemoteInvitation. All three hooks act on the call
// manager of the latest client.
package io.agora.rtm;

public class RtmCallManager {
    static final int LOCAL_INVITATION_ERR_PEER_OFFLINE = 1;
    static final int ERR_INVITATION_NOT_PENDING = 2;

    private static RtmCallManager latest;

    private final RtmClient client;
    private RtmCallEventListener listener;
    private LocalInvitation pendingLocal;
    private RemoteInvitation pendingRemote;

    RtmCallManager(RtmClient client) {
        this.client = client;
        latest = this;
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
        callback.onSuccess(null);
        if (!RtmClient.isPeerOnline(invitation.getCalleeId())) {
            if (listener != null) {
                listener.onLocalInvitationFailure(invitation, LOCAL_INVITATION_ERR_PEER_OFFLINE);
            }
            return;
        }
        pendingLocal = invitation;
        if (listener != null) {
            listener.onLocalInvitationReceivedByPeer(invitation);
        }
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (invitation != pendingLocal) {
            callback.onFailure(new ErrorInfo(ERR_INVITATION_NOT_PENDING, "invitation not pending"));
            return;
        }
        pendingLocal = null;
        callback.onSuccess(null);
        if (listener != null) {
            listener.onLocalInvitationCanceled(invitation);
        }
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        if (!takeRemote(invitation, callback)) {
            return;
        }
        invitation.state = RemoteInvitation.STATE_ACCEPTED;
        callback.onSuccess(null);
        if (listener != null) {
            listener.onRemoteInvitationAccepted(invitation);
        }
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        if (!takeRemote(invitation, callback)) {
            return;
        }
        invitation.state = RemoteInvitation.STATE_REFUSED;
        callback.onSuccess(null);
        if (listener != null) {
            listener.onRemoteInvitationRefused(invitation);
        }
    }

    private boolean takeRemote(RemoteInvitation invitation, ResultCallback<Void> callback) {
        if (invitation != pendingRemote) {
            callback.onFailure(new ErrorInfo(ERR_INVITATION_NOT_PENDING, "invitation not pending"));
            return false;
        }
        pendingRemote = null;
        return true;
    }

    /**
     * For tests: another user invites this client to a call.
     */
    public static RemoteInvitation receiveRemoteInvitation(String callerId, String channelId, String content) {
        RemoteInvitation invitation = new RemoteInvitation(callerId, channelId, content);
        latest.pendingRemote = invitation;
        if (latest.listener != null) {
            latest.listener.onRemoteInvitationReceived(invitation);
        }
        return invitation;
    }

    /**
     * For tests: the caller of the pending incoming invitation hangs up before it is answered.
     */
    public static void cancelRemoteInvitation() {
        RemoteInvitation invitation = latest.pendingRemote;
        if (invitation == null) {
            return;
        }
        latest.pendingRemote = null;
        invitation.state = RemoteInvitation.STATE_CANCELED;
        if (latest.listener != null) {
            latest.listener.onRemoteInvitationCanceled(invitation);
        }
    }

    /**
     * For tests: the online peer accepts or refuses the pending outgoing invitation.
     */
    public static void answerLocalInvitation(boolean accepted, String response) {
        LocalInvitation invitation = latest.pendingLocal;
        if (invitation == null) {
            return;
        }
        latest.pendingLocal = null;
        if (latest.listener == null) {
            return;
        }
        if (accepted) {
            latest.listener.onLocalInvitationAccepted(invitation, response);
        } else {
            latest.listener.onLocalInvitationRefused(invitation, response);
        }
    }
}
