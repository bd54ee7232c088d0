/*
 * Integer server error codes compared with MyServerException codes; errorRoute in JsonCallback
 * maps the bind-phone, balance and youth-mode codes to screens or dialogs.
 */
package com.melnelin.vzcsd.callback;

/**
 * <p>描述：RET异常代码</p>
 * <p>
 */
public class HttpResponseErrorCode {
    public final static int ERROR_CODE_BACK_APP = 99999;
    public final static int ERROR_CODE_USER_EXCEPTION = 100004;     //用户异常
    public final static int ERROR_CODE_100009 = 100009;             //余额不足
    public final static int ERROR_CODE_BINGPHONE = 400030;      //未绑定手机号
    public final static int ERROR_CODE_500001 = 500001;             //青少年模式需要弹窗
}
