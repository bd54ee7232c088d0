package vzcsd.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the app's server stand-in: the "me" tab and my profile. It keeps per account
 * what the profile editor changes (signature, city, voice intro, skills, tags, photo wall, social
 * profile), the daily sign-in, follows and profile visits; menus, sign-in rewards, voice scripts, skills
 * and tag choices come from data/me.json. my/profile is HomeApi's answer with these fields added.
 */
public class MeApi {

    /** Signing in twice a day. */
    public static final int ERROR_SIGNED = 100020;
    private static final String[] SOCIAL = {"height", "weight", "job", "income", "marriage", "want"};

    private static class Me {
        String selfIntro = "", city = "", voiceLink = "", posters = "", posterVideo = "", alVideo = "";
        int voiceDuration, signinDays;
        LocalDate signedOn;
        List<String> skills = new ArrayList<>();
        int[] tags = new int[0], loveTags = new int[0];
        final Map<String, String> social = new LinkedHashMap<>();
    }

    private final AccountApi accounts;
    private final ChatApi chat;
    private final JsonObject data;
    private final Map<Integer, Me> profiles = new HashMap<>();
    /** user id -> the ids they follow: ProfileApi's, which follow changes */
    private final Map<Integer, Set<Integer>> follows;
    /** user id -> their visitors, the latest last */
    private final Map<Integer, Set<Integer>> visits = new HashMap<>();

    public MeApi(AccountApi accounts, ChatApi chat, ProfileApi profileApi) throws IOException {
        this.accounts = accounts;
        this.chat = chat;
        this.follows = profileApi.follows;
        data = JsonParser.parseString(AppServer.read("me.json")).getAsJsonObject();
    }

