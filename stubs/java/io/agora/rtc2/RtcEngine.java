// Stand-in for Agora RTC 4.x: the real engine runs native code and talks to Agora's servers, neither
// of which exists here. This engine accepts every call (0 = accepted) and sends no media; it records
// the channel it joined and tells the channel service (RtcEngine.Service, the server replacement).
// Other users join or leave and content inspection reports only through the static entries below,
// which the service (or a test) calls.
package io.agora.rtc2;

import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.CameraCapturerConfiguration;
import io.agora.rtc2.video.ContentInspectConfig;
import io.agora.rtc2.video.IVideoFrameObserver;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

public class RtcEngine {
    /** The channel service that stands for Agora's servers. */
    public interface Service {
        void joined(String channelId, int uid);

        void left(String channelId, int uid);
    }

    private static Service service;
    private static final java.util.List<RtcEngine> engines = new java.util.ArrayList<>();

    private final IRtcEngineEventHandler handler;
    private int uid;
    private String channelId;

    private RtcEngine(RtcEngineConfig config) {
        this.handler = config.mEventHandler;
        engines.add(this);
    }

    public static void setService(Service service) {
        RtcEngine.service = service;
    }

    /** Another user joined a channel: the engines in it hear of it. */
    public static void userJoined(String channelId, int uid) {
        for (RtcEngine engine : new java.util.ArrayList<>(engines)) {
            if (channelId.equals(engine.channelId) && engine.handler != null) {
                engine.handler.onUserJoined(uid, 0);
            }
        }
    }

    /** Another user left a channel (reason 0: quit). */
    public static void userOffline(String channelId, int uid) {
        for (RtcEngine engine : new java.util.ArrayList<>(engines)) {
            if (channelId.equals(engine.channelId) && engine.handler != null) {
                engine.handler.onUserOffline(uid, 0);
            }
        }
    }

    public static RtcEngine create(RtcEngineConfig config) {
        return new RtcEngine(config);
    }

    public int joinChannel(String token, String channelId, String optionalInfo, int uid) {
        this.channelId = channelId;
        this.uid = uid;
        if (service != null) {
            service.joined(channelId, uid);
        }
        return 0;
    }

    public int leaveChannel() {
        String left = channelId;
        channelId = null;
        if (service != null && left != null) {
            service.left(left, uid);
        }
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int disableVideo() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int enableContentInspect(boolean enabled, ContentInspectConfig config) {
        return 0;
    }

    public int registerVideoFrameObserver(IVideoFrameObserver observer) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }
}
