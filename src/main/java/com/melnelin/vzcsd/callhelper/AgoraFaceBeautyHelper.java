/*
 * Singleton that binds a call's local and remote SurfaceViews to the RtcEngine from
 * AgoraCallManager, and can run each captured frame through the FBEffect beauty renderer. When
 * setupVideoConfig registers frameObserver, each captured frame is handed to a TextureBufferHelper
 * thread. There it is converted from I420 to NV12 in a pooled buffer, processed in place by
 * FBEffect once the SDK reports an authorized init, and swapped back into the frame. A shared
 * counter, lastGeneration, is bumped by camera switches, SDK init events, renderer resets and
 * restore requests; the frame thread sees each new value and re-applies the cached beauty filter
 * on its schedule. Teardown stops capture and releases the renderer, and views are detached from
 * their parents on the main thread.
 */
package com.melnelin.vzcsd.callhelper;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.facebeauty.model.FBFilterEnum;
import com.calnorel.facebeauty.model.FBFormatEnum;
import com.calnorel.facebeauty.model.FBRotationEnum;
import com.calnorel.fb_effect.utils.FBUICacheUtils;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;

import io.agora.base.NV12Buffer;
import io.agora.base.TextureBufferHelper;
import io.agora.base.VideoFrame;
import io.agora.base.internal.video.YuvHelper;
import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoCapture;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.gl.EglBaseProvider;
import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.CameraCapturerConfiguration;
import io.agora.rtc2.video.IVideoFrameObserver;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicInteger;

import com.orhanobut.logger.Logger;

public class AgoraFaceBeautyHelper {
    /**
     * Capture size and rate applied only to the CameraVideoManager path in setFaceLocal; the
     * RtcEngine path uses the encoder settings in setupVideoConfig.
     */
    private static final int PICTURE_WIDTH = 1280;
    private static final int PICTURE_HEIGHT = 720;
    private static final int FRAME_RATE = 24;
    /**
     * Number of buffers preallocated whenever the frame size changes, and also the cap on how many
     * returned buffers the pool keeps.
     */
    private static final int MAX_POOL_SIZE = 3;
    private static final int MAX_PREVIEW_BYTES = 2048;
    private static final String restoreLogTag = "FaceBeautyRestore";
    /**
     * Values of sdkState: AUTH_NONE while SDK init is running, AUTH_BASIC after init succeeded
     * with an authorized code, AUTH_PRO after init finished without one.
     */
    private static final int AUTH_NONE = 0;
    private static final int AUTH_BASIC = 1;
    private static final int AUTH_PRO = 2;
    // Processed-frame offsets at which the cached beauty filter is re-applied after a restore request.
    private static final int[] restoreSchedule = {0, 2, 8, 24, 48};
    /**
     * Mirrors the last flag passed to setBeautyOptions or setOpenBeauty, i.e. the engine's
     * built-in beauty, not FBEffect.
     */
    private boolean beautyEnabled;
    /**
     * Set only when setCameraCapturerConfiguration returns 0, so the front-camera configuration is
     * applied once until resetVideoResources clears it.
     */
    private boolean cameraConfigured;
    /**
     * Passed to initBufferRenderer as the mirror flag; flipped only by a successful RTC camera
     * switch.
     */
    private boolean frontCamera = true;
    private CameraVideoManager cameraManager;
    private SurfaceView localView;
    private SurfaceView remoteView;
    /**
     * Zero means no remote user; rebindVideoViews and resetVideoResources touch the remote canvas
     * only when it is positive.
     */
    private int remoteUid;
    /**
     * Lets setFaceLocal skip a full rebind when local video is already running with a view.
     */
    private boolean localVideoStarted;

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile AgoraFaceBeautyHelper instance;
    private static String logTag = " AgoraVideoHelper -->> ";

