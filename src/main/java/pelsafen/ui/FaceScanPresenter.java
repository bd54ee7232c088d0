/*
 * Runs a face-scan screen from start to finish: it puts a camera preview and a hidden avatar view
 * into the fragment's container, starts FaceScanManager with uiControlHandler, and runs a
 * countdown that can offer retries. When the face is complete it may upload the captured files,
 * then builds and sends a validation request. Coded messages (901–917) reach uiControlHandler and
 * are dispatched on its looper. Every outcome goes through sendErrorCode, then message 903,
 * onErrorCode and sendResponseAndFinish, which finishes the activity. onCreate or onViewAttach
 * must run first, because almost every method uses mBizFragment and mActivity. Shared state is
 * held in pageStatus, faceScanRetryCnt, currentShowAction, mCountDown and the audio fields.
 */
package pelsafen.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTFragmentCallBack;
import com.dtf.face.camera.CameraSurfaceView;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.model.BisBehavCommon;
import com.dtf.face.network.model.BisBehavLog;
import com.dtf.face.network.model.BisBehavTask;
import com.dtf.face.network.model.BisBehavToken;
import com.dtf.face.network.model.BisClientInfo;
import com.dtf.face.network.model.Blob;
import com.dtf.face.network.model.BlobElem;
import com.dtf.face.network.model.FaceInfo;
import com.dtf.face.network.model.Meta;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.network.model.RuntimeInfo;
import com.dtf.face.network.model.Score;
import com.dtf.face.network.model.ValidateContent;
import com.dtf.face.network.model.ValidateData;
import com.dtf.face.network.model.ValidateParams;
import com.dtf.face.ui.toyger.FaceShowElderlyFragment;
import com.dtf.face.verify.R;
import com.dtf.toyger.base.HandlerThreadPool;
import com.dtf.toyger.base.algorithm.TGFaceAttr;

import app.file.Base64Util;
import app.file.CountdownTimer;
import app.crash.LogLevel;
import app.crash.LogManager;
import app.verify.VerifyRouter;
import app.callback2.VerifyCallback;
import app.thread.ExecutorHolder;
import camera.CameraConfig;
import camera.CameraInterface;
import oss.OssUploadManager;
import app.pack.LogPackager;

import faceverify.AudioPlayer;
import faceverify.BitmapUtils;
import faceverify.FaceDetectResult;
import faceverify.ModelDownloadTask;
import faceverify.RsaUtils;

