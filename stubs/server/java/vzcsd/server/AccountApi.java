/*
 * Keeps accounts, login sessions, SMS codes, one-key login tokens and uploaded files in memory,
 * and answers the app's account endpoints, which register adds to the server's handler map. Each
 * login path (captcha/check, quick/login, social/login) finds or creates an account and calls
 * login, which refuses a banned account and swaps any old token for a new one. Other handlers turn
 * a call's token back into its account through user, or through session when a banned account must
 * still get an answer. An SMS code lasts five minutes and is dropped once it matches or is found
 * expired. Requests other than POST go to ObjectStore, which imitates Aliyun OSS uploads and
 * downloads.
 */
package vzcsd.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the app's server stand-in: accounts, login, registration and session, and the
 * Aliyun OSS bucket the app uploads to. Accounts are made by login; a token names one account until the
 * next login, a forced logout or a ban. Registered into AppServer's handler map.
 */
public class AccountApi {

    public static final int ERROR_CAPTCHA = 100002;
    public static final int ERROR_CAPTCHA_EXPIRED = 100003;
    /** HttpResponseErrorCode.ERROR_CODE_USER_EXCEPTION: login of a banned account. */
    public static final int ERROR_BANNED = 100004;
    public static final int ERROR_FLASH_TOKEN = 100005;
    public static final int ERROR_PHONE_TAKEN = 100006;
    /** HttpResponseErrorCode.ERROR_CODE_BINGPHONE: the app opens the bind-phone screen. */
    public static final int ERROR_BIND_PHONE = 400030;
    static final long CAPTCHA_TTL = 5 * 60 * 1000;
    static final String BANNED = "您的账号因违反平台规范已被封禁，如有疑问请联系客服";
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    public static class Account {
        public final int id;
        public String phone, token, imToken, nickName = "", avatar = "", birthday = "", inviteCode;
        public String captchaSecret, banned;
        public int gender, fixProfile = 1, invitedBy;
        /** 1 once the real-person (face) verification has passed. */
        public int realPerson;
        /** Privacy (set/my/show): show type -> 1 shown, 0 hidden. */
        public final Map<String, Integer> show = new HashMap<>();
        /** The wallet's coins; change them with addCoins, which keeps the ledger (coin/detail/list). */
        public int coins;
        /** The coin ledger, newest first: {title, coin change, time}. */
        public final List<Object[]> ledger = new ArrayList<>();
        /** 1 while youth mode is on: no payments then. */
        public int youth;
        /** The last day of the VIP membership; null for none. */
        public LocalDate vipEnd;
        /** The guild this account owns, or null. */
        public String guildId;
        /** Charm, credited by the gifts received. */
        public int charm;
        /** provider ("weixin", "qq") -> openid */
        public final Map<String, String> social = new LinkedHashMap<>();

        Account(int id) {
            this.id = id;
        }

        /** Adds delta (negative for a debit) to the coins and records it in the ledger under title. */
        public synchronized void addCoins(int delta, String title) {
            coins += delta;
            ledger.add(0, new Object[]{title, delta, LocalDateTime.now().withNano(0).toString().replace('T', ' ')});
        }

        /** A member while the VIP membership lasts (today included). */
        public boolean vip() {
            return vipEnd != null && !vipEnd.isBefore(LocalDate.now());
        }
    }

    private static class Code {
        final String code;
        long time = System.currentTimeMillis();

        Code(String code) {
            this.code = code;
        }
    }

    final AppServer server;
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Account> imTokens = new HashMap<>();
    private final Map<String, Code> captchas = new HashMap<>();
    private final Map<String, String> flashTokens = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final ObjectStore store = new ObjectStore();
    /** pop/detail/v/130 answers by pop_type; other jobs add their types here. */
    public final Map<String, AppServer.Handler> pops = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String bucket;
    private final String accessKey;
    private final String secretKey;

