package vzcsd.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the app's server stand-in: moments. moment/publish keeps a moment of the
 * caller (words, the OSS keys of its pictures, voice or video; moment_type 4 and 5 are paid photo
 * and video posts); moment/list pages them newest first by tab ("photo", "choice", "follow"),
 * moment/detail gives one; moment/like and moment/comment on another's moment leave the owner a
 * notification (and the command msg_moment_msg), which new/msg counts while unread and msg/list lists, newest first, marking them
 * read; moment/comment/list and moment/comment/del; moment/lock unlocks a paid post for the caller,
 * debiting the price from the caller's coins (100009 when they fall short). The follow page and a
 * moment's follow state read ProfileApi's follows.
 */
public class MomentApi {

    static class Moment {
        final int id, userId;
        String words, images, voice, video;
        int voiceTime, videoTime, momentType;
        final Set<Integer> likes = new LinkedHashSet<>();
        final Set<Integer> unlocked = new HashSet<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
        final String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());

        Moment(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    /** The coins a paid photo post (moment_type 4) and a paid video post (5) cost to unlock. */
    static final int IMG_COIN = 20, VIDEO_COIN = 50;
    private static final int PAGE = 10;

    private final AccountApi accounts;
    private final HomeApi home;
    private final ChatApi chat;
    private final ProfileApi profiles;
    private final Map<Integer, Moment> moments = new HashMap<>();
    /** Per owner: the notifications, oldest first, and how many of them are read. */
    private final Map<Integer, List<Map<String, Object>>> notices = new HashMap<>();
    private final Map<Integer, Integer> read = new HashMap<>();
    private int nextId = 1, nextCommentId = 1;

    MomentApi(AccountApi accounts, HomeApi home, ChatApi chat, ProfileApi profiles) {
        this.accounts = accounts;
        this.home = home;
        this.chat = chat;
        this.profiles = profiles;
    }

    public MomentApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("moment/publish", this::publish);
        handlers.put("moment/like", call -> "0".equals(call.params.get("option"))
                ? unlike(accounts.user(call).id, number(call, "moment_id")) : like(accounts.user(call).id, number(call, "moment_id")));
        handlers.put("moment/comment", call -> comment(accounts.user(call).id, number(call, "moment_id"), call.param("content")));
        handlers.put("moment/list", this::list);
        // a user's moments on the profile: those published here, then those of the profile's data
        AppServer.Handler seeded = handlers.get("moment/user/list");
        handlers.put("moment/user/list", call -> userList(call, seeded));
        handlers.put("moment/detail", call -> item(accounts.user(call), moment(number(call, "moment_id"))));
        handlers.put("moment/comment/list", this::commentList);
        handlers.put("moment/comment/del", this::commentDel);
        handlers.put("moment/lock", this::lock);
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
        if (!empty(m.video)) {
            m.videoTime = number(call, "video_duration");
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

    private synchronized Object unlike(int userId, int momentId) throws AppServer.ApiError {
        if (!moment(momentId).likes.remove(userId)) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "还没有赞过");
        }
        return null;
    }

    /** userId comments on a moment (what moment/comment does for the caller; tests call it for other accounts). */
    public synchronized Object comment(int userId, int momentId, String content) throws AppServer.ApiError {
        Moment m = moment(momentId);
        AccountApi.Account from = accounts.account(userId);
        Map<String, Object> c = new HashMap<>();
        c.put("comment_id", nextCommentId++);
        c.put("user_id", userId);
        c.put("avatar", accounts.resUrl(from.avatar));
        c.put("nick_name", from.nickName);
        c.put("content", content);
        c.put("create_time", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
        m.comments.add(0, c);
        notify(m, userId, "comment", content);
        return null;
    }

    /** A moment's comments, newest first (their texts). */
    public synchronized List<String> comments(int momentId) {
        List<String> texts = new ArrayList<>();
        for (Map<String, Object> c : moments.get(momentId).comments) {
            texts.add((String) c.get("content"));
        }
        return texts;
    }

    /** How many accounts like a moment. */
    public synchronized int likes(int momentId) {
        return moments.get(momentId).likes.size();
    }

    private synchronized Object list(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        String type = call.params.getOrDefault("type", "choice");
        List<Moment> all = new ArrayList<>(moments.values());
        all.sort((a, b) -> b.id - a.id);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Moment m : all) {
            if ("photo".equals(type) && m.momentType < 4
                    || "follow".equals(type) && !profiles.follows(me.id, m.userId)) {
                continue;
            }
            list.add(item(me, m));
        }
        int page = call.params.containsKey("page") ? number(call, "page") : 1;
        Map<String, Object> bean = new HashMap<>();
        bean.put("list", list.subList(Math.min(list.size(), (page - 1) * PAGE), Math.min(list.size(), page * PAGE)));
        return bean;
    }