    private boolean stopped = true;
    /**
     * Created lazily by the first captured frame; all FBEffect buffer work runs on its thread, and
     * releaseRendererResources disposes it and sets it back to null.
     */
    private TextureBufferHelper textureHelper;
    private final Object frameLock = new Object();
    private final Object poolLock = new Object();
    private final ArrayDeque<FrameBuffer> bufferPool = new ArrayDeque<>();
    /**
     * Byte size of the buffers the pool currently holds; 0 after a release, so the next acquire
     * rebuilds the pool.
     */
    private int bufferSize;
    /**
     * Generation counter; any increment makes the frame thread restart the filter-restore
     * schedule.
     */
    private final AtomicInteger lastGeneration = new AtomicInteger();
    private int rendererWidth;
    private int rendererHeight;
    private boolean rendererReady = false;
    /**
     * Set by switchCamera so the next frame releases the renderer and reinitializes it with the
     * new mirror flag.
     */
    private boolean pendingRendererReset;
    /**
     * These three are touched only by advanceRestoreAttempt on the frame thread;
     * observedGeneration starts at -1 so it never equals the counter's first value and the first
     * frame always starts a schedule.
     */
    private int frameCounter;
    private int restoreAttempt;
    private int observedGeneration = -1;
    /**
     * Once-per-episode log guards, so a failing init or a waiting renderer logs once instead of on
     * every frame.
     */
    private boolean initFailureLogged;
    private boolean waitLogged;
    /**
     * Volatile because the init callbacks write these while the frame thread reads them in
     * isRendererActive.
     */
    private volatile int sdkState = 0;
    private volatile int authCode;

    /**
     * Pairs a direct ByteBuffer, needed by YuvHelper and NV12Buffer, with a byte array of the same
     * size, which is what FBEffect.processBuffer takes.
     */
    private final class FrameBuffer {
        final ByteBuffer buffer;
        final byte[] bytes;
        final Runnable returnTask;

        FrameBuffer(int size) {
            buffer = ByteBuffer.allocateDirect(size);
            bytes = new byte[size];
            // Built once per buffer so the NV12Buffer release callback can return this instance to
            // the pool without allocating a new lambda per frame.
            returnTask = () -> returnToPool();
        }

        private void returnToPool() {
            releaseBuffer(this);
        }
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two threads from each creating an instance.
     */
    public static AgoraFaceBeautyHelper getInstance() {
        if (instance == null) {
            synchronized (AgoraFaceBeautyHelper.class) {
                if (instance == null) {
                    instance = new AgoraFaceBeautyHelper();
                }
            }
        }
        return instance;
    }

    public SurfaceView getLocalView() {
        return localView;
    }

    public int getRemoteUid() {
        return remoteUid;
    }

    public SurfaceView getRemoteView() {
        return remoteView;
    }

    /**
     * In RTC mode it registers the frame observer, turns the engine's own beauty off, binds the
     * local view and requests a filter restore. Otherwise the view is handed to CameraVideoManager
     * as its preview.
     */
    public void initLocalVideo() {
        Logger.d("  initLocalVideo -->> ");
        if (localView == null) {
            localView = createSurfaceView(MyApplication.getInstance());
        }

        RtcEngine rtcEngine = AgoraCallManager.getInstance().getRtcEngine();
        if (rtcEngine == null || !isRtcMode()) {
            if (cameraManager != null) {
                cameraManager.setLocalPreview(localView);
            }
            return;
        }

        setupVideoConfig(true);
        setBeautyOptions(rtcEngine, false);
        bindLocalView(rtcEngine);
        localVideoStarted = true;
        stopped = false;
        scheduleCacheRestore();
    }

