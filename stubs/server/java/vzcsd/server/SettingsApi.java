package vzcsd.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the app's server stand-in: the settings screens: the blacklist (ChatApi's), privacy
 * switches, the account security center (safety records and bans, the rules of data/security.json), the
 * state of an account deletion (HomeApi's) and the verification state.
 */
public class SettingsApi {

    private static final List<String> SHOW_TYPES = Arrays.asList("gift", "charm", "rich", "location", "mystery_man");

    /** A safety record: points taken from an account for a violation, and whether it was banned for it. */
    private static class Record {
        final int userId, score;
        final String content, time;
        final boolean ban;

        Record(int userId, String content, int score, boolean ban) {
            this.userId = userId;
            this.content = content;
            this.score = score;
            this.ban = ban;
            this.time = format(System.currentTimeMillis());
        }
    }

    private final AccountApi accounts;
    private final ChatApi chat;
    private final HomeApi home;
    private final JsonObject security;
    /** newest first */
    private final List<Record> records = new ArrayList<>();

    SettingsApi(AccountApi accounts, ChatApi chat, HomeApi home) throws IOException {
        this.accounts = accounts;
        this.chat = chat;
        this.home = home;
        security = JsonParser.parseString(AppServer.read("security.json")).getAsJsonObject();
    }

    public SettingsApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("black/list", this::blackList);
        handlers.put("set/my/show", this::setShow);
        handlers.put("safe/info", this::safeInfo);
        handlers.put("safe/top", this::safeTop);
        handlers.put("safe/banned", this::safeBanned);
        handlers.put("safe/conf", call -> {
            accounts.user(call);
            Map<String, Object> bean = new HashMap<>();
            bean.put("list", security.get("levels"));
            return bean;
        });
        handlers.put("cancel/info/v/118", this::cancelInfo);
        return this;
    }

    /** A test's own call (as the platform's moderation would): takes points from the user, banning them when ban is set. */
    public synchronized void penalize(int userId, String content, int score, boolean ban) {
        records.add(0, new Record(userId, content, score, ban));
        if (ban) {
            accounts.ban(userId, content);
        }
    }

    /** The latest penalty of an account that was not banned for it (the prohibit popup), or null. */
    public synchronized String penalty(int userId) {
        for (Record r : records) {
            if (r.userId == userId && !r.ban) {
                return r.content;
            }
        }
        return null;
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    private Object blackList(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : chat.blacklist(me.id)) {
            AccountApi.Account a = accounts.account(id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("user_id", a.id);
            item.put("nick_name", a.nickName);
            item.put("avatar", accounts.resUrl(a.avatar));
            list.add(item);
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("list", list);
        return bean;
    }

    /** op 1 shows, op 0 hides the given part of my profile. */
    private Object setShow(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        String type = call.param("show_type");
        String op = call.param("op");
        if (!SHOW_TYPES.contains(type) || !("0".equals(op) || "1".equals(op))) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "参数错误");
        }
        me.show.put(type, Integer.parseInt(op));
        Map<String, Object> bean = new HashMap<>();
        bean.put("show_type", type);
        bean.put("op", me.show.get(type));
        return bean;
    }

    /** My safety score (100 less the points of my records, not below 0) and my records. */
    private synchronized Object safeInfo(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        int score = 100;
        for (Record r : records) {
            if (r.userId == me.id) {
                list.add(item(r));
                score -= r.score;
            }
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("safety_score", Math.max(score, 0));
        bean.put("total", list.size());
        bean.put("list", list);
        return bean;
    }

    private Map<String, Object> item(Record r) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("content", r.content);
        item.put("created_at", r.time);
        item.put("score", r.score);
        item.put("type", 0);
        return item;
    }

    /** The latest records of all accounts, as the center's banner shows them. */
    private synchronized Object safeTop(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Record r : records.subList(0, Math.min(records.size(), 10))) {
            AccountApi.Account a = accounts.account(r.userId);
            Map<String, Object> profile = new HashMap<>();
            profile.put("nick_name", a.nickName);
            profile.put("user_profile_id", String.valueOf(a.id));
            profile.put("user_id", a.id);
            Map<String, Object> item = item(r);
            item.put("user_id", a.id);
            item.put("user_profile", profile);
            list.add(item);
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("total", list.size());
        bean.put("list", list);
        return bean;
    }

    /** The bans: status 0 while the account stays banned, 1 once it is lifted. */
    private synchronized Object safeBanned(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Record r : records) {
            if (r.ban) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("content", r.content);
                item.put("created_at", r.time);
                item.put("status", accounts.account(r.userId).banned != null ? 0 : 1);
                item.put("user_profile_id", r.userId);
                list.add(item);
            }
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("total", list.size());
        bean.put("list", list);
        return bean;
    }

    /** The state of my deletion: 0 none, -1 pending (withdrawable until the deadline), 1 done. */
    private Object cancelInfo(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Long deadline = home.cancelDeadline(me.id);
        int status = deadline == null ? 0 : deadline > System.currentTimeMillis() ? -1 : 1;
        Map<String, Object> bean = new HashMap<>();
        List<String> notes = new ArrayList<>();
        security.getAsJsonArray("cancel_notes").forEach(n -> notes.add(n.getAsString()));
        bean.put("detail_text", notes);
        bean.put("user_status", status);
        bean.put("btn_text", status == 0 ? "申请注销" : status == -1 ? "撤销注销" : "已注销");
        if (status == -1) {
            bean.put("dealine", format(deadline) + " 前可撤销");
        }
        return bean;
    }
}
