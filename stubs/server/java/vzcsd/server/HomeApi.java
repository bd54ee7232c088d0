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

    private static class Profile {
        String city = "", selfIntro = "";
        List<String> tags = new ArrayList<>();
        int realAvatar, realOnly;
    }

    private final AccountApi accounts;
    private final Map<Integer, Profile> profiles = new HashMap<>();
    /** caller id -> ids they have a chat with */
    private final Map<Integer, Set<Integer>> chats = new HashMap<>();
    private final Map<Integer, Integer> accostsToday = new HashMap<>();
    private final List<Map<String, Object>> wall = new ArrayList<>();
    private final JsonObject data;

    public HomeApi(AccountApi accounts) throws IOException {
        this.accounts = accounts;
        data = JsonParser.parseString(AppServer.read("users.json")).getAsJsonObject();
        List<Integer> ids = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject u = element.getAsJsonObject();
            AccountApi.Account a = accounts.create();
            a.nickName = u.get("nick_name").getAsString();
            a.gender = u.get("gender").getAsInt();
            a.birthday = u.get("birthday").getAsString();
            a.fixProfile = 0;
            Profile p = profile(a);
            p.city = u.get("city").getAsString();
            p.selfIntro = u.get("self_intro").getAsString();
            for (JsonElement tag : u.getAsJsonArray("tags")) p.tags.add(tag.getAsString());
            p.realAvatar = u.get("real_avatar").getAsInt();
            p.realOnly = u.has("real_only") ? u.get("real_only").getAsInt() : 0;
            ids.add(a.id);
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
        handlers.put("chat/start", this::chatStart);
        handlers.put("rec/host", this::recommend);
        handlers.put("rec/list/v/104", this::recommend);
        handlers.put("greet/words", call -> list(data.getAsJsonArray("greet_words")));
        handlers.put("send/greet", this::greet);
        handlers.put("chat/quick/v/104", this::greet);
        handlers.put("tv/wall", this::tvWall);
        handlers.put("rank/search", this::cities);
        handlers.put("teen/get", call -> {
            accounts.user(call);
            return new HashMap<>();
        });
        return this;
    }

    private synchronized Profile profile(AccountApi.Account a) {
        return profiles.computeIfAbsent(a.id, id -> new Profile());
    }

    /** A test's own call: the user's real-person verification passed. */
    public synchronized void setReal(int userId) {
        profile(accounts.account(userId)).realAvatar = 1;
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
            if (a.id != me.id && a.gender != me.gender && a.banned == null && age(a) >= min && age(a) <= max) {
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

    private synchronized Object recommend(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (AccountApi.Account a : others(me, call)) {
            if (!hasChat(me.id, a.id) && list.size() < 9) list.add(card(me, a));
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
     * woman's first chat with someone uses one of the day's free accosts; past them, 400015 offers
     * the gift, and gift=1 accosts with it.
     */
    private synchronized Object chatStart(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        AccountApi.Account to = target(call.param("chat_user_id"));
        if (profile(to).realOnly == 1 && profile(me).realAvatar != 1) {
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
        }
        chats.computeIfAbsent(me.id, id -> new HashSet<>()).add(to.id);
        Map<String, Object> bean = new HashMap<>();
        bean.put("im_account", String.valueOf(to.id));
        bean.put("chat_im_account", String.valueOf(to.id));
        bean.put("autoMsgs", new ArrayList<>());
        return bean;
    }

    /** A batch greeting to chat_userids (comma separated): each gets a chat with the sender. */
    private synchronized Object greet(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Set<String> imAccounts = new LinkedHashSet<>();
        for (String id : call.param("chat_userids").split(",")) {
            AccountApi.Account to = target(id.trim());
            chats.computeIfAbsent(me.id, k -> new HashSet<>()).add(to.id);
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
}
