/*
 * Holds the settings and callbacks of one face verification run in a single shared FaceConfig
 * reached through getInstance. Callers fill it with setters, several of which return this for
 * chaining, and install the server protocol with setAndroidClientProtocol. The client-config,
 * doc-config, OCR, NFC and suitable-type queries are all derived from that protocol with null
 * checks, and answer null, false or "0" while no protocol is set. sendResAndExit ends the run by
 * logging the code and handing it to the result callback, on the UI thread when needed.
 * asyncYunDeviceToken fills yunDeviceToken from the session on an executor thread.
 */
package face.verify;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.AndroidDocConfig;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.Protocol;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.config.SDKAction;
import com.dtf.face.config.WishConfig;
import com.dtf.face.network.model.NetworkEnv;
import com.dtf.face.ui.FaceBaseActivity;
import com.dtf.face.verify.IOcrResultCallback;
import com.dtf.face.verify.IVerifyResultCallBack;

import java.util.ArrayList;

import app.thread.ExecutorHolder;
import app.crash.LogLevel;
import app.crash.LogManager;
import app.session.SessionManager;

public class FaceConfig {

    /**
     * singleton
     */
    public static volatile FaceConfig instance;

    public WishConfig wishConfig;
    public Context context;
    public IVerifyResultCallBack resultCallBack;
    public IOcrResultCallback ocrResultCallback;

    public String zimId;

    /**
     * Server-supplied protocol set through setAndroidClientProtocol; its protocolContent is the
     * source for the client config, doc config, OCR and NFC checks and the suitable type.
     */
    public Protocol protocol;

    public String metaInfo;
    public OSSConfig ossConfig;

    public NetworkEnv networkEnv;
    /**
     * Both timeouts start at 20, and their setters keep the old value for zero or negative input,
     * so they stay positive.
     */
    public int timeoutFoInit = 20;
    public int timeoutForVerify = 20;
    public boolean useMsgBox;
    /**
     * Defaults to true, so encryption stays on unless setNeedEncryption(false) is called.
     */
    public boolean isNeedEncryption = true;

    /**
     * The bounded wildcard makes the compiler reject any class that does not extend
     * FaceBaseActivity.
     */
    public Class<? extends FaceBaseActivity> pelsafenLandActivityClz;
    public Class<? extends FaceBaseActivity> pelsafenPortActivityClz;


    public IDTUIListener uiCustomListener;
    public Class<? extends IDTFragment> uiCustomFragment;
    public Class<? extends IDTFragment> wishFragmentClz;

    public String apdidDeviceToken;//APDID
    /**
     * Written from an executor thread by asyncYunDeviceToken and read by getYunDeviceToken, so a
     * read made before that task finishes sees the previous value, which is null at first.
     */
    public String yunDeviceToken;

    /**
     * Double-checked locking: the unsynchronized null check keeps later calls lock-free, and the
     * second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static FaceConfig getInstance() {
        if (instance == null) {
            synchronized (FaceConfig.class) {
                if (instance == null) {
                    instance = new FaceConfig();
                }
            }
        }
        return instance;
    }

    public void release() {
    }

    /**
     * Returns at once; the session lookup runs later on ExecutorHolder.executor.
     */
    public void asyncYunDeviceToken() {
        ExecutorHolder.executor.execute(new Runnable() {
            @Override
            public void run() {
                String yunDeviceToken = SessionManager.getSession();
                // A null or empty session leaves any earlier token in place instead of clearing
                // it.
                if (yunDeviceToken != null && !yunDeviceToken.isEmpty()) {
                    FaceConfig.this.yunDeviceToken = yunDeviceToken;
                }
            }
        });
    }

    public FaceConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public WishConfig getWishConfig() {
        return wishConfig;
    }

    public FaceConfig setOcrResultCallback(IOcrResultCallback callback) {
        this.ocrResultCallback = callback;
        return this;
    }

    public FaceConfig setPelsafenLandActivityClz(Class<? extends FaceBaseActivity> clz) {
        this.pelsafenLandActivityClz = clz;
        return this;
    }

    public FaceConfig setPelsafenPortActivityClz(Class<? extends FaceBaseActivity> clz) {
        this.pelsafenPortActivityClz = clz;
        return this;
    }

