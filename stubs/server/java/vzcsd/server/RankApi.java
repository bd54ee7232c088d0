package vzcsd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the app's server stand-in: the charm and wealth boards, the ranking video grid
 * and the profile questions. The boards count the coins spent on another account (gifts and
 * call minutes, AccountApi.spent): wealth for the spender, charm for the receiver, by day, month or
 * in total. A user may hide from either board. The questions come from data/questions.json; the
 * answers are kept per account.
 */
public class RankApi {

    private final AccountApi accounts;
    private final ChatApi chat;
    private final HomeApi home;
    /** user id -> {charm hidden, rich hidden} */
    private final Map<Integer, int[]> hidden = new HashMap<>();
    /** user id -> the video of its wall that the ranking grid plays (users.json "video") */
    private final Map<Integer, String> videos = new HashMap<>();
    private final Map<Integer, String> cities = new HashMap<>();
    private final Map<Integer, Integer> realAvatars = new HashMap<>();
    private final Map<Integer, String> questions = new LinkedHashMap<>();
    /** The boards count the coins spent from this one on (a test's own startOver). */
    private volatile int since;
    /** user id -> question id -> answer */
    private final Map<Integer, Map<Integer, String>> answers = new HashMap<>();

    RankApi(AccountApi accounts, ChatApi chat, HomeApi home) throws IOException {
        this.accounts = accounts;
        this.chat = chat;
        this.home = home;
        int i = 0;
        for (JsonElement e : JsonParser.parseString(AppServer.read("users.json")).getAsJsonObject().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            int id = chat.seeded.get(i++);
            if (u.has("video") && u.getAsJsonArray("video").size() > 0) {
                videos.put(id, accounts.resUrl(u.getAsJsonArray("video").get(0).getAsString()));
            }
            cities.put(id, u.get("city").getAsString());
            realAvatars.put(id, u.has("real_avatar") ? u.get("real_avatar").getAsInt() : 0);
        }
        for (JsonElement e : JsonParser.parseString(AppServer.read("questions.json")).getAsJsonObject().getAsJsonArray("questions")) {
            questions.put(e.getAsJsonObject().get("question_id").getAsInt(), e.getAsJsonObject().get("question").getAsString());
        }
    }

