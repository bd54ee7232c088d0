/*
 * Callback for verification outcomes: success, a further verification step, and three kinds of
 * failure carrying a code and message.
 */
package app.callback2;

/**
 * 验证码处理类
 */
public interface VerifyCallback {
  void onError(String code, String msg);

  void onNextVerify(int verifyType, String challenge);

  void onServerError(String code, String msg);

  void onSuccess();

  void onValidateFail(String code, String msg, String tips);
}