    public IDTUIListener getUiCustomListener() {
        return uiCustomListener;
    }

    public void setUiCustomListener(IDTUIListener uiCustomListener) {
        this.uiCustomListener = uiCustomListener;
    }

    public IOcrResultCallback getOcrResultCallback() {
        return ocrResultCallback;
    }

    public Class<? extends FaceBaseActivity> getPelsafenLandActivityClz() {
        return pelsafenLandActivityClz;
    }

    public Class<? extends FaceBaseActivity> getPelsafenPortActivityClz() {
        return pelsafenPortActivityClz;
    }

    public void setWishConfig(WishConfig wishConfig) {
        this.wishConfig = wishConfig;
    }

    public FaceConfig setResultCallBack(IVerifyResultCallBack callBack) {
        this.resultCallBack = callBack;
        return this;
    }

    public IVerifyResultCallBack getResultCallBack() {
        return resultCallBack;
    }

    public String getZimId() {
        return zimId;
    }

    public void setZimId(String zimId) {
        this.zimId = zimId;
    }

    public int getTimeoutFoInit() {
        return timeoutFoInit;
    }

    /**
     * Only positive values are taken, e.g. setTimeoutFoInit(0) leaves timeoutFoInit at its default
     * of 20.
     */
    public void setTimeoutFoInit(int timeoutForMeta) {
        if (timeoutForMeta > 0) {
            this.timeoutFoInit = timeoutForMeta;
        }
    }

    public int getTimeoutForVerify() {
        return timeoutForVerify;
    }

    public void setTimeoutForVerify(int timeoutForVerify) {
        if (timeoutForVerify > 0) {
            this.timeoutForVerify = timeoutForVerify;
        }
    }

    public NetworkEnv getNetworkEnv() {
        return networkEnv;
    }

    public void setNetworkEnv(NetworkEnv stage) {
        this.networkEnv = stage;
    }


    public void setNeedEncryption(boolean needEncryption) {
        isNeedEncryption = needEncryption;
    }

    public boolean isNeedEncryption() {
        return isNeedEncryption;
    }

    public void setOssConfig(OSSConfig ossConfig) {
        this.ossConfig = ossConfig;
    }

    public OSSConfig getOssConfig() {
        return ossConfig;
    }

