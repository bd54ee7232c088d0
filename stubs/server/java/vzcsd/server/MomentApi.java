package vzcsd.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the app's server stand-in: moments (jobs J47, J49). moment/publish keeps a moment of the
 * caller (words, the OSS keys of its pictures, voice or video); moment/like and moment/comment on
 * another's moment leave the owner a notification, which new/msg counts while unread and msg/list
 * lists, newest first, marking them read.
 */
public class MomentApi {

    static class Moment {
        final int id, userId;
        String words, images, voice, video;
        int voiceTime, momentType;
        final Set<Integer> likes = new LinkedHashSet<>();
        final List<String[]> comments = new ArrayList<>();

        Moment(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    private final AccountApi accounts;
    private final Map<Integer, Moment> moments = new HashMap<>();
    /** Per owner: the notifications, oldest first, and how many of them are read. */
    private final Map<Integer, List<Map<String, Object>>> notices = new HashMap<>();
    private final Map<Integer, Integer> read = new HashMap<>();
    private int nextId = 1;

    MomentApi(AccountApi accounts) {
        this.accounts = accounts;
    }

    public MomentApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("moment/publish", this::publish);
        handlers.put("moment/like", call -> like(accounts.user(call).id, number(call, "moment_id")));
        handlers.put("moment/comment", call -> comment(accounts.user(call).id, number(call, "moment_id"), call.param("content")));
        handlers.put("new/msg", call -> {
            int me = accounts.user(call).id;
            Map<String, Object> bean = new HashMap<>();
            bean.put("new_msg", noticesOf(me).size() - read.getOrDefault(me, 0));
            return bean;
        });
        handlers.put("msg/list", call -> {
            int me = accounts.user(call).id;
            List<Map<String, Object>> list = new ArrayList<>(noticesOf(me));
            read.put(me, list.size());
            java.util.Collections.reverse(list);
            Map<String, Object> bean = new HashMap<>();
            bean.put("list", list);
            return bean;
        });
        return this;
    }

    private synchronized Object publish(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Moment m = new Moment(nextId++, me.id);
        m.words = call.params.get("words");
        m.images = call.params.get("images");
        m.voice = call.params.get("voice");
        m.video = call.params.get("video");
        if (empty(m.words) && empty(m.images) && empty(m.voice) && empty(m.video)) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "请输入内容");
        }
        if (!empty(m.voice)) {
            m.voiceTime = number(call, "voice_duration");
        }
        m.momentType = call.params.containsKey("moment_type") ? number(call, "moment_type") : 0;
        moments.put(m.id, m);
        return null;
    }

    /** userId likes a moment (what moment/like does for the caller; tests call it for other accounts). */
    public synchronized Object like(int userId, int momentId) throws AppServer.ApiError {
        Moment m = moment(momentId);
        if (!m.likes.add(userId)) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "已经赞过了");
        }
        notify(m, userId, "like", "");
        return null;
    }

    /** userId comments on a moment (what moment/comment does for the caller; tests call it for other accounts). */
    public synchronized Object comment(int userId, int momentId, String content) throws AppServer.ApiError {
        Moment m = moment(momentId);
        m.comments.add(new String[]{String.valueOf(userId), content});
        notify(m, userId, "comment", content);
        return null;
    }

    /** The moments of one account, oldest first (their ids). */
    public synchronized List<Integer> momentsOf(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (Moment m : moments.values()) {
            if (m.userId == userId) {
                ids.add(m.id);
            }
        }
        return ids;
    }

    /** A moment's words, as published. */
    public synchronized String words(int momentId) {
        Moment m = moments.get(momentId);
        return m == null ? null : m.words;
    }

    private void notify(Moment m, int fromId, String type, String content) {
        if (m.userId == fromId) {
            return;
        }
        AccountApi.Account from = accounts.account(fromId);
        Map<String, Object> n = new HashMap<>();
        n.put("user_id", fromId);
        n.put("avatar", accounts.resUrl(from.avatar));
        n.put("nick_name", from.nickName);
        n.put("type", type);
        n.put("content", content);
        n.put("create_time", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
        n.put("words", m.words);
        if (!empty(m.images)) {
            n.put("image", accounts.resUrl(m.images.split(",")[0]));
        }
        n.put("voice_time", m.voiceTime);
        noticesOf(m.userId).add(n);
    }

    private List<Map<String, Object>> noticesOf(int userId) {
        return notices.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private Moment moment(int id) throws AppServer.ApiError {
        Moment m = moments.get(id);
        if (m == null) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "动态不存在");
        }
        return m;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int number(AppServer.Call call, String name) throws AppServer.ApiError {
        try {
            return Integer.parseInt(call.param(name));
        } catch (NumberFormatException e) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "参数错误: " + name);
        }
    }
}
