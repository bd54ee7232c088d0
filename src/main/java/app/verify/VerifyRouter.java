/*
 * Process-wide dispatcher that implements VerifyRequest by forwarding each call to two optional
 * delegates, a business-supplied handler and a DT handler. For most operations the business
 * handler goes first, and the DT handler is tried only when the first is absent or returns false.
 * The result is true only if some delegate reports handling the call, and log upload reverses the
 * order. The DT delegate can be set only once, while the business delegate may be replaced at any
 * time. Both are public fields, so callers can also assign them directly.
 */
package app.verify;

import android.content.Context;

import com.dtf.face.network.APICallback;

import java.util.Map;
import java.util.Objects;

/**
 * 接口相关
 */
public class VerifyRouter implements VerifyRequest {
    /**
     * 单例
     */
    public static VerifyRouter instance;
    /**
     * 用户接口
     */
    public VerifyRequest bizRequest;
    /**
     * DT接口
     */
    public VerifyRequest dtRequest;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static VerifyRouter getInstance() {
        if (Objects.isNull(instance)) {
            synchronized (VerifyRouter.class) {
                if (Objects.isNull(instance)) {
                    instance = new VerifyRouter();
                }
            }
        }
        return instance;
    }

    /**
     * 设置业务对接接口
     *
     * @param bizRequest 对接业务接口类
     * @return 当前实例
     */
    public VerifyRouter setBizRequest(VerifyRequest bizRequest) {
        // Replaces any earlier business handler unconditionally and returns this for chaining,
        // e.g. getInstance().setBizRequest(r).
        this.bizRequest = bizRequest;
        return this;
    }

    /**
     * 设置DT请求接口，已设置时不再替换
     *
     * @param dtRequest DT请求接口
     */
    @SuppressWarnings("UnusedReturnValue")
    public VerifyRouter setDtRequest(VerifyRequest dtRequest) {
        // Keeps the first non-null DT handler: setting A then B leaves A active, while passing
        // null when none is set is accepted and leaves it unset.
        if (isDTReady()) {
            return this;
        }
        this.dtRequest = dtRequest;
        return this;
    }

    /**
     * DT服务是否已初始化
     *
     * @return 是否已初始化
     */
    public boolean isDTReady() {
        return Objects.nonNull(dtRequest);
    }

    /**
     * 网络初始化
     *
     * @param context 应用上下文
     * @param params  初始化参数
     */
    @Override
    public void initNetwork(Context context, Map<String, Object> params) {
        // Both handlers are initialised, business first, and each is skipped when null; unlike the
        // other methods, no short-circuit applies here.
        if (Objects.nonNull(bizRequest)) {
            bizRequest.initNetwork(context, params);
        }
        if (Objects.nonNull(dtRequest)) {
            dtRequest.initNetwork(context, params);
        }
    }

    /**
     * 人脸识别初始化
     *
     * @param params   人脸识别参数
     * @param callback 回调参数
     * @return 是否存在接口实现
     */
    @Override
    public boolean zimInit(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        // Example: business returns false and DT returns true, so DT runs and true is returned;
        // with both handlers null, false is returned and the callback is not passed on.
        if (Objects.nonNull(bizRequest) && bizRequest.zimInit(params, callback)) {
            return true;
        }
        return Objects.nonNull(dtRequest) && dtRequest.zimInit(params, callback);
    }

    /**
     * 人脸识别认证
     *
     * @param params   人脸识别参数
     * @param callback 回调参数
     * @return 是否存在接口实现
     */
    @Override
    public boolean zimValidate(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        if (Objects.nonNull(bizRequest) && bizRequest.zimValidate(params, callback)) {
            return true;
        }
        return Objects.nonNull(dtRequest) && dtRequest.zimValidate(params, callback);
    }

    /**
     * 上传日志文件
     *
     * @param params   人脸识别参数
     * @param callback 回调参数
     * @return DT接口是否已处理
     */
    @Override
    public boolean zimUploadLog(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        // Log upload reverses the order, with DT first. If DT is missing or declines, the business
        // handler is still called but its answer is ignored, so false is returned even when it
        // handled the upload.
        if (Objects.nonNull(dtRequest) && dtRequest.zimUploadLog(params, callback)) {
            return true;
        }
        if (Objects.nonNull(bizRequest)) {
            bizRequest.zimUploadLog(params, callback);
        }
        return false;
    }

    /**
     * ocr识别接口
     *
     * @param params   ORC识别参数
     * @param callback 回调参数
     * @return 是否存在实现
     */
    @Override
    public boolean zimOCRIdentify(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        // Same business-then-DT fallback as zimInit; a true from the business handler means DT is
        // never called.
        if (Objects.nonNull(bizRequest) && bizRequest.zimOCRIdentify(params, callback)) {
            return true;
        }
        return Objects.nonNull(dtRequest) && dtRequest.zimOCRIdentify(params, callback);
    }

    /**
     * NFC二代证验证
     *
     * @param params   NFC二代证验证参数
     * @param callback 回调参数
     * @return 是否存在接口实现
     */
    @Override
    public boolean zimNfcVerify(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        if (Objects.nonNull(bizRequest) && bizRequest.zimNfcVerify(params, callback)) {
            return true;
        }
        return Objects.nonNull(dtRequest) && dtRequest.zimNfcVerify(params, callback);
    }

    /**
     * 二代证NFC照片文件上传
     *
     * @param params   NFC照片参数
     * @param callback 回调参数
     * @return 是否存在接口实现
     */
    @Override
    public boolean zimFileUpload(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        if (Objects.nonNull(bizRequest) && bizRequest.zimFileUpload(params, callback)) {
            return true;
        }
        return Objects.nonNull(dtRequest) && dtRequest.zimFileUpload(params, callback);
    }

    /**
     * 获取短信验证码
     *
     * @param params   短信验证码参数
     * @param callback 回调参数
     * @return 是否存在接口实现
     */
    @Override
    public boolean requestSMSVerifyCode(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        if (Objects.nonNull(bizRequest) && bizRequest.requestSMSVerifyCode(params, callback)) {
            return true;
        }
        return Objects.nonNull(dtRequest) && dtRequest.requestSMSVerifyCode(params, callback);
    }

    /**
     * 校验短信验证码
     *
     * @param params   短信验证码校验参数
     * @param callback 回调参数
     * @return 是否存在接口实现
     */
    @Override
    public boolean checkSMSCode(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        if (Objects.nonNull(bizRequest) && bizRequest.checkSMSCode(params, callback)) {
            return true;
        }
        return Objects.nonNull(dtRequest) && dtRequest.checkSMSCode(params, callback);
    }
}
