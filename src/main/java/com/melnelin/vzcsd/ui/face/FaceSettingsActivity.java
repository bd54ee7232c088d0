/*
 * Shows a full-screen local camera preview with a beauty settings panel laid over it. onCreate
 * creates the RTC engine through the call manager and prepares the local face preview. It then
 * gets storage, microphone and camera permissions before joinChannel attaches the preview surface,
 * adds the panel and starts video preview. The capture observer converts each frame to NV12,
 * passes it to the beauty renderer, turns the result into NV21 and swaps it into the frame.
 * Pausing stops the face preview, and resuming with no call active (state -1) re-attaches and
 * restarts it.
 */
package com.melnelin.vzcsd.ui.face;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.callhelper.AgoraFaceBeautyHelper;
import com.melnelin.vzcsd.dialog.PermissionTipDialog;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.facebeauty.model.FBFormatEnum;
import com.calnorel.facebeauty.model.FBRotationEnum;
import com.calnorel.fb_effect.FBPanelLayout;
import com.calnorel.fb_effect.model.FBViewState;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import com.orhanobut.logger.Logger;

import io.agora.base.NV21Buffer;
import io.agora.base.TextureBufferHelper;
import io.agora.base.VideoFrame;
import io.agora.base.internal.video.YuvHelper;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.gl.EglBaseProvider;
import io.agora.rtc2.video.IVideoFrameObserver;

import java.nio.ByteBuffer;
import java.util.concurrent.Callable;

public class FaceSettingsActivity extends BaseActivity {

    private String TAG = "FaceSettingsActivity";
    private SurfaceView surfaceView;
    private RtcEngine engine;
    private FBPanelLayout FBPanelLayout;
    private int myUid;
    private boolean joined = false;
    private FrameLayout fl_local;
    private FrameLayout fl_remote;
    private Handler handler;
    /**
     * When true, the next processed frame releases the buffer renderer and clears isRenderInit so
     * the renderer is set up again.
     */
    private boolean isCameraSwitched;
    /**
     * Holds the result of initBufferRenderer, so a failed init is retried on the next frame.
     */
    private boolean isRenderInit = false;

    /**
     * Set in onPause and cleared in onResume, so the preview is rebuilt only after a pause.
     */
    boolean isRelease = false;

    /**
     * Agora Face Beauty
     */
    private TextureBufferHelper mTextureBufferHelper;
    /**
     * Double buffers: the back pair receives each converted frame and is swapped to the front
     * afterwards. On the first frame front is null and back is allocated, so after the swap back
     * is null and the second frame allocates a second pair; from then on the two pairs alternate.
     */
    private ByteBuffer frontBuffer, backBuffer;
    private byte[] frontData, backData;
    private boolean isFrontCamera = true;

    private void initView() {
        fl_local = findViewById(R.id.fl_local);
        if (!joined) {
            String[][] permission = {Permission.Group.STORAGE, Permission.Group.MICROPHONE, Permission.Group.CAMERA};
            // If the permissions are already held, joinChannel runs synchronously inside onCreate,
            // so engine must already be set.
            if (AndPermission.hasPermissions(this, permission)) {
                joinChannel();
            } else {
                AndPermission.with(this)
                        .runtime()
                        .permission(Permission.Group.STORAGE, Permission.Group.MICROPHONE, Permission.Group.CAMERA)
                        .onGranted(permissions -> joinChannel())
                        .start();
            }
        }
    }

    /**
     * Despite its name, no channel is joined here; it builds the panel, attaches the preview and
     * starts local video preview.
     */
    private void joinChannel() {
        FBPanelLayout = new FBPanelLayout(this).init(getSupportFragmentManager());

        // The preview is added first at index 0, so the panel added next draws on top of it.
        attachLocalPreview();
        fl_local.addView(FBPanelLayout, new FrameLayout.LayoutParams(-1, -1));
        FBPanelLayout.showPanel(FBViewState.BEAUTY);

        engine.enableVideo();
        engine.startPreview();
    }