    public AccountApi(AppServer server) throws IOException {
        this.server = server;
        JsonObject third = JsonParser.parseString(AppServer.read("settings.json")).getAsJsonObject().getAsJsonObject("third_config");
        bucket = third.get("ali_bucketname").getAsString();
        accessKey = third.get("ali_accesskey").getAsString();
        secretKey = third.get("ali_screctkey").getAsString();
    }

    public AccountApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("phone/check", this::phoneCheck);
        handlers.put("captcha/get", this::captchaGet);
        handlers.put("captcha/check", this::captchaCheck);
        handlers.put("captcha/common/check", this::captchaCommonCheck);
        handlers.put("quick/login", this::quickLogin);
        handlers.put("social/login", this::socialLogin);
        handlers.put("profile/fix", call -> profileFix(call, 0));
        handlers.put("profile/fix/male", call -> profileFix(call, 1));
        handlers.put("bind/phone", this::bindPhone);
        handlers.put("social/bind/info", this::socialBindInfo);
        handlers.put("pop/detail/v/130", this::popDetail);
        pops.put("prohibit", this::prohibit);
        return this;
    }

    /** AppServer.serve: requests that are not POSTs go to the OSS object store. */
    boolean serveObject(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            return false;
        }
        store.serve(exchange);
        return true;
    }

    // ---- sessions, for every handler that needs the logged-in user

    /** The account of the call's token; 100044 when the token is unknown, logged out or banned. */
    public synchronized Account user(AppServer.Call call) throws AppServer.ApiError {
        Account account = session(call);
        if (account.banned != null) {
            throw new AppServer.ApiError(AppServer.ERROR_LOGOUT, "您的账号已被封禁");
        }
        return account;
    }

    /** Like user, but a banned account still gets through (its prohibit popup). */
    public synchronized Account session(AppServer.Call call) throws AppServer.ApiError {
        Account account = tokens.get(call.token);
        if (account == null) {
            throw new AppServer.ApiError(AppServer.ERROR_LOGOUT, "登录已失效，请重新登录");
        }
        return account;
    }

    /** For actions the server allows only with a bound phone. */
    public void requirePhone(Account account) throws AppServer.ApiError {
        if (account.phone == null) {
            throw new AppServer.ApiError(ERROR_BIND_PHONE, "请先绑定手机号");
        }
    }

    // ---- hooks for tests and other parts of the server

    public synchronized Account create() {
        Account account = new Account(100001 + accounts.size());
        do {
            account.inviteCode = randomCode(6);
        } while (byInviteCode(account.inviteCode) != null);
        account.imToken = randomHex();
        accounts.put(account.id, account);
        imTokens.put(account.imToken, account);
        return account;
    }

    public synchronized Account account(int userId) {
        return accounts.get(userId);
    }

    public synchronized Account byPhone(String phone) {
        for (Account account : accounts.values()) {
            if (phone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    /** The IM user id (im_account) that an im_token was issued to, or null. */
    public synchronized String imUserOf(String imToken) {
        Account account = imTokens.get(imToken);
        return account == null ? null : String.valueOf(account.id);
    }

    /** The code last sent to a phone (what the SMS would carry), or null. */
    public synchronized String captchaOf(String phone) {
        Code code = captchas.get(phone);
        return code == null ? null : code.code;
    }

    /** The carrier's side of one-key login: a one-time token for the SIM's phone, to hand to the ShanYan stand-in. */
    public synchronized String issueFlashToken(String phone) {
        String token = randomHex();
        flashTokens.put(token, phone);
        return token;
    }

    public synchronized void forceLogout(int userId) {
        Account account = accounts.get(userId);
        if (account != null && account.token != null) {
            tokens.remove(account.token);
            account.token = null;
        }
    }

    /** Bans an account: its requests get 100044, its login 100004, and its prohibit popup shows text. */
    public synchronized void ban(int userId, String text) {
        accounts.get(userId).banned = text == null ? BANNED : text;
    }

    /** The youth-mode reset: true once for the captcha_secret that captcha/common/check gave. */
    public synchronized boolean useCaptchaSecret(Account account, String secret) {
        boolean ok = secret != null && secret.equals(account.captchaSecret);
        if (ok) {
            account.captchaSecret = null;
        }
        return ok;
    }

    /** The prohibit popup of a banned or penalized account (also what an IM "out" message carries). */
    public Map<String, String> prohibitOf(String text) {
        Map<String, String> prohibit = new LinkedHashMap<>();
        prohibit.put("text", text);
        prohibit.put("button_text", "联系客服");
        return prohibit;
    }

    /** URL of an uploaded object key, as the app loads it (resource_url + key). */
    public String resUrl(String key) {
        return key == null || key.isEmpty() || key.startsWith("http") ? key : server.base() + "res/" + key;
    }

    public synchronized byte[] object(String key) {
        return objects.get(bucket + "/" + key);
    }

    /** {time, from, to, coins} of every coin spent on another account (gifts, call minutes): the boards count them. */
    private final List<long[]> spends = new ArrayList<>();

    public synchronized void spent(Account from, Account to, int coins) {
        spends.add(new long[] {System.currentTimeMillis(), from.id, to.id, coins});
    }

    public synchronized List<long[]> spends() {
        return new ArrayList<>(spends);
    }

    public synchronized Map<String, Object> userInfo(Account a) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user_id", a.id);
        info.put("user_profile_id", String.valueOf(a.id));
        info.put("nick_name", a.nickName);
        info.put("avatar", resUrl(a.avatar));
        info.put("gender", a.gender);
        info.put("birthday", a.birthday);
        info.put("age", a.birthday.isEmpty() ? 0 : Period.between(LocalDate.parse(a.birthday), LocalDate.now()).getYears());
        info.put("phone", a.phone);
        info.put("real_person", a.realPerson);
        for (String type : new String[]{"charm", "rich", "location", "gift", "mystery_man"}) {
            info.put("show_" + type, a.show.getOrDefault(type, "mystery_man".equals(type) ? 0 : 1));
        }
        info.put("charm_value", String.valueOf(a.charm));
        info.put("rich_day_rank", server.ranks().place(a.id, false, "day"));
        // a verified woman is a host (2); everyone else is an ordinary user (1)
        info.put("role", a.gender == 0 && a.realPerson == 1 ? 2 : 1);
        // online while a session of the account stands
        info.put("online_status", a.token != null && a.banned == null ? 1 : 0);
        Map<String, Object> forbidden = new LinkedHashMap<>();
        forbidden.put("flag", 0);
        forbidden.put("end_ts", "");
        info.put("is_forbidden", forbidden);
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("user_id", a.id);
        member.put("status", a.vip() ? 1 : 0);
        member.put("membership_end_date", a.vipEnd == null ? "" : a.vipEnd.toString());
        info.put("member", member);
        // the host's call prices and switches (CallApi)
        CallApi calls = server.callApi();
        info.put("coin_setting", String.valueOf(calls.priceOf(a.id, 0)));
        info.put("video_coin_setting", String.valueOf(calls.priceOf(a.id, 1)));
        info.put("chat_coin_setting", String.valueOf(calls.priceOf(a.id, 2)));
        info.put("moment_img_coin_setting", String.valueOf(calls.priceOf(a.id, 3)));
        info.put("moment_video_coin_setting", String.valueOf(calls.priceOf(a.id, 4)));
        info.put("call_permit", calls.permitOf(a.id, 0));
        info.put("video_permit", calls.permitOf(a.id, 1));
        // "0": no guild (the me tab drops the guild-only menus then)
        info.put("guild_id", a.guildId == null ? "0" : a.guildId);
        info.put("invite_link", server.base() + "page/invite.html?code=" + a.inviteCode);
        return info;
    }

    public synchronized Map<String, Object> loginBean(Account a) {
        Map<String, Object> im = new LinkedHashMap<>();
        im.put("im_account", String.valueOf(a.id));
        im.put("im_token", a.imToken);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("token", a.token);
        bean.put("fix_profile", a.fixProfile);
        bean.put("user_info", userInfo(a));
        bean.put("im_info", im);
        return bean;
    }

    // ---- the endpoints

    private synchronized Object phoneCheck(AppServer.Call call) throws AppServer.ApiError {
        Map<String, Object> bean = new HashMap<>();
        bean.put("is_register", byPhone(phone(call)) == null ? 0 : 1);
        return bean;
    }

    private synchronized Object captchaGet(AppServer.Call call) throws AppServer.ApiError {
        String phone = phone(call);
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(phone, new Code(code));
        System.out.println("[server] captcha for " + phone + ": " + code);
        return null;
    }

    private synchronized Object captchaCheck(AppServer.Call call) throws AppServer.ApiError {
        String phone = phone(call);
        takeCaptcha(phone, call.param("captcha"));
        Account account = byPhone(phone);
        if (account == null) {
            account = create();
            account.phone = phone;
        }
        return login(account);
    }

    private synchronized Object captchaCommonCheck(AppServer.Call call) throws AppServer.ApiError {
        Account account = user(call);
        requirePhone(account);
        String phone = phone(call);
        if (!phone.equals(account.phone)) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "手机号与账号绑定的手机号不一致");
        }
        takeCaptcha(phone, call.param("captcha"));
        account.captchaSecret = randomHex();
        Map<String, Object> bean = new HashMap<>();
        bean.put("captcha_secret", account.captchaSecret);
        return bean;
    }

    private synchronized Object quickLogin(AppServer.Call call) throws AppServer.ApiError {
        String phone = flashTokens.remove(call.param("flash_token"));
        if (phone == null) {
            throw new AppServer.ApiError(ERROR_FLASH_TOKEN, "一键登录失败，请使用其他方式登录");
        }
        Account account = byPhone(phone);
        if (account == null) {
            account = create();
            account.phone = phone;
        }
        return login(account);
    }

    private synchronized Object socialLogin(AppServer.Call call) throws AppServer.ApiError {
        String provider = provider(call.param("provider"));
        String openid = call.param("openid");
        for (Account account : accounts.values()) {
            if (openid.equals(account.social.get(provider))) {
                return login(account);
            }
        }
        Account account = create();
        account.social.put(provider, openid);
        return login(account);
    }

    private synchronized Object profileFix(AppServer.Call call, int gender) throws AppServer.ApiError {
        Account account = user(call);
        String nickName = call.params.get("nick_name");
        if (nickName == null || nickName.trim().isEmpty()) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "请输入昵称");
        }
        String given = call.params.get("gender");
        if (given != null && !given.equals(String.valueOf(gender))) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "性别错误");
        }
        LocalDate birthday;
        try {
            birthday = LocalDate.parse(call.param("birthday"), DateTimeFormatter.ofPattern("y-M-d"));
        } catch (RuntimeException e) {
            birthday = null;
        }
        if (birthday == null || !birthday.isBefore(LocalDate.now())) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "请选择正确的出生日期");
        }
        String avatar = call.param("avatar");
        if ("false".equals(call.params.get("is_default")) && !objects.containsKey(bucket + "/" + avatar)) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "头像上传失败，请重新上传");
        }
        String inviteCode = call.params.get("invite_code");
        Account inviter = inviteCode == null || inviteCode.trim().isEmpty() ? null : byInviteCode(inviteCode.trim().toUpperCase());
        if (inviteCode != null && !inviteCode.trim().isEmpty() && (inviter == null || inviter == account)) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "邀请码无效");
        }
        account.nickName = nickName.trim();
        account.gender = gender;
        account.birthday = birthday.toString();
        account.avatar = avatar;
        account.invitedBy = inviter == null ? account.invitedBy : inviter.id;
        account.fixProfile = 0;
        return loginBean(account);
    }

    private synchronized Object bindPhone(AppServer.Call call) throws AppServer.ApiError {
        Account account = user(call);
        String phone = phone(call);
        Account owner = byPhone(phone);
        if (owner != null && owner != account) {
            throw new AppServer.ApiError(ERROR_PHONE_TAKEN, "该手机号已绑定其他账号");
        }
        takeCaptcha(phone, call.param("captcha"));
        account.phone = phone;
        Map<String, Object> bean = new HashMap<>();
        bean.put("result", 1);
        bean.put("tip", "绑定成功");
        return bean;
    }

    private synchronized Object socialBindInfo(AppServer.Call call) throws AppServer.ApiError {
        Account account = user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] provider : new String[][]{{"weixin", "微信"}, {"qq", "QQ"}}) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("provider", provider[0]);
            item.put("name", provider[1]);
            item.put("is_bind", account.social.containsKey(provider[0]) ? 1 : 0);
            list.add(item);
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("list", list);
        return bean;
    }

    private Object popDetail(AppServer.Call call) throws AppServer.ApiError {
        AppServer.Handler pop = pops.get(call.param("pop_type"));
        return pop == null ? new HashMap<>() : pop.handle(call);
    }

    private Object prohibit(AppServer.Call call) throws AppServer.ApiError {
        Account account = session(call);
        // a ban, or a penalty that still lets the account sign in (SettingsApi)
        String text = account.banned != null ? account.banned : server.settingsApi().penalty(account.id);
        Map<String, Object> bean = new HashMap<>();
        if (text != null) {
            bean.put("prohibit", prohibitOf(text));
        }
        return bean;
    }

    // ---- helpers

    /** A new session for account, as a login makes it; tests use it for a stored login. */
    public synchronized Object login(Account account) throws AppServer.ApiError {
        if (account.banned != null) {
            throw new AppServer.ApiError(ERROR_BANNED, account.banned);
        }
        if (account.token != null) {
            tokens.remove(account.token);
        }
        account.token = randomHex();
        tokens.put(account.token, account);
        return loginBean(account);
    }

    private void takeCaptcha(String phone, String captcha) throws AppServer.ApiError {
        Code code = captchas.get(phone);
        if (code == null) {
            throw new AppServer.ApiError(ERROR_CAPTCHA_EXPIRED, "请先获取验证码");
        }
        if (System.currentTimeMillis() - code.time > CAPTCHA_TTL) {
            captchas.remove(phone);
            throw new AppServer.ApiError(ERROR_CAPTCHA_EXPIRED, "验证码已过期，请重新获取");
        }
        if (!code.code.equals(captcha)) {
            throw new AppServer.ApiError(ERROR_CAPTCHA, "验证码错误");
        }
        captchas.remove(phone);
    }

    private static String phone(AppServer.Call call) throws AppServer.ApiError {
        String phone = call.params.get("phone");
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "请输入正确的手机号");
        }
        return phone.trim();
    }

    private static String provider(String provider) throws AppServer.ApiError {
        if (!provider.equals("weixin") && !provider.equals("qq")) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "不支持的登录方式");
        }
        return provider;
    }

    synchronized Account byInviteCode(String code) {
        for (Account account : accounts.values()) {
            if (code.equals(account.inviteCode)) {
                return account;
            }
        }
        return null;
    }

    private String randomHex() {
        return String.format("%032x", new BigInteger(128, random));
    }

    private String randomCode(int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        return code.toString();
    }

    /**
     * Aliyun OSS as the served OSS SDK uses it: PutObject (PUT /key with Host "bucket.oss-...", or path-style
     * PUT /bucket/key, as the SDK sends to an IP endpoint) signed with the init's access key and secret, and
     * GET/HEAD of a stored object there or at resource_url ("/res/key"). Uploaded bytes stay in memory.
     */
    private class ObjectStore {

        void serve(HttpExchange exchange) throws IOException {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getPath().substring(1);
            String method = exchange.getRequestMethod();
            String name;
            if (host.endsWith(".aliyuncs.com") && !host.startsWith("oss-")) {
                name = host.substring(0, host.indexOf('.')) + "/" + path;
            } else if (path.startsWith("res/") && !"PUT".equals(method)) {
                name = bucket + "/" + path.substring(4);
            } else {
                name = path;
            }
            if ("PUT".equals(method)) {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                if (auth == null || !auth.startsWith("OSS " + accessKey + ":")) {
                    reply(exchange, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
                    return;
                }
                // The signed string holds only /bucket/key, and the Date header is not checked
                // against the clock. OSS adds sub-resources such as ?acl to the signed resource
                // and refuses a Date too far from its own time.
                if (!auth.equals("OSS " + accessKey + ":" + signature(exchange, name))) {
                    reply(exchange, 403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.");
                    return;
                }
                // A Content-MD5 header goes into the signature, but the body is never checked
                // against it, unlike OSS, which refuses an upload whose body does not match.
                byte[] bytes = AppServer.readAll(exchange.getRequestBody());
                synchronized (AccountApi.this) {
                    objects.put(name, bytes);
                }
                String etag;
                try {
                    etag = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
                } catch (Exception e) {
                    throw new IOException(e);
                }
                System.out.println("[server] oss put " + name + " (" + bytes.length + " bytes)");
                exchange.getResponseHeaders().set("ETag", "\"" + etag + "\"");
                exchange.getResponseHeaders().set("x-oss-request-id", randomHex());
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                byte[] bytes;
                synchronized (AccountApi.this) {
                    bytes = objects.get(name);
                }
                Path file = Paths.get("stubs/server/data/res", name.substring(name.indexOf('/') + 1));
                if (bytes == null && name.startsWith(bucket + "/") && Files.isRegularFile(file)) {
                    bytes = Files.readAllBytes(file);
                }
                if (bytes == null) {
                    reply(exchange, 404, "NoSuchKey", "The specified key does not exist.");
                    return;
                }
                String type = URLConnection.guessContentTypeFromName(name);
                exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                // The whole object is sent every time and a Range header is ignored, while OSS
                // answers a Range request with only the part asked for.
                exchange.sendResponseHeaders(200, "HEAD".equals(method) ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write("HEAD".equals(method) ? new byte[0] : bytes);
                }
            } else {
                // DELETE and any other verb get 405 here, though OSS handles DELETE as
                // DeleteObject.
                reply(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
            }
        }

        /** OSS header signature: HMAC-SHA1 with the secret key over verb, MD5, type, date, x-oss- headers, /bucket/key. */
        private String signature(HttpExchange exchange, String name) throws IOException {
            StringBuilder text = new StringBuilder(exchange.getRequestMethod()).append('\n');
            for (String header : new String[]{"Content-MD5", "Content-Type", "Date"}) {
                String value = exchange.getRequestHeaders().getFirst(header);
                text.append(value == null ? "" : value).append('\n');
            }
            Map<String, String> ossHeaders = new TreeMap<>();
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                String key = header.getKey().toLowerCase(Locale.ROOT);
                if (key.startsWith("x-oss-")) {
                    ossHeaders.put(key, header.getValue().get(0).trim());
                }
            }
            for (Map.Entry<String, String> header : ossHeaders.entrySet()) {
                text.append(header.getKey()).append(':').append(header.getValue()).append('\n');
            }
            text.append('/').append(name);
            try {
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(secretKey.getBytes("UTF-8"), "HmacSHA1"));
                return Base64.getEncoder().encodeToString(mac.doFinal(text.toString().getBytes("UTF-8")));
            } catch (Exception e) {
                throw new IOException(e);
            }
        }

        private void reply(HttpExchange exchange, int status, String code, String message) throws IOException {
            byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                    + "</Message><RequestId>" + randomHex() + "</RequestId></Error>").getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/xml");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