    /**
     * The event is logged first, so it is recorded even when no result callback is set; in that
     * case nothing else happens.
     */
    public void sendResAndExit(Context context, final String errCode, final String errMsg) {
        LogManager.getInstance().recordEvent(LogLevel.LOG_INFO, "sendErrorCode", "errCode", errCode);
        // Flushes right away only when file logging is off; with file logging on, no flush happens
        // here.
        if (!LogManager.fileLogEnabled) {
            LogManager.getInstance().flush();
        }
        if (resultCallBack != null) {
            // A call from a worker thread with an Activity context is posted to the UI thread and
            // runs later. From the main thread, or with a non-Activity context, the callback runs
            // synchronously on the calling thread.
            if (context instanceof Activity && Looper.getMainLooper() != Looper.myLooper()) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resultCallBack.sendResAndExit(errCode, errMsg);
                    }
                });
            } else {
                resultCallBack.sendResAndExit(errCode, errMsg);
            }
        }
    }

    /**
     * 设置协议
     *
     * @param protocol
     */
    public void setAndroidClientProtocol(Protocol protocol) {
        // The protocol must be assigned first, because simpleFlagsDetect at the end reads it back
        // through getAndroidClientConfig.
        this.protocol = protocol;
        if (protocol != null && protocol.protocolContent != null) {
            // A null protocol or null content leaves FaceDataFrameInfo.info_cache holding the
            // previous token.
            FaceDataFrameInfo.info_cache = protocol.protocolContent.token;
        }
        // Recomputed on every protocol change, including a null one, which turns simple-flags
        // detection on.
        simpleFlagsDetect();
    }

    public ProtocolContent getClientProtocolContent() {
        if (protocol != null) {
            return protocol.protocolContent;
        }
        return null;
    }

    public AndroidClientConfig getAndroidClientConfig() {
        if (protocol != null && protocol.protocolContent != null) {
            return protocol.protocolContent.androidClientConfig;
        }
        return null;
    }

    public AndroidDocConfig getAndroidDocConfig() {
        if (protocol != null && protocol.protocolContent != null) {
            return protocol.protocolContent.androidDocConfig;
        }
        return null;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public FaceConfig setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
        return this;
    }

    public String getApdidDeviceToken() {
        return apdidDeviceToken;
    }

    public void setApdidDeviceToken(String apdidDeviceToken) {
        this.apdidDeviceToken = apdidDeviceToken;
    }

    public String getYunDeviceToken() {
        return yunDeviceToken;
    }

    public Class<? extends IDTFragment> getWishFragmentClz() {
        return wishFragmentClz;
    }

    public void setWishFragmentClz(Class<? extends IDTFragment> wishFragmentClz) {
        this.wishFragmentClz = wishFragmentClz;
    }

    public Class<? extends IDTFragment> getUiCustomFragment() {
        return uiCustomFragment;
    }

    public void setUiCustomFragment(Class<? extends IDTFragment> uiCustomFragment) {
        this.uiCustomFragment = uiCustomFragment;
    }

    /**
     * 是否注册ocr action
     */
    public boolean isOcrEnabled() {
        // With no protocol set, OCR counts as off.
        AndroidClientConfig clientConfig = this.getAndroidClientConfig();
        if (clientConfig == null) {
            return false;
        }
        ArrayList<SDKAction> sdkActionList = clientConfig.getSdkActionList();
        if (sdkActionList != null && sdkActionList.size() > 0) {
            for (SDKAction sdkAction : sdkActionList) {
                // Action names are matched case-insensitively, so "OCR" or "Ocr" also count, and
                // the first match returns true.
                if ("ocr".equalsIgnoreCase(sdkAction.actionName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isUseMsgBox() {
        return useMsgBox;
    }

    public void setUseMsgBox(boolean useMsgBox) {
        this.useMsgBox = useMsgBox;
    }

    public boolean isForceUseOss() {
        return ossConfig != null && ossConfig.useOSSAsPossible;
    }

    public boolean isNFCMode() {
        if (protocol != null
                && protocol.protocolContent != null
                && protocol.protocolContent.androidDocConfig != null
                && protocol.protocolContent.androidDocConfig.getColl() != null) {
            // The comparison is case-sensitive, so an opType of "nfc" does not select NFC mode.
            if ("NFC".equals(protocol.protocolContent.androidDocConfig.getColl().opType)) {
                return true;
            }
        }
        return false;
    }

    public String getSuitableType() {
        AndroidClientConfig clientConfig = this.getAndroidClientConfig();
        String ret = "0";
        // Falls back to "0" when there is no config, no suitable map or no suitableType key; a key
        // that is present with a null value returns null.
        if (clientConfig != null && clientConfig.suitable != null && clientConfig.suitable.containsKey("suitableType")) {
            ret = clientConfig.suitable.get("suitableType");
        }
        return ret;
    }

    public void setSuitableType(String suitableType){
        AndroidClientConfig clientConfig = this.getAndroidClientConfig();
        // Without a loaded client config the value is dropped. Otherwise it goes into the same map
        // getSuitableType reads, so it changes later results until a new protocol is set.
        if (clientConfig != null) {
            clientConfig.suitable.put("suitableType",suitableType);
        }
    }

    /**
     * Sets a global flag in SgomInfoManager instead of returning a result.
     */
    public void simpleFlagsDetect(){
        AndroidClientConfig clientConfig = this.getAndroidClientConfig();
        if(clientConfig == null){
            SgomInfoManager.setSimpleFlagsDetect(true);
        }else{
            JSONObject simpleFlags = clientConfig.getSimpleFlags();
            // Only an explicit enable entry that reads as false turns detection off; no config, no
            // simpleFlags, no enable key or a true value all turn it on.
            if(simpleFlags != null && simpleFlags.containsKey("enable") && !simpleFlags.getBooleanValue("enable")) {
                SgomInfoManager.setSimpleFlagsDetect(false);
            }else{
                SgomInfoManager.setSimpleFlagsDetect(true);
            }
        }
    }

}
