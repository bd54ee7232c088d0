package vzcsd.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's own server: a small HTTP server on loopback that answers the endpoints the app
 * posts to (ApiConfig), from its own state. Replies use the app's envelope {ret, result, res_info, data}
 * with data AES-encrypted the way callback.AESEncrypt decrypts it; a bad request gets an error code that
 * JsonCallback handles. Started in-process by the start command and the tests.
 */
public class AppServer {

    private static final String KEY = "vzcsd2024appdata";
    private static final String IV = "vzcsd2024initvec";
    private static final Gson GSON = new Gson();

    /** The error codes the app's JsonCallback and screens act on. */
    public static final int ERROR_PARAM = 100001;
    public static final int ERROR_LOGOUT = 100044;

    /** A reply with ret != 0: the app turns it into MyServerException(code, message, data). */
    public static class ApiError extends Exception {
        final int code;
        final Object data;

        public ApiError(int code, String message) {
            this(code, message, null);
        }

        public ApiError(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** One request: its form parameters and the account of its token, if any. */
    public static class Call {
        public final Map<String, String> params;
        public final String token;

        Call(Map<String, String> params, String token) {
            this.params = params;
            this.token = token;
        }

        public String param(String name) throws ApiError {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(ERROR_PARAM, "参数错误: " + name);
            }
            return value.trim();
        }
    }

    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A web page the app's web view loads, made from its query parameters. */
    public interface Page {
        String render(Map<String, String> query);
    }

    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final String base;
    private final JsonObject settings;
    private final Set<String> failing = new HashSet<>();
    private final Map<String, Integer> calls = new HashMap<>();
    private final AccountApi accounts;
    private final ChatApi chat;
    private final GiftApi gifts;
    private final MomentApi moments;
    private final HomeApi home;
    private final CallApi callApi;
    private final YouthApi youth;
    private final TaskApi tasks;
    private final ProfileApi profiles;
    private final SettingsApi settingsApi;
    private final MeApi me;
    private final IdentityApi identity;
    private final WalletApi wallet;
    private final WithdrawApi withdraw;
    private final GuildApi guilds;
    private final RankApi ranks;
    /** How many times a device reported accepting the protocol on first install. */
    public int protocolAgreements;

    public AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        settings = JsonParser.parseString(read("settings.json").replace("{host}", base)).getAsJsonObject();
        handlers.put("setting/init", call -> settings);
        handlers.put("agree/protocol", call -> {
            protocolAgreements++;
            return null;
        });
        accounts = new AccountApi(this).register(handlers);
        chat = new ChatApi(accounts).register(handlers);
        gifts = new GiftApi(this).register(handlers);
        new ServiceApi(accounts).register(handlers);
        home = new HomeApi(accounts, chat).register(handlers);
        youth = new YouthApi(accounts).register(handlers);
        tasks = new TaskApi(this).register(handlers);
        callApi = new CallApi(this).register(handlers);
        profiles = new ProfileApi(accounts, chat).register(handlers);
        moments = new MomentApi(accounts, home, chat, profiles).register(handlers);
        settingsApi = new SettingsApi(accounts, chat, home).register(handlers);
        me = new MeApi(accounts, chat, profiles).register(handlers);
        new InviteApi(this).register(handlers, pages);
        identity = new IdentityApi(accounts, home).register(handlers);
        wallet = new WalletApi(this, settings).register(handlers);
        withdraw = new WithdrawApi(this).register(handlers);
        guilds = new GuildApi(this).register(handlers);
        ranks = new RankApi(accounts, chat, home).register(handlers);
        http.createContext("/", this::serve);
        http.start();
    }

    /** The base URL the app's ApiConfig is pointed at (system property "vzcsd.server"). */
    public String base() {
        return base;
    }

    /** The profiles' follows and settings; its public methods are the tests' hooks. */
    public ProfileApi profiles() {
        return profiles;
    }

    /** The charm and wealth boards and the profile questions. */
    public RankApi ranks() {
        return ranks;
    }

    /** The accounts, sessions and captchas; its public methods are the tests' hooks. */
    public AccountApi accounts() {
        return accounts;
    }

    /** The IM service and the chat state; its public methods are the tests' hooks. */
    public ChatApi chat() {
        return chat;
    }

    /** The gift list and gift sending; give is a test's hook. */
    public GiftApi gifts() {
        return gifts;
    }

    /** The moments, likes, comments and their notifications; like and comment are tests' hooks. */
    public MomentApi moments() {
        return moments;
    }

    /** The home feed, accosts and greetings; setReal is a test's hook. */
    public HomeApi home() {
        return home;
    }

    /** Calls, matching and host prices; its public methods are the tests' hooks (the other accounts' side). */
    public CallApi callApi() {
        return callApi;
    }

    /** Youth mode per account; isOn is a test's hook. */
    public YouthApi youth() {
        return youth;
    }

    /** Tasks and free-call coupons; coupons is a test's hook. */
    public TaskApi tasks() {
        return tasks;
    }

    /** Blacklist, privacy, safety records, deletion state; penalize is a test's hook. */
    public SettingsApi settingsApi() {
        return settingsApi;
    }

    /** My profile's edits, sign-ins, follows and visits; follow and visit are the other accounts' side. */
    public MeApi me() {
        return me;
    }

    /** Real-name and real-avatar verification; review is a test's hook (the reviewer). */
    public IdentityApi identity() {
        return identity;
    }

    /** Recharge, VIP and the coin ledger; pay (the payment service's notice) is a test's hook. */
    public WalletApi wallet() {
        return wallet;
    }

    /** Withdrawals and the accounts that receive them; payee and earnings read its state. */
    public WithdrawApi withdraw() {
        return withdraw;
    }

    /** Guilds, their hosts, proxies and cash-outs; create is a test's hook. */
    public GuildApi guilds() {
        return guilds;
    }

    /** A test's own call: the next request to this path fails with HTTP 500, as when the server is down. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    /** How many requests this path has had. */
    public synchronized int calls(String path) {
        return calls.getOrDefault(path, 0);
    }

    public void stop() {
        http.stop(0);
    }

    static String read(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data", name)), StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("page/")) {
            Page page = pages.get(path);
            send(exchange, 200, "text/html; charset=utf-8", page != null ? page.render(parseForm(String.valueOf(exchange.getRequestURI().getRawQuery())))
                    : "<html><body><h3>" + path + "</h3></body></html>");
            return;
        }
        if (accounts.serveObject(exchange)) return;
        Handler handler = handlers.get(path);
        synchronized (this) {
            calls.merge(path, 1, Integer::sum);
            if (failing.remove(path)) {
                send(exchange, 500, "text/plain", "server error");
                return;
            }
        }
        if (handler == null) {
            send(exchange, 404, "text/plain", "no such endpoint: " + path);
            return;
        }
        Map<String, String> params = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Object data;
            synchronized (this) {
                Call call = new Call(params, token);
                youth.gate(path, call);
                data = handler.handle(call);
                tasks.done(path, call);
            }
            reply.put("ret", 0);
            reply.put("result", 0);
            reply.put("res_info", "ok");
            reply.put("data", data == null ? "" : encrypt(GSON.toJson(data)));
        } catch (ApiError e) {
            reply.put("ret", 1);
            reply.put("result", e.code);
            reply.put("res_info", e.getMessage());
            reply.put("data", e.data == null ? "" : encrypt(GSON.toJson(e.data)));
        }
        System.out.println("[server] " + path + " " + params.keySet() + " -> " + reply.get("result"));
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply));
    }

    static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
