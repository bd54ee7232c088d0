package vzcsd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.message.TextMessage;

/**
 * The home feed, accosts and greetings of the server replacement. The other accounts come from
 * data/users.json at start; who has started a chat with whom (a chat/start or a greeting) is the
 * state the feed's chat buttons and the recommendations follow.
 */
public class HomeApi {
    public static final int ERROR_NO_USER = 100001;
    /** ChatGuideRealDialog: the other side takes chats only from verified users. */
    public static final int ERROR_REAL = 400005;
    /** The free accosts are used up: data carries the gift that accosts instead. */
    public static final int ERROR_ACCOST_GIFT = 400015;
    private static final int PAGE = 10;
    /** Days a deletion stays pending, and can be withdrawn, before it takes effect. */
    static final int CANCEL_DAYS = 7;
    /**
     * The popups pop/show offers, in the order the home page shows them, each while its condition holds
     * and until it has been shown once; call_video waits for its trigger. Those with a detail are seen
     * once their detail (pop/detail/v/130) is fetched, the others once offered.
     */
    private static final String[] QUEUED_POPS = {"new_recharge", "old_recharge", "new_call", "call_video", "teen", "prohibit",
            "update_guild", "host_new", "host_invite", "host_fix_profile1", "host_fix_profile2", "act_pop", "sign_in"};
    private static final Set<String> DETAIL_POPS = new HashSet<>(java.util.Arrays.asList("new_recharge", "new_call", "call_video",
            "update_guild", "host_new", "host_invite", "act_pop"));

    private static class Profile {
        String city = "", selfIntro = "";
        List<String> tags = new ArrayList<>();
        int realAvatar, realOnly;
    }

    private final AccountApi accounts;
    private final Map<Integer, Profile> profiles = new LinkedHashMap<>();
    /** caller id -> ids they have a chat with */
    private final Map<Integer, Set<Integer>> chats = new HashMap<>();
    private final Map<Integer, Integer> accostsToday = new HashMap<>();
    private final List<Map<String, Object>> wall = new ArrayList<>();
    /** user id -> the popups already shown to them */
    private final Map<Integer, Set<String>> popsSeen = new HashMap<>();
    /** user id -> when their pending deletion takes effect */
    private final Map<Integer, Long> cancelPending = new HashMap<>();
    private final Set<Integer> service = new HashSet<>();
    private final ChatApi chat;
    private final JsonObject data;

