/*
 * Exposes the beauty SDK as one singleton that passes almost every call through to native code in
 * HTNative. Authorization comes first: the offline methods take a license path, and the online
 * methods ask NetworkAuth for a license. Both store the native result code and a prompt in the
 * shared initInfo and record the application context. The path getters later hand that context to
 * FaceBeauty, and the URL getters build addresses from the static FaceBeauty.resourceUrl. Each
 * renderer family follows the order init, then process, then release; the image and buffer
 * families share one offscreen EGL context.
 */
package com.calnorel.facebeauty;

import app.util.ResourceCopier;
import app.util2.DeviceIdUtil;
import app.util2.BitmapByteUtil;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.calnorel.facebeauty.library.HTNative;
import com.calnorel.facebeauty.model.FBAIEnum;
import com.calnorel.facebeauty.model.FBFaceDetectionReport;
import com.calnorel.facebeauty.model.FBFormatEnum;
import com.calnorel.facebeauty.model.FBHandDetectionReport;
import com.calnorel.facebeauty.model.FBPoseDetectionReport;
import com.calnorel.facebeauty.model.FBPrompt;
import com.calnorel.facebeauty.model.FBRotationEnum;
import com.calnorel.facebeauty.net.AuthResult;
import com.calnorel.facebeauty.net.AuthResultData;
import com.calnorel.facebeauty.net.SNAuthResult;
import com.calnorel.facebeauty.net.SNAuthResultData;

import auth.AuthInfo;
import network.NetworkAuth;
import gl.OffscreenEglContext;

import java.io.File;
import java.util.Objects;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

/**
 * Singleton facade; all state lives on the single instance returned by shareInstance, so settings
 * such as the network node persist across calls.
 */
@Keep
public class FBEffect {
    /**
     * volatile is required by the double-checked locking in shareInstance so another thread never
     * sees a partly constructed instance.
     */
    private static volatile FBEffect instance;
    private final String TAG = "FBEffectLog";
    /**
     * Set by each authorize and init method; the path getters and getContext return or pass null
     * until one of those has run.
     */
    private Context applicationContext;

    /**
     * Node name sent to NetworkAuth; only the exact value "sn" switches authOnline to
     * device-number authorization, the cache check and SNAuthResult parsing, and any other value
     * takes the plain path.
     */
    private String networkNode = "cn";
    /**
     * One mutable AuthInfo reused by every auth call; the offline methods return this same object,
     * so a later auth call changes the code a caller already holds.
     */
    private final AuthInfo initInfo = new AuthInfo();

    private boolean initBitmapRenderer = false;
    /**
     * Offscreen context used when a renderer starts on a thread with no current EGL context; the
     * release methods null it and the init methods recreate it on demand.
     */
    private OffscreenEglContext HTEGLPBuffer = new OffscreenEglContext();

    private FBEffect() {
    }