    @SuppressWarnings("unchecked")
    private synchronized Object userList(AppServer.Call call, AppServer.Handler seeded) throws AppServer.ApiError {
        Map<String, Object> bean = (Map<String, Object>) seeded.handle(call);
        AccountApi.Account me = accounts.user(call);
        int userId = number(call, "profile_user_id");
        if (chat.blocked(userId, me.id) || !"1".equals(call.params.getOrDefault("page", "1"))) {
            return bean;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Moment m : moments.values()) {
            if (m.userId == userId) list.add(0, item(me, m));
        }
        list.addAll((List<Map<String, Object>>) bean.get("list"));
        bean.put("list", list);
        return bean;
    }

    /** A moment as me sees it. */
    private synchronized Map<String, Object> item(AccountApi.Account me, Moment m) {
        AccountApi.Account owner = accounts.account(m.userId);
        Map<String, Object> item = accounts.userInfo(owner);
        item.put("im_account", String.valueOf(owner.id));
        item.put("online_status", String.valueOf(item.get("online_status")));
        item.put("avatar_vrfy", owner.realPerson);
        item.put("chat_type", home.hasChat(me.id, owner.id) ? "1" : "2");
        item.put("is_followed", profiles.follows(me.id, owner.id) ? 1 : 0);
        item.put("moment_id", m.id);
        item.put("moment_type", m.momentType);
        item.put("words", m.words);
        item.put("pub_time", m.time);
        item.put("status", 1);
        item.put("show_comment", 1);
        item.put("like_num", m.likes.size());
        item.put("is_liked", m.likes.contains(me.id) ? 1 : 0);
        item.put("comment_num", m.comments.size());
        List<String> images = new ArrayList<>();
        if (!empty(m.images)) {
            for (String key : m.images.split(",")) {
                images.add(accounts.resUrl(key));
            }
        }
        item.put("images", images);
        item.put("thumb_images", images);
        if (!empty(m.voice)) {
            Map<String, Object> voice = new HashMap<>();
            voice.put("link", accounts.resUrl(m.voice));
            voice.put("duration", m.voiceTime);
            item.put("voice", voice);
        }
        if (!empty(m.video)) {
            Map<String, Object> video = new HashMap<>();
            video.put("link", accounts.resUrl(m.video));
            video.put("duration", m.videoTime);
            item.put("video", video);
        }
        item.put("moment_img_coin_setting", IMG_COIN);
        item.put("moment_video_coin_setting", VIDEO_COIN);
        item.put("is_lock", m.momentType < 4 || m.userId == me.id || m.unlocked.contains(me.id));
        return item;
    }

    private synchronized Object commentList(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        List<Map<String, Object>> comments = moment(number(call, "moment_id")).comments;
        int page = call.params.containsKey("page") ? number(call, "page") : 1;
        Map<String, Object> bean = new HashMap<>();
        bean.put("list", new ArrayList<>(comments.subList(Math.min(comments.size(), (page - 1) * 20), Math.min(comments.size(), page * 20))));
        return bean;
    }

    /** The writer of a comment or the moment's owner deletes it. */
    private synchronized Object commentDel(AppServer.Call call) throws AppServer.ApiError {
        int me = accounts.user(call).id;
        int id = number(call, "comment_id");
        for (Moment m : moments.values()) {
            for (Map<String, Object> c : m.comments) {
                if ((Integer) c.get("comment_id") == id) {
                    if (me != m.userId && me != (Integer) c.get("user_id")) {
                        throw new AppServer.ApiError(AppServer.ERROR_PARAM, "无权删除该评论");
                    }
                    m.comments.remove(c);
                    return null;
                }
            }
        }
        throw new AppServer.ApiError(AppServer.ERROR_PARAM, "评论不存在");
    }

    private synchronized Object lock(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Moment m = moment(number(call, "moment_id"));
        if (m.momentType < 4) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "该动态无需解锁");
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("result", 0);
        bean.put("res_info", "解锁成功");
        if (m.userId == me.id || !m.unlocked.add(me.id)) {
            return bean;
        }
        int price = m.momentType == 5 ? VIDEO_COIN : IMG_COIN;
        if (me.coins < price) {
            m.unlocked.remove(me.id);
            throw new AppServer.ApiError(ChatApi.ERROR_NO_COIN, "金币不足，解锁需要" + price + "金币");
        }
        me.coins -= price;
        return bean;
    }

    /** The moment's paid content is open to userId. */
    public synchronized boolean unlocked(int userId, int momentId) {
        return moments.get(momentId).unlocked.contains(userId);
    }

    /** userId publishes a moment (tests call it for other accounts); its id. */
    public synchronized int publish(int userId, String words, String images, int momentType) {
        Moment m = new Moment(nextId++, userId);
        m.words = words;
        m.images = images;
        m.momentType = momentType;
        moments.put(m.id, m);
        return m.id;
    }

    /** userId publishes a voice moment (the key of its clip, its seconds); its id. */
    public synchronized int publishVoice(int userId, String voice, int seconds) {
        int id = publish(userId, null, null, 0);
        moments.get(id).voice = voice;
        moments.get(id).voiceTime = seconds;
        return id;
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
        // the owner's app refreshes its unread count on this command
        chat.command(m.userId, "moment", "{\"msg_type\":\"msg_moment_msg\"}");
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