import face.verify.FaceConfig;
import face.verify.FaceConstants;
import face.verify.FaceFrameCache;
import face.verify.FaceScanManager;
import face.verify.FaceState;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceScanPresenter implements ActivityPresenter {
    /**
     * Joins an error code and a message into one string for message 903, which onErrorCode splits
     * again. For example, sendErrorCode("2", "hint") posts "2~_~hint". The separator has no regex
     * metacharacters, so String.split treats it literally.
     */
    public static final String CODE_SPLIT_SIGN            = "~_~";
    /**
     * pageStatus takes these values. onCreate and cleanAndRetryFaceScan set INIT, onPause sets
     * PAUSE while a scan is running, and onStop sets STOP. They are plain mutable statics, so the
     * comparisons work only while nothing reassigns them.
     */
    public static int           STATUS_INIT               = 0;
    public static int           STATUS_PAUSE              = 1;
    public static int           STATUS_STOP               = 2;
    public IDTFragment          mBizFragment;
    public Activity             mActivity;
    /**
     * Set when the presenter is built. initPelsafen resets it after the manager initialises, and
     * onFaceComplete subtracts it to log scanCost in milliseconds.
     */
    public long                 faceScanStartTime         = System.currentTimeMillis();
    /**
     * Never reset in this class; onDestroy uses it to log how long the presenter lived, in
     * milliseconds.
     */
    public long                 activityStartTime         = System.currentTimeMillis();
    public int                  pageStatus                = STATUS_INIT;
    /**
     * Increased only in cleanAndRetryFaceScan and set to zero in initPelsafen; checkRetryCount
     * compares it with the configured maximum.
     */
    public int faceScanRetryCnt = 0;
    public IDTFragment.ICloseCallBack closeCallBack;
    /**
     * Starts at -1, which no mapping in updateUiShowAction produces, so the first mapped tip
     * always counts as a change.
     */
    public int                  currentShowAction         = -1;
    public CameraSurfaceView    mCameraSurfaceView;
    public ImageView            mAvatarView;
    public CountdownTimer       mCountDown;
    public FrameLayout          mCameraContainer;
    public FrameLayout          mPhotinusContianer;
    public View                 mPhotinusView;
    /**
     * Set true by getActionTitle when callbackCode is 1, 2, 3 or 6, and never set false again
     * here, so it keeps its value for the presenter's lifetime.
     */
    public boolean              hasLivenessAction         = false;
    /**
     * Name of the sound to play. soundPlay writes it just before posting audioRunnable, which
     * reads it.
     */
    public String               fileName;
    public boolean              isAudioOpen               = false;
    /**
     * Last tip code that soundPlay mapped to a sound; showFaceTips compares against it so a
     * repeated tip does not restart the same sound.
     */
    public int                  currentAudio              = -1;

    /**
     * Plays or prepares the sound named by fileName. If no sound id exists yet, it loads the sound
     * from assets when the asset listing is non-empty. Otherwise it loads from the cache directory
     * when the file exists and AudioPlayer marks it cached, or else it queues a ModelDownloadTask.
     * Only the else branch calls play, and only once the id appears in loadedNames, so the first
     * request for a name prepares it without playing it here.
     */
    public final Runnable audioRunnable = new Runnable() {
        @Override
        public void run() {
            String name = FaceScanPresenter.this.fileName;
            AudioPlayer.currentName = name;
            if (AudioPlayer.soundPool == null) {
                AudioPlayer.init();
            }
            if (!AudioPlayer.soundIds.containsKey(name)) {
                try {
                    Context context = FaceConfig.getInstance().getContext();
                    String de = FaceShowElderlyFragment.c;
                    // An IOException from the asset listing is caught below and ignored, so that
                    // request simply produces no sound.
                    String files[] = context.getAssets().list(de);
                    boolean isContain = files != null && files.length > 0;
                    if (isContain) {
                        AudioPlayer.load(de, name, false);
                    }
                    else {
                        File dirFill = new File(context.getCacheDir(), FaceShowElderlyFragment.d);
                        // The path is the cache subdirectory, then a separator, then the name
                        // followed by the suffix constant.
                        String filePath=dirFill.getAbsolutePath()+File.separator+(name+FaceShowElderlyFragment.e);
                        if(new File(filePath).exists()&&AudioPlayer.isCached(name)){
                            AudioPlayer.load(dirFill.getAbsolutePath(), name, true);
                        }else {
                            // Starts with an empty map so a missing config or missing suitable map
                            // leads to no download rather than a null dereference. A download is
                            // queued only when the map has entries and holds a non-empty URL for
                            // this name.
                            HashMap<String, String> suiMap = new HashMap<>();
                            AndroidClientConfig config = FaceConfig.getInstance().getAndroidClientConfig();
                            if (config != null && config.suitable != null) {
                                suiMap = config.suitable;
                            }
                            String url = suiMap.get(name);
                            if (suiMap.size() > 0 && !TextUtils.isEmpty(url)) {
                                ExecutorHolder.executor.execute(new ModelDownloadTask(name, url));
                            }
                        }
                    }
                } catch (IOException e) {
                }
            }
            else {
                // A sound id can exist before its load completes; checking loadedNames keeps play
                // from being called for a sound that is not ready yet.
                if (AudioPlayer.loadedNames.contains(AudioPlayer.soundIds.get(name))) {
                    AudioPlayer.play(AudioPlayer.soundIds.get(name));
                }
            }
        }
    };

    /**
     * Tip code that getPromptTitle maps to the photinus top text; it is outside the range of the
     * other tip codes handled there.
     */
    public static final int     TG_TIPS_DO_PHOTIUS        = 100;
    /**
     * Handler(Callback) binds to the looper of the thread that builds the presenter, so every case
     * below runs on that thread. Returning true marks each message as handled, including codes
     * that no case matches.
     */
    public final Handler uiControlHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 901:
                    // arg1 and arg2 are ints and are widened to the double parameters, so the
                    // scales arrive as whole numbers.
                    onCameraSizeChanged(msg.arg1, msg.arg2);
                    break;
                case 902:
                    onFaceComplete();
                    break;
                case 903:
                    onErrorCode((String) msg.obj);
                    break;
                case 904:
                    // peekData returns the Bundle attached to the message without creating one, so
                    // data can be null when the sender attached none.
                    showFaceTips(msg.arg1, msg.arg2, msg.peekData());
                    break;
                case 910:
                    retryFaceScan();
                    break;
                case 911:
                    startPhotinus();
                    break;
                // Pauses the countdown and shows the blurred last frame over the preview. If
                // photinus was in use it ends that phase, and only then does it signal that
                // verification begins.
                case 913:
                    if (mCountDown != null) {
                        mCountDown.pause();
                    }
                    showAvatar(true);
                    if (FaceScanManager.getInstance().usePhotinus()) {
                        mBizFragment.onPhotinusEnd();  
                    }
                    mBizFragment.onVerifyBegin();  
                    break;
                case 912:
                    onChangePhotinusColor(msg.arg1);
                    break;
                case 917:
                    // Tells the fragment photinus was interrupted and sets the overlay to -1,
                    // which as an ARGB int is opaque white.
                    mBizFragment.onPhotinusInterrupt();  
                    if (mPhotinusView != null) {
                        mPhotinusView.setBackgroundColor(-1);
                    }
                    break;
                case 914:
                    // Delivered late by updateUiShowAction; currentShowAction was already set
                    // there, and setting it again here keeps it equal to what the manager was
                    // given.
                    FaceScanManager.getInstance().setShowAction(msg.arg1);
                    currentShowAction = msg.arg1;

                    break;
            }
            return true;
        }
    });

    @Override
    public void onCreate(IDTFragment bizFragment, Activity activity) {
        this.mBizFragment = bizFragment;
        this.mActivity = activity;
        pageStatus = STATUS_INIT;
    }

    @Override
    public void onViewAttach(IDTFragment bizFragment, Activity activity) {
        this.mBizFragment = bizFragment;
        this.mActivity = activity;
        closeCallBack = getCloseCallBack();
        bizFragment.setCloseCallBack(closeCallBack);
        bizFragment.setDTCallBack(new IDTFragment.IDTCallBack() {
            @Override
            public void onElderAudioSwitch(boolean isOpen) {
                FaceScanPresenter.this.isAudioOpen = isOpen;
            }
        });
        initPelsafen();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        // STOP is set only by onStop, so resuming from it means the user left the screen and came
        // back; the scan ends with code 1008, logged as a back-press close.
        if (pageStatus == STATUS_STOP) {
            LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "userBack", "type", "pressBackClose");
            sendErrorCode(FaceConstants.ErrorCodes.ERROR_CODE_1008);
        }
    }

    @Override
    public void onPause() {
        // Acts only while a scan can still be interrupted: not already stopped and not in RET,
        // FACE_COMPLETED or PHOTINUS. It stops the raw camera preview and ends the countdown, then
        // offers a retry if retries remain. checkRetryCount shows the time-out box itself when
        // they are used up.
        FaceState state = FaceScanManager.getInstance().getWorkState();

        if (pageStatus != STATUS_STOP && FaceState.RET != state && FaceState.FACE_COMPLETED != state
                && FaceState.PHOTINUS != state) {
            if (mCameraSurfaceView != null) {
                CameraInterface cameraInterface = mCameraSurfaceView.getCameraInterface();
                if (cameraInterface != null && cameraInterface.getCamera() != null) {
                    try {
                        // Throwable is swallowed so a camera that is already released or in a bad
                        // state cannot crash the pause.
                        cameraInterface.getCamera().stopPreview();
                    } catch (Throwable e) {
                    }
                }
            }

            if (mCountDown != null) {
                mCountDown.cleanup();
            }

            if (checkRetryCount()) {
                showMessageBox(getString(R.string.dtf_message_box_title_operation_fail), "",
                        getString(R.string.dtf_message_box_btn_retry_ok),
                        getString(R.string.dtf_message_box_btn_retry_exit),
                        new IDTFragmentCallBack.MessageBoxCallBack() {
                            @Override
                            public void onCancel() {
                                LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "userBack",
                                        "type", "pressCloseButton");
                                sendErrorCode(FaceConstants.ErrorCodes.ERROR_CODE_1008);
                            }

                            @Override
                            public void onOK() {
                                // Retrying from here restarts the camera preview because
                                // pageStatus will be PAUSE when the user taps OK.
                                cleanAndRetryFaceScan();
                            }
                        });
            }
            // Set whether or not a box appeared; cleanAndRetryFaceScan reads PAUSE to know it must
            // restart the raw camera preview.
            pageStatus = STATUS_PAUSE;
        }
    }

    @Override
    public void onStop() {
        // onResume relies on STOP to detect a return to the screen; any open box is hidden so it
        // is not left over the page.
        pageStatus = STATUS_STOP;
        mBizFragment.hideMessageBox();
    }

    @Override
    public void onDestroy() {
        // Releases the countdown, scan manager and upload manager, then logs the lifetime.
        if (mCountDown != null) {
            mCountDown.cleanup();
        }

        FaceScanManager.getInstance().release();

        OssUploadManager.getInstance().release();
        String eventMap[] = { "timeCost", Long.toString(System.currentTimeMillis() - activityStartTime) };
        LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "destroyPelsafenActivity", eventMap);

        // A null token removes every pending callback and message, including a queued
        // audioRunnable and delayed 914 messages, so nothing runs against the released managers.
        uiControlHandler.removeCallbacksAndMessages(null);
        uiControlHandler.removeMessages(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean onBackPressed() {
        // The fragment gets first refusal, and an open box absorbs the press. Otherwise the exit
        // confirmation is shown. Every path returns true, so the activity never handles back
        // itself.
        if (mBizFragment.onBackPressed()) {
            return true;
        }
        if (mBizFragment.hasShowMessageBox()) {
            return true;
        }
        // Built here as well, in case back is pressed before onViewAttach created it.
        if (closeCallBack == null) {
            closeCallBack = getCloseCallBack();
        }
        closeCallBack.onClose();
        return true;
    }

    @Override
    public boolean isViewActive() {
        return mBizFragment.isActive();
    }

    public void onCameraSizeChanged(double scale, double surfaceScale) {
        // Ignored until initCameraView has made the surface; the transparent color (all-zero ARGB)
        // lets the preview show through once its size is known.
        if (mCameraSurfaceView != null) {
            mBizFragment.onCameraSizeChanged(scale, surfaceScale);
            mCameraSurfaceView.setBackgroundColor(0x00000000);
        }
    }

    /**
     * Logs the scan duration, stops the preview and countdown, then starts the upload path. With
     * OSS forced, uploadOss queues the files and calls onFilesUploadSuccess when done. Otherwise
     * verification starts at once on the executor, off the handler thread.
     */
    private void onFaceComplete() {
        {
            long scanCost = System.currentTimeMillis() - faceScanStartTime;
            String eventMap[] = { "status", "face completed", "scanCost", String.valueOf(scanCost) };
            LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "faceScan", eventMap);

        }

        stopPreview();

        if (mCountDown != null) {
            mCountDown.cleanup();
        }

        LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "uploadFaceImage", "status", "start upload face image");

        if (FaceConfig.getInstance().isForceUseOss()) {
            // 开始上传OSS
            uploadOss();
        }
        else {
            ExecutorHolder.executor.execute(new Runnable() {
                @Override
                public void run() {
                    onFilesUploadSuccess(false);
                }
            });
        }
    }

    private void onErrorCode(String errorCodeStr) {
        String errCode = null;
        String srvRes = "";
        // split with limit -1 keeps trailing empty fields, so "2~_~" gives ["2", ""] and
        // codeData[1] always exists once the separator is present.
        if (errorCodeStr.contains(CODE_SPLIT_SIGN)) {
            String[] codeData = errorCodeStr.split(CODE_SPLIT_SIGN, -1);
            errCode = codeData[0];
            srvRes = codeData[1];
        }
        else {
            errCode = errorCodeStr;
        }

        // An empty code, for example from "~_~msg", falls back to 1000, so the caller always
        // receives a non-empty code.
        if (TextUtils.isEmpty(errCode)) {
            errCode = FaceConstants.ErrorCodes.ERROR_CODE_1000;
        }

        mBizFragment.onVerifyEnd();

        // Code 3003 skips the dialog and goes straight to the direct response, keeping its server
        // message.
        boolean isVerifyFail = errCode.equals("3003");

        // With boxes enabled, known codes show a single-button box, and its OK finishes the screen
        // with an empty message. If the code is in no group, or another box is already open,
        // showErrorMsgBox returns false and the screen finishes at once. On this path srvRes is
        // not passed on.
        if (FaceConfig.getInstance().isUseMsgBox() && !isVerifyFail) {
            final String finalCode = errCode;
            if (!showErrorMsgBox(errCode, new IDTFragmentCallBack.MessageBoxCallBack() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onOK() {
                    sendResponseAndFinish(finalCode, "");
                }
            })) {
                sendResponseAndFinish(errCode, "");
            }
        }
        else {
            sendResponseAndFinish(errCode, srvRes);// 直接回调并退出
        }
    }

    /**
     * Builds ValidateParams, and LogPackager wraps them with a result callback into a map. The
     * code then fills the request data in one of two forms and hands the map to VerifyRouter.
     * Every callback outcome becomes a code through sendErrorCode, so results reach onErrorCode on
     * the handler thread. ossError is true when only some OSS uploads finished.
     */
    public void onFilesUploadSuccess(boolean ossError) {
        Map<String, Object> paramMap = LogPackager.packageZimValidate(generateVerifyContent(), ossError, new VerifyCallback() {
            @Override
            public void onSuccess() {
                LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "netVerifyRes", "status", "success", "verify", "success");
                sendErrorCode(FaceConstants.ErrorCodes.NET_VERIFY_SUCCESS_CODE);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "netVerifyRes", "status", "fail", "msg", "Face Compare onError, code=" + errorCode + " errMsg=" + errorMsg);
                // Only Z1028 maps to 1028; any other compare error is reported as 1027.
                if ("Z1028".equals(errorCode)) {
                    sendErrorCode(FaceConstants.ErrorCodes.ERROR_CODE_1028);
                }
                else {
                    sendErrorCode(FaceConstants.ErrorCodes.ERROR_CODE_1027);
                }
            }

            @Override
            public void onServerError(String errorCode, String errorMsg) {
                LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "netVerifyRes", "status", "fail", "msg", "Server Internal onError, code=" + errorCode + " errMsg=" + errorMsg);
                sendErrorCode(errorCode);
            }

            @Override
            public void onNextVerify(int retryCount, String inputPromotion) {
                // The retry count becomes the code and the prompt becomes the message. For
                // example, 2 and "look up" post "2~_~look up", which onErrorCode splits back.
                String codeData = "" + retryCount;
                sendErrorCode(codeData, inputPromotion);
            }

            @Override
            public void onValidateFail(String retCodeSub, String retMessageSub, String srvRes) {
                LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "netVerifyRes", "status", "success", "verify", "false", "msg", "Face Compare onValidateFail, retCodeSub=" + retCodeSub + " retMessageSub=" + retMessageSub + " srvRes=" + srvRes);
                // The sub-code is appended to the prefix, so the caller can still tell which
                // validation rule failed.
                sendErrorCode(FaceConstants.ErrorCodes.VERIFY_ERROR_PREFIX + retCodeSub);
            }
        });
        // OSS mode: the face image is referred to by its uploaded file name instead of being
        // embedded. content is the JSON of a ValidateData blob plus meta, and the result is stored
        // only through validateParam.setData.
        if (FaceConfig.getInstance().isForceUseOss()) {
            Map<String, Object> data = paramMap;
            ValidateParams validateParam = (ValidateParams) data.get("validateParams");
            String ossFaceFile = validateParam.getOssFaceFile();
            String ossPhotinusMetaFile = validateParam.getOssPhotinusMetaFile();
            String ossPhotinusVideoFile = validateParam.getOssPhotinusVideoFile();
            List<String> ossVoiceAudioFileIds = validateParam.getVoiceAudioFileIds();
            List<String> ossScreenVideoFileIds = validateParam.getScreenVideoFileIds();

            FaceInfo faceInfo = new FaceInfo();
            // Confidence is sent as a string; rect stays at its default when the params carry no
            // face info.
            faceInfo.confidence = String.valueOf(validateParam.getFaceAttrConfidence());
            if (validateParam.getFaceInfo() != null) {
                faceInfo.rect = validateParam.getFaceInfo();
            }
            faceInfo.feaVersion = "1.0";

            BlobElem blobElem = new BlobElem();
            blobElem.subType = "Pano";
            blobElem.idx = 0;
            blobElem.version = "1.0";
            blobElem.type = "face";
            {
                // The blob format expects arrays, so a single face and a single element are each
                // wrapped in a one-element array.
                FaceInfo temfaceInfos[] = { faceInfo };
                blobElem.faceInfos = temfaceInfos;
            }
            blobElem.content = ossFaceFile;

            Blob blob = new Blob();
            blob.blobVersion = "";
            {
                BlobElem tempBlobElem[] = { blobElem };
                blob.blobElem = tempBlobElem;
            }

            Meta meta = new Meta();
            meta.serialize = 1;
            meta.type = "zface";
            meta.score = new Score();
            meta.score.quality = validateParam.getFaceAttrQuality();
            meta.collectInfo = new HashMap<String, Object>();
            // These names are non-empty only when generateVerifyContent saw photinus in use, so
            // the keys are left out otherwise.
            if (!TextUtils.isEmpty(ossPhotinusMetaFile)) {
                meta.collectInfo.put("photinusMetadataFileId", ossPhotinusMetaFile);
            }
            if (!TextUtils.isEmpty(ossPhotinusVideoFile)) {
                meta.collectInfo.put("photinusVideoFileId", ossPhotinusVideoFile);
            }
            // The two id lists are put in unconditionally, whatever the params returned for them.
            meta.collectInfo.put("voiceAudioFileIds", ossVoiceAudioFileIds);
            meta.collectInfo.put("screenVideoFileIds", ossScreenVideoFileIds);
            // Any exception while building runtimeInfo is swallowed, and the request goes on
            // without that entry.
            try {
                String runtimeInfoHash = validateParam.getUploadFaceImageMd5();
                RuntimeInfo runtimeInfo = new RuntimeInfo();
                runtimeInfo.hash = runtimeInfoHash;
                runtimeInfo.algVerison = "";
                meta.collectInfo.put("runtimeInfo", runtimeInfo);
            }
            catch (Exception e) {
            }

            ValidateData validateData = new ValidateData();
            validateData.blob = blob;
            validateData.meta = meta;

            // 构造ValidateContent
            ValidateContent vc = new ValidateContent();
            vc.content = JSON.toJSONString(validateData);

            // BehavLog
            BisBehavLog behavLog = new BisBehavLog();

            // set BisClientInfo
            BisClientInfo bisClientInfo = new BisClientInfo();
            bisClientInfo.setClientVer("2.3.4");
            bisClientInfo.setModel(Build.MODEL);
            bisClientInfo.setOs("android");
            bisClientInfo.setOsVer(Build.VERSION.RELEASE);

            ProtocolContent protocolContent = validateParam.getProtocolContent();

            BisBehavToken bisBehavToken = new BisBehavToken();
            if (protocolContent != null) {
                bisBehavToken.setToken(protocolContent.token);
                bisBehavToken.setSampleMode(protocolContent.sampleMode);
                bisBehavToken.setType(protocolContent.type);
            }

            BisBehavCommon bisBehavCommon = new BisBehavCommon();
            bisBehavCommon.setInvtp("normal");
            bisBehavCommon.setTm("");
            bisBehavCommon.setRetry("0");
            ArrayList<BisBehavTask> list = new ArrayList<>();
            behavLog.setBehavCommon(bisBehavCommon);
            behavLog.setBehavTask(list);
            behavLog.setBehavToken(bisBehavToken);
            behavLog.setClientInfo(bisClientInfo);

            // The behaviour log is JSON and then Base64, so it travels as a string field inside
            // the content JSON.
            vc.behavLog = Base64Util.base64Encode(JSON.toJSONString(behavLog));
            // NO_WRAP keeps the signature on one line with no newline characters inside the JSON
            // string. Without encryption the signature is an empty string.
            if (FaceConfig.getInstance().isNeedEncryption()) {
                vc.contentSig = Base64.encodeToString(validateParam.getVerifyContentSig(), Base64.NO_WRAP);
            }
            else {
                vc.contentSig = "";
            }
            vc.behavLogSig = "";
            vc.bisToken = "";
            // bisToken stays empty unless a protocol content is configured.
            if (protocolContent != null) {
                vc.bisToken = protocolContent.token;
            }
            String dataStr = JSON.toJSONString(vc);
            validateParam.setData(dataStr);
        }
        else{
            ValidateParams validateParam = (ValidateParams) paramMap.get("validateParams");
            String pubKey = validateParam.getPubKey();

            ValidateContent validateContent = new ValidateContent();

            // Direct mode: content is the raw verify content, decoded with the platform default
            // charset.
            String content = new String(validateParam.getVerifyContent());
            validateContent.content = content;
            validateContent.contentSig = Base64.encodeToString(validateParam.getVerifyContentSig(), Base64.NO_WRAP);

            // BehavLog
            BisBehavLog behavLog = new BisBehavLog();

            // set BisClientInfo
            BisClientInfo bisClientInfo = new BisClientInfo();
            bisClientInfo.setClientVer("2.3.4");
            bisClientInfo.setModel(Build.MODEL);
            bisClientInfo.setOs("android");
            bisClientInfo.setOsVer(Build.VERSION.RELEASE);

            ProtocolContent protocolContent = validateParam.getProtocolContent();

            BisBehavToken bisBehavToken = new BisBehavToken();
            if (protocolContent != null) {
                bisBehavToken.setToken(protocolContent.token);
                bisBehavToken.setSampleMode(protocolContent.sampleMode);
                bisBehavToken.setType(protocolContent.type);

                // Only direct mode adds this token, and only when protocol content exists; a null
                // or empty result is sent as "".
                String apdidToken = SgomInfoManager.getTokenResult(validateParam.getContext());
                bisBehavToken.setApdidToken(TextUtils.isEmpty(apdidToken) ? "" : apdidToken);
            }

            BisBehavCommon bisBehavCommon = new BisBehavCommon();
            bisBehavCommon.setInvtp("normal");
            bisBehavCommon.setTm("");
            bisBehavCommon.setRetry("0");

            ArrayList<BisBehavTask> list = new ArrayList<>();
            behavLog.setBehavCommon(bisBehavCommon);
            behavLog.setBehavTask(list);
            behavLog.setBehavToken(bisBehavToken);
            behavLog.setClientInfo(bisClientInfo);

            // Any exception in this block, for example from parsing pubKey, jumps to the catch.
            // The entry is then logged, and behavLog and behavLogSig stay unset on
            // validateContent.
            try {
                // 生成随机因子
                SecureRandom rand = new SecureRandom();
                byte data[] = new byte[16];
                rand.nextBytes(data);

                RsaUtils.encrypt(RsaUtils.getPublicKey(pubKey), data);

                // Hex form of the MD5 of the behaviour-log JSON: each of the 16 bytes becomes two
                // uppercase hex digits, such as 0x0A to "0A", and the result is lowercased into 32
                // characters. If MD5 is unavailable the builder stays empty and "" is recorded.
                StringBuilder md5HexBuilder = new StringBuilder();
                MessageDigest md5 = null;

                try {
                    md5 = MessageDigest.getInstance("MD5");
                    md5.update(JSON.toJSONString(behavLog).getBytes());

                } catch (NoSuchAlgorithmException e) {
                }

                if (md5 != null) {
                    byte[] digest = md5.digest();
                    int digestArrayLen = digest.length;
                    for (int i1 = 0; i1 < digestArrayLen; i1++) {
                        md5HexBuilder.append(String.format("%02X", digest[i1]));
                    }
                }

                String behavLogMd5 = md5HexBuilder.toString().toLowerCase();
                // The hash is appended to a static list on HandlerThreadPool, shared beyond this
                // presenter.
                HandlerThreadPool.result_image_frame_hash.add(behavLogMd5);

                validateContent.behavLog = Base64Util.base64Encode(JSON.toJSONString(behavLog).getBytes());
                validateContent.behavLogSig = "";

            } catch (Exception e) {
                LogManager.getInstance().recordException(e);
            }

            validateContent.bisToken = "";
            if (protocolContent != null) {
                validateContent.bisToken = protocolContent.token;
            }

            String dataStr = JSON.toJSONString(validateContent);

            // Request body: zimId plus zimData (the content JSON), with externParam carrying
            // meta_info. The certificate fields are added only when both OCR info and the front
            // image bytes exist.
            JSONObject params1 = new JSONObject();
            params1.put("zimId", validateParam.getZimId());
            params1.put("zimData", dataStr);
            JSONObject params2 = new JSONObject();
            params2.put("meta_info", validateParam.getMetaInfo());
            byte[] mOcrFrontBitmap = validateParam.getOcrFrontBitmap();
            if (validateParam.getOcrInfo() != null && mOcrFrontBitmap != null) {
                params2.put("cert_name", validateParam.getOcrInfo().name);
                params2.put("cert_no", validateParam.getOcrInfo().num);
                params2.put("cert_type", "IDCARD");
                params2.put("identity_type", "CERT");
                params2.put("custom_data_type", "BASE64_JPG");
                // The front image bytes are sent inline as Base64 without line breaks, matching
                // custom_data_type BASE64_JPG.
                params2.put("custom_data", Base64.encodeToString(mOcrFrontBitmap, Base64.NO_WRAP));
            }
            params1.put("externParam", params2);
            validateParam.setData(params1.toJSONString());

            // Unlike the OSS branch, this branch also puts the data string into the map for the
            // router.
            paramMap.put("data", validateParam.getData());
        }

        // The router takes its callback from the map under "callback", which is the entry
        // LogPackager placed there.
        VerifyRouter.getInstance().zimValidate(paramMap, (APICallback) paramMap.get("callback"));
    }

    /**
     * Builds the views and starts the preview before initialising the manager, because init needs
     * the surface's CameraInterface. On success it resets the retry count and start time and
     * starts the countdown through retryFaceScan. With no camera container the surface stays null,
     * so the scan ends with 1001.
     */
    public void initPelsafen() {
        LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "faceScan", "status", "start preview");
        SgomInfoManager.updateSgomInfo(-11706411, null);
        FaceScanManager taskProcessor = FaceScanManager.getInstance();
            if (taskProcessor != null) {
                initCameraView();
                startPreview();
                if (mCameraSurfaceView != null
                        && taskProcessor.init(mActivity, uiControlHandler, mCameraSurfaceView.getCameraInterface())) {
                    LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "faceScan", "status", "faceScan init Success");
                    faceScanRetryCnt = 0;
                    faceScanStartTime = System.currentTimeMillis();
                    retryFaceScan();
                }
                else {
                    String initErrorCode = FaceConstants.ErrorCodes.ERROR_CODE_1001;
                    LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "faceScan", "status", "init pelsafen presenter fail");
                    sendErrorCode(initErrorCode);
                }
            }
    }

    /**
     * Maps a tip code to a show action: 11 to 1, 14 to 2, 15 to 3, 17 to 5 and 18 to 6. Code 0
     * keeps the current action and any other code maps to 0. Unchanged actions are dropped. For
     * example, tip 15 while the current action is 0 posts 914 with arg1 3 after 100 ms.
     */
    private void updateUiShowAction(int actionResult) {
        int showActionVisible = 0;

        switch (actionResult) {
            case 0:
                showActionVisible = currentShowAction;
                break;
            case 11:
                showActionVisible = 1;
                break;
            case 15:
                showActionVisible = 3;
                break;
            case 14:
                showActionVisible = 2;
                break;
            case 17:
                showActionVisible = 5;
                break;
            case 18:
                showActionVisible = 6;
                break;
        }

        if (currentShowAction == showActionVisible) {
            return;
        }
        currentShowAction = showActionVisible;
        // Removing pending 914 messages first means only the newest action is delivered when tips
        // change quickly.
        uiControlHandler.removeMessages(914);
        Message message = Message.obtain(uiControlHandler); // 把handler自身对象与message绑定
        message.what = 914;
        message.arg1 = currentShowAction;
        // Action 0 is applied at once; other actions wait 100 ms and are cancelled if another
        // change arrives sooner.
        uiControlHandler.sendMessageDelayed(message, currentShowAction == 0 ? 0 : 100);
    }

    /**
     * Updates the title and action text on the fragment, then the show action, then plays a sound
     * if audio is on.
     */
    public void showFaceTips(int errorCode, final int callbackCode, Bundle data) {
        String tipsTitle = getPromptTitle(errorCode);


            String actionTips = getActionTitle(errorCode,callbackCode);
            mBizFragment.onFaceTipsUpdateFace(actionTips, tipsTitle);

        updateUiShowAction(errorCode);

            // currentAudio changes only when soundPlay finds a sound for the code. Codes without a
            // sound, such as 4, leave it unchanged, and a repeated code does not restart playback.
            if (isAudioOpen && currentAudio != errorCode) {
                soundPlay(errorCode);
            }
    }

    /**
     * Chooses the action text from callbackCode. Codes 1, 2, 3 and 6 set hasLivenessAction. For
     * code 0, before any liveness code the photinus text is shown; afterwards text appears only
     * when showAction is non-zero. Other codes give "".
     */
    public String getActionTitle(int showAction,final int callbackCode){
        String actionTips="";
        switch (callbackCode) {
            case 0:
                if (hasLivenessAction) {
                    if (showAction != 0) {
                        actionTips = getString(R.string.dtf_face_comm_tips_text);
                    }
                }
                else {
                    actionTips = getString(R.string.dtf_face_photinus_comm_tips_text);
                }
                break;
            case 1:
                actionTips = getString(R.string.dtf_face_comm_tips_text);
                hasLivenessAction = true;
                break;
            case 3:
                actionTips = getString(R.string.dtf_static_message_right_yaw_liveness);
                hasLivenessAction = true;
                break;
            case 2:
                actionTips = getString(R.string.dtf_static_message_left_yaw_liveness);
                hasLivenessAction = true;
                break;
            case 6:
                actionTips = getString(R.string.dtf_face_photinus_comm_tips_text);
                hasLivenessAction = true;
                break;
            default:
                break;
        }
        return actionTips;
    }



    /**
     * Maps a tip code to its title; 5 and 6 share one string, and codes not listed, such as 0,
     * give "".
     */
    public String getPromptTitle(int code) {
        String tipsTitle="";
        switch (code) {
            case TG_TIPS_DO_PHOTIUS:
                tipsTitle = getString(R.string.dtf_topText_do_photinus);
                break;
            case 19:
                tipsTitle = getString(R.string.dtf_face_too_more);
                // Falls back to a single space so this tip never produces an empty title.
                if (TextUtils.isEmpty(tipsTitle)) {
                    tipsTitle = " ";
                }
                break;
            case 1:
                tipsTitle = getString(R.string.dtf_no_face);
                break;
            case 2:
                tipsTitle = getString(R.string.dtf_distance_too_far);
                break;
            case 3:
                tipsTitle = getString(R.string.dtf_distance_too_close);
                break;
            case 4:
                tipsTitle = getString(R.string.dtf_face_not_in_center);
                break;
            case 5:
            case 6:
                tipsTitle = getString(R.string.dtf_bad_pitch);
                break;
            case 8:
                tipsTitle = getString(R.string.dtf_bad_brightness);
                break;
            case 9:
                tipsTitle = getString(R.string.dtf_bad_quality);
                break;
            case 10:
                tipsTitle = getString(R.string.dtf_bad_eye_openness);
                break;
            case 15:
                tipsTitle = getString(R.string.dtf_right_yaw_guide);
                break;
            case 14:
                tipsTitle = getString(R.string.dtf_left_yaw_guide);
                break;
            case 11:
                tipsTitle = getString(R.string.dtf_blink_openness);
                break;
            case 7:
                tipsTitle = getString(R.string.dtf_is_moving);
                break;
            case 12:
                tipsTitle = getString(R.string.dtf_stack_time);
                break;
        }
        return tipsTitle;
    }

    /**
     * State saved when the scan is paused for a box, and restored when the box closes.
     */
    public FaceState prevWorkState = null;

    private void pauseFaceScanProcess(boolean pause) {
        // If the state is already PAUSE only the countdown is paused; overwriting prevWorkState
        // here would save PAUSE and leave the scan paused after the box closes.
        if(pause && FaceScanManager.getInstance().getWorkState() == FaceState.PAUSE){
            if (mCountDown != null) {
                mCountDown.pause();
            }
            return;
        }
        if (pause) {
            if (mCountDown != null) {
                mCountDown.pause();
            }
            prevWorkState = FaceScanManager.getInstance().setWorkState(FaceState.PAUSE);
        }
        else {
            if (mCountDown != null) {
                mCountDown.resume();
            }
            // Restores the saved state, which is null if no pause has been recorded.
            FaceScanManager.getInstance().setWorkState(prevWorkState);
        }
    }

    /**
     * Shows at most one box at a time and returns false if one is already open. Both buttons first
     * resume the scan and then run the caller's callback. The scan is paused only when the
     * fragment confirms it showed the box, and the return value reports that.
     */
    public boolean showMessageBox(String title, String msg, String yes, String no,
                                  final IDTFragmentCallBack.MessageBoxCallBack callback) {
        if (isAudioOpen) {
            AudioPlayer.stop();
        }
        if (mBizFragment.hasShowMessageBox()) {
            return false;
        }
        if (mBizFragment.onMessageBoxShow(title, msg, yes, no, new IDTFragmentCallBack.MessageBoxCallBack() {
            @Override
            public void onCancel() {
                pauseFaceScanProcess(false);
                if (null != callback) {
                    callback.onCancel();
                }
            }

            @Override
            public void onOK() {
                pauseFaceScanProcess(false);
                if (null != callback) {
                    callback.onOK();
                }
            }
        })) {
            pauseFaceScanProcess(true);
            return true;
        }
        return false;
    }

    /**
     * Groups codes into network, system-error and not-supported boxes, each with a single button.
     * Returns true when a code matches a group and its box is shown.
     */
    public boolean showErrorMsgBox(String errCode, IDTFragmentCallBack.MessageBoxCallBack cb) {

        {
            // equalsIgnoreCase lets codes match regardless of case. A null cancel text gives each
            // group box a single button, and the group return values pass through from
            // showMessageBox.
            if (errCode.equalsIgnoreCase(FaceConstants.ErrorCodes.ERROR_CODE_1025) ||
                    errCode.equalsIgnoreCase(FaceConstants.ErrorCodes.ERROR_CODE_1028) ||
                    errCode.equalsIgnoreCase(FaceConstants.ErrorCodes.ERROR_CODE_1026) ||
                    errCode.equalsIgnoreCase(FaceConstants.ErrorCodes.ERROR_CODE_1027) ||
                    errCode.equalsIgnoreCase(FaceConstants.ErrorCodes.ERROR_CODE_1011) ||
                    errCode.equalsIgnoreCase(FaceConstants.ErrorCodes.ERROR_CODE_1012)) {
                String title = getString(R.string.dtf_message_box_title_network);
                String msg = getString(R.string.dtf_message_box_message_network);
                String okMsg = getString(R.string.dtf_message_box_btn_ok_tip);
                String cancelMsg = null;
                return showMessageBox(title, msg, okMsg, cancelMsg, cb);
            }
            if (errCode.equalsIgnoreCase(FaceConstants.ErrorCodes.ERROR_CODE_1001) ||
                    errCode.equalsIgnoreCase(FaceConstants.ErrorCodes.ERROR_CODE_1013) ||
                    errCode.equalsIgnoreCase(FaceConstants.ErrorCodes.ERROR_CODE_1023)) {
                String title = getString(R.string.dtf_message_box_title_sys_error);
                String msg = getString(R.string.dtf_message_box_message_sys_error);
                String okMsg = getString(R.string.dtf_message_box_btn_ok_tip);
                String cancelMsg = null;
                return showMessageBox(title, msg, okMsg, cancelMsg, cb);
            }
            if (errCode.equalsIgnoreCase(FaceConstants.ErrorCodes.ERROR_CODE_1002) ||
                    errCode.equalsIgnoreCase(FaceConstants.ErrorCodes.ERROR_CODE_1020) ||
                    errCode.equalsIgnoreCase(FaceConstants.ErrorCodes.ERROR_CODE_1021) ||
                    errCode.equalsIgnoreCase(FaceConstants.ErrorCodes.ERROR_CODE_1018) ||
                    errCode.equalsIgnoreCase(FaceConstants.ErrorCodes.ERROR_CODE_1004) ||
                    errCode.equalsIgnoreCase(FaceConstants.ErrorCodes.ERROR_CODE_1003)) {
                String title = getString(R.string.dtf_message_box_title_not_support);
                String msg = getString(R.string.dtf_message_box_message_not_support);
                String okMsg = getString(R.string.dtf_message_box_btn_ok_tip);
                String cancelMsg = null;
                return showMessageBox(title, msg, okMsg, cancelMsg, cb);
            }

            return false;
        }
    }

    /**
     * Maps a tip code to a sound name; codes without a sound, such as 4, 7, 9 and 10, return
     * before anything changes.
     */
    public void soundPlay(int currentAudio) {
        switch (currentAudio) {
            case 19:
                fileName = "dtf_too_more_face";
                break;
            case 1:
                fileName = "dtf_integrity";
                break;
            case 2:
                fileName = "dtf_closer";
                break;
            case 3:
                fileName = "dtf_away";
                break;
            case 5:
            case 6:
                fileName = "dtf_angle";
                break;
            case 8:
                fileName = "dtf_light";
                break;
            case 15:
                fileName = "dtf_right_yaw";
                break;
            case 14:
                fileName = "dtf_left_yaw";
                break;
            case 11:
                fileName = "dtf_blink";
                break;
            case 12:
                fileName = "dtf_stay";
                break;
            default:
                return;
        }
        // Stops the current sound and drops a pending play, so only the last tip in a burst is
        // heard after the 16 ms delay.
        AudioPlayer.stop();
        uiControlHandler.removeCallbacks(audioRunnable);
        uiControlHandler.postDelayed(audioRunnable, 16);

        this.currentAudio = currentAudio;
    }

    public void retryFaceScan() {
        // Uses 20 unless the config gives a positive time.
        int countdownTime = 20;
        AndroidClientConfig conf = FaceConfig.getInstance().getAndroidClientConfig();
        if (conf != null && conf.getColl() != null && conf.getColl().time > 0) {
            countdownTime = conf.getColl().time;
        }
        final int totalTime = countdownTime;
        mCountDown = CountdownTimer.startCountDown(totalTime, new CountdownTimer.CountdownListener() {
            @Override
            public void onCountDownUpdate(final int remaining) {

                // Callbacks may come from another thread; if so the same method is posted to
                // uiControlHandler so the fragment is touched only on that looper.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    uiControlHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCountDownUpdate(remaining);
                        }
                    });
                }
                else {
                    mBizFragment.onTimeChanged(remaining, totalTime);

                }
            }

            @Override
            public void onCountdownCompleted() {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    uiControlHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCountdownCompleted();
                        }
                    });
                }
                else {
                    // With retries left, shows a single-button box whose OK starts a retry. The
                    // title reads as a retry prompt while the page is in INIT and as an operation
                    // failure after a pause. When retries are used up, checkRetryCount has already
                    // shown the time-out box.
                    if (checkRetryCount()) {
                        String title;

                        final int res = R.string.dtf_message_box_title_retry_face_scan;
                        title = getString(pageStatus == STATUS_INIT ? res : R.string.dtf_message_box_title_operation_fail);

                        String msg = getString(R.string.dtf_message_box_message_retry_face_scan);
                        String okMsg = getString(R.string.dtf_message_box_btn_retry_ok);
                        String cancelMsg = null;
                        showMessageBox(title, msg, okMsg, cancelMsg, new IDTFragmentCallBack.MessageBoxCallBack() {
                            @Override
                            public void onCancel() {
                                LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "faceScan", "status", "time out, user back");
                                sendErrorCode(FaceConstants.ErrorCodes.ERROR_CODE_1005);
                            }

                            @Override
                            public void onOK() {
                                cleanAndRetryFaceScan();
                            }
                        });
                    }
                }
            }
        });
    }

    public void sendErrorCode(String errCode) {
        sendErrorCode(errCode, null);
    }

    /**
     * Posts code 903 with "code~_~msg", or just the code when msg is null. The message reaches
     * onErrorCode through the handler, so callers on the executor or upload threads never touch
     * the UI directly.
     */
    public void sendErrorCode(String errCode, String msg) {
        Message message = Message.obtain();
        message.what = 903;
        String codeStr = "";
        if (msg != null) {
            codeStr = errCode + CODE_SPLIT_SIGN + msg;
        }
        else {
            codeStr = errCode;
        }
        message.obj = codeStr;
        uiControlHandler.sendMessage(message);
    }

    /**
     * Creates the full-size overlay once, then tells the fragment photinus started; message 912
     * later sets its color.
     */
    public void startPhotinus() {
        initPhotinusView();
        mBizFragment.onPhotinusBegin();  
    }

    /**
     * Hides the avatar left from an earlier attempt and starts the surface with the manager as its
     * frame callback. previewSize is a static shared setting written on every call. The fragment
     * is told the preview began even when no surface exists.
     */
    public void startPreview() {
        showAvatar(false);

        FaceScanManager taskProcessor = FaceScanManager.getInstance();
            if (taskProcessor != null) {
                if (mCameraSurfaceView != null) {
                    mCameraSurfaceView.setVisibility(View.VISIBLE);
                    CameraConfig.previewSize = 600;
                    mCameraSurfaceView.init(mActivity, true, true, null);
                    mCameraSurfaceView.setCameraCallback(taskProcessor);
                }
            }
        mBizFragment.onCameraPreviewBegin();
    }

    /**
     * Stops through the CameraInterface and always notifies the fragment, even without a surface.
     */
    public void stopPreview() {
        CameraInterface cameraInterface = null;

            if (mCameraSurfaceView != null) {
                cameraInterface = mCameraSurfaceView.getCameraInterface();
            }

        if (cameraInterface != null) {
            cameraInterface.stopPreview();

        }
        mBizFragment.onCameraPreviewEnd();
    }

    public void onChangePhotinusColor(int color) {
        if (mPhotinusView != null) {
            mPhotinusView.setBackgroundColor(color);
        }
        mBizFragment.onPhotinusColorUpdate(color);
    }

    
    /**
     * Returns false without a box once the face is complete or photinus runs. The maximum is 4, or
     * the configured retry value whenever a collection config exists, so a configured 0 makes the
     * first check fail. When reached, it shows a time-out box whose OK ends with 1006 and returns
     * false.
     */
    public boolean checkRetryCount() {
        FaceState state = FaceScanManager.getInstance().getWorkState();

        if (FaceState.FACE_COMPLETED == state || FaceState.PHOTINUS == state) {
            return false;
        }

        int maxRetryCount = 4;
        AndroidClientConfig config = FaceConfig.getInstance().getAndroidClientConfig();
        if (config != null && config.getColl() != null) {
            maxRetryCount = config.getColl().retry;
        }
        if (faceScanRetryCnt >= maxRetryCount) {
            String title = getString(R.string.dtf_message_box_title_retry_face_scan_time_out);
            String msg = getString(R.string.dtf_message_box_message_retry_face_scan_time_out);
            String okMsg = getString(R.string.dtf_message_box_message_btn_retry_ok_time_out);
            String cancelMsg = null;
            showMessageBox(title, msg, okMsg, cancelMsg, new IDTFragmentCallBack.MessageBoxCallBack() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onOK() {
                    LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "faceScan", "status", "time out, not success");
                    sendErrorCode(FaceConstants.ErrorCodes.ERROR_CODE_1006);
                }
            });

            return false;
        }
        else {
            return true;
        }
    }

    private void cleanAndRetryFaceScan() {
        // The preview was stopped on the raw camera in onPause, so it is restarted there before
        // the retry.
        if (pageStatus == STATUS_PAUSE) {
            if (mCameraSurfaceView != null) {
                CameraInterface cameraInterface = mCameraSurfaceView.getCameraInterface();
                if (cameraInterface != null && cameraInterface.getCamera() != null) {
                    try {
                        cameraInterface.getCamera().startPreview();
                    } catch (Throwable e) {
                    }
                }
            }
        }

        pageStatus = STATUS_INIT;
        SgomInfoManager.updateToken();
        // The log records the count before it is increased, so the first retry logs 0 and then
        // sets the count to 1.
        String[] eventMap = { "status", "time out, user retry:" + faceScanRetryCnt + FaceFrameCache.getInstance().getAttrArrayString() };
        LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "faceScan", eventMap);

        faceScanRetryCnt++;
        FaceFrameCache.getInstance().clean();
        FaceScanManager.getInstance().setRetryCount(faceScanRetryCnt);

        mBizFragment.onRetry(faceScanRetryCnt);

        // The new countdown starts through message 910, so retryFaceScan runs on the handler
        // thread after this method returns.
        uiControlHandler.sendEmptyMessage(910);
    }

    /**
     * Hides the avatar, or shows a blurred, shrunken copy of the last cached frame.
     */
    private void showAvatar(boolean isShow) {
        if (mAvatarView == null) {
            return;
        }
        if (!isShow) {
            mAvatarView.setVisibility(View.GONE);
        }
        else {
            mAvatarView.setVisibility(View.VISIBLE);
            Bitmap bm = FaceFrameCache.getInstance().getFrameBitmap();
            Bitmap targetBitmap = null;
            if (bm != null) {
                try {
                    // Integer division by 6 gives the size, so a 1200x900 frame becomes 200x150.
                    // The canvas scale of 1/6 draws the whole frame into it, the filter flag
                    // smooths the reduction, and BitmapUtils then blurs it. An OutOfMemoryError
                    // keeps whatever image the view held before.
                    targetBitmap = Bitmap.createBitmap((int) (bm.getWidth() / 6), (int) (bm.getHeight() / 6), Bitmap.Config.ARGB_4444);

                    Canvas canvasSpecialEffects = new Canvas(targetBitmap);
                    canvasSpecialEffects.scale(1f / 6, 1f / 6);
                    Paint paint = new Paint();
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvasSpecialEffects.drawBitmap(bm, 0, 0, paint);
                    targetBitmap = BitmapUtils.blur(targetBitmap, 1, true);
                } catch (OutOfMemoryError e) {
                }
            }
            if (targetBitmap != null) {
                mAvatarView.setImageBitmap(targetBitmap);
            }
        }
    }

    /**
     * Queues uploads under fixed indexes that generateVerifyContent reads back: 0 is the face
     * JPEG, 1 the color metadata JSON, 2 the color video, and 5 the verification video. If either
     * photinus file cannot be read, photinus is turned off, so the request carries no photinus
     * file ids.
     */
    public void generateOSSContent(byte[] faceImage, OSSConfig config) {
        OssUploadManager.getInstance().addUploadFile(0, config.BucketName, config.FileNamePrefix + "_0.jpeg", faceImage);

        if (FaceScanManager.getInstance().usePhotinus()) {
            // Photinus files.
            byte[] colorInfo = Base64Util.readFileContent(FaceScanManager.getInstance().getPhotinusMetaFilePath());
            byte[] colorVideo = Base64Util.readFileContent(FaceScanManager.getInstance().getPhotinusVideoFilePath());
            if (colorInfo == null || colorVideo == null) {
                FaceScanManager.getInstance().setUsePhotinus(false);
            }
            else {
                OssUploadManager.getInstance().addUploadFile(1, config.BucketName, Base64Util.genOssFileName(config.FileNamePrefix, "colorinfo", "json"), colorInfo);
                OssUploadManager.getInstance().addUploadFile(2, config.BucketName, Base64Util.genOssFileName(config.FileNamePrefix, "colorvideo", "mp4"), colorVideo);
            }
        }

        String verifyFilePath = FaceScanManager.getInstance().getVideoFilePath();
        if (FaceScanManager.getInstance().getUseVideo() && verifyFilePath != null && !TextUtils.isEmpty(verifyFilePath)) {
            byte[] verifyVideo = Base64Util.readFileContent(verifyFilePath);
            // At least three bytes are required. A file starting with 0x50 0x4B, the "PK"
            // signature of ZIP archives, is uploaded with a zip suffix and anything else with mp4.
            if (verifyVideo != null && verifyVideo.length > 2) {
                String endFix = "mp4";
                if (verifyVideo[0] == 0x50 && verifyVideo[1] == 0x4b) { // 判断是否为压缩文件，如果为压缩文件则用zip格式上传至服务器
                    endFix = "zip";
                }

                String fileName = Base64Util.genOssFileName(config.FileNamePrefix, "verifyvideo", endFix);
                OssUploadManager.getInstance().addUploadFile(5, config.BucketName, fileName, verifyVideo);
            }
        }
    }

    public void uploadOss() {
        byte[] dataToUpload;

        // The encrypted image is uploaded when encryption is on; missing bytes end the scan with
        // 6004 before any upload starts.
        if (FaceConfig.getInstance().isNeedEncryption()) {
            dataToUpload = FaceScanManager.getInstance().getEncryptedBitmapByte();
        }
        else {
            dataToUpload = FaceScanManager.getInstance().getReturnBitmapByte();
        }

        if (dataToUpload == null) {
            sendErrorCode(FaceConstants.ErrorCodes.ERROR_CODE_6004);
            return;
        }

        OSSConfig ossConfig = FaceConfig.getInstance().getOssConfig();

        // Without an upload config nothing is queued and the scan ends with 1025.
        if (ossConfig == null) {// 发送错误码 因为没有OssConfig
            {
                String eventMap[] = { "status", "false", "errMsg", "ossConfig is invalid" };
                LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "uploadFaceImage", eventMap);

            }
            sendErrorCode(FaceConstants.ErrorCodes.ERROR_CODE_1025);
            return;
        }

        // The manager is initialised before files are queued, and generateOSSContent fills the
        // queue before the upload starts.
        OssUploadManager.getInstance().init();
        generateOSSContent(dataToUpload, ossConfig);

        OssUploadManager.getInstance().startUploadFiles(FaceConfig.getInstance().getContext(), new OssUploadManager.UploadListener() {
            @Override
            public void onFinish(int finishedCount, int total) {
                onOSSUploadFinish(finishedCount, total);
            }

            @Override
            public boolean onUploadError(int type, String dir, String localFilePath, String errorMsg) {
                {
                    String eventMap[] = { "idx", "" + type, "fileName", localFilePath, "errMsg", errorMsg };
                    LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "ossUploadFileError", eventMap);

                }
                // A rejected access key ends the scan with 6003. Other errors are only logged, and
                // onFinish decides what happens next.
                if ("InvalidAccessKeyId".equalsIgnoreCase(errorMsg)) {
                    sendErrorCode(FaceConstants.ErrorCodes.ERROR_CODE_6003);
                    return false;
                }
                return false;
            }

            @Override
            public boolean onUploadSuccess(int type, String dir, String localFilePath) {
                return true;
            }
        });
    }

    public void onOSSUploadFinish(int finishedCount, int total) {
        // Even a partial upload moves on to verification, with ossError set; for example, 3 of 4
        // files calls onFilesUploadSuccess(true).
        if (finishedCount == total) { // 上传OSS成功 进入下一步
            String eventMap[] = { "count", "" + total };
            LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "ossUploadFileSuccess", eventMap);
            onFilesUploadSuccess(false);
        }
        else { // OSS上传失败还是进入下一步
            onFilesUploadSuccess(true);
        }
    }

    /**
     * Gathers everything the request needs from the config, scan manager and upload manager. The
     * video hash and upload name are set only when video is used and its path is non-empty.
     * Photinus names get the bucket prefix, so bucket "b" and name "m.json" give "/b/m.json",
     * while the face file name is used as it stands.
     */
    public ValidateParams generateVerifyContent() { // 构造ValidateParams
        String zimId = FaceConfig.getInstance().getZimId();
        TGFaceAttr attr = FaceScanManager.getInstance().getFaceAttr();
        LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "startNetVerify", "status", "start net verify");

        String videoMd5 = "";
        String ossVideoName = "";
        if (FaceScanManager.getInstance().getUseVideo()) {
            if (!TextUtils.isEmpty(FaceScanManager.getInstance().getVideoFilePath())) {
                videoMd5 = Base64Util.getFileMd5(FaceScanManager.getInstance().getVideoFilePath());
                ossVideoName = OssUploadManager.getInstance().getUploadFileName(5);
                LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "makeVideo", "status", "true");
            }
            else {
                LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "makeVideo", "status", "false");
            }
        }

        String ossBucketPathPrefix = "/";

        OSSConfig ossConfig = FaceConfig.getInstance().getOssConfig();
        if (ossConfig != null) {
            ossBucketPathPrefix = "/" + ossConfig.BucketName + "/";
        }

        String ossFaceFile = OssUploadManager.getInstance().getUploadFileName(0);

        String ossPhotinusMetaFile = "";
        String ossPhotinusVideoFile = "";
        if (FaceScanManager.getInstance().usePhotinus()) {
            ossPhotinusMetaFile = ossBucketPathPrefix + OssUploadManager.getInstance().getUploadFileName(1);
            ossPhotinusVideoFile = ossBucketPathPrefix + OssUploadManager.getInstance().getUploadFileName(2);
        }

        OCRInfo ocrInfo = FaceScanManager.getInstance().getOcrInfo();

        ValidateParams validateParams = new ValidateParams().setZimId(zimId).setContext(FaceConfig.getInstance().getContext()).setPubKey(FaceScanManager.getInstance().getPubKey()).setMetaInfo(FaceConfig.getInstance().getMetaInfo()).setUploadFaceImageMd5(FaceScanManager.getInstance().getFaceImageMd5()).setProtocolContent(FaceConfig.getInstance().getClientProtocolContent()).setOssVerifyVideo(ossVideoName).setOssVerifyVideoMd5(videoMd5).setOssFaceFile(ossFaceFile).setOssPhotinusMetaFile(ossPhotinusMetaFile).setOssPhotinusVideoFile(ossPhotinusVideoFile);

        // The face image is set from a decoded bitmap, or null when there are no bytes, and then
        // again below through the byte-array overload.
        byte[] imageByte = FaceScanManager.getInstance().getReturnBitmapByte();
        if (imageByte != null && imageByte.length != 0) {
            validateParams.setFaceImage(BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length));
        }
        else {
            validateParams.setFaceImage((Bitmap) null);
        }

        validateParams.setFaceImage(FaceScanManager.getInstance().getReturnBitmapByte()).setOcrInfo(ocrInfo).setDeviceToken(FaceConfig.getInstance().getYunDeviceToken()).setOcrFrontBitmap(FaceScanManager.getInstance().getOcrFrontBitmap()).setVerifyContent(FaceScanManager.getInstance().getVerifyContent()).setVerifyContentSig(FaceScanManager.getInstance().getVerifyContentSig());

        // The rect is copied only when the detect result and its rect both exist; likewise the
        // attribute values are copied only when attr is non-null.
        FaceDetectResult mputResultEntity = FaceScanManager.getInstance().getDetectResult();
        if (mputResultEntity != null) {
            Rect faceRect = mputResultEntity.faceRect;
            if (faceRect != null) {
                validateParams.setFaceRect(faceRect);
            }
        }

        if (attr != null) {
            validateParams.setFaceAttrRect(attr.faceRegion);
            validateParams.setFaceAttrConfidence(attr.confidence);
            validateParams.setFaceAttrQuality(attr.quality);
        }
        return validateParams;
    }

    /**
     * Resolves through mActivity, so it fails if called before onCreate or onViewAttach has stored
     * the activity.
     */
    public String getString(int id) {
        return mActivity.getString(id);
    }

    /**
     * Runs only once; it returns false when the fragment offers no container, and the overlay then
     * stays null and color updates skip the view.
     */
    public boolean initPhotinusView() {
        if (mPhotinusView != null) {
            return true;
        }

        FrameLayout mContaniner = mBizFragment.getPhotinusContainer();

        mPhotinusContianer = mContaniner;
        if (mPhotinusContianer == null) {
            return false;
        }

        mPhotinusContianer.setVisibility(View.VISIBLE);

        mPhotinusView = new View(mActivity, null);

        FrameLayout.LayoutParams illuminationViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        mPhotinusContianer.addView(mPhotinusView, illuminationViewParams);
        return true;
    }

    /**
     * Runs only once. The surface goes in first and the avatar second, so in the FrameLayout the
     * avatar draws above the preview. The avatar starts GONE and FIT_XY stretches the small
     * blurred frame over the whole area.
     */
    public boolean initCameraView() {
        if (mCameraSurfaceView != null) {
            return true;
        }
        FrameLayout mContainer = mBizFragment.getCameraContainer();

        mCameraContainer = mContainer;
        if (mCameraContainer == null) {
            return false;
        }

        mCameraContainer.setVisibility(View.VISIBLE);

        mCameraSurfaceView = new CameraSurfaceView(mActivity, null);
        mAvatarView = new ImageView(mActivity, null);
        mAvatarView.setVisibility(View.GONE);
        mAvatarView.setScaleType(ImageView.ScaleType.FIT_XY);

        FrameLayout.LayoutParams cameraSurfaceViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        mCameraContainer.addView(mCameraSurfaceView, cameraSurfaceViewParams);

        FrameLayout.LayoutParams avatarViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        mCameraContainer.addView(mAvatarView, avatarViewParams);
        return true;
    }

    /**
     * End point for every outcome: logs the code, hands code and message to the manager's
     * response, and finishes the activity.
     */
    private void sendResponseAndFinish(String errCode, String msg) {
        String eventMap[] = { "errCode", errCode };
        LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "PelsafenActivityClose", eventMap);
        FaceScanManager.getInstance().sendResponse(errCode, msg);
        mActivity.finish();
    }

    /**
     * Builds the exit confirmation with OK and cancel buttons. OK ends with 1008, and cancel
     * resumes the scan through the wrapper in showMessageBox. When the box is shown, the frame
     * cache is cleared and the manager reset at once, while the box is open and before the user
     * chooses.
     */
    public IDTFragment.ICloseCallBack getCloseCallBack() {
        return new IDTFragment.ICloseCallBack() {
            @Override
            public void onClose() {
                boolean handled = showMessageBox(getString(R.string.dtf_message_box_title_exit_tip), getString(R.string.dtf_message_box_message_exit_tip), getString(R.string.dtf_message_box_btn_ok_tip), getString(R.string.dtf_message_box_btn_cancel_tip), new IDTFragmentCallBack.MessageBoxCallBack() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onOK() {
                        LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "userBack", "type", "pressCloseButton");
                        sendErrorCode(FaceConstants.ErrorCodes.ERROR_CODE_1008);
                    }
                });
                if (handled) {
                    FaceFrameCache.getInstance().clean();
                    FaceScanManager.getInstance().reset();
                }
            }
        };
    }
}
