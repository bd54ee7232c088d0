package app.verify;

import android.content.Context;

import com.dtf.face.network.APICallback;

import java.util.Map;

/**
 * 认证请求方法
 */
public interface VerifyRequest {
    /**
     * 网络初始化
     *
     * @param context 应用上下文
     * @param params  初始化参数
     */
    void initNetwork(Context context, Map<String, Object> params);

    /**
     * 人脸识别初始化
     *
     * @param params   人脸识别参数
     * @param callback 回调参数
     * @return 是否存在实现
     */
    boolean zimInit(Map<String, Object> params, APICallback<Map<String, Object>> callback);

    /**
     * 人脸识别认证
     *
     * @param params   人脸识别参数
     * @param callback 回调参数
     * @return 是否存在实现
     */
    boolean zimValidate(Map<String, Object> params, APICallback<Map<String, Object>> callback);

    /**
     * 上传日志文件
     *
     * @param params   人脸识别参数
     * @param callback 回调参数
     * @return 是否存在实现
     */
    boolean zimUploadLog(Map<String, Object> params, APICallback<Map<String, Object>> callback);

    /**
     * ocr识别接口
     *
     * @param params   ORC识别参数
     * @param callback 回调参数
     * @return 是否存在实现
     */
    boolean zimOCRIdentify(Map<String, Object> params, APICallback<Map<String, Object>> callback);

    /**
     * NFC二代证验证
     *
     * @param params   NFC二代证验证参数
     * @param callback 回调参数
     * @return 是否存在实现
     */
    boolean zimNfcVerify(Map<String, Object> params, APICallback<Map<String, Object>> callback);

    /**
     * 二代证NFC照片文件上传
     *
     * @param params   NFC照片参数
     * @param callback 回调参数
     * @return 是否存在实现
     */
    boolean zimFileUpload(Map<String, Object> params, APICallback<Map<String, Object>> callback);

    /**
     * 获取短信验证码
     *
     * @param params   短信验证码参数
     * @param callback 回调参数
     * @return 是否存在实现
     */
    boolean requestSMSVerifyCode(Map<String, Object> params, APICallback<Map<String, Object>> callback);

    /**
     * 校验短信验证码
     *
     * @param params   短信验证码校验参数
     * @param callback 回调参数
     * @return 是否存在实现
     */
    boolean checkSMSCode(Map<String, Object> params, APICallback<Map<String, Object>> callback);
}