    /**
     * 获取 FBEffect 单例
     */
    @Keep
    public static FBEffect shareInstance() {
        // The first null check avoids locking once the instance exists; the second check inside
        // the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (FBEffect.class) {
                if (instance == null) {
                    instance = new FBEffect();
                }
            }
        }
        return instance;
    }

    /**
     * @param context       应用Application
     * @param licensePath   授权License
     * @Description 离线使用agora_extension_facebeauty sdk初始化方法
     */
    @Keep
    public AuthInfo authOffline(@NonNull Context context, @NonNull String licensePath) {
        // Keeps the application context rather than the caller's context, since the singleton
        // holds it for the life of the process.
        this.applicationContext = context.getApplicationContext();
        ResourceCopier.initResources(this.applicationContext);
        initInfo.setPrompt(FBPrompt.NativeToast);
        // The native code is stored unchecked; callers read it from the returned AuthInfo, and
        // only the online paths interpret it, counting 1, 2 or 3 as success.
        int ret = HTNative.authorizeSDK(licensePath, this.applicationContext, FaceBeauty.getLicensePath(this.applicationContext));
        initInfo.setCode(ret);
        return initInfo;
    }

    /**
     * @param context 应用Application
     * @param appKey  appKey
     * @param callback 回调
     *
     * @Description 在线使用agora_extension_facebeauty sdk初始化方法。
     * @Description 该方法调用时会根据调用接口返回自动处理相应业务
     */
    @Keep
    public void authOnline(@NonNull Context context, @NonNull String appKey, @NonNull InitCallback callback) {
        this.applicationContext = context.getApplicationContext();
        this.applicationContext.getResources().getDisplayMetrics();
        // Cache short-circuit for the "sn" node: if the cache directory exists and cache.lic is
        // non-empty, it authorizes natively by device id with a null license and sends no network
        // request.
        if (Objects.equals(networkNode, "sn")) {
            String authCacheDir = FaceBeauty.getAuthCacheDir(context);
            File authCacheDirFile = new File(authCacheDir);
            File authCacheFile = new File(authCacheDirFile, "cache.lic");
            if (authCacheDirFile.exists() && authCacheFile.exists() && authCacheFile.length() != 0) {
                int ret = HTNative.authorizeSDKByDeviceNum(null, this.applicationContext, FaceBeauty.getLicensePath(this.applicationContext), DeviceIdUtil.getDeviceId(this.applicationContext));//sn鉴权
                initInfo.setCode(ret);
                // Success is any of the codes 1, 2 or 3; every other value, including 0 and the
                // negative mapped codes, reaches onInitFailure.
                if (initInfo.getCode() == 1 || initInfo.getCode() == 2 || initInfo.getCode() == 3) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFailure();
                }
                // Returning here also skips ResourceCopier.initResources, which only the network
                // path below runs.
                return;
            }
        }
        //请求鉴权
        ResourceCopier.initResources(this.applicationContext);
        // Both callback methods end by storing a code in initInfo and calling exactly one
        // InitCallback method.
        NetworkAuth.getInstance().authorize(appKey, networkNode, new NetworkAuth.AuthCallback() {
            @Override
            public void onAuthSuccess() {
                // Re-runs native authorization with a null license string, choosing the
                // device-number variant for the "sn" node, without parsing any server response.
                int ret = 0;
                //鉴权成功回调
                if (Objects.equals(networkNode, "sn")) {
                    ret = HTNative.authorizeSDKByDeviceNum(null, applicationContext, FaceBeauty.getLicensePath(applicationContext), DeviceIdUtil.getDeviceId(applicationContext));
                } else {
                    ret = HTNative.authorizeSDK(null, applicationContext, FaceBeauty.getLicensePath(applicationContext));
                }
                initInfo.setCode(ret);
                if (initInfo.getCode() == 1 || initInfo.getCode() == 2 || initInfo.getCode() == 3) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFailure();
                }
            }

            @Override
            public void onAuthResult(int code, String result) {
                int ret = 0;
                //返回结果值转义解析
                switch (code) {
                    // On 200 the JSON is parsed into the model matching the node, and the license
                    // from the response is handed to native authorization; a response without a
                    // data object would throw here.
                    case 200:
                        //请求成功，解析返回数据
                        if (Objects.equals(networkNode, "sn")) {
                            SNAuthResult snModel = new Gson().fromJson(result, SNAuthResult.class);
                            SNAuthResultData data = snModel.getData();

                            // The server URL is adopted only when no URL is stored yet, so a value
                            // from setResourceUrl or an earlier response takes precedence.
                            if (FaceBeauty.resourceUrl.isEmpty()) {
                                FaceBeauty.resourceUrl = data.getUrl();
                            }
                            initInfo.setCode(HTNative.authorizeSDKByDeviceNum(data.getLicense(), applicationContext, FaceBeauty.getLicensePath(applicationContext), DeviceIdUtil.getDeviceId(applicationContext)));
                        } else {
                            AuthResult authModel = new Gson().fromJson(result, AuthResult.class);
                            AuthResultData authData = authModel.getData();
                            // Only the non-"sn" path copies the server prompt; the "sn" path keeps
                            // whatever prompt initInfo already had.
                            initInfo.setPrompt(authData.getPrompt());
                            if (FaceBeauty.resourceUrl.isEmpty()) {
                                FaceBeauty.resourceUrl = authData.getUrl();
                            }
                            initInfo.setCode(HTNative.authorizeSDK(authData.getLicense(), applicationContext, FaceBeauty.getLicensePath(applicationContext)));
                        }
                        break;
                    // HTTP errors are mapped to fixed codes without calling native code: 401 to
                    // -1, 403 to -2, 405 to -3, 402 to -4, 406 to -7 and 404 to -8, so each of
                    // them ends in onInitFailure.
                    case 401:
                        initInfo.setCode(-1);
                        break;
                    case 402:
                        initInfo.setCode(-4);
                        break;
                    case 403:
                        initInfo.setCode(-2);
                        break;
                    case 405:
                        initInfo.setCode(-3);
                        break;
                    case 406:
                        initInfo.setCode(-7);
                        break;
                    case 404:
                        initInfo.setCode(-8);
                        break;
                    // Any other status, for example 500, falls back to native authorization with a
                    // null license, the same call onAuthSuccess makes.
                    default:
                        if (Objects.equals(networkNode, "sn")) {
                            ret = HTNative.authorizeSDKByDeviceNum(null, applicationContext, FaceBeauty.getLicensePath(applicationContext), DeviceIdUtil.getDeviceId(applicationContext));
                        } else {
                            ret = HTNative.authorizeSDK(null, applicationContext, FaceBeauty.getLicensePath(applicationContext));
                        }
                        initInfo.setCode(ret);
                        break;
                }

                // This check runs after the switch, so each branch only has to set the code.
                if (initInfo.getCode() == 1 || initInfo.getCode() == 2 || initInfo.getCode() == 3) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFailure();
                }
            }
        });
    }

    /**
     * @Description 使用已获取的授权License初始化
     * @param context     应用Application
     * @param licensePath 授权信息
     */
    @Keep
    public AuthInfo initFaceBeauty(@NonNull Context context, @NonNull String licensePath) {
        // Matches authOffline and also loads the face and hair AI processors after authorizing.
        this.applicationContext = context.getApplicationContext();
        ResourceCopier.initResources(this.applicationContext);
        initInfo.setPrompt(FBPrompt.NativeToast);
        int ret = HTNative.authorizeSDK(licensePath, this.applicationContext, FaceBeauty.getLicensePath(this.applicationContext));
        // The || short-circuits, so the hair processor is not loaded if the face one fails; either
        // failure overrides the native result, so a native 1 followed by a failed load is stored
        // as -6.
        if (!loadAIProcessor(FBAIEnum.AINeonFace.getValue()) || !loadAIProcessor(FBAIEnum.AINeonHair.getValue())) {
            ret = -6;
        }
        initInfo.setCode(ret);
        return initInfo;
    }

    /**
     * @Description 在线鉴权初始化，鉴权成功后加载AI模块
     * @param context  应用Application
     * @param appKey   appKey
     * @param callback 回调
     */
    @Keep
    public void initFaceBeauty(@NonNull Context context, @NonNull String appKey, @NonNull InitCallback callback) {
        // Unlike authOnline, this ignores the network node entirely: it has no cache check, never
        // uses device-number authorization and always parses AuthResult.
        this.applicationContext = context.getApplicationContext();
        this.applicationContext.getResources().getDisplayMetrics();
        ResourceCopier.initResources(this.applicationContext);
        NetworkAuth.getInstance().authorize(appKey, networkNode, new NetworkAuth.AuthCallback() {
            @Override
            public void onAuthSuccess() {
                // No AI processors are loaded on this path or on the default path; only a 200
                // response loads them.
                initInfo.setCode(HTNative.authorizeSDK(null, applicationContext, FaceBeauty.getLicensePath(applicationContext)));
                if (initInfo.getCode() == 1 || initInfo.getCode() == 2 || initInfo.getCode() == 3) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFailure();
                }
            }

            @Override
            public void onAuthResult(int code, String result) {
                switch (code) {
                    case 200:
                        AuthResult authModel = new Gson().fromJson(result, AuthResult.class);
                        AuthResultData authData = authModel.getData();
                        initInfo.setPrompt(authData.getPrompt());
                        if (FaceBeauty.resourceUrl.isEmpty()) {
                            FaceBeauty.resourceUrl = authData.getUrl();
                        }
                        int ret = HTNative.authorizeSDK(authData.getLicense(), applicationContext, FaceBeauty.getLicensePath(applicationContext));
                        // On 200 the AI processor rule of the offline initFaceBeauty applies: if
                        // either load fails, the code becomes -6 whatever native authorization
                        // returned.
                        if (!loadAIProcessor(FBAIEnum.AINeonFace.getValue()) || !loadAIProcessor(FBAIEnum.AINeonHair.getValue())) {
                            ret = -6;
                        }
                        initInfo.setCode(ret);
                        break;
                    case 401:
                        initInfo.setCode(-1);
                        break;
                    case 402:
                        initInfo.setCode(-4);
                        break;
                    case 403:
                        initInfo.setCode(-2);
                        break;
                    case 405:
                        initInfo.setCode(-3);
                        break;
                    case 406:
                        initInfo.setCode(-7);
                        break;
                    case 404:
                        initInfo.setCode(-8);
                        break;
                    default:
                        initInfo.setCode(HTNative.authorizeSDK(null, applicationContext, FaceBeauty.getLicensePath(applicationContext)));
                        break;
                }

                if (initInfo.getCode() == 1 || initInfo.getCode() == 2 || initInfo.getCode() == 3) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFailure();
                }
            }
        });
    }


    /**
     * 获取sdk鉴权结果
     */
    @Keep
    public int getAuthResult() {
        // Returns the code from the most recent auth attempt; before any attempt it is whatever a
        // fresh AuthInfo holds.
        return initInfo.getCode();
    }

    @Keep
    public void setAuthNetworkNode(@NonNull String networkNode) {
        // Read only when authOnline or the online initFaceBeauty next runs, and again inside their
        // callbacks, so it affects later calls, not the current one.
        this.networkNode = networkNode;
    }

    @Keep
    public void setResourceUrl(String url) {
        // Sets the shared base that every URL getter appends folder names to directly; a base
        // without a trailing separator would be glued onto "filter/" and the other folder names.
        FaceBeauty.resourceUrl = url;
    }

    @Keep
    public String getResourceUrl() {
        return FaceBeauty.resourceUrl;
    }

    @Keep
    public void setReourcePath(String path) {
        // Also sets the flag telling FaceBeauty to use this path in place of its own.
        FaceBeauty.resourcePath = path;
        FaceBeauty.useCustomResourcePath = true;
    }

    @Keep
    public boolean loadAIProcessor(int modeValue) {
        // The boolean result is what initFaceBeauty checks to decide on the -6 code.
        return HTNative.loadAIProcessor(modeValue);
    }

    @Keep
    public boolean initImageRenderer(FBFormatEnum format, int width, int heigth, FBRotationEnum rotation, boolean isMirror, int glesVersion) {
        // eglGetCurrentContext is per thread; when the calling thread already has a GL context
        // that context is used, otherwise a pbuffer of width by height is created first.
        if (((EGL10) EGLContext.getEGL()).eglGetCurrentContext() == EGL10.EGL_NO_CONTEXT) {
            // The release methods set this field to null, so it is recreated before reuse.
            if (HTEGLPBuffer == null) {
                HTEGLPBuffer = new OffscreenEglContext();
            }
            HTEGLPBuffer.createPbuffer(width, heigth);
        }
        return HTNative.initImageRenderer(format.getValue(), width, heigth, rotation.getValue(), isMirror, glesVersion);
    }

    @Keep
    public void processImage(byte[] data) {
        HTNative.processImage(data);
    }

    @Keep
    public void releaseImageRenderer() {
        // The native renderer is released before the offscreen context is torn down. Because the
        // image and buffer renderers share this one context, releasing either family also destroys
        // the context the other one may be using.
        HTNative.releaseImageRenderer();
        if (HTEGLPBuffer != null) {
            HTEGLPBuffer.release();
            HTEGLPBuffer = null;
        }
    }

    @Keep
    public boolean initBufferRenderer(FBFormatEnum format, int width, int heigth, FBRotationEnum rotation, boolean isMirror, int glesVersion) {
        if (((EGL10) EGLContext.getEGL()).eglGetCurrentContext() == EGL10.EGL_NO_CONTEXT) {
            if (HTEGLPBuffer == null) {
                HTEGLPBuffer = new OffscreenEglContext();
            }
            HTEGLPBuffer.createPbuffer(width, heigth);
        }
        return HTNative.initBufferRenderer(format.getValue(), width, heigth, rotation.getValue(), isMirror, glesVersion);
    }

    @Keep
    public void processBuffer(byte[] data) {
        HTNative.processBuffer(data);
    }

    @Keep
    public void releaseBufferRenderer() {
        HTNative.releaseBufferRenderer();
        if (HTEGLPBuffer != null) {
            HTEGLPBuffer.release();
            HTEGLPBuffer = null;
        }
    }

    /**
     * Bitmap相关
     **/
    @Keep
    public boolean initBitmapRenderer(FBFormatEnum format, int width, int heigth, FBRotationEnum rotation, boolean isMirror, int glesVersion) {
        // A bitmap renderer is simply the image renderer, including its offscreen-context setup.
        return initImageRenderer(format, width, heigth, rotation, isMirror, glesVersion);
    }

    @Keep
    public Bitmap processBitmap(final Bitmap bitmap) {
        // The bitmap's bytes are processed in place, and the output bitmap is then built from that
        // same array at the input's width and height, so processImage must write its result back
        // into data.
        byte[] data = BitmapByteUtil.bitmapToBytes(bitmap);
        processImage(data);
        return BitmapByteUtil.createBitmap(bitmap.getWidth(), bitmap.getHeight(), data);
    }

    @Keep
    public void releaseBitmapRenderer() {
        // Also releases the shared offscreen context, as releaseImageRenderer does.
        releaseImageRenderer();
    }

    /**
     * Texture相关
     **/
    @Keep
    public boolean initTextureRenderer(int width, int height, FBRotationEnum rotation, boolean isDoubleInput, int glesVersion) {
        // No offscreen context is created here; texture ids are GL objects, so init, process and
        // release run on the caller's current GL context.
        return HTNative.initTextureRenderer(width, height, rotation.getValue(), isDoubleInput, glesVersion);
    }

    @Keep
    public int processTexture(int textureId) {
        // Returns the id of the texture produced by the native code, as an int.
        return HTNative.processTexture(textureId);
    }

    @Keep
    public void releaseTextureRenderer() {
        HTNative.releaseTextureRenderer();
    }

    /**
     * OES Texture相关
     **/
    @Keep
    public boolean initTextureOESRenderer(int width, int height, FBRotationEnum rotation, boolean isDoubleInput, int glesVersion) {
        // Same lifecycle as the plain texture renderer, but for OES textures.
        return HTNative.initTextureOESRenderer(width, height, rotation.getValue(), isDoubleInput, glesVersion);
    }

    @Keep
    public int processTextureOES(int textureId) {
        return HTNative.processTextureOES(textureId);
    }

    @Keep
    public void releaseTextureOESRenderer() {
        HTNative.releaseTextureOESRenderer();
    }

    /**
     * 正常渲染状态
     **/
    @Keep
    public void setRenderEnable(boolean enable) {
        HTNative.setRenderEnable(enable);
    }

    @Keep
    public void setTransparencyRenderEnable(boolean enable) {
        HTNative.setTransparencyRenderEnable(enable);
    }


    /**
     * 获取姿态检测信息
     */
    @Keep
    public FBHandDetectionReport[] getHandDetectionReport() {
        return null;
    }

    @Keep
    public void setHandDetectUseGPUEnable(boolean enable) {
        HTNative.setHandDetectUseGPUEnable(enable);
    }

    @Keep
    public void setBodyDetectUseGPUEnable(boolean enable) {
        HTNative.setBodyDetectUseGPUEnable(enable);
    }

    public FBPoseDetectionReport[] getBodyDetectionReport() {
        // Body reports come from the native pose detection report.
        return HTNative.getPoseDetectionReport();
    }

    /**
     * 获取人体追踪信息
     */
    @Keep
    public int isFullBody() {
        // The native int result is passed through unchanged.
        return HTNative.isFullBody();
    }

    @Keep
    public int isTracking() {
        return HTNative.isTracking();
    }

    /**
     * 设置 Beauty Param
     */
    @Keep
    public void setPerformancePriorityEnable(boolean enable) {
        HTNative.setPerformancePriorityEnable(enable);
    }

    @Keep
    public void setBeauty(int beauty, int value) {
        // Both the effect type and its strength pass through to native code without a range check.
        HTNative.setBeauty(beauty, value);
    }

    public void setBodyBeauty(int bodyBeauty, int value) {
        HTNative.setBodyBeauty(bodyBeauty, value);
    }

    @Keep
    public void setWatermarkParam(float x, float y, float width, float height, float rotation, float xCrop, float yCrop, float crop) {
        HTNative.setWatermarkParam(x, y, width, height, rotation, xCrop, yCrop, crop);
    }

    public void setWatermarkTransparency(int value) {
        HTNative.setWatermarkTransparency(value);
    }

    @Keep
    public void setHairStyling(int hairStyling, int value) {
        HTNative.setHairStyling(hairStyling, value);
    }

    @Keep
    public void setFilter(int filter_type, String path) {
        // The two-argument overload applies a fixed level of 50.
        HTNative.setFilter(filter_type, path,50);
    }

    @Keep
    public void setFilter(int filter_type, String path,int level) {
        HTNative.setFilter(filter_type, path,level);
    }

    @Keep
    public void setStyle(String modelPath, int level) {
        HTNative.setStyle(modelPath, level);
    }

    public void setMakeup(int makeup_type, String path, String name) {
        HTNative.setMakeup(makeup_type, path, name);
    }

    @Keep
    public void setChromaKeyingParams(int smooth, int similarity) {
        HTNative.setChromaKeyingParams(smooth, similarity);
    }

    @Keep
    public void setChromaKeyingCurtain(String filePath) {
        HTNative.setChromaKeyingCurtain(filePath);
    }

    @Keep
    public void setChromaKeyingScene(String filePath) {
        HTNative.setChromaKeyingScene(filePath);
    }

    @Keep
    public void setReshape(int reshape_type, int value) {
        HTNative.setReshape(reshape_type, value);
    }

    @Keep
    public void setARItem(int item_type, String path) {
        HTNative.setARItem(item_type, path);
    }

    @Keep
    public void setGestureEffect(String path) {
        HTNative.setGestureEffect(path);
    }

    @Keep
    public void setAISegEffect(String path) {
        // AI segmentation effects are applied through the native portrait matting call.
        HTNative.setPortraitMattingEffect(path);
    }

    @Keep
    public void setHairMattingUseGPUEnable(boolean enable) {
        HTNative.setHairMattingUseGPUEnable(enable);
    }

    @Keep
    public void setPortraitMattingUseGPUEnable(boolean enable) {
        HTNative.setPortraitMattingUseGPUEnable(enable);
    }

    /**
     * 人脸配置
     **/
    @Keep
    public FBFaceDetectionReport[] getFaceDetectionReport() {
        return HTNative.getFaceDetectionReport();
    }

    @Keep
    public void setFaceDetectorType(int type) {
        HTNative.setFaceDetectorType(type);
    }

    @Keep
    public void setExtremeLimitEnable(boolean enable) {
        HTNative.setExtremeLimitEnable(enable);
    }

    @Keep
    public void setFaceDetectionCPUPowersaveEnable(boolean enable) {
        HTNative.setFaceDetecionCPUPowersaveEnable(enable);
    }

    @Keep
    public void setFaceDetectionDistanceLevel(int level) {
        HTNative.setFaceDetectionDistanceLevel(level);
    }

    /**
     * 获取当前sdk版本号
     */
    @Keep
    public String getVersion() {
        return HTNative.getVersion();
    }

    @Keep
    public String getVersionCode() {
        return HTNative.getVersionCode();
    }


    @Keep
    public String getFilterPath() {
        // Needs applicationContext to be set, that is, an auth or init method must have run first.
        return FaceBeauty.getFilterPath(applicationContext);
    }

    @Keep
    public String getFilterUrl() {
        // Folder URLs are the shared base plus a fixed folder name, for example base + "filter/".
        return FaceBeauty.resourceUrl + "filter/";
    }

    @Keep
    public String getARItemPathBy(int type) {
        // Types 0 to 4 map to local directories for sticker, mask, gift, watermark and 3D effect;
        // any other type returns FaceBeauty.resourceUrl unchanged.
        switch (type) {
            case 0:
                return FaceBeauty.getStickerPath(applicationContext);
            case 1:
                return FaceBeauty.getMaskPath(applicationContext);
            case 2:
                return FaceBeauty.getGiftPath(applicationContext);
            case 3:
                return FaceBeauty.getWatermarkPath(applicationContext);
            case 4:
                return FaceBeauty.get3DEffectPath(applicationContext);
            default:
                return FaceBeauty.resourceUrl;
        }
    }

    @Keep
    public String getARItemUrlBy(int type) {
        // Uses the same type numbering as getARItemPathBy, so type 2 gives resourceUrl + "gift/";
        // any other type returns the bare base.
        switch (type) {
            case 0:
                return FaceBeauty.resourceUrl + "sticker/";
            case 1:
                return FaceBeauty.resourceUrl + "mask/";
            case 2:
                return FaceBeauty.resourceUrl + "gift/";
            case 3:
                return FaceBeauty.resourceUrl + "watermark/";
            case 4:
                return FaceBeauty.resourceUrl + "3d_effect/";
            default:
                return FaceBeauty.resourceUrl;
        }
    }

    @Keep
    public String getChromaKeyingPath() {
        return FaceBeauty.getChromaKeyingPath(applicationContext);
    }

    @Keep
    public String getChromaKeyingUrl() {
        return FaceBeauty.resourceUrl + "gsseg_effect/";
    }

    @Keep
    public String getGestureEffectPath() {
        return FaceBeauty.getGestureEffectPath(applicationContext);
    }

    @Keep
    public String getGestureEffectUrl() {
        return FaceBeauty.resourceUrl + "gesture_effect/";
    }

    @Keep
    public String getAISegEffectPath() {
        return FaceBeauty.getAISegEffectPath(applicationContext);
    }

    @Keep
    public String getAISegEffectUrl() {
        return FaceBeauty.resourceUrl + "aiseg_effect/";
    }


    @Keep
    public String getStylePath() {
        return FaceBeauty.getStylePath(applicationContext);
    }

    @Keep
    public String getStyleUrl() {
        return FaceBeauty.resourceUrl + "style/";
    }

    public String getMakeupPath() {
        return FaceBeauty.getMakeupPath(applicationContext);
    }

    public String getMakeupUrl() {
        return FaceBeauty.resourceUrl + "makeup/";
    }

    /**
     * Adds a subfolder without a trailing separator, so type 3 gives the makeup path +
     * "/eyeshadow", whereas getMakeupUrl ends with "/"; types outside 0 to 6 return "".
     */
    public String getMakeupPath(int type) {
        switch (type) {
            case 0:
                return FaceBeauty.getMakeupPath(applicationContext) + "/lipstick";
            case 1:
                return FaceBeauty.getMakeupPath(applicationContext) + "/eyebrow";
            case 2:
                return FaceBeauty.getMakeupPath(applicationContext) + "/blush";
            case 3:
                return FaceBeauty.getMakeupPath(applicationContext) + "/eyeshadow";
            case 4:
                return FaceBeauty.getMakeupPath(applicationContext) + "/eyeline";
            case 5:
                return FaceBeauty.getMakeupPath(applicationContext) + "/eyelash";
            case 6:
                return FaceBeauty.getMakeupPath(applicationContext) + "/pupils";
            default:
                return "";
        }
    }

    /**
     * Uses the same numbering as getMakeupPath, so type 0 gives resourceUrl + "makeup/lipstick/";
     * unknown types return "".
     */
    public String getMakeupUrl(int type) {
        switch (type) {
            case 0:
                return FaceBeauty.resourceUrl + "makeup/lipstick/";
            case 1:
                return FaceBeauty.resourceUrl + "makeup/eyebrow/";
            case 2:
                return FaceBeauty.resourceUrl + "makeup/blush/";
            case 3:
                return FaceBeauty.resourceUrl + "makeup/eyeshadow/";
            case 4:
                return FaceBeauty.resourceUrl + "makeup/eyeline/";
            case 5:
                return FaceBeauty.resourceUrl + "makeup/eyelash/";
            case 6:
                return FaceBeauty.resourceUrl + "makeup/pupils/";
            default:
                return "";
        }
    }

    public String getParam(String key, String defaultValue) {
        // The fallback value is passed to native code along with the key.
        return HTNative.getParam(key, defaultValue);
    }

    public void removeAIProcessor(int mode) {
        // Counterpart to loadAIProcessor, taking the same mode value.
        HTNative.removeAIProcessor(mode);
    }

    /**
     * @return getApplicationContext()
     */
    public Context getContext() {
        // Returns the application context stored by the last auth or init call, or null if none
        // has run.
        return applicationContext;
    }

    /**
     * Called from the NetworkAuth callbacks, or directly by authOnline on its cache path, with one
     * method per callback invocation.
     */
    @Keep
    public interface InitCallback {
        void onInitSuccess();

        void onInitFailure();
    }
}