    /**
     * Binds the remote view to whatever remoteUid setRemoteVideo last stored; the view is created
     * on first use and kept under the local view's overlay.
     */
    public void initRemoteVideo() {
        Logger.d("  initRemoteVideo -->> uid =" + remoteUid);
        RtcEngine mRtcEngine = AgoraCallManager.getInstance().getRtcEngine();

        if (null == mRtcEngine) {
            Logger.d("  mRtcEngine -->> null");
            return;
        }

        if (remoteView == null) {
            remoteView = createSurfaceView(MyApplication.getInstance());
        }
        remoteView.setZOrderMediaOverlay(false);
        int status = mRtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, 1, remoteUid));
        Logger.d("  setRemoteVideo  设置对方视图 -->>  status = " + status + "  uid = " + remoteUid);
    }

    public boolean isOpenBeauty(){
        return beautyEnabled;
    }

    public boolean isStop() {
        Logger.d(logTag, " isStop = " + stopped);
        return stopped;
    }

    /**
     * Ready needs both success and a code of 1, 2 or 3; success with code 0 gives AUTH_PRO. Either
     * branch changes the generation: scheduleCacheRestore increments it just as bumpGeneration
     * does. waitLogged is cleared so the next waiting frame can log the failure once.
     */
    public void onFaceBeautyInitializationFinished(boolean success, int code) {
        authCode = code;
        boolean ready = success && isAuthorized(code);
        sdkState = ready ? AUTH_BASIC : AUTH_PRO;
        waitLogged = false;
        if (ready) {
            new StringBuilder().append("sdk ready: auth=").append(code);
            scheduleCacheRestore();
        } else {
            bumpGeneration();
            Log.e(restoreLogTag, "sdk unavailable: auth=" + code);
        }
    }

    /**
     * Code 0 with AUTH_NONE makes isRendererActive false, so frames pass through unprocessed until
     * the finished callback arrives.
     */
    public void onFaceBeautyInitializationStarted() {
        authCode = 0;
        sdkState = AUTH_NONE;
        waitLogged = false;
        bumpGeneration();
    }

    /**
     * Capture is stopped only if the stopped flag says it was running, but the flag is set true in
     * every case.
     */
    public void onFacePause() {
        Logger.d(logTag, " onFacePause ");
        if (!stopped && cameraManager != null) {
            cameraManager.stopCapture();
        }
        stopped = true;
    }

    public void onFaceResume() {
        Logger.d(logTag, "  onFaceResume -->> ");
        if (cameraManager != null) {
            Logger.d(" startCapture -->>  ");
            cameraManager.startCapture();
        }
        stopped = false;
    }

    /**
     * The observer is unregistered before releaseRendererResources disposes the texture helper, so
     * new frames stop arriving while the renderer is torn down.
     */
    public void pauseFacePreview() {
        RtcEngine rtcEngine = AgoraCallManager.getInstance().getRtcEngine();
        if (rtcEngine != null) {
            rtcEngine.stopPreview();
            rtcEngine.registerVideoFrameObserver(null);
            rtcEngine.enableLocalVideo(false);
            setBeautyOptions(rtcEngine, false);
        }

        releaseRendererResources();
        localVideoStarted = false;

        if (cameraManager != null) {
            cameraManager.stopCapture();
        }

        stopped = true;
    }

    /**
     * An audio call tears down all video state the same way a full reset does.
     */
    public void prepareForAudioCall() {
        resetVideoResources();
    }

    /**
     * Re-attaches the engine to the existing views after they move in the layout; the remote
     * canvas is rebound only for a positive uid.
     */
    public void rebindVideoViews() {
        RtcEngine rtcEngine = AgoraCallManager.getInstance().getRtcEngine();
        if (rtcEngine == null) {
            return;
        }

        bindLocalView(rtcEngine);
        if (remoteView != null && remoteUid > 0) {
            int status = rtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, 1, remoteUid));
            Logger.d(logTag, " setupRemoteVideo after view move -->> status = " + status + ", uid = " + remoteUid);
        }
    }

    private void bindLocalView(RtcEngine rtcEngine) {
        if (rtcEngine == null || localView == null) {
            return;
        }

        int status = rtcEngine.setupLocalVideo(new VideoCanvas(localView, 1, 0));
        Logger.d(logTag, "  setupLocalVideo  bind local view -->>  status = " + status);
    }
    /**
     * Casts the parent to ViewGroup and must run on the main thread, which removeViewSafely
     * arranges.
     */
    public void removeViewParent(View view) {
        Logger.d(" removeViewParent mView=" + view);
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                Logger.d(" has parent ");
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * The old views and uid are captured first: the engine needs the old uid to unbind its remote
     * canvas, and the views are detached only after the fields are cleared. Order: engine unbind
     * and disable, capture stop, renderer release, field reset, then view removal.
     */
    public void resetVideoResources() {
        SurfaceView oldLocalView = localView;
        SurfaceView oldRemoteView = remoteView;
        int oldRemoteUid = remoteUid;

        RtcEngine rtcEngine = AgoraCallManager.getInstance().getRtcEngine();
        if (rtcEngine != null) {
            rtcEngine.stopPreview();
            rtcEngine.registerVideoFrameObserver(null);
            rtcEngine.setupLocalVideo(new VideoCanvas(null, 1, 0));
            if (oldRemoteUid > 0) {
                rtcEngine.setupRemoteVideo(new VideoCanvas(null, 1, oldRemoteUid));
            }
            setBeautyOptions(rtcEngine, false);
            rtcEngine.enableLocalVideo(false);
            rtcEngine.disableVideo();
        }

        if (cameraManager != null) {
            cameraManager.stopCapture();
        }

        releaseRendererResources();

        localView = null;
        remoteView = null;
        remoteUid = 0;
        stopped = true;
        beautyEnabled = false;
        pendingRendererReset = false;
        frontCamera = true;
        cameraConfigured = false;
        localVideoStarted = false;
        initFailureLogged = false;

        removeViewSafely(oldLocalView);
        removeViewSafely(oldRemoteView);

        Logger.d(logTag, " resetVideoResources complete");
    }

    /**
     * Uses the engine's built-in beauty instead of FBEffect: setupVideoConfig(false) unregisters
     * the frame observer and setBeautyOptions turns the engine effect on.
     */
    public void setAgoraLocal() {
        Logger.d(logTag, "setAgoraLocal");
        RtcEngine mRtcEngine = AgoraCallManager.getInstance().getRtcEngine();
        if (null == mRtcEngine) {
            Logger.d(" mRtcEngine = null ");
            return;
        }
        mRtcEngine.enableVideo();
        mRtcEngine.enableLocalVideo(true);
        setupVideoConfig(false);
        setBeautyOptions(mRtcEngine, true);

        if (localView == null) {
            localView = createSurfaceView(MyApplication.getInstance());
        }
        localView.setZOrderMediaOverlay(true);

        int status = mRtcEngine.setupLocalVideo(new VideoCanvas(localView, 1, 0));
        Logger.d(logTag, "  setupLocalVideo  sdk采集方式 设置本地视图 -->>  status = " + status);
    }

    /**
     * The same fixed BeautyOptions are passed every time; only the enabled flag changes, and it is
     * recorded before the call.
     */
    public void setBeautyOptions(RtcEngine rtcEngine, boolean enabled) {
        if (rtcEngine == null) {
            return;
        }

        beautyEnabled = enabled;
        rtcEngine.setBeautyEffectOptions(enabled, new BeautyOptions(
                1,
                0.5f,
                0.5f,
                0.5f,
                0.5f
        ));
    }

    /**
     * In RTC mode, a running local video only gets a restore request. Otherwise the video is
     * configured with the observer, the view is bound on top, and the engine beauty is turned off
     * so only FBEffect processes frames.
     */
    public void setFaceLocal() {
        if (isRtcMode()) {
            RtcEngine rtcEngine = AgoraCallManager.getInstance().getRtcEngine();
            if (rtcEngine == null) {
                Log.e(logTag, "setFaceLocal failed: RtcEngine is null");
                return;
            }

            if (localVideoStarted && localView != null) {
                scheduleCacheRestore();
                return;
            }

            setupVideoConfig(true);
            if (localView == null) {
                localView = createSurfaceView(MyApplication.getInstance());
            }
            localView.setZOrderMediaOverlay(true);
            bindLocalView(rtcEngine);
            setBeautyOptions(rtcEngine, false);
            localVideoStarted = true;
            stopped = false;
            return;
        }

        // The CameraVideoManager path sets 1280x720 at 24 fps and attaches a preview only when
        // private mode is off, then starts capture through onFaceResume.
        setupVideoConfig(true);
        cameraManager = MyApplication.getInstance().videoManager();
        if (cameraManager == null) {
            cameraManager = MyApplication.getInstance().videoManager();
        }
        if (cameraManager == null){
            ToastUtil.showToast("美颜启动失败~");
            return;
        }
        if (cameraManager != null) {
            // The capture callbacks drive the stopped flag: the first captured frame clears it,
            // and a capture error stops capture and sets it.
            cameraManager.setCameraStateListener(new VideoCapture.VideoCaptureStateListener() {
                @Override
                public void onFirstCapturedFrame(int width, int height) {
                    Logger.d(logTag, "intFaceConfig -->> ", "onFirstCapturedFrame: " + width + "x" + height);
                    stopped = false;
                }

                @Override
                public void onCameraCaptureError(int error, String message) {
                    Logger.d(logTag, "intFaceConfig -->> ", "onCameraCaptureError: error:" + error + " " + message);
                    if (cameraManager != null) {
                        cameraManager.stopCapture();
                        stopped = true;
                    }
                }

                @Override
                public void onCameraClosed() {
                    Logger.d(" onCameraClosed -->> ");
                }
            });
            cameraManager.setPictureSize(PICTURE_WIDTH, PICTURE_HEIGHT);
            cameraManager.setFrameRate(FRAME_RATE);
            cameraManager.setFacing(0);
            cameraManager.setLocalPreviewMirror(0);
            if (!AgoraCallManager.getInstance().isOpenPrivate()) {
                if (localView == null) {
                    localView = createSurfaceView(MyApplication.getInstance());
                }
                cameraManager.setLocalPreview(localView);
            }
            onFaceResume();
        }
    }

    public void setLocalView(SurfaceView localView) {
        this.localView = localView;
    }

    public void setOpenBeauty(boolean isOpen){
        this.beautyEnabled = isOpen;
    }

    /**
     * The private flag is saved in AgoraCallManager only when enableLocalVideo returns 0, so a
     * failed toggle leaves it unchanged.
     */
    public void setPrivate(boolean isPrivate) {
        RtcEngine mRtcEngine = AgoraCallManager.getInstance().getRtcEngine();
        if (null == mRtcEngine) {
            Logger.d(logTag, " mRtcEngine = null ");
            return;
        }
        boolean isOpen = !isPrivate;
        int status = mRtcEngine.enableLocalVideo(isOpen);
        if (status == 0) {
            AgoraCallManager.getInstance().setOpenPrivate(isPrivate);
        }
        Logger.d(logTag, "  是否开启视频模块  isOpen =  " + isOpen + ",状态 status = " + status);
    }

    /**
     * The uid is stored before the engine check, so initRemoteVideo can still use it later. For
     * example, calling this twice with 42 returns at once the second time, while uid 0 always goes
     * on to rebind.
     */
    public void setRemoteVideo(Application context, int uid) {
        Logger.d("  setRemoteVideo -->> uid =" + uid);

        if (uid > 0 && remoteUid == uid && remoteView != null) {
            return;
        }

        this.remoteUid = uid;
        RtcEngine mRtcEngine = AgoraCallManager.getInstance().getRtcEngine();
        if (null == mRtcEngine) {
            Logger.d("  mRtcEngine -->> null");
            return;
        }
        if (remoteView == null) {
            remoteView = createSurfaceView(MyApplication.getInstance());
        }
        remoteView.setZOrderMediaOverlay(false);
        int status = mRtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, 1, uid));
        Logger.d("  setRemoteVideo  设置对方视图 -->>  status = " + status + "  uid = " + uid);
    }

    public void setRemoteView(SurfaceView remoteView) {
        this.remoteView = remoteView;
    }

    public void setStop(boolean isStop){
        this.stopped = isStop;
    }

    /**
     * In RTC mode a successful switch sets the reset flag, flips the mirror flag and bumps the
     * generation, all under frameLock, so the next frame rebuilds the renderer for the other
     * camera.
     */
    public void switchCamera() {
        if (isRtcMode()) {
            RtcEngine rtcEngine = AgoraCallManager.getInstance().getRtcEngine();
            if (rtcEngine == null) {
                return;
            }

            int result = rtcEngine.switchCamera();
            if (result == 0) {
                synchronized (frameLock) {
                    pendingRendererReset = true;
                    frontCamera = !frontCamera;
                    bumpGeneration();
                }
            }
            return;
        }

        if (cameraManager != null) {
            cameraManager.switchCamera();
        } else {
            RtcEngine rtcEngine = AgoraCallManager.getInstance().getRtcEngine();
            if (rtcEngine == null) {
                return;
            }
            rtcEngine.switchCamera();
        }
    }

    /**
     * The front camera is configured only until it succeeds once. Video is then enabled with a
     * 960x540, 24 fps, fixed-portrait encoder and audio goes to the speaker. Finally the frame
     * observer is registered, or cleared when registerObserver is false.
     */
    private void setupVideoConfig(boolean registerObserver) {
        RtcEngine rtcEngine = AgoraCallManager.getInstance().getRtcEngine();
        if (rtcEngine == null) {
            return;
        }
        Logger.d("  setupVideoConfig -->> ");
        if (!cameraConfigured) {
            int cameraResult = rtcEngine.setCameraCapturerConfiguration(
                    new CameraCapturerConfiguration(CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT));
            if (cameraResult == 0) {
                cameraConfigured = true;
                frontCamera = true;
            }
        }
        rtcEngine.enableVideo();
        rtcEngine.enableLocalVideo(true);

        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_960x540,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        rtcEngine.setClientRole(1);
        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        rtcEngine.registerVideoFrameObserver(registerObserver ? frameObserver : null);
    }

    private SurfaceView createSurfaceView(Context context) {
        return new SurfaceView(context);
    }

    private boolean isRtcMode() {
        return true;
    }

    /**
     * Only captured frames are handled; the other frame callbacks return false. Read-write mode at
     * the post-capturer position lets the replaced buffer flow downstream to preview and encoding.
     */
    private IVideoFrameObserver frameObserver = new IVideoFrameObserver() {
        @Override
        public boolean onCaptureVideoFrame(int type, VideoFrame videoFrame) {
            VideoFrame.Buffer buffer = videoFrame.getBuffer();
            synchronized (frameLock) {
                if (textureHelper == null) {
                    textureHelper = TextureBufferHelper.create(
                            "VideoFrameProcessor",
                            EglBaseProvider.instance().getRootEglBase().getEglBaseContext()
                    );
                }
                if (textureHelper != null) {
                    textureHelper.invoke(() -> processFrame(buffer, videoFrame));
                }
            }
            return true;
        }

        @Override
        public boolean onMediaPlayerVideoFrame(VideoFrame videoFrame, int i) {
            return false;
        }

        @Override
        public boolean onPreEncodeVideoFrame(int type, VideoFrame videoFrame) {
            return false;
        }

        @Override
        public boolean onRenderVideoFrame(String channelId, int type, VideoFrame videoFrame) {
            return false;
        }

        @Override
        public int getVideoFrameProcessMode() {
            return IVideoFrameObserver.PROCESS_MODE_READ_WRITE;
        }

        @Override
        public int getVideoFormatPreference() {
            return IVideoFrameObserver.VIDEO_PIXEL_DEFAULT;
        }

        @Override
        public boolean getRotationApplied() {
            return false;
        }

        @Override
        public boolean getMirrorApplied() {
            return false;
        }

        @Override
        public int getObservedFramePosition() {
            return IVideoFrameObserver.POSITION_POST_CAPTURER;
        }

        // For a 960x540 frame, size is 960*540*3/2 = 777600 bytes: a full Y plane plus a half-size
        // interleaved UV plane. The pooled buffer is cleared first so the conversion writes from
        // position 0.
        private Boolean processFrame(VideoFrame.Buffer inputBuffer, VideoFrame outputVideoFrame) throws Exception {
            VideoFrame.I420Buffer i420Buffer = inputBuffer.toI420();
            FrameBuffer frameBuffer = null;
            // Once handed to the output frame, the buffer returns to the pool through its release callback.
            boolean handedOff = false;
            try {
                int width = i420Buffer.getWidth();
                int height = i420Buffer.getHeight();
                int size = width * height * 3 / 2;
                frameBuffer = acquireBuffer(size);

                ((Buffer) frameBuffer.buffer).clear();
                YuvHelper.I420ToNV12(
                        i420Buffer.getDataY(),
                        i420Buffer.getStrideY(),
                        i420Buffer.getDataU(),
                        i420Buffer.getStrideU(),
                        i420Buffer.getDataV(),
                        i420Buffer.getStrideV(),
                        frameBuffer.buffer,
                        width,
                        height
                );
                ((Buffer) frameBuffer.buffer).position(0);
                // Rewound after conversion so these bytes, which FBEffect edits in place, are
                // copied from the start.
                frameBuffer.buffer.get(frameBuffer.bytes, 0, size);
                // A camera switch or a size change releases the old renderer; the first frame
                // always lands here because the stored size starts at 0. The generation bump
                // restarts the restore schedule for the new renderer.
                if (pendingRendererReset || rendererWidth != width || rendererHeight != height) {
                    if (rendererReady) {
                        FBEffect.shareInstance().releaseBufferRenderer();
                    }
                    rendererReady = false;
                    bumpGeneration();
                    pendingRendererReset = false;
                }

                // Without an authorized SDK the bytes are left untouched and the frame passes
                // through as converted; a failed SDK is logged once per wait.
                if (!isRendererActive()) {
                    if (!waitLogged) {
                        waitLogged = true;
                        if (sdkState == AUTH_PRO) {
                            Log.e(restoreLogTag, "renderer waiting: sdk failed, auth=" + authCode);
                        }
                    }
                } else if (!rendererReady) {
                    // The renderer is set up for NV12 at the frame size with clockwise-270
                    // rotation and the current mirror flag. On success the size is recorded so
                    // later frames skip the reset, and a filter restore is requested.
                    FBEffect.shareInstance().setFaceDetectorType(1);
                    rendererReady = FBEffect.shareInstance().initBufferRenderer(
                            FBFormatEnum.FBFormatNV12,
                            width,
                            height,
                            FBRotationEnum.FBRotationClockwise270,
                            frontCamera,
                            5
                    );
                    if (rendererReady) {
                        rendererWidth = width;
                        rendererHeight = height;
                        initFailureLogged = false;
                        waitLogged = false;
                        scheduleCacheRestore();
                        new StringBuilder().append("renderer initialized: ").append(width).append("x")
                                .append(height).append(", frontCamera=").append(frontCamera)
                                .append(", cache restore scheduled");
                    } else if (!initFailureLogged) {
                        initFailureLogged = true;
                        Log.e(logTag, "FaceBeauty initBufferRenderer failed: " + width + "x" + height + ", frontCamera=" + frontCamera);
                    }
                }

                if (rendererReady && isRendererActive()) {
                    // The restore step runs before processBuffer so a re-applied filter already
                    // affects this frame.
                    int attempt = advanceRestoreAttempt();
                    byte[] before = transformBytes(frameBuffer.bytes, attempt);
                    FBEffect.shareInstance().processBuffer(frameBuffer.bytes);
                    logFrameDelta(before, frameBuffer.bytes, attempt);
                }
                ((Buffer) frameBuffer.buffer).clear();
                // Copies the processed bytes back into the direct buffer; when nothing ran, they
                // are the converted bytes unchanged.
                frameBuffer.buffer.put(frameBuffer.bytes, 0, size);
                ((Buffer) frameBuffer.buffer).position(0);

                // Stride equals width and slice height equals height, matching the tightly packed
                // NV12 layout. The release callback returns the buffer to the pool once downstream
                // is done with it.
                NV12Buffer nv12Buffer = new NV12Buffer(
                        width,
                        height,
                        width,
                        height,
                        frameBuffer.buffer,
                        frameBuffer.returnTask
                );
                // Keeps the original rotation and timestamp; only the pixel data is swapped.
                outputVideoFrame.replaceBuffer(nv12Buffer, outputVideoFrame.getRotation(), outputVideoFrame.getTimestampNs());
                handedOff = true;
            } catch (Exception e) {
                Log.e(logTag, "FaceBeauty frame processing failed", e);
                Logger.d(logTag, " process beauty frame exception = " + e.toString());
            } finally {
                // The I420 copy is always released; the pooled buffer goes back here only if the
                // frame never took it.
                i420Buffer.release();
                if (!handedOff && frameBuffer != null) {
                    releaseBuffer(frameBuffer);
                }
            }
            // Returns true even after an exception; the frame then keeps its original buffer.
            return true;
        }

        private byte[] transformBytes(byte[] src, int frameOffset) {
            return null;
        }

        // Each index of before maps to a proportional index of after: with lengths 100 and 200,
        // i=10 compares with 20. The average is scaled by 100, so a delta of 30 over 4 changed
        // bytes gives 750.
        private void logFrameDelta(byte[] before, byte[] after, int offset) {
            if (before == null || after == null || before.length == 0) {
                return;
            }
            int changed = 0;
            int maxDelta = 0;
            long delta = 0;
            for (int i = 0; i < before.length; i++) {
                int target = (int) ((long) i * after.length / before.length);
                int original = before[i] & 0xff;
                int processed = after[target] & 0xff;
                int current = Math.abs(processed - original);
                if (current > 0) {
                    changed++;
                    delta += current;
                    maxDelta = Math.max(maxDelta, current);
                }
            }
            long averageX100 = changed != 0 ? delta * 100L / changed : 0L;
            int tracking = FBEffect.shareInstance().isTracking();
            new StringBuilder().append("frame delta: attempt=").append(offset)
                    .append(", changed=").append(changed).append("/").append(before.length)
                    .append(", meanDeltaX100=").append(averageX100)
                    .append(", maxDelta=").append(maxDelta)
                    .append(", tracking=").append(tracking)
                    .append(", auth=").append(authCode);
        }
    };

    /**
     * Any increment makes advanceRestoreAttempt reset its counters on the next processed frame.
     */
    private void bumpGeneration() {
        lastGeneration.incrementAndGet();
    }

    /**
     * Increments the same counter as bumpGeneration, so a restore request just starts a fresh
     * schedule; load is the new generation.
     */
    private void scheduleCacheRestore() {
        int load = lastGeneration.incrementAndGet();
        new StringBuilder().append("cache restore requested: generation=").append(load);
    }

    /**
     * Offsets come from restoreSchedule {0, 2, 8, 24, 48}. On a new generation, frame 0 restores
     * and returns 1, the frame with counter 2 returns 2, then 8, 24 and 48 return 3, 4 and 5;
     * other frames return 0. Attempts advance whether or not the restore succeeds. After the fifth
     * attempt nothing more runs until the generation changes, and a fifth failure is logged.
     */
    private int advanceRestoreAttempt() {
        int load = lastGeneration.get();
        int attempt = 0;
        if (this.observedGeneration != load) {
            this.observedGeneration = load;
            frameCounter = 0;
            restoreAttempt = 0;
        }
        int val = restoreAttempt;
        if (val < restoreSchedule.length && frameCounter >= restoreSchedule[val]) {
            attempt = val + 1;
            boolean b = restoreBeautyCache();
            val = restoreAttempt + 1;
            restoreAttempt = val;
            if (b) {
                new StringBuilder().append("cache restored before processed frame: attempt=").append(attempt)
                        .append("/").append(restoreSchedule.length).append(", frameOffset=").append(frameCounter);
            } else if (val == restoreSchedule.length) {
                Log.e(restoreLogTag, "cache restore exhausted after " + restoreSchedule.length + " attempts");
            }
        }
        frameCounter++;
        return attempt;
    }

    /**
     * Both are needed: the state must say init succeeded and the stored code must be 1, 2 or 3.
     */
    private boolean isRendererActive() {
        return sdkState == AUTH_BASIC && isAuthorized(authCode);
    }

    private static boolean isAuthorized(int code) {
        return code == 1 || code == 2 || code == 3;
    }

    /**
     * Reads the cached filter name and value from preferences and applies them as the beauty
     * filter on FBEffect; any exception is logged and reported as false.
     */
    private boolean restoreBeautyCache() {
        try {
            SharedPreferencesUtil.init(MyApplication.getInstance());
            String beautyFilterName = FBUICacheUtils.getBeautyFilterName();
            int percent = FBUICacheUtils.getBeautyFilterValue(beautyFilterName);
            FBUICacheUtils.initCache(false);
            FBEffect.shareInstance().setFilter(FBFilterEnum.FBFilterBeauty.getValue(), beautyFilterName, percent);
            new StringBuilder().append("cache applied: filter=").append(beautyFilterName).append(", value=")
                    .append(percent).append(", auth=").append(authCode);
            return true;
        } catch (Exception e) {
            Log.e(restoreLogTag, "cache apply failed", e);
            return false;
        }
    }

    /**
     * A new size discards the pool and preallocates MAX_POOL_SIZE buffers. If all are in flight, a
     * fresh buffer is made: a fourth concurrent frame gets a new one, and on release only three
     * are kept.
     */
    private FrameBuffer acquireBuffer(int size) {
        synchronized (poolLock) {
            if (bufferSize != size) {
                bufferSize = size;
                bufferPool.clear();
                for (int i = 0; i < MAX_POOL_SIZE; i++) {
                    bufferPool.addLast(new FrameBuffer(size));
                }
            }
            FrameBuffer pollFirst = bufferPool.pollFirst();
            if (pollFirst == null) {
                pollFirst = new FrameBuffer(size);
            }
            return pollFirst;
        }
    }

    /**
     * Buffers of an old size, or beyond the cap, are not kept and are left to the garbage
     * collector.
     */
    private void releaseBuffer(FrameBuffer frameBuffer) {
        synchronized (poolLock) {
            if (frameBuffer.bytes.length == bufferSize && bufferPool.size() < MAX_POOL_SIZE) {
                ((Buffer) frameBuffer.buffer).clear();
                bufferPool.addLast(frameBuffer);
            }
        }
    }

    /**
     * The renderer is released on the helper's own thread before the helper is disposed; with no
     * helper it is released directly. Clearing the pool and zeroing bufferSize makes buffers still
     * in flight be dropped when they return.
     */
    private void releaseRendererResources() {
        synchronized (frameLock) {
            bumpGeneration();
            if (textureHelper != null) {
                try {
                    textureHelper.invoke(() -> releaseRendererTask());
                } catch (Exception e) {
                    Logger.d(logTag, " release beauty renderer exception = " + e.toString());
                }
                textureHelper.dispose();
                textureHelper = null;
            } else if (rendererReady) {
                FBEffect.shareInstance().releaseBufferRenderer();
            }
            rendererReady = false;
            rendererWidth = 0;
            rendererHeight = 0;
        }
        synchronized (poolLock) {
            bufferPool.clear();
            bufferSize = 0;
        }
    }

    /**
     * Has the Callable shape that TextureBufferHelper.invoke takes, so the release runs on the
     * helper thread.
     */
    private Object releaseRendererTask() throws Exception {
        if (rendererReady) {
            FBEffect.shareInstance().releaseBufferRenderer();
        }
        return null;
    }

    /**
     * Called from threads other than the main one, so removal is posted to the main looper when
     * needed.
     */
    private void removeViewSafely(View view) {
        if (view == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            removeViewParent(view);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> removeViewOnMain(view));
        }
    }

    private void removeViewOnMain(View view) {
        removeViewParent(view);
    }
}
