// Stand-in for Agora RTM 1.x: a call invitation another user sent to this client.
package io.agora.rtm;

public class RemoteInvitation {
    static final int STATE_RECEIVED = 1;
    static final int STATE_ACCEPTED = 2;
    static final int STATE_REFUSED = 3;
    static final int STATE_CANCELED = 4;

    private final String callerId;
    private final String channelId;
    private final String content;
    /**
     * Changed only by RtmCallManager; there is no setResponse(), so an answer here carries no
     * response text.
     */
    int state = STATE_RECEIVED;

    RemoteInvitation(String callerId, String channelId, String content) {
        this.callerId = callerId;
        this.channelId = channelId;
        this.content = content;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public int getState() {
        return state;
    }
}
