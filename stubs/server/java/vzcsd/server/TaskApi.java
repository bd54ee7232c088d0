package vzcsd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the app's server stand-in: the task centre and free-call coupons (the daily sign-in
 * is MeApi's). The tasks come from data/tasks.json. A task counts the successful requests of its
 * endpoint (AppServer hands each one to done): daily tasks per day, newcomer tasks once; a task just completed
 * is told with the task_reward command, and its reward is credited once when claimed. Each account starts with the new user's free-call coupons
 * (new_call of data/users.json); a free call uses one, and its first minutes are not charged.
 */
public class TaskApi {

    /** A reward already claimed (the app shows the message). */
    public static final int ERROR_DONE = 100020;

    private final AccountApi accounts;
    private final ChatApi chat;
    private final String res;
    private final JsonObject data;
    private final int couponNum, couponMinutes;
    /** Per account: the count of each task (daily ones keyed with their day). */
    private final Map<Integer, Map<String, Integer>> progress = new HashMap<>();
    private final Map<Integer, Set<String>> claimed = new HashMap<>();
    private final Map<Integer, Integer> coupons = new HashMap<>();

    TaskApi(AppServer server) throws IOException {
        accounts = server.accounts();
        chat = server.chat();
        res = server.base() + "res/";
        data = JsonParser.parseString(AppServer.read("tasks.json")).getAsJsonObject();
        JsonObject users = JsonParser.parseString(AppServer.read("users.json")).getAsJsonObject();
        couponNum = users.getAsJsonObject("new_call").get("num").getAsInt();
        couponMinutes = users.getAsJsonObject("new_call").get("minutes").getAsInt();
    }

    public TaskApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("daily/task/info", this::taskInfo);
        handlers.put("get/reward", this::reward);
        handlers.put("freecall/check/num", call -> {
            Map<String, Object> bean = new HashMap<>();
            bean.put("free_call_coupon", coupons(accounts.user(call).id));
            return bean;
        });
        return this;
    }

    public synchronized int coupons(int userId) {
        return coupons.computeIfAbsent(userId, id -> couponNum);
    }

    /** A free call: uses one coupon; the minutes it leaves free, 0 without one. */
    synchronized int useCoupon(int userId) {
        if (coupons(userId) == 0) {
            return 0;
        }
        coupons.merge(userId, -1, Integer::sum);
        return couponMinutes;
    }

    /** The key a task's count is kept under: daily tasks per day. */
    private static String key(JsonObject task, boolean daily) {
        return task.get("id").getAsString() + (daily ? "@" + LocalDate.now() : "");
    }

    private List<Map<String, Object>> tasks(AccountApi.Account me, boolean daily) {
        Map<String, Integer> counts = progress.getOrDefault(me.id, new HashMap<>());
        Set<String> got = claimed.getOrDefault(me.id, new HashSet<>());
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(daily ? "daily_task" : "newly_task")) {
            JsonObject task = e.getAsJsonObject();
            int total = task.get("total").getAsInt();
            int done = Math.min(counts.getOrDefault(key(task, daily), 0), total);
            int status = got.contains(key(task, daily)) ? 2 : done == total ? 1 : 0;
            Map<String, Object> item = new LinkedHashMap<>();
            for (String name : new String[]{"id", "name", "desc", "action", "reward"}) {
                item.put(name, task.get(name).getAsString());
            }
            item.put("icon", res + data.get("icon").getAsString());
            item.put("reward_desc", "+" + task.get("reward").getAsInt() + "金币");
            item.put("task_done", done);
            item.put("task_total", total);
            item.put("task_unit", task.get("unit").getAsString());
            item.put("buttong_status", status);
            item.put("buttong_text", status == 2 ? "已领取" : status == 1 ? "领取" : "去完成");
            list.add(item);
        }
        return list;
    }

    private synchronized Object taskInfo(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Map<String, Object> bean = new HashMap<>();
        bean.put("daily_task", tasks(me, true));
        bean.put("newly_task", tasks(me, false));
        return bean;
    }

    /** get/reward: credits a completed task's reward, once. */
    private synchronized Object reward(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        String id = call.param("task_id");
        for (boolean daily : new boolean[]{true, false}) {
            for (JsonElement e : data.getAsJsonArray(daily ? "daily_task" : "newly_task")) {
                JsonObject task = e.getAsJsonObject();
                if (!task.get("id").getAsString().equals(id)) {
                    continue;
                }
                String key = key(task, daily);
                if (progress.getOrDefault(me.id, new HashMap<>()).getOrDefault(key, 0) < task.get("total").getAsInt()) {
                    throw new AppServer.ApiError(AppServer.ERROR_PARAM, "任务还未完成");
                }
                if (!claimed.computeIfAbsent(me.id, k -> new HashSet<>()).add(key)) {
                    throw new AppServer.ApiError(ERROR_DONE, "奖励已领取");
                }
                me.addCoins(task.get("reward").getAsInt(), "任务奖励");
                Map<String, Object> bean = new HashMap<>();
                bean.put("coin", me.coins);
                return bean;
            }
        }
        throw new AppServer.ApiError(AppServer.ERROR_PARAM, "任务不存在");
    }

    /** A request to path succeeded: counts it for the caller's tasks done through that endpoint. */
    synchronized void done(String path, AppServer.Call call) throws AppServer.ApiError {
        for (boolean daily : new boolean[]{true, false}) {
            for (JsonElement e : data.getAsJsonArray(daily ? "daily_task" : "newly_task")) {
                JsonObject task = e.getAsJsonObject();
                if (!task.get("path").getAsString().equals(path)) {
                    continue;
                }
                AccountApi.Account me = accounts.user(call);
                int count = progress.computeIfAbsent(me.id, k -> new HashMap<>()).merge(key(task, daily), 1, Integer::sum);
                if (count == task.get("total").getAsInt()) {
                    JsonObject done = new JsonObject();
                    done.addProperty("name", task.get("name").getAsString());
                    done.addProperty("reward", task.get("reward").getAsInt());
                    JsonObject command = new JsonObject();
                    command.addProperty("msg_type", "task_reward");
                    command.add("msg_obj", done);
                    chat.command(me.id, "task", command.toString());
                }
            }
        }
    }
}