    /** The data file's users are ChatApi's (seeded in its order); the customer-service account shows in no feed. */
    public HomeApi(AccountApi accounts, ChatApi chat) throws IOException {
        this.accounts = accounts;
        this.chat = chat;
        data = JsonParser.parseString(AppServer.read("users.json")).getAsJsonObject();
        List<Integer> ids = chat.seeded;
        int i = 0;
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject u = element.getAsJsonObject();
            AccountApi.Account a = accounts.account(ids.get(i++));
            if (u.has("im_account")) {
                service.add(a.id);
            }
            Profile p = profile(a);
            p.city = u.get("city").getAsString();
            p.selfIntro = u.get("self_intro").getAsString();
            for (JsonElement tag : u.getAsJsonArray("user_tag")) p.tags.add(tag.getAsString());
            p.realAvatar = u.get("real_avatar").getAsInt();
            p.realOnly = u.has("real_only") ? u.get("real_only").getAsInt() : 0;
        }
        for (JsonElement element : data.getAsJsonArray("wall")) {
            JsonObject w = element.getAsJsonObject();
            addWall(accounts.account(ids.get(w.get("sender").getAsInt() - 1)), accounts.account(ids.get(w.get("receiver").getAsInt() - 1)),
                    w.get("gift_name").getAsString(), w.get("gift_icon").getAsString(), w.get("gift_coin").getAsInt());
        }
    }

    public HomeApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("user/list", this::feed);
        handlers.put("host/list", this::feed);
        // the online-user popup's one-tap chat (system_type 1) sends the greetings; the rest accost
        handlers.put("chat/start", call -> "1".equals(call.params.get("system_type")) ? chat.chatStart(call) : chatStart(call));
        handlers.put("rec/host", this::recommend);
        handlers.put("rec/list/v/104", this::recommend);
        handlers.put("greet/words", call -> list(data.getAsJsonArray("greet_words")));
        handlers.put("send/greet", this::greet);
        handlers.put("chat/quick/v/104", this::greet);
        handlers.put("tv/wall", this::tvWall);
        handlers.put("rank/search", this::cities);
        handlers.put("home/entrance", call -> {
            accounts.user(call);
            com.google.gson.JsonArray entrances = data.getAsJsonArray("entrances").deepCopy();
            for (JsonElement entrance : entrances) {
                entrance.getAsJsonObject().addProperty("icon", accounts.resUrl(entrance.getAsJsonObject().get("icon").getAsString()));
            }
            return list(entrances);
        });
        handlers.put("banner", call -> {
            // the invite banner opens the user's own invite page
            Object invite = accounts.userInfo(accounts.user(call)).get("invite_link");
            com.google.gson.JsonArray banners = data.getAsJsonArray("banners").deepCopy();
            for (JsonElement banner : banners) {
                JsonObject b = banner.getAsJsonObject();
                b.addProperty("image", accounts.resUrl(b.get("image").getAsString()));
                if (b.has("url") && b.get("url").getAsString().equals("page/invite.html")) {
                    b.addProperty("url", String.valueOf(invite));
                }
            }
            return list(banners);
        });
        handlers.put("pop/show", this::popShow);
        handlers.put("pop/detail", this::popDetail);
        handlers.put("my/profile", this::myProfile);
        handlers.put("free/call/info", this::freeCallInfo);
        handlers.put("cancel/apply", this::cancelApply);
        for (String type : DETAIL_POPS) {
            accounts.pops.put(type, call -> pop(call, type));
        }
        return this;
    }

    private synchronized Profile profile(AccountApi.Account a) {
        return profiles.computeIfAbsent(a.id, id -> new Profile());
    }

    /** The user's real-avatar verification passed (IdentityApi, or a test's own call). */
    public synchronized void setReal(int userId) {
        profile(accounts.account(userId)).realAvatar = 1;
    }

    public synchronized int realAvatar(int userId) {
        return profile(accounts.account(userId)).realAvatar;
    }

    /** A test's own call (as the deletion request would): the account's deletion is pending. */
    public synchronized void requestCancel(int userId) {
        cancelPending.put(userId, System.currentTimeMillis() + CANCEL_DAYS * 24 * 3600 * 1000L);
    }

    public synchronized boolean isCancelPending(int userId) {
        return cancelPending.containsKey(userId);
    }

    /** When the user's pending deletion takes effect; null when none is pending. */
    public synchronized Long cancelDeadline(int userId) {
        return cancelPending.get(userId);
    }

    /** A gift record for the wall, newest first. */
    public synchronized void addWall(AccountApi.Account sender, AccountApi.Account receiver, String giftName, String giftIcon, int coin) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("sender_name", sender.nickName);
        item.put("sender_avatar", accounts.resUrl(sender.avatar));
        item.put("receiver_name", receiver.nickName);
        item.put("gift_name", giftName);
        item.put("gift_icon", accounts.resUrl(giftIcon));
        item.put("gift_coin", coin);
        item.put("show_gift_coin", 1);
        wall.add(0, item);
    }

    public synchronized Set<String> popsSeen(int userId) {
        return popsSeen.getOrDefault(userId, new HashSet<>());
    }

    /** The free accosts a man has left today. */
    public synchronized int accostsLeft(int userId) {
        return Math.max(0, data.get("free_accosts").getAsInt() - accostsToday.getOrDefault(userId, 0));
    }

    public synchronized boolean hasChat(int from, int to) {
        return chats.getOrDefault(from, new HashSet<>()).contains(to);
    }

    private Map<String, Object> list(Object list) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("list", list);
        return bean;
    }

    private int age(AccountApi.Account a) {
        return (Integer) accounts.userInfo(a).get("age");
    }

    private synchronized Map<String, Object> card(AccountApi.Account me, AccountApi.Account a) {
        Map<String, Object> item = accounts.userInfo(a);
        Profile p = profile(a);
        item.put("im_account", String.valueOf(a.id));
        item.put("self_intro", p.selfIntro);
        item.put("tags", p.tags);
        item.put("real_avatar", p.realAvatar);
        item.put("chat_type", hasChat(me.id, a.id) ? 1 : 0);
        return item;
    }

    /** The other sex, filtered by age_min/age_max; "new" lists the newest accounts first. */
    private synchronized List<AccountApi.Account> others(AccountApi.Account me, AppServer.Call call) {
        int min = Integer.parseInt(call.params.getOrDefault("age_min", "0"));
        int max = Integer.parseInt(call.params.getOrDefault("age_max", "200"));
        List<AccountApi.Account> list = new ArrayList<>();
        for (int id = 100001; accounts.account(id) != null; id++) {
            AccountApi.Account a = accounts.account(id);
            if (a.id != me.id && !service.contains(a.id) && a.gender != me.gender && a.banned == null && age(a) >= min && age(a) <= max) {
                if ("new".equals(call.params.get("type"))) list.add(0, a);
                else list.add(a);
            }
        }
        return list;
    }

    private synchronized Object feed(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        int page = Integer.parseInt(call.params.getOrDefault("page", "1"));
        List<AccountApi.Account> all = others(me, call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) {
            list.add(card(me, all.get(i)));
        }
        return list(list);
    }

    /** Up to 9 of the other sex not chatted with yet; none before the profile says who one is. */
    private synchronized Object recommend(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (AccountApi.Account a : others(me, call)) {
            if (me.fixProfile == 0 && !hasChat(me.id, a.id) && list.size() < 9) list.add(card(me, a));
        }
        return list(list);
    }

    private synchronized AccountApi.Account target(String id) throws AppServer.ApiError {
        AccountApi.Account a = id.matches("\\d+") ? accounts.account(Integer.parseInt(id)) : null;
        if (a == null) {
            throw new AppServer.ApiError(ERROR_NO_USER, "用户不存在");
        }
        return a;
    }

    /**
     * A chat start or accost. The other side may take chats only from verified users (400005). A
     * man's first chat with someone uses one of the day's free accosts; past them, 400015 offers
     * the gift, and gift=1 accosts with it.
     */
    private synchronized Object chatStart(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        AccountApi.Account to = target(call.param("chat_user_id"));
        if (profile(to).realOnly == 1 && me.realPerson != 1) {
            throw new AppServer.ApiError(ERROR_REAL, "对方只接受真人认证用户的消息，请先完成真人认证");
        }
        if (me.gender == 1 && !hasChat(me.id, to.id) && !"1".equals(call.params.get("gift"))) {
            int used = accostsToday.getOrDefault(me.id, 0);
            if (used >= data.get("free_accosts").getAsInt()) {
                JsonObject gift = data.getAsJsonObject("accost_gift");
                Map<String, Object> offer = new HashMap<>();
                offer.put("gift_coin", gift.get("gift_coin").getAsString());
                offer.put("gift_icon", accounts.resUrl(gift.get("gift_icon").getAsString()));
                offer.put("gift_show_image", accounts.resUrl(gift.get("gift_show_image").getAsString()));
                throw new AppServer.ApiError(ERROR_ACCOST_GIFT, "今日免费搭讪次数已用完", offer);
            }
            accostsToday.put(me.id, used + 1);
        } else if (me.gender == 1 && !hasChat(me.id, to.id)) {
            // the accost gift: debited and credited as a gift is
            JsonObject gift = data.getAsJsonObject("accost_gift");
            int cost = gift.get("gift_coin").getAsInt();
            if (me.coins < cost) {
                throw new AppServer.ApiError(ChatApi.ERROR_NO_COIN, "金币不足，搭讪礼物需要" + cost + "金币");
            }
            me.addCoins(-cost, "搭讪礼物");
            to.charm += cost;
            accounts.spent(me, to, cost);
            addWall(me, to, "搭讪礼物", gift.get("gift_icon").getAsString(), cost);
        }
        chats.computeIfAbsent(me.id, id -> new HashSet<>()).add(to.id);
        Map<String, Object> bean = new HashMap<>();
        bean.put("im_account", String.valueOf(to.id));
        bean.put("chat_im_account", String.valueOf(to.id));
        bean.put("auto_msgs", new ArrayList<>());
        return bean;
    }

    /** A batch greeting to chat_userids (comma separated): each gets a chat with the sender and greet_words, when chosen, as its message. */
    private synchronized Object greet(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        String words = call.params.getOrDefault("greet_words", "").trim();
        Set<String> imAccounts = new LinkedHashSet<>();
        for (String id : call.param("chat_userids").split(",")) {
            AccountApi.Account to = target(id.trim());
            chats.computeIfAbsent(me.id, k -> new HashSet<>()).add(to.id);
            if (!words.isEmpty()) {
                chat.send(me.id, to.id, TextMessage.obtain(words));
            }
            imAccounts.add(String.valueOf(to.id));
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("im_accounts", new ArrayList<>(imAccounts));
        return bean;
    }

    private synchronized Object tvWall(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        Map<String, Object> bean = list(new ArrayList<>(wall.subList(0, Math.min(10, wall.size()))));
        bean.put("rules", data.get("wall_rules").getAsString());
        return bean;
    }

    private synchronized Object cities(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        Set<String> cities = new LinkedHashSet<>();
        for (Profile p : profiles.values()) {
            if (!p.city.isEmpty()) cities.add(p.city);
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("district", new ArrayList<>(cities));
        return bean;
    }

    private synchronized Object popShow(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Set<String> seen = popsSeen.computeIfAbsent(me.id, k -> new HashSet<>());
        List<Map<String, Object>> list = new ArrayList<>();
        for (String type : QUEUED_POPS) {
            boolean show = holds(me, type) && !seen.contains(type);
            if (show && !DETAIL_POPS.contains(type)) {
                seen.add(type);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", type);
            item.put("show", show ? 1 : 0);
            item.put("trigger_num", "call_video".equals(type) ? 1 : 0);
            list.add(item);
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("show_list", list);
        return bean;
    }

    /** Whether a queued popup's condition holds for the account. */
    private boolean holds(AccountApi.Account me, String type) {
        boolean recharged = me.ledger.stream().anyMatch(entry -> "充值".equals(entry[0]));
        boolean woman = me.gender == 0;
        switch (type) {
            case "new_recharge":
                return !recharged;
            case "old_recharge":
                return recharged;
            case "new_call":
                return accounts.server.tasks().coupons(me.id) > 0;
            case "teen":
                return me.youth == 0;
            case "prohibit":
                return accounts.server.settingsApi().penalty(me.id) != null;
            case "update_guild":
                return me.guildId != null;
            case "host_new":
                return woman && (me.avatar.isEmpty() || me.realPerson != 1 || profile(me).realAvatar != 1);
            case "host_invite":
                return woman && (me.realPerson != 1 || profile(me).realAvatar != 1);
            case "host_fix_profile1":
                return woman && me.realPerson != 1;
            case "host_fix_profile2":
                return woman && profile(me).realAvatar != 1;
            case "act_pop":
                JsonObject act = data.getAsJsonObject("act_pop");
                String today = java.time.LocalDate.now().toString();
                return today.compareTo(act.get("start").getAsString()) >= 0 && today.compareTo(act.get("end").getAsString()) <= 0;
            case "sign_in":
                return !accounts.server.me().signedToday(me.id);
            default:
                return true;
        }
    }

    /** pop/detail/v/130 of a queued popup: its detail, once; after that it is gone. */
    private synchronized Object pop(AppServer.Call call, String type) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Map<String, Object> bean = new HashMap<>();
        if (holds(me, type) && popsSeen.computeIfAbsent(me.id, k -> new HashSet<>()).add(type)) {
            bean.put(type, detail(me, type));
        }
        return bean;
    }

    /** What a queued popup's dialog shows. */
    private Object detail(AccountApi.Account me, String type) {
        Map<String, Object> detail = new LinkedHashMap<>();
        switch (type) {
            case "update_guild":
                detail.put("guild_name", accounts.server.guilds().name(me.guildId));
                detail.put("content", "您的公会信息已更新，可在超级推广中查看主播与收益");
                return detail;
            case "host_new":
                List<Map<String, Object>> tasks = new ArrayList<>();
                String[][] guide = {{"上传头像", me.avatar.isEmpty() ? "0" : "1"}, {"完成实名认证", String.valueOf(me.realPerson)},
                        {"完成真人头像认证", String.valueOf(profile(me).realAvatar)}};
                for (String[] task : guide) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("name", task[0]);
                    item.put("status", Integer.parseInt(task[1]));
                    tasks.add(item);
                }
                detail.put("title", "新主播指南");
                detail.put("task_list", tasks);
                return detail;
            case "host_invite":
                detail.put("content", "完成" + (me.realPerson != 1 ? "实名认证" : "") + (me.realPerson != 1 && profile(me).realAvatar != 1 ? "和" : "")
                        + (profile(me).realAvatar != 1 ? "真人头像认证" : "") + "，即可成为主播，接听语音和视频通话");
                detail.put("url", accounts.server.base() + "page/host_invite.html");
                return detail;
            case "act_pop":
                JsonObject act = data.getAsJsonObject("act_pop");
                detail.put("title", act.get("title").getAsString());
                detail.put("image", accounts.resUrl(act.get("image").getAsString()));
                detail.put("url", accounts.server.base() + act.get("url").getAsString());
                return detail;
            default:
                return data.get(type);
        }
    }

    /** What the home page shows on entry: the daily gift, the profile prompt, a pending deletion. */
    private synchronized Object popDetail(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Map<String, Object> bean = new HashMap<>();
        bean.put("apply_host", show(0));
        bean.put("new_gift", show(me.gender == 0 ? 1 : 0));
        bean.put("fix_profile", show(me.avatar.isEmpty() ? 1 : 0));
        if (cancelPending.containsKey(me.id)) {
            bean.put("cancel_info", "您的账号正在注销中，是否撤销注销申请？");
        }
        return bean;
    }

    private Map<String, Object> show(int show) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("show", show);
        return bean;
    }

    /** option 1 applies for deletion (withdrawable for CANCEL_DAYS), option 0 withdraws a pending one: result 1 when it changed. */
    private synchronized Object cancelApply(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        String option = call.param("option");
        boolean done = "1".equals(option) ? !cancelPending.containsKey(me.id) : "0".equals(option) && cancelPending.remove(me.id) != null;
        if (done && "1".equals(option)) {
            requestCancel(me.id);
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("result", done ? 1 : 0);
        return bean;
    }

    /** My profile, with the coins a complete profile still earns (show_coin). */
    private synchronized Object myProfile(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Map<String, Object> info = accounts.userInfo(me);
        info.put("show_coin", me.avatar.isEmpty() ? data.get("profile_coin").getAsInt() : 0);
        return info;
    }

    /** Today's free call minutes and the avatars of the other side waiting. */
    private synchronized Object freeCallInfo(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        List<String> avatars = new ArrayList<>();
        for (AccountApi.Account a : others(me, call)) {
            avatars.add(accounts.resUrl(a.avatar));
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("free_minutes", data.get("free_minutes").getAsInt());
        bean.put("avatars", avatars);
        bean.put("desc_info", data.get("welfare_rules").getAsString());
        return bean;
    }
}
