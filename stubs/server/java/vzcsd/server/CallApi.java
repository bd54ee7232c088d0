package vzcsd.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.agora.rtc2.RtcEngine;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmClient;

/**
 * Part of the app's server stand-in: paid video and voice calls. It is also
 * the RTM service (logins, peers' online status, call invitations) and the RTC channel service of the
 * Agora stand-ins, and plays the other accounts' side of a call: a test's own call makes them come
 * online, answer, refuse, invite or hang up. A call is charged per started minute from the coins of
 * its payer (the man of the two, else the caller) at the host's price; call/checking charges the
 * minutes due and warns (msg_lack_coin) or ends the call (msg_no_coin) when the coins fall short.
 * Ended calls are kept as records. Hosts' prices and call permissions are set through coin/set/*.
 */
public class CallApi implements RtmClient.Service, RtcEngine.Service {

    public static final int ERROR_NO_COIN = ChatApi.ERROR_NO_COIN;
    public static final int ERROR_NOT_IDENTIFIED = 400006;
    public static final int ERROR_IN_CALL = 100013;
    public static final int ERROR_NO_HOST = 100014;
    public static final int ERROR_BIND_PHONE = 100010;
    /** Price options per coin_type: 0 voice, 1 video (coins a minute), 2 message, 3 moment photo, 4 moment video. */
    private static final int[][] OPTIONS = {{20, 30, 50, 80}, {30, 50, 80, 120}, {0, 5, 10, 20}, {0, 10, 20}, {0, 20, 40}};

    /** One call, from its invitation to its end. */
    public static class Call {
        public final int caller, callee;
        public final boolean video;
        public String channel;
        public long answeredAt;
        public int minutesCharged, coins;
        /** The minutes a free-call coupon pays. */
        public int freeMinutes;
        public boolean ended;
        LocalInvitation local;
        RemoteInvitation remote;

        Call(int caller, int callee, boolean video, String channel) {
            this.caller = caller;
            this.callee = callee;
            this.video = video;
            this.channel = channel;
        }
    }

    private final AccountApi accounts;
    private final TaskApi tasks;
    private final ChatApi chat;
    /** The other accounts whose device the server plays and that are online. */
    private final Set<Integer> online = new HashSet<>();
    /** The app's users logged in to RTM (reachable by an invitation). */
    private final Set<Integer> rtm = new HashSet<>();
    private final Map<Integer, int[]> prices = new HashMap<>();
    private final Map<Integer, int[]> permits = new HashMap<>();
    /** The calls that have not ended, and the records of those that have. */
    private final List<Call> calls = new ArrayList<>();
    public final List<Call> records = new ArrayList<>();

    /** The fast match's rules (users.json's match_rules), its 通话须知. */
    private final String matchRules;

    CallApi(AppServer server) throws java.io.IOException {
        matchRules = com.google.gson.JsonParser.parseString(AppServer.read("users.json")).getAsJsonObject().get("match_rules").getAsString();
        accounts = server.accounts();
        chat = server.chat();
        tasks = server.tasks();
        RtmClient.setService(this);
        RtcEngine.setService(this);
    }

