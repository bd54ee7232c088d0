// Stand-in for ShanYan one-key login: one-key login needs the carrier's network and ShanYan's
// service, so openLoginAuth reports "not available" unless a test has set a result with
// setTestResult; then it reports the auth page as opened (1000) and hands that result to the
// OneKeyLoginListener. There is no real auth page to style, watch or close.
package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    private static final int AUTH_PAGE_OPENED = 1000;
    private static final int NOT_AVAILABLE = 1023;
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private static int testCode;
    private static String testResult;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * For tests: the login outcome, e.g. (1000, "{\"token\":\"...\"}"); a null result restores "not available".
     */
    public static void setTestResult(int code, String result) {
        testCode = code;
        testResult = result;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    public void setActionListener(ActionListener listener) {
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openLoginAuthListener, OneKeyLoginListener oneKeyLoginListener) {
        if (testResult == null) {
            openLoginAuthListener.getOpenLoginAuthStatus(NOT_AVAILABLE,
                    "{\"innerCode\":" + NOT_AVAILABLE + ",\"innerDesc\":\"本机号码一键登录不可用\",\"message\":\"not available\"}");
            return;
        }
        openLoginAuthListener.getOpenLoginAuthStatus(AUTH_PAGE_OPENED, "");
        oneKeyLoginListener.getOneKeyLoginStatus(testCode, testResult);
    }

    public void finishAuthActivity() {
    }
}
