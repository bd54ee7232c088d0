/*
 * Base VerifyRequest that leaves face-recognition init and validation abstract, so subclasses must
 * supply them, and stubs every other operation. Each stub returns false without touching its
 * callback, which tells a caller such as VerifyRouter that no implementation exists so it can try
 * another handler. initNetwork does nothing.
 */
package app.verify;

import android.content.Context;

import com.dtf.face.network.APICallback;

import java.util.Map;

/**
 * 默认认证接口实现
 */
public abstract class DefaultVerifyRequest implements VerifyRequest {

    @Override
    public abstract boolean zimInit(Map<String, Object> params, APICallback<Map<String, Object>> callback);

    @Override
    public abstract boolean zimValidate(Map<String, Object> params, APICallback<Map<String, Object>> callback);

    /**
     * Override any of these stubs to return true once the request is actually handled; while a
     * stub is in place its callback is never invoked.
     */
    @Override
    public boolean zimUploadLog(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public boolean zimOCRIdentify(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public boolean zimNfcVerify(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public boolean zimFileUpload(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public boolean requestSMSVerifyCode(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public boolean checkSMSCode(Map<String, Object> params, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public void initNetwork(Context context, Map<String, Object> params) {

    }
}