    public CallApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("index/call", call -> start(call, false));
        handlers.put("call/video", call -> start(call, true));
        handlers.put("call/answer", this::answer);
        handlers.put("video/calling/info", call -> callingInfo(call, true));
        handlers.put("calling/info", call -> callingInfo(call, false));
        handlers.put("call/checking", this::checking);
        handlers.put("hangup", this::hangup);
        handlers.put("hangup/call", this::hangup);
        handlers.put("hangup/video", this::hangup);
        handlers.put("call/state", this::state);
        handlers.put("call/match", this::match);
        handlers.put("reward/tips", call -> {
            accounts.user(call);
            Map<String, Object> bean = new HashMap<>();
            List<String> list = new ArrayList<>();
            for (Call c : records) {
                list.add(accounts.account(c.caller).nickName + "与" + accounts.account(c.callee).nickName + "通话了" + c.minutesCharged + "分钟");
            }
            bean.put("list", list);
            return bean;
        });
        handlers.put("coin/set/detail", this::priceOptions);
        handlers.put("coin/set/my", this::setPrice);
        handlers.put("call/permit", call -> permit(call, 0));
        handlers.put("video/permit", call -> permit(call, 1));
        handlers.put("withdraw/check", call -> {
            AccountApi.Account me = accounts.user(call);
            if (me.realPerson != 1) {
                throw new AppServer.ApiError(ERROR_NOT_IDENTIFIED, "请先完成实名认证");
            }
            return null;
        });
        return this;
    }

    // ---- hooks: the other accounts' side, and the state a test reads

    /** A host turns her calls of a kind (0 voice, 1 video) on or off, as call/permit and video/permit do. */
    public synchronized void permit(int userId, int kind, boolean on) {
        permits.computeIfAbsent(userId, k -> new int[]{1, 1})[kind] = on ? 1 : 0;
    }

    /** Another account's device comes online or goes offline; a man coming online is told to the women signed in (msg_online_tip). */
    public synchronized void online(int userId, boolean on) {
        if (on) {
            if (online.add(userId) && accounts.account(userId).gender == 1) {
                JsonObject tip = new JsonObject();
                tip.addProperty("msg_type", "msg_online_tip");
                tip.add("msg_obj", new Gson().toJsonTree(chat.peer(accounts.account(userId))));
                for (int id : rtm) {
                    if (accounts.account(id).gender == 0) chat.command(id, "online", tip.toString());
                }
            }
        } else {
            online.remove(userId);
        }
    }

    /** The callee (another account) answers the pending invitation to it. */
    public synchronized void answerAs(int calleeId, boolean accept) {
        Call c = pending(calleeId);
        if (c == null || c.local == null) {
            return;
        }
        if (!accept) {
            calls.remove(c);
        } else {
            c.answeredAt = System.currentTimeMillis();
        }
        RtmCallManager.answered(String.valueOf(c.caller), c.local, accept, "");
    }

    /** Another account invites a user to a call, as its device does (the content the app's invitations carry). */
    public synchronized boolean invite(int callerId, int calleeId, boolean video) {
        AccountApi.Account caller = accounts.account(callerId);
        String channel = callerId + "|" + calleeId + "|" + System.currentTimeMillis() + (video ? "|1" : "");
        JsonObject content = new JsonObject();
        content.addProperty("im_account", String.valueOf(callerId));
        content.addProperty("nick_name", caller.nickName);
        content.addProperty("avatar", accounts.resUrl(caller.avatar));
        content.addProperty("user_id", callerId);
        content.addProperty("call_type", video ? 100 : 0);
        content.addProperty("call_from", 1);
        content.addProperty("support_face", true);
        content.addProperty("check_break", 1);
        content.addProperty("mute_mode", false);
        content.addProperty("peer_uid", price(host(caller, accounts.account(calleeId)).id, video ? 1 : 0));
        Call c = new Call(callerId, calleeId, video, channel);
        calls.add(c);
        c.remote = RtmCallManager.invited(String.valueOf(calleeId), String.valueOf(callerId), channel, content.toString());
        if (c.remote == null) {
            calls.remove(c);
        }
        return c.remote != null;
    }

    /** The caller (another account) hangs up before the user answered. */
    public synchronized void cancelAs(int callerId) {
        for (Call c : new ArrayList<>(calls)) {
            if (c.caller == callerId && c.remote != null && c.answeredAt == 0) {
                calls.remove(c);
                RtmCallManager.canceled(String.valueOf(c.callee), c.remote);
            }
        }
    }

    /** The other account of a running call leaves its channel. */
    public synchronized void leaveAs(int userId) {
        for (Call c : calls) {
            if ((c.caller == userId || c.callee == userId) && c.answeredAt > 0) {
                RtcEngine.userOffline(c.channel, userId);
            }
        }
    }

    /** The call between two users that has not ended, or null. */
    public synchronized Call current(int userId) {
        for (Call c : calls) {
            if (c.caller == userId || c.callee == userId) {
                return c;
            }
        }
        return null;
    }

    /** The price a host asks (coins a minute) for a coin_type. */
    public synchronized int price(int userId, int coinType) {
        return prices.computeIfAbsent(userId, k -> new int[]{OPTIONS[0][0], OPTIONS[1][0], 0, 0, 0})[coinType];
    }

    // reads without this lock, for the answers built under the chat's or the accounts' lock (the RTM service takes them in the other order)

    /** 1 while a host takes calls of a kind (0 voice, 1 video), 0 once she turned them off. */
    public int permitOf(int userId, int kind) {
        int[] permit = permits.get(userId);
        return permit == null ? 1 : permit[kind];
    }

    /** The price a host asks for a coin_type, as price gives it. */
    public int priceOf(int userId, int coinType) {
        int[] price = prices.get(userId);
        return price == null ? (coinType < 2 ? OPTIONS[coinType][0] : 0) : price[coinType];
    }

    /** Whether the device of another account, which the server plays, is online. */
    public boolean deviceOnline(int userId) {
        return online.contains(userId);
    }

    // ---- the RTM and channel services

    @Override
    public synchronized boolean login(String token, String userId) {
        AccountApi.Account a = chat.byIm(userId);
        if (a == null || !online.contains(a.id) && (a.token == null || a.banned != null)) {
            return false;
        }
        rtm.add(a.id);
        return true;
    }

    @Override
    public synchronized boolean isOnline(String userId) {
        AccountApi.Account a = chat.byIm(userId);
        return a != null && (online.contains(a.id) || rtm.contains(a.id) && a.token != null);
    }

    /** An invitation from a user: the callee must be online; the call it names must have been granted (index/call, call/video, call/match). */
    @Override
    public synchronized boolean invite(String callerId, LocalInvitation invitation) {
        AccountApi.Account callee = chat.byIm(invitation.getCalleeId());
        Call c = callee == null ? null : granted(Integer.parseInt(callerId), callee.id);
        if (c == null || !isOnline(invitation.getCalleeId())) {
            calls.remove(c);
            return false;
        }
        c.local = invitation;
        c.channel = invitation.getChannelId();
        return true;
    }

    @Override
    public synchronized void cancel(String callerId, LocalInvitation invitation) {
        calls.removeIf(c -> c.local == invitation);
    }

    @Override
    public synchronized void answer(String calleeId, RemoteInvitation invitation, boolean accepted) {
        for (Call c : new ArrayList<>(calls)) {
            if (c.remote == invitation) {
                if (accepted) {
                    c.answeredAt = System.currentTimeMillis();
                } else {
                    calls.remove(c);
                }
            }
        }
    }

    /** A user joined a call's channel: the other account, whose device the server plays, joins too. */
    @Override
    public void joined(String channelId, int uid) {
        Call c;
        synchronized (this) {
            c = null;
            for (Call k : calls) {
                if (k.channel.equals(channelId) && k.answeredAt > 0) {
                    c = k;
                }
            }
        }
        if (c != null) {
            RtcEngine.userJoined(channelId, uid == c.caller ? c.callee : c.caller);
        }
    }

    @Override
    public void left(String channelId, int uid) {
    }

    // ---- the endpoints

    private Call granted(int callerId, int calleeId) {
        for (Call c : calls) {
            if (c.caller == callerId && c.callee == calleeId && c.local == null && c.answeredAt == 0) {
                return c;
            }
        }
        return null;
    }

    private Call pending(int calleeId) {
        for (Call c : calls) {
            if (c.callee == calleeId && c.answeredAt == 0) {
                return c;
            }
        }
        return null;
    }

    private AccountApi.Account payer(AccountApi.Account caller, AccountApi.Account callee) {
        return caller.gender == 0 && callee.gender != 0 ? callee : caller;
    }

    private AccountApi.Account host(AccountApi.Account caller, AccountApi.Account callee) {
        return payer(caller, callee) == caller ? callee : caller;
    }

    /** index/call and call/video: checks the caller's coins against the first minute and grants a call. */
    private synchronized Object start(AppServer.Call call, boolean video) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        AccountApi.Account host = accounts.account(number(call, "host_user_id"));
        if (host == null || host == me) {
            throw new AppServer.ApiError(ERROR_NO_HOST, "对方不存在");
        }
        if (chat.blocked(host.id, me.id)) {
            throw new AppServer.ApiError(ERROR_NO_HOST, "对方已把你拉黑，暂无法互动！");
        }
        if (permits.containsKey(host.id) && permits.get(host.id)[video ? 1 : 0] == 0) {
            throw new AppServer.ApiError(ERROR_NO_HOST, video ? "对方已关闭视频通话" : "对方已关闭语音通话");
        }
        // a grant the caller never used for an invitation lapses with a new request
        calls.removeIf(c -> c.caller == me.id && c.local == null && c.remote == null && c.answeredAt == 0);
        if (current(me.id) != null || current(host.id) != null) {
            throw new AppServer.ApiError(ERROR_IN_CALL, "对方正在通话中，请稍后再试");
        }
        boolean free = "1".equals(call.params.get("use_free")) && tasks.coupons(me.id) > 0;
        int price = price(host.id, video ? 1 : 0);
        AccountApi.Account payer = payer(me, host);
        if (!free && payer.coins < price) {
            throw new AppServer.ApiError(ERROR_NO_COIN, "金币不足，通话每分钟需要" + price + "金币");
        }
        Call granted = new Call(me.id, host.id, video, "");
        if (free) {
            granted.freeMinutes = tasks.useCoupon(me.id);
        }
        calls.add(granted);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("permit", 1);
        bean.put("support_face", video ? 1 : 0);
        bean.put("coin", price);
        bean.put("tip", "");
        bean.put("user_info", chat.peer(host));
        return bean;
    }

    /** call/answer: the callee answers; the payer must hold the first minute. */
    private synchronized Object answer(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        AccountApi.Account caller = accounts.account(number(call, "caller_user_id"));
        Call c = current(me.id);
        if (caller == null || c == null || c.caller != caller.id) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "对方已挂断");
        }
        AccountApi.Account payer = payer(caller, me);
        int price = price(host(caller, me).id, c.video ? 1 : 0);
        if (payer.coins < price) {
            throw new AppServer.ApiError(ERROR_NO_COIN, "金币不足，通话每分钟需要" + price + "金币");
        }
        return new HashMap<>();
    }

    private synchronized Object callingInfo(AppServer.Call call, boolean video) throws AppServer.ApiError {
        accounts.user(call);
        AccountApi.Account other = accounts.account(number(call, "chat_user_id"));
        if (other == null) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "用户不存在");
        }
        Map<String, Object> bean = new LinkedHashMap<>(chat.peer(other));
        bean.put("coin_setting", String.valueOf(price(other.id, video ? 1 : 0)));
        bean.put("call_tip", Arrays.asList("通话按分钟计费", "请文明聊天"));
        bean.put("tags", bean.get("user_tag"));
        bean.put("moment_pics", new ArrayList<>());
        return bean;
    }

    /** call/checking: charges the minutes begun since the answer; short coins warn, then end the call. */
    private synchronized Object checking(AppServer.Call call) throws AppServer.ApiError {
        Call c = current(accounts.user(call).id);
        if (c != null && c.answeredAt > 0) {
            charge(c, System.currentTimeMillis());
        }
        return new HashMap<>();
    }

    /** Charges the started minutes of a running call up to a time (a test may pass a later one). */
    public synchronized void charge(Call c, long now) {
        AccountApi.Account caller = accounts.account(c.caller), callee = accounts.account(c.callee);
        AccountApi.Account payer = payer(caller, callee), host = host(caller, callee);
        int price = price(host.id, c.video ? 1 : 0);
        int due = (int) ((now - c.answeredAt) / 60000) + 1;
        while (c.minutesCharged < due && !c.ended) {
            if (c.minutesCharged < c.freeMinutes) {
                c.minutesCharged++;
                continue;
            }
            if (payer.coins < price) {
                c.ended = true;
                chat.command(payer.id, "call", "{\"msg_type\":\"msg_no_coin\"}");
                return;
            }
            payer.addCoins(-price, c.video ? "视频通话" : "语音通话");
            host.charm += price;
            accounts.spent(payer, host, price);
            c.coins += price;
            c.minutesCharged++;
        }
        if (payer.coins < price) {
            chat.command(payer.id, "call", "{\"msg_type\":\"msg_lack_coin\"}");
        }
    }

    /** hangup, hangup/call, hangup/video: ends the user's call, charges it and keeps its record. */
    private synchronized Object hangup(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Call c = current(me.id);
        Map<String, Object> bean = new HashMap<>();
        bean.put("call_minutes", 0);
        if (c == null) {
            return bean;
        }
        calls.remove(c);
        if (c.answeredAt > 0) {
            charge(c, System.currentTimeMillis());
            c.ended = true;
            records.add(c);
            RtcEngine.userOffline(c.channel, me.id);
        } else if (c.remote != null) {
            RtmCallManager.canceled(String.valueOf(c.callee), c.remote);
        }
        bean.put("call_minutes", c.minutesCharged);
        return bean;
    }

    private synchronized Object state(AppServer.Call call) throws AppServer.ApiError {
        Call c = current(accounts.user(call).id);
        Map<String, Object> bean = new HashMap<>();
        bean.put("call_status", c == null ? 0 : 1);
        bean.put("tip", c == null ? "" : "您正在通话中");
        return bean;
    }

    /** call/match (call_type 0 voice, 1 video): grants a call with an online host of the other sex who is free; a woman needs the real-name check (400006). */
    private synchronized Object match(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        boolean video = "1".equals(call.params.get("call_type"));
        if (me.phone == null) {
            throw new AppServer.ApiError(ERROR_BIND_PHONE, "请先绑定手机号");
        }
        if (me.gender == 0 && me.realPerson != 1) {
            throw new AppServer.ApiError(ERROR_NOT_IDENTIFIED, "请先完成实名认证");
        }
        for (int id : online) {
            AccountApi.Account host = accounts.account(id);
            if (host.gender != me.gender && current(id) == null && (!permits.containsKey(id) || permits.get(id)[video ? 1 : 0] == 1)) {
                call.params.put("host_user_id", String.valueOf(id));
                @SuppressWarnings("unchecked")
                Map<String, Object> bean = (Map<String, Object>) start(call, video);
                bean.put("tip", matchRules);
                return bean;
            }
        }
        throw new AppServer.ApiError(ERROR_NO_HOST, "暂时没有匹配到合适的人，请稍后再试");
    }

    private synchronized Object priceOptions(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        int type = call.params.containsKey("coin_type") ? number(call, "coin_type") : 0;
        if (type < 0 || type >= OPTIONS.length) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "参数错误: coin_type");
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < OPTIONS[type].length; i++) {
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("text", String.valueOf(OPTIONS[type][i]));
            option.put("coin", OPTIONS[type][i]);
            option.put("level_limit", i * 5);
            list.add(option);
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("setting_link", accounts.resUrl("").replace("res/", "page/price_rule.html"));
        bean.put("list", list);
        bean.put("current", price(me.id, type));
        return bean;
    }

    private synchronized Object setPrice(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        int type = call.params.containsKey("coin_type") ? number(call, "coin_type") : 0;
        int coins = number(call, "my_coin_set");
        if (type < 0 || type >= OPTIONS.length || Arrays.stream(OPTIONS[type]).noneMatch(o -> o == coins)) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "不支持的价格");
        }
        price(me.id, type);
        prices.get(me.id)[type] = coins;
        if (type == 2) {
            chat.setPrice(me.id, coins);
        }
        return null;
    }

    private synchronized Object permit(AppServer.Call call, int kind) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        permits.computeIfAbsent(me.id, k -> new int[]{1, 1})[kind] = "1".equals(call.params.get("op")) ? 1 : 0;
        return null;
    }

    private static int number(AppServer.Call call, String name) throws AppServer.ApiError {
        try {
            return Integer.parseInt(call.param(name));
        } catch (NumberFormatException e) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "参数错误: " + name);
        }
    }
}
