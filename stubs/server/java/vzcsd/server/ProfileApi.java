package vzcsd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The profile page of the server replacement: profiles (ChatApi's, from data/users.json), their photo
 * and video walls and moments (the data file's "poster", "video" and "moments"), follows, remarks,
 * the hidden online status per account (VIP only) and the blacklists (ChatApi's); and the profile's
 * call requests.
 */
public class ProfileApi {
    public static final int ERROR_FOLLOW = 100015;
    /** Hiding the online status needs VIP. */
    public static final int ERROR_VIP = 100016;
    /** call/video, index/call: the other side blacklisted the caller (a message only). */
    public static final int ERROR_CALL_BLOCKED = 100014;
    private static final int PAGE = 10;

    private final AccountApi accounts;
    private final ChatApi chat;
    /** user id -> the ids they follow */
    final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** user id -> (other id -> the remark they gave them) */
    private final Map<Integer, Map<Integer, String>> remarks = new HashMap<>();
    /** user id -> the ids they hide their online status from */
    private final Map<Integer, Set<Integer>> hidden = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> posters = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> videos = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> moments = new HashMap<>();

    public ProfileApi(AccountApi accounts, ChatApi chat) throws IOException {
        this.accounts = accounts;
        this.chat = chat;
        int i = 0;
        for (JsonElement element : JsonParser.parseString(AppServer.read("users.json")).getAsJsonObject().getAsJsonArray("users")) {
            JsonObject u = element.getAsJsonObject();
            int id = chat.seeded.get(i++);
            posters.put(id, wall(u, "poster", 1));
            videos.put(id, wall(u, "video", 2));
            List<Map<String, Object>> list = new ArrayList<>();
            if (u.has("moments")) {
                for (JsonElement m : u.getAsJsonArray("moments")) {
                    JsonObject o = m.getAsJsonObject();
                    Map<String, Object> moment = new LinkedHashMap<>();
                    moment.put("pub_time", o.get("pub_time").getAsString());
                    moment.put("words", o.get("words").getAsString());
                    List<String> images = new ArrayList<>();
                    o.getAsJsonArray("images").forEach(e -> images.add(accounts.resUrl(e.getAsString())));
                    moment.put("thumb_images", images);
                    moment.put("like_num", 0);
                    moment.put("comment_num", 0);
                    list.add(moment);
                }
            }
            moments.put(id, list);
        }
    }

    private List<Map<String, Object>> wall(JsonObject u, String key, int type) {
        List<Map<String, Object>> wall = new ArrayList<>();
        if (u.has(key)) {
            for (JsonElement e : u.getAsJsonArray(key)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("link", accounts.resUrl(e.getAsString()));
                item.put("type", type);
                item.put("status", 1);
                wall.add(item);
            }
        }
        return wall;
    }

    public ProfileApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("user/detail", this::detail);
        handlers.put("user/detail/extra", this::extra);
        handlers.put("my/profile/extra", this::profileExtra);
        handlers.put("follow", this::follow);
        handlers.put("user/friend/setting", this::friendSetting);
        handlers.put("moment/user/list", this::momentList);
        for (String path : new String[] {"call/video", "index/call"}) {
            AppServer.Handler grant = handlers.get(path);
            handlers.put(path, call -> {
                checkNotBlocked(call);
                return grant.handle(call);
            });
        }
        return this;
    }

    public synchronized boolean follows(int userId, int otherId) {
        return follows.getOrDefault(userId, new HashSet<>()).contains(otherId);
    }

    /** Whether a shows me online: a session of theirs stands or their device is online, unless they hide it from me. */
    public synchronized boolean online(int meId, AccountApi.Account a) {
        boolean online = (Integer) accounts.userInfo(a).get("online_status") == 1 || accounts.server.callApi().deviceOnline(a.id);
        return online && !hidden.getOrDefault(a.id, new HashSet<>()).contains(meId);
    }

    private synchronized int fans(int userId) {
        int n = 0;
        for (Set<Integer> set : follows.values()) {
            if (set.contains(userId)) n++;
        }
        return n;
    }

    private AccountApi.Account target(AppServer.Call call, String key) throws AppServer.ApiError {
        String id = call.param(key);
        AccountApi.Account a = id.matches("\\d+") ? accounts.account(Integer.parseInt(id)) : null;
        if (a == null) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "用户不存在");
        }
        return a;
    }

    private synchronized Object detail(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        AccountApi.Account a = target(call, "profile_user_id");
        Map<String, Object> bean = chat.peer(a);
        bean.put("is_follow", follows(me.id, a.id) ? 1 : 0);
        bean.put("fans_num", fans(a.id));
        bean.put("charm", a.charm);
        bean.put("is_online", online(me.id, a) ? 1 : 0);
        bean.put("is_black", chat.blocked(me.id, a.id) ? 1 : 0);
        bean.put("remark", remarks.getOrDefault(me.id, new HashMap<>()).getOrDefault(a.id, ""));
        return bean;
    }

    private synchronized Object extra(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        AccountApi.Account a = target(call, "profile_user_id");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("poster", posters.getOrDefault(a.id, new ArrayList<>()));
        bean.put("video", videos.getOrDefault(a.id, new ArrayList<>()));
        // the moments published here and those of the data file, as moment/user/list lists them
        bean.put("moment_num", accounts.server.moments().momentsOf(a.id).size() + moments.getOrDefault(a.id, new ArrayList<>()).size());
        return bean;
    }

    private synchronized Object profileExtra(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        AccountApi.Account a = target(call, "profile_user_id");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("poster", posters.getOrDefault(a.id, new ArrayList<>()));
        bean.put("tag_list", chat.peer(a).get("user_tag"));
        return bean;
    }

    /** op 1 follows, 0 unfollows; following twice or unfollowing a stranger is refused. */
    private synchronized Object follow(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        AccountApi.Account a = target(call, "profile_user_id");
        boolean op = "1".equals(call.param("op"));
        if (a.id == me.id) {
            throw new AppServer.ApiError(ERROR_FOLLOW, "不能关注自己");
        }
        Set<Integer> mine = follows.computeIfAbsent(me.id, k -> new HashSet<>());
        if (op ? !mine.add(a.id) : !mine.remove(a.id)) {
            throw new AppServer.ApiError(ERROR_FOLLOW, op ? "已经关注过了" : "还没有关注对方");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("result", 1);
        bean.put("tip", op ? "关注成功" : "已取消关注");
        return bean;
    }

    /** type list reads the settings; online (VIP only) and black toggle; remark sets friend_name. */
    private synchronized Object friendSetting(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        AccountApi.Account a = target(call, "friend_id");
        String type = call.param("type");
        Map<String, Object> bean = new LinkedHashMap<>();
        if ("list".equals(type)) {
            Map<String, Object> settings = new LinkedHashMap<>();
            settings.put("is_remark", remarks.getOrDefault(me.id, new HashMap<>()).getOrDefault(a.id, ""));
            settings.put("is_black", chat.blocked(me.id, a.id) ? 1 : 0);
            settings.put("is_online", hidden.getOrDefault(me.id, new HashSet<>()).contains(a.id) ? 1 : 0);
            bean.put("data", settings);
            return bean;
        } else if ("online".equals(type)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> member = (Map<String, Object>) accounts.userInfo(me).get("member");
            if ((Integer) member.get("status") != 1) {
                throw new AppServer.ApiError(ERROR_VIP, "请先开通vip才能使用此功能！");
            }
            Set<Integer> set = hidden.computeIfAbsent(me.id, k -> new HashSet<>());
            if (!set.remove(a.id)) set.add(a.id);
        } else if ("black".equals(type)) {
            if (chat.blocked(me.id, a.id)) {
                chat.unblock(me.id, a.id);
            } else {
                chat.block(me.id, a.id);
            }
        } else if ("remark".equals(type)) {
            remarks.computeIfAbsent(me.id, k -> new HashMap<>()).put(a.id, call.param("friend_name"));
        } else {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "参数错误: type");
        }
        bean.put("res_info", "设置成功");
        return bean;
    }

    private synchronized Object momentList(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        AccountApi.Account a = target(call, "profile_user_id");
        int page = Math.max(1, Integer.parseInt(call.params.getOrDefault("page", "1")));
        // a user who blacklisted me shows me no moments
        List<Map<String, Object>> all = chat.blocked(a.id, me.id) ? new ArrayList<>() : moments.getOrDefault(a.id, new ArrayList<>());
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("list", all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE)));
        return bean;
    }

    /** A video (call/video) or voice (index/call) call request: refused when the host blacklisted the caller, else CallApi grants it. */
    private synchronized void checkNotBlocked(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        AccountApi.Account host = target(call, "host_user_id");
        if (chat.blocked(host.id, me.id)) {
            throw new AppServer.ApiError(ERROR_CALL_BLOCKED, "对方已将你拉黑，无法通话");
        }
    }
}
