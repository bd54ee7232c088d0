// Stand-in for the face-beauty SDK's native library: there is no native engine here and no licence:
// both licence checks refuse (-1), so no renderer or AI processor starts (false), frames and
// textures pass through untouched, nothing is detected or tracked, and effect settings are ignored.
package com.calnorel.facebeauty.library;

import android.content.Context;

import com.calnorel.facebeauty.model.FBFaceDetectionReport;
import com.calnorel.facebeauty.model.FBPoseDetectionReport;

public class HTNative {
    private static final int LICENSE_REFUSED = -1;

    public static int authorizeSDK(String license, Context context, String licensePath) {
        return LICENSE_REFUSED;
    }

    public static int authorizeSDKByDeviceNum(String license, Context context, String licensePath, String deviceId) {
        return LICENSE_REFUSED;
    }

    public static boolean loadAIProcessor(int mode) {
        return false;
    }

    public static void removeAIProcessor(int mode) {
    }

    public static boolean initImageRenderer(int format, int width, int height, int rotation, boolean isMirror, int glesVersion) {
        return false;
    }

    public static void processImage(byte[] data) {
    }

    public static void releaseImageRenderer() {
    }

    public static boolean initBufferRenderer(int format, int width, int height, int rotation, boolean isMirror, int glesVersion) {
        return false;
    }

    public static void processBuffer(byte[] data) {
    }

    public static void releaseBufferRenderer() {
    }

    public static boolean initTextureRenderer(int width, int height, int rotation, boolean isDoubleInput, int glesVersion) {
        return false;
    }

    public static int processTexture(int textureId) {
        return textureId;
    }

    public static void releaseTextureRenderer() {
    }

    public static boolean initTextureOESRenderer(int width, int height, int rotation, boolean isDoubleInput, int glesVersion) {
        return false;
    }

    public static int processTextureOES(int textureId) {
        return textureId;
    }

    public static void releaseTextureOESRenderer() {
    }

    public static void setRenderEnable(boolean enable) {
    }

    public static void setTransparencyRenderEnable(boolean enable) {
    }

    public static FBFaceDetectionReport[] getFaceDetectionReport() {
        return new FBFaceDetectionReport[0];
    }

    public static FBPoseDetectionReport[] getPoseDetectionReport() {
        return new FBPoseDetectionReport[0];
    }

    public static int isFullBody() {
        return 0;
    }

    public static int isTracking() {
        return 0;
    }

    public static void setHandDetectUseGPUEnable(boolean enable) {
    }

    public static void setBodyDetectUseGPUEnable(boolean enable) {
    }

    public static void setHairMattingUseGPUEnable(boolean enable) {
    }

    public static void setPortraitMattingUseGPUEnable(boolean enable) {
    }

    public static void setPerformancePriorityEnable(boolean enable) {
    }

    public static void setFaceDetectorType(int type) {
    }

    public static void setExtremeLimitEnable(boolean enable) {
    }

    public static void setFaceDetecionCPUPowersaveEnable(boolean enable) {
    }

    public static void setFaceDetectionDistanceLevel(int level) {
    }

    public static void setBeauty(int beauty, int value) {
    }

    public static void setBodyBeauty(int bodyBeauty, int value) {
    }

    public static void setReshape(int reshape, int value) {
    }

    public static void setHairStyling(int hairStyling, int value) {
    }

    public static void setFilter(int filterType, String name, int level) {
    }

    public static void setStyle(String modelPath, int level) {
    }

    public static void setMakeup(int makeupType, String path, String name) {
    }

    public static void setARItem(int itemType, String path) {
    }

    public static void setWatermarkParam(float x, float y, float width, float height, float rotation, float xCrop, float yCrop, float crop) {
    }

    public static void setWatermarkTransparency(int value) {
    }

    public static void setChromaKeyingParams(int smooth, int similarity) {
    }

    public static void setChromaKeyingCurtain(String filePath) {
    }

    public static void setChromaKeyingScene(String filePath) {
    }

    public static void setGestureEffect(String path) {
    }

    public static void setPortraitMattingEffect(String path) {
    }

    public static String getParam(String key, String defaultValue) {
        return defaultValue;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public static String getVersionCode() {
        return "0";
    }
}
