// Stand-in for Agora RTC 4.x: the real engine runs native code and talks to Agora's servers, neither
// of which exists here. This engine accepts every call (0 = accepted) and sends no media; it records
// the channel it joined and, from its own thread as the SDK does, reports the join and tells the
// channel service (RtcEngine.Service, the server replacement).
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

    /** The time a join takes to reach the channel and come back. */
    private static final int JOIN_DELAY_MS = 300;

    private static Service service;
    private static final java.util.List<RtcEngine> engines = new java.util.ArrayList<>();

    private final IRtcEngineEventHandler handler;
    private int uid;
    private volatile String channelId;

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

    /**
     * Accepts the join and reports it as the SDK does, from its own thread after this call has
     * returned and the join's round trip (JOIN_DELAY_MS) has passed: onJoinChannelSuccess, then the
     * service hears of the join and reports the users in the channel (onUserJoined).
     */
    public int joinChannel(String token, String channelId, String optionalInfo, int uid) {
        this.channelId = channelId;
        this.uid = uid;
        Thread worker = new Thread(() -> {
            try {
                Thread.sleep(JOIN_DELAY_MS);
            } catch (InterruptedException e) {
                return;
            }
            if (!channelId.equals(this.channelId)) {
                return;
            }
            if (handler != null) {
                handler.onJoinChannelSuccess(channelId, uid, JOIN_DELAY_MS);
            }
            if (service != null) {
                service.joined(channelId, uid);
            }
        }, "rtc-engine");
        worker.setDaemon(true);
        worker.start();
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
