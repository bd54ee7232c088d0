// Stand-in for the face-verification SDK (com.dtf): everything a verification request is built from.
package com.dtf.face.network.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dtf.face.config.ProtocolContent;

import java.util.List;

/**
 * A chainable holder of verification request inputs: each setter stores its argument and returns
 * this, and each getter returns its stored field. Here voiceAudioFileIds, screenVideoFileIds and
 * nfcInfo have no setter, so their getters give null. Both setFaceImage overloads fill separate
 * fields (Bitmap or bytes), and neither field has a getter. faceAttrRect has no getter either, and
 * getFaceInfo returns the rect given to setFaceRect.
 */
public class ValidateParams {
    private String zimId;
    private Context context;
    private String pubKey;
    private String metaInfo;
    private String deviceToken;
    private String data;
    private String uploadFaceImageMd5;
    private ProtocolContent protocolContent;
    private String ossVerifyVideo;
    private String ossVerifyVideoMd5;
    private String ossFaceFile;
    private String ossPhotinusMetaFile;
    private String ossPhotinusVideoFile;
    private List<String> voiceAudioFileIds;
    private List<String> screenVideoFileIds;
    private Bitmap faceImageBitmap;
    private byte[] faceImage;
    private OCRInfo ocrInfo;
    private byte[] ocrFrontBitmap;
    private byte[] verifyContent;
    private byte[] verifyContentSig;
    private Rect faceRect;
    private RectF faceAttrRect;
    private float faceAttrConfidence;
    private float faceAttrQuality;
    private Object nfcInfo;

    public String getZimId() {
        return zimId;
    }

    public ValidateParams setZimId(String zimId) {
        this.zimId = zimId;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public ValidateParams setContext(Context context) {
        this.context = context;
        return this;
    }

    public String getPubKey() {
        return pubKey;
    }

    public ValidateParams setPubKey(String pubKey) {
        this.pubKey = pubKey;
        return this;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public ValidateParams setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
        return this;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public ValidateParams setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public String getData() {
        return data;
    }

    public ValidateParams setData(String data) {
        this.data = data;
        return this;
    }

    public String getUploadFaceImageMd5() {
        return uploadFaceImageMd5;
    }

    public ValidateParams setUploadFaceImageMd5(String uploadFaceImageMd5) {
        this.uploadFaceImageMd5 = uploadFaceImageMd5;
        return this;
    }

    public ProtocolContent getProtocolContent() {
        return protocolContent;
    }

    public ValidateParams setProtocolContent(ProtocolContent protocolContent) {
        this.protocolContent = protocolContent;
        return this;
    }

    public String getOssVerifyVideo() {
        return ossVerifyVideo;
    }

    public ValidateParams setOssVerifyVideo(String ossVerifyVideo) {
        this.ossVerifyVideo = ossVerifyVideo;
        return this;
    }

    public String getOssVerifyVideoMd5() {
        return ossVerifyVideoMd5;
    }

    public ValidateParams setOssVerifyVideoMd5(String ossVerifyVideoMd5) {
        this.ossVerifyVideoMd5 = ossVerifyVideoMd5;
        return this;
    }

    public String getOssFaceFile() {
        return ossFaceFile;
    }

    public ValidateParams setOssFaceFile(String ossFaceFile) {
        this.ossFaceFile = ossFaceFile;
        return this;
    }

    public String getOssPhotinusMetaFile() {
        return ossPhotinusMetaFile;
    }

    public ValidateParams setOssPhotinusMetaFile(String ossPhotinusMetaFile) {
        this.ossPhotinusMetaFile = ossPhotinusMetaFile;
        return this;
    }

    public String getOssPhotinusVideoFile() {
        return ossPhotinusVideoFile;
    }

    public ValidateParams setOssPhotinusVideoFile(String ossPhotinusVideoFile) {
        this.ossPhotinusVideoFile = ossPhotinusVideoFile;
        return this;
    }

    public List<String> getVoiceAudioFileIds() {
        return voiceAudioFileIds;
    }

    public List<String> getScreenVideoFileIds() {
        return screenVideoFileIds;
    }

    public ValidateParams setFaceImage(Bitmap faceImage) {
        this.faceImageBitmap = faceImage;
        return this;
    }

    public ValidateParams setFaceImage(byte[] faceImage) {
        this.faceImage = faceImage;
        return this;
    }

    public OCRInfo getOcrInfo() {
        return ocrInfo;
    }

    public ValidateParams setOcrInfo(OCRInfo ocrInfo) {
        this.ocrInfo = ocrInfo;
        return this;
    }

    public byte[] getOcrFrontBitmap() {
        return ocrFrontBitmap;
    }

    public ValidateParams setOcrFrontBitmap(byte[] ocrFrontBitmap) {
        this.ocrFrontBitmap = ocrFrontBitmap;
        return this;
    }

    public byte[] getVerifyContent() {
        return verifyContent;
    }

    public ValidateParams setVerifyContent(byte[] verifyContent) {
        this.verifyContent = verifyContent;
        return this;
    }

    public byte[] getVerifyContentSig() {
        return verifyContentSig;
    }

    public ValidateParams setVerifyContentSig(byte[] verifyContentSig) {
        this.verifyContentSig = verifyContentSig;
        return this;
    }

    public Rect getFaceInfo() {
        return faceRect;
    }

    public ValidateParams setFaceRect(Rect faceRect) {
        this.faceRect = faceRect;
        return this;
    }

    public ValidateParams setFaceAttrRect(RectF faceAttrRect) {
        this.faceAttrRect = faceAttrRect;
        return this;
    }

    public float getFaceAttrConfidence() {
        return faceAttrConfidence;
    }

    public ValidateParams setFaceAttrConfidence(float faceAttrConfidence) {
        this.faceAttrConfidence = faceAttrConfidence;
        return this;
    }

    public float getFaceAttrQuality() {
        return faceAttrQuality;
    }

    public ValidateParams setFaceAttrQuality(float faceAttrQuality) {
        this.faceAttrQuality = faceAttrQuality;
        return this;
    }

    public Object getNfcInfo() {
        return nfcInfo;
    }
}
