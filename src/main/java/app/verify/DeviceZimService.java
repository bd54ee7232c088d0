/*
 * Implements the VerifyRequest network layer for device face, NFC and OCR verification. Each
 * request method builds a map of string parameters and copies the host, app key and secret from
 * networkEnv into PopNetHelper's static fields. It then picks the normal or the "Security" API
 * name by PopNetHelper.isNormalCertifyId and queues an asynchronous request, whose PopCallback
 * parses the JSON reply and reports to the caller's callback. networkEnv is set by initNetwork,
 * and zimInit stores an OSSConfig from its reply in the FaceConfig singleton, which zimFileUpload
 * reads later. A reply Code of 2003 is reported as a server error in the init, OCR and both verify
 * paths.
 */
package app.verify;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.face.network.PopNetHelper;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.config.WishConfig;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.model.BisBehavCommon;
import com.dtf.face.network.model.BisBehavLog;
import com.dtf.face.network.model.BisBehavTask;
import com.dtf.face.network.model.BisBehavToken;
import com.dtf.face.network.model.BisClientInfo;
import com.dtf.face.network.model.Blob;
import com.dtf.face.network.model.BlobElem;
import com.dtf.face.network.model.Meta;
import com.dtf.face.network.model.NetworkEnv;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.network.model.RuntimeInfo;
import com.dtf.face.network.model.ValidateContent;
import com.dtf.face.network.model.ValidateData;
import com.dtf.face.network.model.ValidateParams;
import com.dtf.face.network.model.ZimInitRes;
import com.dtf.face.network.model.ZimOcrIdentifyRes;
import com.dtf.face.network.model.ZimValidateRes;
import com.dtf.face.utils.LogUtils;

import app.callback2.VerifyCallback;
import face.verify.FaceConfig;
import face.verify.FaceConstants;
import facadeverify.OssUploader;
import facadeverify.PopCallback;
import app.crash.LogLevel;
import app.crash.LogManager;
import oss.OssUploadManager;
import app.file.Base64Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the device verification requests (init, verify, OCR, log upload) through PopNetHelper.
 */
public class DeviceZimService implements VerifyRequest {
    /**
     * Holds the host, app key and secret that are copied into PopNetHelper before each request. It
     * stays null until initNetwork receives a NetworkEnv, and while it is null zimInit returns
     * false without sending anything.
     */
    public NetworkEnv networkEnv;

