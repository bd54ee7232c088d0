package vzcsd.server;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import com.alipay.face.api.ZIMFacade;

/**
 * Part of the app's server stand-in: real-name and real-avatar verification. A face check
 * gets a one-time certifyId for the logged-in account (aliyun/verify/token with name and ID number,
 * aliyun/verify/token/alt for the avatar); aliyun/verify/result with that certifyId records the pass when the face verification (ZIMFacade,
 * whose service this is) reported a pass for it. The
 * real-name pass is the account's real_person, which the gates of chat starts (400005), quick match and
 * withdrawal (400006) read; the avatar pass is its real_avatar. Photos for manual review wait for a
 * reviewer, whom a test plays (review).
 */
public class IdentityApi implements ZIMFacade.Service {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    /** A certifyId handed out and not yet used: whose, and for which check. */
    private static class Pending {
        final int userId;
        final boolean avatar;

        Pending(int userId, boolean avatar) {
            this.userId = userId;
            this.avatar = avatar;
        }
    }

    private final AccountApi accounts;
    private final HomeApi home;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Pending> pending = new HashMap<>();
    /** certifyId -> the outcome the face verification reported for it (1000 passed) */
    private final Map<String, Integer> outcomes = new HashMap<>();
    /** user id -> the photos' keys awaiting manual review */
    private final Map<Integer, String> reviews = new HashMap<>();

    IdentityApi(AccountApi accounts, HomeApi home) {
        this.accounts = accounts;
        this.home = home;
        ZIMFacade.setService(this);
    }

    @Override
    public synchronized void verified(String certifyId, int code) {
        if (pending.containsKey(certifyId)) {
            outcomes.put(certifyId, code);
        }
    }

    public IdentityApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("aliyun/verify/token", this::cardToken);
        handlers.put("aliyun/verify/token/alt", this::avatarToken);
        handlers.put("aliyun/verify/result", this::result);
        handlers.put("verify/manual", this::manual);
        handlers.put("check/verified", this::checkVerified);
        return this;
    }

    /** A test's own call, as the reviewer: the photos submitted for manual review pass or are refused. */
    public synchronized boolean review(int userId, boolean pass) {
        if (reviews.remove(userId) == null) {
            return false;
        }
        if (pass) {
            accounts.account(userId).realPerson = 1;
        }
        return true;
    }

    public synchronized String reviewOf(int userId) {
        return reviews.get(userId);
    }

    private synchronized Object cardToken(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = identityOf(call);
        return token(me, false);
    }

    private synchronized Object avatarToken(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        if (me.avatar.isEmpty()) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "请先上传头像");
        }
        return token(me, true);
    }

    private Object token(AccountApi.Account me, boolean avatar) {
        String certifyId = new BigInteger(128, random).toString(16);
        pending.put(certifyId, new Pending(me.id, avatar));
        Map<String, Object> bean = new HashMap<>();
        bean.put("certifyId", certifyId);
        return bean;
    }

    private synchronized Object result(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Pending p = pending.get(call.param("certifyId"));
        if (p == null || p.userId != me.id) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "认证token无效或已过期");
        }
        if (outcomes.getOrDefault(call.param("certifyId"), 0) != 1000) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "认证未通过");
        }
        pending.remove(call.param("certifyId"));
        outcomes.remove(call.param("certifyId"));
        if (p.avatar) {
            home.setReal(me.id);
        } else {
            me.realPerson = 1;
        }
        return null;
    }

    private synchronized Object manual(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = identityOf(call);
        String[] keys = call.param("id_card_pics").split(",");
        if (keys.length != 3) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "请上传身份证正反面及手持照片");
        }
        for (String key : keys) {
            if (accounts.object(key) == null) {
                throw new AppServer.ApiError(AppServer.ERROR_PARAM, "图片未上传: " + key);
            }
        }
        reviews.put(me.id, call.param("id_card_pics"));
        return new HashMap<>();
    }

    /** The caller of a real-name step: not yet verified, with a name and a valid ID number. */
    private AccountApi.Account identityOf(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        if (me.realPerson == 1) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "认证已通过，重复提交");
        }
        call.param("real_name");
        if (!validIdNumber(call.param("id_card"))) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "实名校验身份证号不合法");
        }
        return me;
    }

    /** 18 digits whose last is the GB 11643 check character, or the old 15 digits. */
    static boolean validIdNumber(String id) {
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CHARS.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private synchronized Object checkVerified(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Map<String, Object> bean = new HashMap<>();
        bean.put("result", me.realPerson);
        bean.put("real_check", reviews.containsKey(me.id) ? "审核中" : "");
        bean.put("real_avatar_check", home.realAvatar(me.id));
        bean.put("wechat_check", 0);
        bean.put("phone", me.phone);
        return bean;
    }
}