    public RankApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("rank/list", this::board);
        handlers.put("rank/list/alt", this::grid);
        handlers.put("user/set/config", this::hide);
        handlers.put("question/list", this::questionList);
        handlers.put("question/answer", this::answer);
        return this;
    }

    /** The scores of a board for a period ("day", "month", anything else: total), highest first, hidden users left out. */
    private List<long[]> scores(boolean charm, String period, boolean withHidden) {
        LocalDate today = LocalDate.now();
        Map<Integer, Long> sums = new LinkedHashMap<>();
        List<long[]> spends = accounts.spends();
        for (long[] s : spends.subList(since, spends.size())) {
            LocalDate day = java.time.Instant.ofEpochMilli(s[0]).atZone(ZoneId.systemDefault()).toLocalDate();
            if ("day".equals(period) && !day.equals(today)
                    || "month".equals(period) && (day.getYear() != today.getYear() || day.getMonth() != today.getMonth())) {
                continue;
            }
            sums.merge((int) (charm ? s[2] : s[1]), s[3], Long::sum);
        }
        List<long[]> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : sums.entrySet()) {
            if (withHidden || hiddenOf(e.getKey())[charm ? 0 : 1] == 0) {
                list.add(new long[] {e.getKey(), e.getValue()});
            }
        }
        list.sort((a, b) -> Long.compare(b[1], a[1]));
        return list;
    }

    private synchronized int[] hiddenOf(int userId) {
        return hidden.computeIfAbsent(userId, id -> new int[2]);
    }

    /** The user's place on a board (1 first), counted whether hidden or not; 0 when not on it. */
    public int place(int userId, boolean charm, String period) {
        List<long[]> list = scores(charm, period, true);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)[0] == userId) return i + 1;
        }
        return 0;
    }

    private Map<String, Object> hiddenBean(int userId) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("charm_rank_hidden", hiddenOf(userId)[0]);
        bean.put("rich_rank_hidden", hiddenOf(userId)[1]);
        return bean;
    }

    /** rank/list: rank_type 2 the wealth board, else charm; stat_type day, month or total. */
    private Object board(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        boolean charm = !"2".equals(call.params.get("rank_type"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (long[] s : scores(charm, call.params.getOrDefault("stat_type", "day"), false)) {
            AccountApi.Account a = accounts.account((int) s[0]);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("user_id", a.id);
            item.put("nick_name", a.nickName);
            item.put("avatar", accounts.resUrl(a.avatar));
            item.put("score", s[1]);
            list.add(item);
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("list", list);
        bean.put("rank_hidden", hiddenBean(me.id));
        return bean;
    }

    /**
     * rank/list/alt: the other sex with a video, by their total charm (rank_type 1) or wealth (2),
     * filtered by district, age ("18-30") and auth (1: verified avatars only); day_total is the
     * accosts left today.
     */
    private Object grid(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        boolean charm = !"2".equals(call.params.get("rank_type"));
        Map<Integer, Long> totals = new HashMap<>();
        for (long[] s : scores(charm, "total", false)) {
            totals.put((int) s[0], s[1]);
        }
        String district = call.params.getOrDefault("district", "");
        String age = call.params.getOrDefault("age", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, String> v : videos.entrySet()) {
            AccountApi.Account a = accounts.account(v.getKey());
            Map<String, Object> info = accounts.userInfo(a);
            int years = (Integer) info.get("age");
            if (a.gender == me.gender || a.banned != null || hiddenOf(a.id)[charm ? 0 : 1] == 1
                    || !district.isEmpty() && cities.containsValue(district) && !district.equals(cities.get(a.id))
                    || age.matches("\\d+-\\d+") && (years < Integer.parseInt(age.split("-")[0]) || years > Integer.parseInt(age.split("-")[1]))
                    || "1".equals(call.params.get("auth")) && realAvatars.get(a.id) != 1) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : new String[] {"user_id", "nick_name", "avatar", "gender", "age", "online_status"}) {
                item.put(key, info.get(key));
            }
            item.put("im_account", String.valueOf(a.id));
            item.put("user_status", 1);
            item.put("chat_type", home.hasChat(me.id, a.id) ? 1 : 0);
            item.put("value", totals.getOrDefault(a.id, 0L));
            Map<String, Object> video = new HashMap<>();
            video.put("link", v.getValue());
            video.put("duration", "15");
            item.put("al_video", video);
            list.add(item);
        }
        list.sort((x, y) -> Long.compare((Long) y.get("value"), (Long) x.get("value")));
        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("rank", i + 1);
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("list", list);
        bean.put("day_total", home.accostsLeft(me.id));
        bean.put("rank_hidden", hiddenBean(me.id));
        bean.put("userId", String.valueOf(me.id));
        return bean;
    }

    /** user/set/config: hides me from the charm and / or the wealth board (1) or shows me (0). */
    private Object hide(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        int charm = flag(call, "charm_rank_hidden"), rich = flag(call, "rich_rank_hidden");
        synchronized (this) {
            hiddenOf(me.id)[0] = charm;
            hiddenOf(me.id)[1] = rich;
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("result", 1);
        return bean;
    }

    private static int flag(AppServer.Call call, String name) throws AppServer.ApiError {
        String value = call.param(name);
        if (!value.equals("0") && !value.equals("1")) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "参数错误: " + name);
        }
        return Integer.parseInt(value);
    }

    private synchronized Object questionList(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Map<Integer, String> mine = answers.getOrDefault(me.id, new HashMap<>());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, String> q : questions.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("question_id", q.getKey());
            item.put("question", q.getValue());
            item.put("answer", mine.getOrDefault(q.getKey(), ""));
            list.add(item);
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("list", list);
        return bean;
    }

    private synchronized Object answer(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        String id = call.param("question_id");
        String answer = call.param("answer");
        if (!id.matches("\\d+") || !questions.containsKey(Integer.parseInt(id))) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "问题不存在");
        }
        answers.computeIfAbsent(me.id, k -> new HashMap<>()).put(Integer.parseInt(id), answer);
        return new HashMap<>();
    }

    /** A test's own call: the boards forget what was spent so far. */
    public void startOver() {
        since = accounts.spends().size();
    }

    /** A test's own look at the answers an account gave. */
    public synchronized Map<Integer, String> answersOf(int userId) {
        return new HashMap<>(answers.getOrDefault(userId, new HashMap<>()));
    }
}
