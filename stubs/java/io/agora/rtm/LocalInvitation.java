// Stand-in for Agora RTM 1.x: a call invitation this client sends.
package io.agora.rtm;

public class LocalInvitation {
    /**
     * Lacks the RTM class's getState() and getResponse(); answers reach the caller only through
     * listener callbacks.
     */
    private final String calleeId;
    private String channelId;
    private String content;

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