    private void showLongToast(final String msg) {
        // Posting to the main looper lets this be called from any thread, such as the
        // frame-processing thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FaceSettingsActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Converts captured frames to NV21, runs them through the face beauty renderer
     * and puts the result back into the frame.
     */
    private final IVideoFrameObserver iVideoFrameObserver = new IVideoFrameObserver() {
        @Override
        public boolean onCaptureVideoFrame(int sourceType, VideoFrame videoFrame) {
            long startTime = System.currentTimeMillis();
            VideoFrame.Buffer buffer = videoFrame.getBuffer();
            // 初始化TextureBufferHelper
            if (mTextureBufferHelper == null) {
                // Created lazily on the first captured frame, sharing the root EGL context.
                mTextureBufferHelper = TextureBufferHelper.create(
                        "VideoFrameProcessor",
                        EglBaseProvider.instance().getRootEglBase().getEglBaseContext()
                );
                if (mTextureBufferHelper != null) {
                    // Runs an empty task on the helper's thread straight after creation.
                    mTextureBufferHelper.invoke(() -> {
                        // Do nothing
                        return null;
                    });
                }
            }
            // 处理视频数据
            if (mTextureBufferHelper != null) {
                // The callable runs on the helper's thread; its Boolean result is ignored and the
                // callback returns true regardless.
                mTextureBufferHelper.invoke(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        // camera is switched, release shared resources
                        if (isCameraSwitched) {
                            FBEffect.shareInstance().releaseBufferRenderer();

                            isRenderInit = false;
                            isCameraSwitched = false;
                        }

                        VideoFrame.I420Buffer i420Buffer = buffer.toI420();
                        int width = i420Buffer.getWidth();
                        int height = i420Buffer.getHeight();
                        // converted for process
                        int needDataSize = (int)((width * height * 3 + 1) / 2.0f);
                        // Reallocates only when too small, so a shrinking frame size keeps the
                        // larger arrays.
                        if(backBuffer == null || backBuffer.capacity() < needDataSize) {
                            backBuffer = ByteBuffer.allocateDirect(needDataSize);
                            backData = new byte[needDataSize];
                        }
                        YuvHelper.I420ToNV12(i420Buffer.getDataY(), i420Buffer.getStrideY(),
                                i420Buffer.getDataU(), i420Buffer.getStrideU(),
                                i420Buffer.getDataV(), i420Buffer.getStrideV(),
                                backBuffer, width, height);
                        // Rewinds before reading so get copies the bytes from the start into the
                        // array.
                        backBuffer.position(0);
                        backBuffer.get(backData);
                        byte[] inputData = backData;
                        // 初始化 FBEffect
                        if (!isRenderInit) {
                            // 设置人脸检测器
                            FBEffect.shareInstance().setFaceDetectorType(1);
                            // Uses the width and height of the first frame after a reset, NV12
                            // input, a fixed 270-degree clockwise rotation and the current
                            // front-camera flag.
                            isRenderInit = FBEffect.shareInstance().initBufferRenderer(FBFormatEnum.FBFormatNV12,
                                    width, height, FBRotationEnum.FBRotationClockwise270,
                                    isFrontCamera, 5);
                        }

                        // After this call the code treats inputData, which becomes frontData after
                        // the swap, as the processed output.
                        FBEffect.shareInstance().processBuffer(inputData);

                        // release buffer
                        i420Buffer.release();

                        // swap front buffer with back buffer
                        ByteBuffer tmpBuffer = frontBuffer;

                        // Swapping instead of copying keeps the processed bytes in frontData while
                        // the next frame reuses the other pair.
                        frontBuffer = backBuffer;
                        backBuffer = tmpBuffer;

                        // swap front data with back data
                        byte[] tmpData = frontData;

                        frontData = backData;
                        backData = tmpData;

                        // convert NV12 to NV21
                        byte[] NV12 = frontData;
                        // NV12 and NV21 share the Y plane; only the order of each chroma pair
                        // differs.
                        byte[] NV21 = new byte[NV12.length];
                        byte[] UV_NV12 = new byte[width * height / 2];

                        System.arraycopy(NV12, 0, NV21, 0, width * height);
                        System.arraycopy(NV12, width * height, UV_NV12, 0, width * height / 2);

                        int base = width * height;

                        // Steps over interleaved pairs, swapping each one: for a 4x2 frame the UV
                        // bytes U0 V0 U1 V1 become V0 U0 V1 U1.
                        for (int i = 0; i < width * height / 2; i += 2) {
                            NV21[base + i] = UV_NV12[i + 1];
                            NV21[base + i + 1] = UV_NV12[i];
                        }

                        // The NV21 buffer is given a null release callback.
                        VideoFrame.Buffer nv21Buffer = new NV21Buffer(
                                NV21, width, height, null);

                        // do replace
                        videoFrame.replaceBuffer(
                                nv21Buffer,
                                videoFrame.getRotation(),
                                videoFrame.getTimestampNs());
                        return true;
                    }
                });
            }
            return true;
        }