    /**
     * Builds the CertifyData JSON for the NFC verify path. It holds a one-element face blob and a
     * meta whose collectInfo carries the NFC info, wrapped in a ValidateContent together with a
     * Base64-encoded behaviour log. The content and behaviour log signature fields are always
     * empty strings.
     */
    public String buildNfcValidateParams(ValidateParams params) {
        Blob blob = new Blob();
        BlobElem blobElem = new BlobElem();
        blobElem.subType = "Pano";
        blobElem.idx = 0;
        blobElem.version = "1.0";
        blobElem.type = "face";
        // The blob always carries exactly this single element, at index 0.
        blob.blobElem = new BlobElem[]{blobElem};

        blob.blobVersion = "";
        Meta meta = new Meta();
        meta.serialize = 1;
        meta.type = "zface";
        meta.collectInfo = new HashMap<String, Object>();
        // An exception while reading values from params here only leaves collectInfo without the
        // nfcInfo entry; building continues with the remaining steps.
        try {
            String uploadFaceImageMd5 = params.getUploadFaceImageMd5();
            RuntimeInfo runtimeInfo = new RuntimeInfo();
            runtimeInfo.hash = uploadFaceImageMd5;
            runtimeInfo.algVerison = "";
            meta.collectInfo.put("nfcInfo", params.getNfcInfo());
        } catch (Exception e) {
        }
        ValidateData data = new ValidateData();
        data.blob = blob;
        data.meta = meta;
        ValidateContent validateContent = new ValidateContent();
        // Content is serialized at this point, so it holds only the blob and meta and never the
        // behaviour log attached further down.
        validateContent.content = JSON.toJSONString(data);

        BisBehavLog bisBehavLog = new BisBehavLog();
        BisClientInfo bisClientInfo = new BisClientInfo();
        // The client info reports a fixed client version string plus the device model and OS
        // release from android.os.Build.
        bisClientInfo.setClientVer("2.3.4");
        bisClientInfo.setModel(Build.MODEL);
        bisClientInfo.setOs("android");
        bisClientInfo.setOsVer(Build.VERSION.RELEASE);
        ProtocolContent protocolContent = params.getProtocolContent();
        BisBehavToken bisBehavToken = new BisBehavToken();
        // Without protocol content, the token object is serialized with its token, sample mode and
        // type left unset.
        if (protocolContent != null) {
            bisBehavToken.setToken(protocolContent.token);
            bisBehavToken.setSampleMode(protocolContent.sampleMode);
            bisBehavToken.setType(protocolContent.type);
        }
        BisBehavCommon common = new BisBehavCommon();
        common.setInvtp("normal");
        common.setTm("");
        common.setRetry("0");
        // The behaviour task list is always sent empty.
        ArrayList<BisBehavTask> tasks = new ArrayList<BisBehavTask>();
        bisBehavLog.setBehavCommon(common);
        bisBehavLog.setBehavTask(tasks);
        bisBehavLog.setBehavToken(bisBehavToken);
        bisBehavLog.setClientInfo(bisClientInfo);

        String behavLogStr = JSON.toJSONString(bisBehavLog);
        // The behaviour log is first turned into JSON text and then Base64-encoded through
        // Base64Util before it is placed in behavLog.
        String behavLog = Base64Util.base64Encode(behavLogStr);

        validateContent.behavLog = behavLog;
        validateContent.contentSig = "";
        validateContent.behavLogSig = "";
        validateContent.bisToken = "";
        // bisToken repeats the protocol token and stays an empty string when there is no protocol
        // content.
        if (protocolContent != null) {
            validateContent.bisToken = protocolContent.token;
        }
        return JSON.toJSONString(validateContent);
    }

    /**
     * No request is made: the callback receives success with a null map and the method reports
     * true.
     */
    @Override
    public boolean checkSMSCode(Map<String, Object> params, final APICallback<Map<String, Object>> apiCallback) {
        if (apiCallback != null) {
            apiCallback.onSuccess(null);
        }
        return true;
    }

    @Override
    public void initNetwork(Context context, Map<String, Object> networkParams) {
        // Only a value that is an actual NetworkEnv replaces the field. A null map or a missing,
        // null or differently typed entry keeps the previous value.
        if (networkParams != null) {
            Object obj = networkParams.get("networkEnv");
            if (obj != null && obj instanceof NetworkEnv)
                networkEnv = (NetworkEnv) obj;
        }
    }

    /**
     * Like checkSMSCode, this sends nothing, reports success with a null map and returns true.
     */
    @Override
    public boolean requestSMSVerifyCode(Map<String, Object> params, final APICallback<Map<String, Object>> apiCallback) {
        if (apiCallback != null) {
            apiCallback.onSuccess(null);
        }
        return true;
    }

