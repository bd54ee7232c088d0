package app.pack;

import com.alibaba.fastjson.JSON;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.model.ValidateParams;
import com.dtf.face.network.model.ZimValidateRes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback2.VerifyCallback;
import face.verify.FaceConstants;

/**
 * Packs the face-verification requests into the parameter maps VerifyRouter takes, each with the
 * APICallback (under "callback") that turns the reply into the caller's callback.
 */
public class LogPackager {

    /**
     * "validateParams" and "ossErrorRetry" for zimValidate. A reply whose sub-code is the verify
     * success code passes; any other sub-code is a failed face check; a reply marked "SERVER" is a
     * server error, and everything else (network, unreadable reply) an error.
     */
    public static Map<String, Object> packageZimValidate(ValidateParams params, boolean ossError, final VerifyCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("validateParams", params);
        map.put("ossErrorRetry", ossError);
        map.put("callback", new APICallback<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                String data;
                ZimValidateRes.ResultObject res;
                try {
                    data = (String) result.get("data");
                    res = JSON.parseObject(data, ZimValidateRes.ResultObject.class);
                } catch (RuntimeException e) {
                    data = null;
                    res = null;
                }
                if (res == null) {
                    callback.onError("INVALID_REPLY", "validate reply could not be read");
                    return;
                }
                if (FaceConstants.ErrorCodes.NET_VERIFY_SUCCESS_CODE.equalsIgnoreCase(res.RetCodeSub)) {
                    callback.onSuccess();
                } else {
                    callback.onValidateFail(res.RetCodeSub, res.RetMessageSub, data);
                }
            }

            @Override
            public void onError(String subCode, String subMessage, String originalResponse) {
                if ("SERVER".equals(originalResponse)) {
                    callback.onServerError(subCode, subMessage);
                } else {
                    callback.onError(subCode, subMessage);
                }
            }
        });
        return map;
    }

    /**
     * "logs" for zimUploadLog; once uploaded, the callback gets the log's name.
     */
    public static Map<String, Object> packageLogs(List<String> logs, final String logName, final APICallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("logs", logs);
        map.put("callback", new APICallback<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                callback.onSuccess(logName);
            }

            @Override
            public void onError(String subCode, String subMessage, String originalResponse) {
                callback.onError(subCode, subMessage, originalResponse);
            }
        });
        return map;
    }
}
