/*
 * OkGo callback base that adds the stored bearer token in onStart, turns each raw body into the
 * subclass's type argument T in convertResponse, and handles failures centrally in onError.
 * convertResponse inspects the generic superclass to choose between returning the text, org.json
 * objects, plain Gson mapping, or the LzyResponse envelope, whose data JsonConvert decrypts. A
 * nonzero ret becomes a MyServerException, which onError routes by code and toasts when
 * isHandlerResultCode is set.
 */
package com.melnelin.vzcsd.callback;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.dialog.YouthModeLimitDialog;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.utils.ActivityTask;
import com.melnelin.vzcsd.utils.ErrorCodeUtil;
import com.melnelin.vzcsd.utils.MsgHelper;
import com.melnelin.vzcsd.utils.RouterUtilKt;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.Utils;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import com.lzy.okgo.callback.AbsCallback;

import io.rong.imlib.RongIMClient;

import java.io.StringReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>描述：网络数据json解析</p> 重写需要的方法。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * When false, onError shows no toast, and only the youth-mode code 500001 still opens its
     * dialog.
     */
    private boolean isHandlerResultCode;
    /**
     * Optional extra values for error handling; errorRoute reads the int under key "from" for the
     * fast pay dialog.
     */
    private HashMap extMap;

    public JsonCallback() {
        isHandlerResultCode = true;
    }

    public JsonCallback(HashMap map) {
        isHandlerResultCode = true;
        extMap = map;
    }

    public JsonCallback(boolean isHandlerResult) {
        this.isHandlerResultCode = isHandlerResult;
    }

    public JsonCallback(boolean isHandlerResult, HashMap map) {
        this.isHandlerResultCode = isHandlerResult;
        extMap = map;
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Throwable throwable = response.getException();
        String errorStr = ErrorCodeUtil.getErrorContent(throwable);
        if (throwable instanceof MyServerException) {//联网服务器的检测
            MyServerException ex = (MyServerException) throwable;
            // Code 500001 is routed even when handling is switched off, so the youth-mode dialog
            // appears regardless of isHandlerResultCode.
            if (isHandlerResultCode || ex.getCode() == HttpResponseErrorCode.ERROR_CODE_500001) {
                errorRoute(ex);
            }
        } else if (throwable instanceof IllegalStateException) {
            // convertResponse throws IllegalStateException for an empty or unusable body;
            // returning here skips the toast entirely.
            return;
        }
        // Every other failure, including server errors that were already routed, is toasted with
        // the text from ErrorCodeUtil.
        if (isHandlerResultCode) {
            ToastUtil.showToast(errorStr);
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) throw new IllegalStateException("数据为空");

        // body.bytes() consumes the body, and new String(byte[]) decodes it with the platform
        // default charset.
        String result = new String(body.bytes());

        if (TextUtils.isEmpty(result))
            throw new IllegalStateException("数据为空");

        // Reads T from the direct superclass, so new JsonCallback<LzyResponse<List<User>>>(){}
        // gives rawType LzyResponse, typeArgument List<User> and rp List. A subclass that is not
        // directly parameterised makes this cast throw.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        StringReader stringReader = new StringReader(result);
        JsonReader reader = new JsonReader(stringReader);
        Type rawType = type;//泛型类型
        Type typeArgument = null;//泛型的实际类型
        Type rp = null; //泛型的实际类型中的泛型


        if (type instanceof Class) {
            rawType = (Class) type;
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            rawType = parameterizedType.getRawType();
            typeArgument = parameterizedType.getActualTypeArguments()[0];

            if (typeArgument instanceof ParameterizedType) {
                rp = ((ParameterizedType) typeArgument).getRawType();
            }
        }

        if (rawType != LzyResponse.class) {
            //以下代码是通过泛型解析实际参数,泛型必须传
            response.close();
            if (rawType == String.class) {
                return (T) result;
            } else if (rawType == JSONObject.class) {
                // noinspection unchecked
                return (T) new JSONObject(result);
            } else if (rawType == JSONArray.class) {
                //noinspection unchecked
                return (T) new JSONArray(result);
            } else {
                // Any other type is mapped straight from the JSON by the shared Gson, using the
                // full generic type.
                T t = Convert.fromJson(reader, type);
                return t;
            }
        } else {
            // For LzyResponse<Void>, only the envelope is read through SimpleResponse, so data of
            // any shape is ignored and the returned response has null data.
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = Convert.fromJson(reader, SimpleResponse.class);//有可能data是[] 或 "" 的情况
                response.close();
                return (T) simpleResponse.toLzyResponse();
            } else {
                // Passing rp lets JsonConvert keep a decrypted JSON array only when the inner type
                // is a List.
                LzyResponse lzyResponse = JsonConvert.normalDecrypt(reader, type, rp);  //解密
                if (lzyResponse != null) {
                    // ret 0 marks success; any other ret falls through to checking the finer
                    // result code.
                    if (lzyResponse.ret == 0) {
                        response.close();
                        return (T) lzyResponse;
                    } else {
                        // Result 100044 logs out of RongIM and Agora, clears queued messages and
                        // saved preferences, closes all activities and opens login. Execution then
                        // reaches the final IllegalStateException, so onError returns without a
                        // toast.
                        if (lzyResponse.result == 100044) {
                            ToastUtil.showToast(lzyResponse.res_info);
                            RongIMClient.getInstance().logout();
                            AgoraCallManager.getInstance().logout();
                            //如果是登录退出 需要 和所有队列的消息
                            MsgHelper.mList.clear();
                            Shareds.getInstance().clear();
                            ActivityTask.getInstance().finishAll();
                            ActivityUtils.startActivity(LoginUserActivity.class);
                        } else {
                            // Carries result, res_info and data to onError, where errorRoute picks
                            // a screen or dialog by code.
                            throw new MyServerException(lzyResponse.result, lzyResponse.res_info,lzyResponse.data);
                        }
                    }

                }
            }
        }
        // Reached when decryption returns null, or after the forced-logout branch.
        throw new IllegalStateException("数据错误");
    }

    /**
     * Returns 0 when extMap is null, the key is missing, or the value is not an Integer, because
     * the failing unbox or cast is caught and swallowed.
     */
    private int getMapIntValueByKey(String key) {
        try {
            if (null != extMap) {
                return (int) extMap.get(key);
            } else {
                return 0;
            }
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Returns "" when extMap is null or the value is not a String; a missing key yields null.
     */
    private String getMapStringValueByKey(String key) {
        try {
            if (null != extMap) {
                return (String) extMap.get(key);
            } else {
                return "";
            }
        } catch (Exception e) {

        }
        return "";
    }

    //按错误码处理跳转和弹窗
    private boolean errorRoute(MyServerException exception) {
        int code = exception.getCode();
        Activity activity = ActivityUtils.getTopActivity();
        switch (code) {
            case HttpResponseErrorCode.ERROR_CODE_BINGPHONE:
                RouterUtilKt.navBindPhone(ActivityUtils.getTopActivity(),"");
                return true;
            case HttpResponseErrorCode.ERROR_CODE_100009:
                // Passes the int stored under "from" in extMap, or 0 if it is absent.
                RouterUtilKt.showFastPayDialog(activity, exception, getMapIntValueByKey("from"));
                return true;
            case HttpResponseErrorCode.ERROR_CODE_500001:
                new YouthModeLimitDialog(activity).show();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // Each request carries the current token from Shareds, using the Bearer scheme.
        request.headers("Authorization", "Bearer " + Shareds.getInstance().getToken());
    }

    /**
     * Joins the entries as key=value& in the TreeMap's sorted key order, appends key= and the
     * constant sign key, and returns the md5 of the whole string; for example, {b=2, a=1} hashes
     * "a=1&b=2&key=" followed by the key.
     */
    private String getSign(TreeMap<String, String> paramsMap) {
        String stringSignTemp = "";
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            stringSignTemp += entry.getKey() + "=" + entry.getValue() + "&";
        }
        String md5Str = Utils.md5(stringSignTemp + "key=" + "YOUR_SIGN_KEY");
        return md5Str;
    }

}
