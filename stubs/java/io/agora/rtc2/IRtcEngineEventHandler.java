// Stand-in for Agora RTC 4.x: engine callbacks. Only the channel service fires them, through
// RtcEngine's static entries (another user joined or left, the content inspection's verdict).
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onContentInspectResult(int result) {
    }
}