        @Override
        public boolean onPreEncodeVideoFrame(int i, VideoFrame videoFrame) {
            // Only the capture callback alters frames; the other frame callbacks return false.
            return false;
        }

        @Override
        public boolean onMediaPlayerVideoFrame(VideoFrame videoFrame, int i) {
            return false;
        }

        @Override
        public boolean onRenderVideoFrame(String channelId, int uid, VideoFrame videoFrame) {
            return false;
        }

        @Override
        public int getVideoFrameProcessMode() {
            return 1;
        }

        @Override
        public int getVideoFormatPreference() {
            return 0;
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
            return 1;
        }
    };

    public static void toActivity(Context context) {
        int callState = AgoraCallManager.getInstance().getCallState();
        // Any state other than -1 blocks opening and shows a toast instead.
        if (callState != -1) {
            ToastUtil.showToast("在通话中不能设置哦");
        } else {
            // The permission tip dialog is shown and dismissed at once, before the activity
            // starts.
            Dialog dialog = new PermissionTipDialog(context);
            dialog.show();
            dialog.dismiss();
            context.startActivity(new Intent(context, FaceSettingsActivity.class));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_settings;
    }

    @Override
    protected void init() {
        super.init();

        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Main-thread handler used by showLongToast.
        handler = new Handler(Looper.getMainLooper());
        // The engine must be created and stored before initView, because joinChannel calls
        // enableVideo and startPreview on it.
        AgoraCallManager.getInstance().createEngine();
        engine = AgoraCallManager.getInstance().getRtcEngine();
        // Called before initView, whose joinChannel attaches the helper's local view.
        AgoraFaceBeautyHelper.getInstance().setFaceLocal();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets video resources only when the activity is really finishing and no call is active.
        if (isFinishing() && AgoraCallManager.getInstance().getCallState() == -1) {
            AgoraFaceBeautyHelper.getInstance().resetVideoResources();
        }
    }

    /**
     * Moves the helper's SurfaceView into fl_local at index 0, first detaching it from any other
     * parent. A view that is already in fl_local is left in place. Nothing happens if either view
     * is null.
     */
    private void attachLocalPreview() {
        SurfaceView localView = AgoraFaceBeautyHelper.getInstance().getLocalView();

        if (localView != null && fl_local != null) {
            // Remove from the old parent
            if (surfaceView != null && surfaceView != localView) {
                if (surfaceView.getParent() == fl_local) {
                    fl_local.removeView(surfaceView);
                }
            }
            ViewParent parent = localView.getParent();
            if (parent instanceof ViewGroup && parent != fl_local) {
                ((ViewGroup) parent).removeView(localView);
            }

            surfaceView = localView;
            // Add into the new parent
            if (surfaceView.getParent() == null) {
                fl_local.addView(surfaceView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d(TAG, "(Xcy)onPause releaseBufferRenderer state=" + AgoraCallManager.getInstance().getCallState());
        // Setting isRelease here lets onResume know the preview must be restored.
        AgoraFaceBeautyHelper.getInstance().pauseFacePreview();
        isRelease = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume isRelease=" + isRelease);

        // When a call became active during the pause, the flag stays set and the preview is not
        // restarted.
        if (isRelease && AgoraCallManager.getInstance().getCallState() == -1) {
            isRelease = false;
            AgoraFaceBeautyHelper.getInstance().setFaceLocal();
            attachLocalPreview();

            if (engine != null) {
                // startPreview returns a status code, which is only logged.
                int isPreviewStart = engine.startPreview();
                Logger.d(TAG, "onResume restart local preview status=" + isPreviewStart);
            }
        }
    }
}