    public MeApi register(Map<String, AppServer.Handler> handlers) {
        AppServer.Handler profile = handlers.get("my/profile");
        handlers.put("my/profile", call -> myProfile(call, profile));
        handlers.put("app/menu", this::menu);
        handlers.put("signin/pop", call -> signinPop(accounts.user(call)));
        handlers.put("signin", this::signin);
        handlers.put("profile/modify", this::modify);
        handlers.put("profile/delete", this::delete);
        AppServer.Handler others = handlers.get("my/profile/extra");
        handlers.put("my/profile/extra", call -> String.valueOf(accounts.user(call).id).equals(call.params.get("profile_user_id")) ? extra(call) : others.handle(call));
        handlers.put("profile/extra/modify", this::extraModify);
        handlers.put("my/social/profile", call -> new LinkedHashMap<>(me(accounts.user(call)).social));
        handlers.put("social/profile/modify", this::socialModify);
        handlers.put("voice/text", this::voiceText);
        handlers.put("skill/list", this::skillList);
        handlers.put("follow/list", call -> users(accounts.user(call), following(accounts.user(call).id)));
        handlers.put("fans/list", call -> users(accounts.user(call), fans(accounts.user(call).id)));
        handlers.put("visit/list", call -> users(accounts.user(call), visitors(accounts.user(call).id)));
        // the me tab's reminder to upload an avatar, while the account has none
        accounts.pops.put("user_avatar", call -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            if (accounts.user(call).avatar.isEmpty()) {
                Map<String, Object> pop = new LinkedHashMap<>();
                pop.put("content", "上传真实头像，更容易获得关注");
                pop.put("coin", data.getAsJsonObject("reward_text").get("avatar_coin").getAsInt());
                bean.put("user_avatar", pop);
            }
            return bean;
        });
        return this;
    }

    // ---- the other accounts' side, a test's hooks

    /** Another account follows (or unfollows) someone. */
    public synchronized void follow(int userId, int otherId) {
        follows.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(otherId);
    }

    /** Another account opens someone's profile. */
    public synchronized void visit(int visitorId, int userId) {
        Set<Integer> set = visits.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        set.remove(visitorId);
        set.add(visitorId);
    }

    /** Whether the account signed in today. */
    public synchronized boolean signedToday(int userId) {
        return LocalDate.now().equals(profiles.getOrDefault(userId, new Me()).signedOn);
    }

    private boolean follows(int userId, int otherId) {
        return following(userId).contains(otherId);
    }

    /** The voice intro, skills and signature as the server keeps them ("" when none). */
    public synchronized String field(int userId, String name) {
        Me me = profiles.getOrDefault(userId, new Me());
        switch (name) {
            case "self_intro":
                return me.selfIntro;
            case "voice_link":
                return me.voiceLink;
            case "skills":
                return String.join(",", me.skills);
            case "tags":
                return Arrays.toString(me.tags);
            default:
                return me.social.getOrDefault(name, "");
        }
    }

    // ---- state

    private Me me(AccountApi.Account a) {
        return profiles.computeIfAbsent(a.id, k -> new Me());
    }

    private List<Integer> following(int userId) {
        return new ArrayList<>(follows.getOrDefault(userId, new HashSet<>()));
    }

    private List<Integer> fans(int userId) {
        List<Integer> list = new ArrayList<>();
        follows.forEach((id, set) -> {
            if (set.contains(userId)) list.add(id);
        });
        return list;
    }

    private List<Integer> visitors(int userId) {
        List<Integer> list = new ArrayList<>(visits.getOrDefault(userId, new LinkedHashSet<>()));
        java.util.Collections.reverse(list);
        return list;
    }

    // ---- the endpoints

    @SuppressWarnings("unchecked")
    private synchronized Object myProfile(AppServer.Call call, AppServer.Handler base) throws AppServer.ApiError {
        AccountApi.Account a = accounts.user(call);
        Me me = me(a);
        Map<String, Object> info = base != null ? (Map<String, Object>) base.handle(call) : accounts.userInfo(a);
        info.put("self_intro", me.selfIntro);
        info.put("city", me.city);
        if (!me.voiceLink.isEmpty()) {
            Map<String, Object> voice = new LinkedHashMap<>();
            voice.put("link", accounts.resUrl(me.voiceLink));
            voice.put("duration", me.voiceDuration);
            info.put("voice", voice);
        }
        info.put("skills", skills(me, true));
        info.put("follow_num", following(a.id).size());
        info.put("fans_num", fans(a.id).size());
        info.put("visit_num", visitors(a.id).size());
        return info;
    }

    /** The menus; an entry with a gender is only for that sex (a host's settings for women). */
    @SuppressWarnings("unchecked")
    private Object menu(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account a = accounts.user(call);
        List<Object> menu = new Gson().fromJson(data.get("menu"), List.class);
        for (Object group : menu) {
            List<Object> items = (List<Object>) ((Map<String, Object>) group).get("chils");
            items.removeIf(item -> ((Map<String, Object>) item).containsKey("gender")
                    && ((Number) ((Map<String, Object>) item).get("gender")).intValue() != a.gender);
            for (Object item : items) {
                Map<String, Object> m = (Map<String, Object>) item;
                m.put("imgUrl", accounts.resUrl((String) m.get("imgUrl")));
            }
        }
        return menu;
    }

    /** A sign-in streak: yesterday's sign-in carries it on, a gap or a finished week starts it again. */
    private synchronized Map<String, Object> signinPop(AccountApi.Account a) {
        Me me = me(a);
        LocalDate today = LocalDate.now();
        boolean signed = today.equals(me.signedOn);
        if (!signed && (me.signedOn == null || me.signedOn.isBefore(today.minusDays(1)) || me.signinDays >= 7)) {
            me.signinDays = 0;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("signin")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("day", o.get("day").getAsInt());
            day.put("name", o.get("name").getAsString());
            day.put("num", o.get("num").getAsInt());
            day.put("icon", accounts.resUrl(data.get("signin_icon").getAsString()));
            day.put("signined", o.get("day").getAsInt() <= me.signinDays ? 1 : 0);
            list.add(day);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("signin_days", me.signinDays);
        bean.put("signin_today", signed ? 1 : 0);
        bean.put("signin_list", list);
        return bean;
    }

    private synchronized Object signin(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account a = accounts.user(call);
        if ((Integer) signinPop(a).get("signin_today") == 1) {
            throw new AppServer.ApiError(ERROR_SIGNED, "今天已经签到过了");
        }
        Me me = me(a);
        me.signinDays++;
        me.signedOn = LocalDate.now();
        int coins = data.getAsJsonArray("signin").get(me.signinDays - 1).getAsJsonObject().get("num").getAsInt();
        a.addCoins(coins, "签到奖励");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("result", 1);
        bean.put("reward_icon", accounts.resUrl(data.get("signin_icon").getAsString()));
        bean.put("reward_tip", "金币+" + coins);
        bean.put("extra_tip", "已连续签到" + me.signinDays + "天");
        return bean;
    }

    private synchronized Object modify(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account a = accounts.user(call);
        Me me = me(a);
        Map<String, String> p = call.params;
        if (p.containsKey("nick_name")) {
            a.nickName = call.param("nick_name");
        } else if (p.containsKey("self_intro")) {
            me.selfIntro = call.param("self_intro");
            // 同步到动态: the signature is published as a moment too
            if ("1".equals(p.get("sync_moment"))) {
                accounts.server.moments().publish(a.id, me.selfIntro, null, 0);
            }
        } else if (p.containsKey("poster")) {
            a.avatar = call.param("poster");
        } else if (p.containsKey("city")) {
            me.city = call.param("city");
        } else if (p.containsKey("birthday")) {
            String birthday = call.param("birthday");
            try {
                LocalDate.parse(birthday);
            } catch (RuntimeException e) {
                throw new AppServer.ApiError(AppServer.ERROR_PARAM, "生日格式错误");
            }
            a.birthday = birthday;
        } else if (p.containsKey("voice_link")) {
            me.voiceLink = call.param("voice_link");
            me.voiceDuration = number(call, "voice_duration");
        } else if (p.containsKey("skills")) {
            List<String> known = new ArrayList<>();
            data.getAsJsonArray("skills").forEach(s -> known.add(s.getAsJsonObject().get("skill").getAsString()));
            List<String> skills = new ArrayList<>();
            for (String s : p.get("skills").split(",")) {
                if (s.isEmpty()) continue;
                if (!known.contains(s)) throw new AppServer.ApiError(AppServer.ERROR_PARAM, "没有这个技能: " + s);
                skills.add(s);
            }
            me.skills = skills;
        } else {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "参数错误");
        }
        return new LinkedHashMap<>();
    }

    private synchronized Object delete(AppServer.Call call) throws AppServer.ApiError {
        Me me = me(accounts.user(call));
        if (!"voice".equals(call.param("field"))) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "参数错误: field");
        }
        me.voiceLink = "";
        me.voiceDuration = 0;
        return new LinkedHashMap<>();
    }

    private synchronized Object extra(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        String id = call.param("profile_user_id");
        AccountApi.Account a = id.matches("\\d+") ? accounts.account(Integer.parseInt(id)) : null;
        if (a == null) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "用户不存在");
        }
        Me me = me(a);
        List<Map<String, Object>> poster = new ArrayList<>();
        wall(poster, me.posterVideo, 2);
        wall(poster, me.alVideo, 3);
        for (String name : me.posters.split(",")) {
            wall(poster, name, 1);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("poster", poster);
        bean.put("tags", me.tags);
        bean.put("tags_total", data.getAsJsonArray("tags").size());
        bean.put("love_tags", me.loveTags);
        bean.put("love_tags_total", data.getAsJsonArray("love_tags").size());
        bean.put("tag_list", new Gson().fromJson(data.get("tags"), List.class));
        bean.put("love_tag_list", new Gson().fromJson(data.get("love_tags"), List.class));
        // a reward note stands while its part of the profile is still empty
        JsonObject notes = data.getAsJsonObject("reward_text");
        Map<String, Object> reward = new LinkedHashMap<>();
        reward.put("avatar", a.avatar.isEmpty() ? notes.get("avatar").getAsString() : "");
        reward.put("poster", poster.isEmpty() ? notes.get("poster").getAsString() : "");
        reward.put("tags", me.tags.length == 0 ? notes.get("tags").getAsString() : "");
        reward.put("love_tags", me.loveTags.length == 0 ? notes.get("love_tags").getAsString() : "");
        reward.put("social_profile", me.social.isEmpty() ? notes.get("social_profile").getAsString() : "");
        bean.put("reward_text", reward);
        return bean;
    }

    private void wall(List<Map<String, Object>> poster, String name, int type) {
        if (name.isEmpty()) return;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("link", accounts.resUrl(name));
        item.put("name", name);
        item.put("type", type);
        item.put("status", 1);
        poster.add(item);
    }

    private synchronized Object extraModify(AppServer.Call call) throws AppServer.ApiError {
        Me me = me(accounts.user(call));
        Map<String, String> p = call.params;
        if (p.containsKey("tags")) {
            me.tags = ids(p.get("tags"), data.getAsJsonArray("tags").size());
        } else if (p.containsKey("love_tags")) {
            me.loveTags = ids(p.get("love_tags"), data.getAsJsonArray("love_tags").size());
        } else if (p.containsKey("poster")) {
            me.posters = p.get("poster");
        } else if (p.containsKey("poster_video")) {
            me.posterVideo = p.get("poster_video");
        } else if (p.containsKey("al_video")) {
            me.alVideo = p.get("al_video");
        } else {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "参数错误");
        }
        return new LinkedHashMap<>();
    }

    /** Comma-separated indexes into a choice list of the given size. */
    private static int[] ids(String value, int size) throws AppServer.ApiError {
        Set<Integer> ids = new LinkedHashSet<>();
        for (String s : value.split(",")) {
            if (s.isEmpty()) continue;
            int id = s.matches("\\d+") ? Integer.parseInt(s) : -1;
            if (id < 0 || id >= size) throw new AppServer.ApiError(AppServer.ERROR_PARAM, "标签不存在: " + s);
            ids.add(id);
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    private synchronized Object socialModify(AppServer.Call call) throws AppServer.ApiError {
        Me me = me(accounts.user(call));
        for (String key : SOCIAL) {
            if (call.params.containsKey(key)) {
                me.social.put(key, call.param(key));
                return new LinkedHashMap<>(me.social);
            }
        }
        throw new AppServer.ApiError(AppServer.ERROR_PARAM, "参数错误");
    }

    private Object voiceText(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        data.getAsJsonArray("voice_text").forEach(t -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("text", t.getAsString());
            list.add(item);
        });
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("list", list);
        return bean;
    }

    private synchronized Object skillList(AppServer.Call call) throws AppServer.ApiError {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("list", skills(me(accounts.user(call)), false));
        return bean;
    }

    /** The skills of the data file, each marked selected when it is mine; only mine when onlyMine. */
    private List<Map<String, Object>> skills(Me me, boolean onlyMine) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("skills")) {
            JsonObject o = e.getAsJsonObject();
            boolean mine = me.skills.contains(o.get("skill").getAsString());
            if (onlyMine && !mine) continue;
            Map<String, Object> skill = new LinkedHashMap<>();
            skill.put("skill", o.get("skill").getAsString());
            skill.put("bg_color", o.get("bg_color").getAsString());
            skill.put("selected", mine ? 1 : 0);
            list.add(skill);
        }
        return list;
    }

    /** The cards of follow/list, fans/list and visit/list. */
    private synchronized Object users(AccountApi.Account me, List<Integer> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : ids) {
            AccountApi.Account a = accounts.account(id);
            Map<String, Object> info = accounts.userInfo(a);
            Map<String, Object> item = chat.peer(a);
            item.put("online_status", info.get("online_status"));
            item.put("is_followed", follows(me.id, id) ? 1 : 0);
            item.put("status", a.banned != null ? 1 : 0);
            item.put("self_intro", me(a).selfIntro.isEmpty() ? item.getOrDefault("self_intro", "") : me(a).selfIntro);
            list.add(item);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("list", list);
        return bean;
    }

    private static int number(AppServer.Call call, String name) throws AppServer.ApiError {
        String value = call.param(name);
        if (!value.matches("\\d+")) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "参数错误: " + name);
        }
        return Integer.parseInt(value);
    }
}