    /**
     * Uploads the bytes under "fileContent" as "fileName", using the OSSConfig that zimInit stored
     * in FaceConfig. OssUploader.upload returns its result directly, so the callback runs before
     * this method returns. The method returns false without touching the callback when the config
     * or params is null.
     */
    @Override
    public boolean zimFileUpload(final Map<String, Object> params, final APICallback<Map<String, Object>> apiCallback) {
        OSSConfig ossConfig = FaceConfig.getInstance().getOssConfig();
        if (ossConfig != null && params != null) {
            final String fileName = (String) params.get("fileName");
            final byte[] localFileData = (byte[]) params.get("fileContent");
            OssUploader.UploadResult result = OssUploader.upload(FaceConfig.getInstance().getContext(),
                    ossConfig.OssEndPoint, ossConfig.AccessKeyId, ossConfig.AccessKeySecret, ossConfig.SecurityToken,
                    ossConfig.BucketName, fileName, localFileData);
            // A null upload result yields onError with all-null arguments, while a failed result
            // passes its message.
            if (result != null) {
                if (apiCallback != null) {
                    if (result.success) {
                        apiCallback.onSuccess(null);
                    } else {
                        apiCallback.onError(null, result.message, null);
                    }
                }
            } else {
                if (apiCallback != null) {
                    apiCallback.onError(null, null, null);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Sends the device init request for the certify id in "zimId", with the meta info and an
     * optional device token. It returns false when the map or networkEnv is null. Otherwise it
     * returns true once the request is queued, and the outcome arrives only through the callback.
     */
    @Override
    public boolean zimInit(final Map<String, Object> zimParams, final APICallback<Map<String, Object>> apiCallback) {
        if (zimParams == null)
            return false;
        final String zimId = (String) zimParams.get("zimId");
        final String metaInfo = (String) zimParams.get("metaInfo");
        final String deviceToken = (String) zimParams.get("deviceToken");
        final Map<String, String> param = new HashMap<>();
        if (networkEnv == null)
            return false;
        // DeviceToken is added only when it is non-empty, while CertifyId and MetaInfo are always
        // put, even when they are null.
        if (!TextUtils.isEmpty(deviceToken))
            param.put("DeviceToken", deviceToken);
        param.put("CertifyId", zimId);
        param.put("MetaInfo", metaInfo);

        // PopNetHelper is configured through static fields, so every request method here assigns
        // them again just before it sends.
        PopNetHelper.HOST = this.networkEnv.safHost;
        PopNetHelper.appKey = this.networkEnv.appKey;
        PopNetHelper.appSecret = this.networkEnv.appSecret;
        String api = "InitDevice";
        // Certify ids that isNormalCertifyId rejects use the Security API with an extra AppVersion
        // parameter. The version argument passed to sendAsynRequest stays "2019-03-07" in both
        // cases.
        if (!PopNetHelper.isNormalCertifyId(zimId)) {
            api = "InitDeviceSecurity";
            param.put("AppVersion", "2021-07-01");
        }
        // Taken just before sending, so initCost in the success event is the round-trip time in
        // milliseconds.
        final long startTime = System.currentTimeMillis();
        final String actionName = api;
        try {
            // Local request logging sits inside a try, so a LogUtils failure never stops the
            // request from being sent.
            if (LogUtils.needLog())
                LogUtils.save(zimId, actionName, param.toString());
        } catch (Throwable t) {
        }
        PopNetHelper.sendAsynRequest(this.networkEnv, api, "2019-03-07", param,
                null, new PopCallback() {
                    @Override
                    public void onFailure(int i, String s, Object o) {
                        // Transport failures are reported as ERROR_CODE_1012 with the failure
                        // message.
                        LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "InitDeviceResFail", "status", "error", "errMsg", s);
                        if (apiCallback != null)
                            apiCallback.onError(FaceConstants.ErrorCodes.ERROR_CODE_1012, s, null);
                    }

                    @Override
                    public void onSuccess(int i, String s, Object o) {
                        LogManager.getInstance().recordEvent(LogLevel.LOG_DEBUG, "InitDeviceResOK", "status", "success", "initCost",
                                String.valueOf(System.currentTimeMillis() - startTime));
                        try {
                            if (LogUtils.needLog())
                                LogUtils.save(zimId, actionName, s);
                        } catch (Throwable t) {
                        }
                        // Code 2003 is tested before validity, so it is reported as a "SERVER"
                        // error even when the reply would otherwise pass isValid.
                        ZimInitRes zimInitRes = Base64Util.json2Object(s, ZimInitRes.class);
                        if (zimInitRes != null && zimInitRes.Code == 2003) {
                            if (apiCallback != null)
                                apiCallback.onError(String.valueOf(2003), s, "SERVER");
                        } else if (zimInitRes != null && zimInitRes.isValid()) {
                            // The OSS settings are saved to FaceConfig only inside this callback
                            // check. With a null callback, a valid reply therefore leaves
                            // FaceConfig unchanged and zimFileUpload keeps returning false.
                            if (apiCallback != null) {
                                OSSConfig ossConfig = new OSSConfig();
                                ossConfig.AccessKeyId = zimInitRes.getAccessKeyId();
                                ossConfig.AccessKeySecret = zimInitRes.getAccessKeySecret();
                                ossConfig.SecurityToken = zimInitRes.getSecurityToken();
                                ossConfig.BucketName = zimInitRes.getBucketName();
                                ossConfig.FileNamePrefix = zimInitRes.getFileName();
                                ossConfig.OssEndPoint = zimInitRes.getOssEndPoint();
                                // Marks the new config as preferring OSS upload wherever possible.
                                ossConfig.useOSSAsPossible = true;
                                FaceConfig.getInstance().setOssConfig(ossConfig);

                                // wishControlBiz becomes null when WishConfig.parse returns null.
                                // resultObject is then serialized with both added fields as the
                                // "data" entry.
                                WishConfig wishConfig = WishConfig.parse(zimInitRes.getWishContent(), zimInitRes.getControlConfig());
                                zimInitRes.resultObject.wishControlBiz = wishConfig != null ? JSON.toJSONString(wishConfig) : null;
                                zimInitRes.resultObject.ossConfigBiz = JSON.toJSONString(ossConfig);
                                Map<String, Object> res = new HashMap<>();
                                res.put("data", JSON.toJSONString(zimInitRes.resultObject));
                                apiCallback.onSuccess(res);
                            }
                        } else {
                            if (apiCallback != null) {
                                // A reply that fails to parse or is invalid yields
                                // NET_RESPONSE_INVALID, with the raw reply as the message.
                                apiCallback.onError("NET_RESPONSE_INVALID", s, null);
                            }
                        }
                    }
                });
        return true;
    }

    /**
     * Sends the verify request for the NFC flow, taking CertifyData from buildNfcValidateParams
     * and reporting through VerifyCallback instead of an APICallback. Every reply branch also
     * writes FaceDataFrameInfo.info_cache as "<certifyId>.<code>.<detail or empty>". Each branch
     * then calls SgomInfoManager.updateSgomInfo with the same constant.
     */
    public void zimNfcValidate(final ValidateParams validateParams, final VerifyCallback zimValidateCallback) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("CertifyId", validateParams.getZimId());
        String deviceToken = validateParams.getDeviceToken();
        if (!TextUtils.isEmpty(deviceToken))
            param.put("DeviceToken", deviceToken);
        // If building the NFC data throws, the request is still sent, only without CertifyData.
        try {
            String data = buildNfcValidateParams(validateParams);
            param.put("CertifyData", data);
        } catch (Exception e) {
        }

        // ExtInfo is always sent, as an empty JSON object when metaInfo is empty.
        JSONObject extInfo = new JSONObject();
        String metaInfo = validateParams.getMetaInfo();
        if (!TextUtils.isEmpty(metaInfo)) {
            // The value from SgomInfoManager is added to the meta JSON as zconfigId. If parsing or
            // updating throws, the unmodified metaInfo string is sent.
            String zconfig = SgomInfoManager.updateSgomInfo(-1910231429, null);
            try {
                JSONObject metaInfoJson = JSON.parseObject(metaInfo);
                metaInfoJson.put("zconfigId", zconfig);
                metaInfo = metaInfoJson.toJSONString();
            } catch (Exception e) {
            }
            extInfo.put("metaInfo", metaInfo);
        }
        param.put("ExtInfo", extInfo.toJSONString());
        final long startTime = System.currentTimeMillis();
        PopNetHelper.HOST = this.networkEnv.safHost;
        PopNetHelper.appKey = this.networkEnv.appKey;
        PopNetHelper.appSecret = this.networkEnv.appSecret;
        // Same normal or Security API choice as in zimInit, based on the certify id.
        String api = "VerifyDevice";
        if (!PopNetHelper.isNormalCertifyId(validateParams.getZimId())) {
            api = "VerifyDeviceSecurity";
            param.put("AppVersion", "2021-07-01");
        }
        final String actionName = api;
        try {
            if (LogUtils.needLog())
                LogUtils.save(validateParams.getZimId(), actionName, param.toString());
        } catch (Throwable t) {
        }
        PopNetHelper.sendAsynRequest(this.networkEnv, api, "2019-03-07", param,
                null, new PopCallback() {
                    // The failure status is passed as a decimal string, and the cache records
                    // ERROR_CODE_1012 with an empty last field.
                    @Override
                    public void onFailure(int i, String s, Object o) {
                        LogManager.getInstance().recordEvent(LogLevel.LOG_ERROR, "NfcVerifyDeviceResError", "status", "false", "errMsg", s);
                        if (zimValidateCallback != null) {
                            zimValidateCallback.onError(i + "", s);
                        }
                        FaceDataFrameInfo.info_cache = validateParams.getZimId() + "." + FaceConstants.ErrorCodes.ERROR_CODE_1012 + ".";
                        SgomInfoManager.updateSgomInfo(294245281, null);
                    }

                    @Override
                    public void onSuccess(int i, String s, Object o) {
                        LogManager.getInstance().recordEvent(LogLevel.LOG_DEBUG, "NfcVerifyDeviceResOK", "status", "true", "content", s,
                                "verifyCost", String.valueOf(System.currentTimeMillis() - startTime));
                        try {
                            if (LogUtils.needLog())
                                LogUtils.save(validateParams.getZimId(), actionName, s);
                        } catch (Throwable t) {
                        }
                        ZimValidateRes zimVilidateRes = Base64Util.json2Object(s, ZimValidateRes.class);
                        // Code 2003 goes to onServerError, and the cache records it as
                        // "<certifyId>.2003.".
                        if (zimVilidateRes != null && zimVilidateRes.Code == 2003) {
                            if (zimValidateCallback != null)
                                zimValidateCallback.onServerError(String.valueOf(2003), s);
                            FaceDataFrameInfo.info_cache = validateParams.getZimId() + ".2003.";
                            SgomInfoManager.updateSgomInfo(294245281, null);
                        } else if (zimVilidateRes != null && zimVilidateRes.isValid() && FaceConstants.ErrorCodes.NET_VERIFY_SUCCESS_CODE.equalsIgnoreCase(zimVilidateRes.getRetCodeSub())) {
                            if (zimValidateCallback != null) {
                                zimValidateCallback.onSuccess();
                            }
                            // For example, certify id "abc" with ProductRetCode "1" and
                            // ValidationRetCode "2" stores "abc.1.2".
                            FaceDataFrameInfo.info_cache = validateParams.getZimId() + "." + zimVilidateRes.ResultObject.ProductRetCode + "." + zimVilidateRes.ResultObject.ValidationRetCode;
                            SgomInfoManager.updateSgomInfo(294245281, null);
                        } else {
                            // A null or invalid reply reports NET_RESPONSE_INVALID as both code
                            // and message. A valid reply uses the server's sub code and sub
                            // message instead.
                            String subMsg = "NET_RESPONSE_INVALID";
                            String subCode = "NET_RESPONSE_INVALID";
                            if (zimVilidateRes != null && zimVilidateRes.isValid()) {
                                subCode = zimVilidateRes.getRetCodeSub();
                                subMsg = zimVilidateRes.getRetMessageSub();
                            }
                            if (zimValidateCallback != null)
                                zimValidateCallback.onValidateFail(subCode, subMsg, s);
                            FaceDataFrameInfo.info_cache = validateParams.getZimId() + "." + subCode + ".";
                            SgomInfoManager.updateSgomInfo(294245281, null);
                        }
                    }
                });
    }

    @Override
    public boolean zimNfcVerify(Map<String, Object> params, APICallback<Map<String, Object>> apiCallback) {
        if (params == null)
            return false;
        try {
            final ValidateParams validateParams = (ValidateParams) params.get("validateParams");
            final VerifyCallback zimValidateCallback = (VerifyCallback) params.get("zimValidateCallback");
            zimNfcValidate(validateParams, zimValidateCallback);
        } catch (Throwable t) {
        }
        return false;
    }

    /**
     * Sends an OCR request for one side of an ID document stored as ossFileName, optionally with
     * the image sent inline. It returns false for a null map, and otherwise true once the request
     * is queued.
     */
    @Override
    public boolean zimOCRIdentify(Map<String, Object> ocrideFymap, final APICallback<Map<String, Object>> apiCallback) {
        if (ocrideFymap == null) {
            return false;
        }
        final String zimId = (String) ocrideFymap.get("zimId");
        final String ossFileName = (String) ocrideFymap.get("ossFileName");
        Boolean isFront = (Boolean) ocrideFymap.get("isFront");
        String ocrBitMapString = (String) ocrideFymap.get("ocrBitmap64");
        Map<String, String> param = new HashMap<String, String>();
        // A Base64 bitmap, when present, is sent inside base64Info keyed by ossFileName. Without
        // one, only the file name identifies the image.
        if (ocrBitMapString != null) {
            JSONObject base64Info = new JSONObject();
            base64Info.put(ossFileName, ocrBitMapString);
            param.put("base64Info", base64Info.toJSONString());
        }
        // The default AppVersion "2020-02-07" is replaced by "2021-07-01" for the Security API,
        // because the later put overwrites the same key.
        param.put("AppVersion", "2020-02-07");
        param.put("CertifyId", zimId);
        param.put("FileName", ossFileName);
        // true selects the face side of the ID, and false the national emblem side.
        if (isFront)
            param.put("Side", "OCR_ID_FACE");
        else
            param.put("Side", "OCR_ID_NATIONAL_EMBLEM");

        PopNetHelper.HOST = this.networkEnv.safHost;
        PopNetHelper.appKey = this.networkEnv.appKey;
        PopNetHelper.appSecret = this.networkEnv.appSecret;
        String api = "OcrDevice";
        if (!PopNetHelper.isNormalCertifyId(zimId)) {
            api = "OcrDeviceSecurity";
            param.put("AppVersion", "2021-07-01");
        }
        final String actionName = api;
        final long startTime = System.currentTimeMillis();
        try {
            if (LogUtils.needLog())
                LogUtils.save(zimId, actionName, param.toString());
        } catch (Throwable t) {
        }
        PopNetHelper.sendAsynRequest(this.networkEnv, api, "2019-03-07", param,
                null, new PopCallback() {
                    @Override
                    public void onFailure(int i, String s, Object o) {
                        // OCR transport failures are logged at debug level with the numeric code,
                        // then passed on as a string.
                        LogManager.getInstance().recordEvent(LogLevel.LOG_DEBUG, "zimOCRIdentify",
                                "status", "error", "code", String.valueOf(i), "errMsg", s);
                        if (apiCallback != null) {
                            apiCallback.onError(String.valueOf(i), s, null);
                        }
                    }

                    @Override
                    public void onSuccess(int i, String s, Object o) {
                        try {
                            if (LogUtils.needLog())
                                LogUtils.save(zimId, actionName, s);
                        } catch (Throwable t) {
                        }
                        LogManager.getInstance().recordEvent(LogLevel.LOG_DEBUG, "zimOCRIdentify",
                                "status", "success", "ocrCost", String.valueOf(System.currentTimeMillis() - startTime));
                        ZimOcrIdentifyRes ocrIdentifyRes = Base64Util.json2Object(s, ZimOcrIdentifyRes.class);
                        // An empty name or num is filled from certName or certNo before the reply
                        // is checked. The serialized "data" on success therefore carries the
                        // filled values.
                        if (ocrIdentifyRes != null && ocrIdentifyRes.ResultObject != null
                                && ocrIdentifyRes.ResultObject.OcrInfo != null) {
                            OCRInfo ocrInfo = ocrIdentifyRes.ResultObject.OcrInfo;
                            if (TextUtils.isEmpty(ocrInfo.name) && ocrInfo.certName != null)
                                ocrInfo.name = ocrInfo.certName;
                            if (TextUtils.isEmpty(ocrInfo.num) && ocrInfo.certNo != null)
                                ocrInfo.num = ocrInfo.certNo;
                        }

                        // Unlike zimInit, an invalid reply here is also tagged "SERVER" in the
                        // third callback argument.
                        if (ocrIdentifyRes != null && ocrIdentifyRes.Code == 2003) {
                            if (apiCallback != null) {
                                apiCallback.onError(String.valueOf(2003), s, "SERVER");
                            }
                        } else {
                            if (apiCallback != null) {
                                if (ocrIdentifyRes != null && ocrIdentifyRes.isValid()) {
                                    Map<String, Object> res = new HashMap<>();
                                    res.put("data", JSON.toJSONString(ocrIdentifyRes.ResultObject));
                                    apiCallback.onSuccess(res);
                                } else {
                                    apiCallback.onError("NET_RESPONSE_INVALID", s, "SERVER");
                                }
                            }
                        }
                    }
                });
        return true;
    }

    /**
     * Uploads the log strings under "logs" as JSON in UploadInfos, with a fixed BizType and
     * AppVersion. The API name and version are always "UploadDeviceInfos" and "2020-11-12", with
     * no Security variant. On success, the callback receives the same logParams map it was given.
     */
    @Override
    public boolean zimUploadLog(Map<String, Object> logParams, final APICallback<Map<String, Object>> apiCallback) {
        if (logParams == null) {
            return false;
        }
        final List<String> logList = (List<String>) logParams.get("logs");
        try {
            if (LogUtils.needLog()) {
                try {
                    // Each entry is comma-separated, and its field at index 15 is used as the
                    // action name for local logging. A throwable here is recorded through
                    // LogManager and ends local logging, but not the upload.
                    for (String item : logList) {
                        String[] fields = item.split(",");
                        LogUtils.save(FaceConfig.getInstance().getZimId(), fields[15], item);
                    }
                } catch (Throwable t) {
                    LogManager.getInstance().recordException(t);
                }
            }
        } catch (Throwable t) {
        }
        // The whole list is serialized to one JSON string regardless of local logging.
        String logStr = Base64Util.object2Json(logList);
        Map<String, String> param = new HashMap<String, String>();
        param.put("BizType", "ALIYUN_CLOUD_AUTH");
        param.put("AppVersion", "2020-11-12");
        param.put("UploadInfos", logStr);

        PopNetHelper.HOST = this.networkEnv.safHost;
        PopNetHelper.appKey = this.networkEnv.appKey;
        PopNetHelper.appSecret = this.networkEnv.appSecret;
        PopNetHelper.sendAsynRequest(this.networkEnv, "UploadDeviceInfos", "2020-11-12", param,
                null, new PopCallback() {
                    // Failures are passed on with the status as a string, and no event is recorded
                    // for this request.
                    @Override
                    public void onFailure(int i, String s, Object o) {
                        if (apiCallback != null) {
                            apiCallback.onError(String.valueOf(i), s, null);
                        }
                    }

                    @Override
                    public void onSuccess(int i, String s, Object o) {
                        if (apiCallback != null) {
                            apiCallback.onSuccess(logParams);
                        }
                    }
                });
        return true;
    }

    /**
     * Sends the main face verify request with CertifyData from validateParams.getData() and an
     * ExtInfo JSON. It returns false for a null map and true once the request is queued. A valid
     * reply reaches the callback as the serialized ResultObject under "data".
     */
    @Override
    public boolean zimValidate(Map<String, Object> validateMap, final APICallback<Map<String, Object>> apiCallback) {
        if (validateMap == null)
            return false;
        final ValidateParams validateParams = (ValidateParams) validateMap.get("validateParams");
        Boolean ossErrorRetry = (Boolean) validateMap.get("ossErrorRetry");
        Map<String, String> param = new HashMap<String, String>();
        param.put("CertifyId", validateParams.getZimId());
        String deviceToken = validateParams.getDeviceToken();
        if (!TextUtils.isEmpty(deviceToken))
            param.put("DeviceToken", deviceToken);
        param.put("CertifyData", validateParams.getData());

        JSONObject extInfo = new JSONObject();
        extInfo.put("videoFileMd5", validateParams.getOssVerifyVideoMd5());
        // Name and number from the OCR info are sent as confirmCertName and confirmCertNo.
        if (validateParams.getOcrInfo() != null) {
            extInfo.put("confirmCertName", validateParams.getOcrInfo().name);
            extInfo.put("confirmCertNo", validateParams.getOcrInfo().num);
        }
        // The video file name is added only when it is non-empty.
        if (!TextUtils.isEmpty(validateParams.getOssVerifyVideo()))
            extInfo.put("videoFileName", validateParams.getOssVerifyVideo());
        String metaInfo = validateParams.getMetaInfo();

        if (!TextUtils.isEmpty(metaInfo))
            extInfo.put("metaInfo", metaInfo);

        // On an OSS upload failure, the captured images are sent inline as base64
        if (ossErrorRetry != null && ossErrorRetry) {
            JSONObject base64Info = new JSONObject();
            ArrayList<OssUploadManager.UploadItem> uploadItems = OssUploadManager.getInstance().getUploadItems();
            // Only upload items whose name ends in ".jpeg" are Base64-encoded without line
            // wrapping and keyed by file name. With no items, base64Info is left out. With items
            // but no JPEGs, "{}" is sent.
            if (uploadItems != null && !uploadItems.isEmpty()) {
                for (int i = 0; i < uploadItems.size(); i++) {
                    if (uploadItems.get(i).fileName.endsWith(".jpeg")) {
                        String base64 = android.util.Base64.encodeToString(uploadItems.get(i).data, android.util.Base64.NO_WRAP);
                        base64Info.put(uploadItems.get(i).fileName, base64);
                    }
                }
                param.put("base64Info", base64Info.toJSONString());
            }
        }

        param.put("ExtInfo", extInfo.toJSONString());
        final long startTime = System.currentTimeMillis();
        PopNetHelper.HOST = this.networkEnv.safHost;
        PopNetHelper.appKey = this.networkEnv.appKey;
        PopNetHelper.appSecret = this.networkEnv.appSecret;
        // Same normal or Security API choice as in the other requests, with AppVersion overriding
        // for Security.
        String api = "VerifyDevice";
        if (!PopNetHelper.isNormalCertifyId(validateParams.getZimId())) {
            api = "VerifyDeviceSecurity";
            param.put("AppVersion", "2021-07-01");
        }
        final String actionName = api;
        try {
            if (LogUtils.needLog())
                LogUtils.save(validateParams.getZimId(), actionName, param.toString());
        } catch (Throwable t) {
        }
        PopNetHelper.sendAsynRequest(this.networkEnv, api, "2019-03-07", param,
                null, new PopCallback() {
                    @Override
                    public void onFailure(int i, String s, Object o) {
                        // Failures here are passed on without recording an event, unlike the init
                        // and NFC paths.
                        if (apiCallback != null) {
                            apiCallback.onError(String.valueOf(i), s, null);
                        }
                    }

                    @Override
                    public void onSuccess(int i, String s, Object o) {
                        LogManager.getInstance().recordEvent(LogLevel.LOG_DEBUG, "VerifyDeviceResOK", "status", "true", "content", s,
                                "verifyCost", String.valueOf(System.currentTimeMillis() - startTime));

                        try {
                            if (LogUtils.needLog())
                                LogUtils.save(validateParams.getZimId(), actionName, s);
                        } catch (Throwable t) {
                        }
                        ZimValidateRes zimVilidateRes = Base64Util.json2Object(s, ZimValidateRes.class);
                        // Code 2003 is checked first. Any other valid reply counts as success
                        // whatever its sub code, unlike zimNfcValidate, which also requires
                        // NET_VERIFY_SUCCESS_CODE.
                        if (zimVilidateRes != null && zimVilidateRes.Code == 2003) {
                            if (apiCallback != null)
                                apiCallback.onError(String.valueOf(2003), s, "SERVER");
                        } else {

                            if (zimVilidateRes != null && zimVilidateRes.isValid()) {
                                Map<String, Object> res = new HashMap<>();
                                res.put("data", JSON.toJSONString(zimVilidateRes.ResultObject));
                                if (apiCallback != null) {
                                    apiCallback.onSuccess(res);
                                }
                            } else {
                                if (apiCallback != null) {
                                    // Invalid or unparsable replies use NET_RESPONSE_INVALID as
                                    // both code and message and pass the raw reply as the third
                                    // argument.
                                    apiCallback.onError("NET_RESPONSE_INVALID", "NET_RESPONSE_INVALID", s);
                                }
                            }
                        }
                    }
                });
        return true;
    }
}
