package vzcsd.server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Part of the app's server stand-in: youth mode. Each account has youth mode on or off
 * and its password. teen/set turns it on with the password entered twice, off with that password, and
 * sets a new one with the captcha_secret of the SMS check (forgotten password); Account.youth is 1 while
 * it is on. Then the endpoints that spend coins answer 500001 (AppServer asks gate before each request;
 * WalletApi refuses payments itself).
 */
public class YouthApi {

    /** HttpResponseErrorCode.ERROR_CODE_500001: the app shows YouthModeLimitDialog. */
    public static final int ERROR_YOUTH_MODE = 500001;
    private static final Set<String> PAID = new HashSet<>(Arrays.asList(
            "gift/send", "chat/charge", "index/call", "call/video", "call/match"));

    private final AccountApi accounts;
    /** The password of each account that has youth mode on. */
    private final Map<Integer, String> passwords = new HashMap<>();

    YouthApi(AccountApi accounts) {
        this.accounts = accounts;
    }

    public YouthApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("teen/get", this::status);
        handlers.put("youth/mode/status", this::status);
        handlers.put("teen/set", this::set);
        return this;
    }

    public synchronized boolean isOn(int userId) {
        return accounts.account(userId).youth == 1;
    }

    /** Refuses a paid request of an account in youth mode. */
    synchronized void gate(String path, AppServer.Call call) throws AppServer.ApiError {
        if (PAID.contains(path) && isOn(accounts.user(call).id)) {
            throw new AppServer.ApiError(ERROR_YOUTH_MODE, "青少年模式下无法使用该功能");
        }
    }

    private synchronized Object status(AppServer.Call call) throws AppServer.ApiError {
        Map<String, Object> bean = new HashMap<>();
        bean.put("status", isOn(accounts.user(call).id) ? 1 : 0);
        return bean;
    }

    /**
     * status 1: on with password (one_password the same); with captcha_secret a new password for an
     * account that has it on. status 0: off when password is the one set. result 1 when done.
     */
    private synchronized Object set(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        String password = call.param("password");
        boolean done;
        if ("1".equals(call.param("status"))) {
            String secret = call.params.get("captcha_secret");
            boolean reset = secret != null && !secret.isEmpty();
            done = password.equals(call.param("one_password")) && isOn(me.id) == reset
                    && (!reset || accounts.useCaptchaSecret(me, secret));
            if (done) {
                passwords.put(me.id, password);
                me.youth = 1;
            }
        } else {
            done = isOn(me.id) && password.equals(passwords.get(me.id));
            if (done) {
                passwords.remove(me.id);
                me.youth = 0;
            }
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("result", done ? 1 : 0);
        return bean;
    }
}
