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

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;

/**
 * Part of the app's server stand-in: the IM service and the chat endpoints. The RongIM
 * stand-in connects with the im_token that login issued (TokenResolver) and hands every sent message to
 * it (Transport); it passes the receiver's blacklist, keeps a log and reaches the receiver through
 * RongIMClient.deliverIncoming. Other accounts come from data/users.json. Chat charges debit the
 * sender's coins by the receiver's chat price; a sender may send a few messages before an answer.
 */
public class ChatApi implements RongIMClient.Transport, RongIMClient.TokenResolver {

    public static final int ERROR_NO_COIN = 100009;
    public static final int ERROR_WECHAT_LOCKED = 400014;
    /** The IM id of the server's own command and system messages. */
    public static final String SYSTEM = "system";

    private static class Sent {
        final int from, to;
        final String objectName, uId;

        Sent(int from, int to, String objectName, String uId) {
            this.from = from;
            this.to = to;
            this.objectName = objectName;
            this.uId = uId;
        }
    }

    private final AccountApi accounts;
    /** IM ids that are not the account id (the customer-service account). */
    private final Map<String, Integer> aliases = new HashMap<>();
    private final Map<Integer, Map<String, Object>> profiles = new HashMap<>();
    /** user id -> the WeChat id a card sells */
    private final Map<Integer, String> wechats = new HashMap<>();
    /** The WeChat ids each account paid for: seen again at no cost. */
    private final Map<Integer, Set<Integer>> paidWechats = new HashMap<>();
    private final Map<Integer, Integer> prices = new HashMap<>();
    /** user id -> the users they blacklisted */
    private final Map<Integer, Set<Integer>> blacks = new HashMap<>();
    private final List<Sent> log = new ArrayList<>();
    private final List<String> topics = new ArrayList<>();
    /** user id -> greeting type (text, image, voice, video) -> the greetings, oldest first */
    private final Map<Integer, Map<String, List<Map<String, Object>>>> greetings = new HashMap<>();
    private static final Map<String, Integer> GREETING_MAX = new LinkedHashMap<>();
    private int nextGreetingId = 1;

    static {
        GREETING_MAX.put("text", 5);
        GREETING_MAX.put("image", 8);
        GREETING_MAX.put("voice", 1);
        GREETING_MAX.put("video", 1);
    }
    private final int unansweredLimit;
    /** A WeChat id's cost and the intimacy it needs (users.json's wechat_check); a test may change them. */
    public final JsonObject wechatCheck;
    /** The intimacy (coins the two spent on each other) each chat function needs (users.json's chat_locks). */
    public final Map<String, Integer> locks = new LinkedHashMap<>();
    /** user id -> the im accounts whose chat-price notice the user confirmed (pop/confine) */
    private final Map<Integer, Set<String>> confirmedPops = new HashMap<>();
    /** A test's own call may turn the carrier off, as when the IM service is unreachable. */
    public boolean down;

    /** The ids of the data file's users, in its order. */
    final List<Integer> seeded = new ArrayList<>();

    ChatApi(AccountApi accounts) throws IOException {
        this.accounts = accounts;
        JsonObject data = JsonParser.parseString(AppServer.read("users.json")).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            AccountApi.Account a = accounts.create();
            seeded.add(a.id);
            a.nickName = u.get("nick_name").getAsString();
            a.avatar = u.get("avatar").getAsString();
            a.gender = u.get("gender").getAsInt();
            a.birthday = u.get("birthday").getAsString();
            a.fixProfile = 0;
            if (u.has("im_account")) {
                aliases.put(u.get("im_account").getAsString(), a.id);
            }
            Map<String, Object> profile = new LinkedHashMap<>();
            profile.put("city", u.get("city").getAsString());
            profile.put("self_intro", u.get("self_intro").getAsString());
            if (u.has("wechat")) {
                wechats.put(a.id, u.get("wechat").getAsString());
            }
            List<String> tags = new ArrayList<>();
            u.getAsJsonArray("user_tag").forEach(t -> tags.add(t.getAsString()));
            profile.put("user_tag", tags);
            profiles.put(a.id, profile);
            prices.put(a.id, u.get("chat_price").getAsInt());
        }
        data.getAsJsonArray("quick_topics").forEach(t -> topics.add(t.getAsString()));
        unansweredLimit = data.get("unanswered_limit").getAsInt();
        wechatCheck = data.getAsJsonObject("wechat_check");
        data.getAsJsonObject("chat_locks").entrySet().forEach(e -> locks.put(e.getKey(), e.getValue().getAsInt()));
        RongIMClient.setTokenResolver(this);
        RongIMClient.setTransport(this);
    }

    public ChatApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("chat/users/info", this::usersInfo);
        handlers.put("filter/msg", this::filterMsg);
        handlers.put("black/user/info", this::blackUserInfo);
        handlers.put("black/add", call -> black(call, true));
        handlers.put("black/remove", call -> black(call, false));
        handlers.put("chat/info", this::chatInfo);
        handlers.put("chat/charge", this::charge);
        handlers.put("wechat/check", this::wechat);
        handlers.put("confines", this::confines);
        handlers.put("quick/msg", this::quickMsg);
        handlers.put("auto/msg/info", this::greetingsInfo);
        handlers.put("auto/msg/submit/v/112", this::greetingSubmit);
        handlers.put("auto/msg/del", this::greetingDelete);
        handlers.put("pop/confine", this::popConfine);
        accounts.pops.put("chat_msg", this::chatMsgPop);
        return this;
    }

    // ---- the IM service

    @Override
    public synchronized String userIdOf(String token) {
        return accounts.imUserOf(token);
    }

    /** A message the signed-in device sent: null when the service took it, or why not. */
    @Override
    public synchronized RongIMClient.ErrorCode send(Message message) {
        if (down) {
            return RongIMClient.ErrorCode.RC_NET_UNAVAILABLE;
        }
        AccountApi.Account from = byIm(message.getSenderUserId()), to = byIm(message.getTargetId());
        if (from == null || to == null || message.getConversationType() != Conversation.ConversationType.PRIVATE) {
            return RongIMClient.ErrorCode.PARAMETER_ERROR;
        }
        return route(from, to, message);
    }

    /** A test's own call: another account sends content to a user, as its device would. */
    public RongIMClient.ErrorCode send(int fromId, int toId, MessageContent content) {
        return send(fromId, toId, content, System.currentTimeMillis());
    }

    /** The same, sent at the given time (a message from days ago). */
    public synchronized RongIMClient.ErrorCode send(int fromId, int toId, MessageContent content, long sentTime) {
        AccountApi.Account from = accounts.account(fromId);
        Message message = Message.obtain(imOf(accounts.account(toId)), Conversation.ConversationType.PRIVATE, content);
        message.setSenderUserId(imOf(from));
        message.setSentTime(sentTime);
        message.setUId(fromId + "-" + message.getSentTime() + "-" + log.size());
        return route(from, accounts.account(toId), message);
    }

    /** A command message from the server (RC:CmdMsg), as the app's server pushes them. */
    public synchronized void command(int toId, String name, String data) {
        Message message = Message.obtain(SYSTEM, Conversation.ConversationType.PRIVATE, CommandMessage.obtain(name, data));
        message.setSenderUserId(SYSTEM);
        message.setSentTime(System.currentTimeMillis());
        message.setUId("cmd-" + message.getSentTime() + "-" + log.size());
        deliver(imOf(accounts.account(toId)), message);
    }

    /** The contents a user received from another, oldest first (what reached that user's IM). */
    public synchronized List<String> objectNames(int fromId, int toId) {
        List<String> names = new ArrayList<>();
        for (Sent s : log) {
            if (s.from == fromId && s.to == toId) {
                names.add(s.objectName);
            }
        }
        return names;
    }

    /** The IM id of an account: its id, or the alias it has (the customer-service account). */
    public synchronized String imOf(AccountApi.Account account) {
        for (Map.Entry<String, Integer> alias : aliases.entrySet()) {
            if (alias.getValue() == account.id) {
                return alias.getKey();
            }
        }
        return String.valueOf(account.id);
    }

    public synchronized AccountApi.Account byIm(String im) {
        if (im == null) {
            return null;
        }
        if (aliases.containsKey(im)) {
            return accounts.account(aliases.get(im));
        }
        try {
            return accounts.account(Integer.parseInt(im));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A test's own call: user blacklists other (as black/add does). */
    public synchronized void block(int userId, int otherId) {
        blacks.computeIfAbsent(userId, k -> new HashSet<>()).add(otherId);
    }

    public synchronized void unblock(int userId, int otherId) {
        blacks.getOrDefault(userId, new HashSet<>()).remove(otherId);
    }

    public synchronized boolean blocked(int userId, int otherId) {
        return blacks.getOrDefault(userId, new HashSet<>()).contains(otherId);
    }

    /** The users this user blacklisted. */
    public synchronized List<Integer> blacklist(int userId) {
        return new ArrayList<>(blacks.getOrDefault(userId, new HashSet<>()));
    }

    public synchronized void setPrice(int userId, int coins) {
        prices.put(userId, coins);
    }

    private RongIMClient.ErrorCode route(AccountApi.Account from, AccountApi.Account to, Message message) {
        if (blocked(to.id, from.id)) {
            return RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST;
        }
        log.add(new Sent(from.id, to.id, message.getObjectName(), message.getUId()));
        deliver(imOf(to), message);
        return null;
    }

    /** Hands the receiver its own copy, rebuilt from the encoded content as it travels. */
    private void deliver(String toIm, Message message) {
        Message in = message.copy();
        MessageContent content = RongIMClient.decodeContent(message.getObjectName(), message.getContent().encode());
        in.setContent(content == null ? message.getContent() : content);
        in.setMessageId(0);
        in.setTargetId(message.getSenderUserId());
        in.setMessageDirection(Message.MessageDirection.RECEIVE);
        in.setReceivedStatus(new Message.ReceivedStatus(0));
        in.setSentStatus(Message.SentStatus.SENT);
        in.setReceivedTime(System.currentTimeMillis());
        RongIMClient.getInstance().deliverIncoming(toIm, in);
    }

    /** Messages from one user to another since the other last wrote back. */
    private int unanswered(int fromId, int toId) {
        int n = 0;
        for (Sent s : log) {
            if (s.from == toId && s.to == fromId) {
                n = 0;
            } else if (s.from == fromId && s.to == toId && !"RC:RcNtf".equals(s.objectName)) {
                n++;
            }
        }
        return n;
    }

    // ---- the endpoints

    /** A user's profile as ConversationBean has it. */
    Map<String, Object> peer(AccountApi.Account a) {
        Map<String, Object> info = accounts.userInfo(a);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("im_account", imOf(a));
        for (String key : new String[]{"user_id", "nick_name", "avatar", "age", "gender"}) {
            bean.put(key, info.get(key));
        }
        bean.putAll(profiles.getOrDefault(a.id, new HashMap<>()));
        bean.put("is_vip", a.vip() ? 1 : 0);
        return bean;
    }

    private AccountApi.Account peerOf(String im) throws AppServer.ApiError {
        AccountApi.Account a = byIm(im);
        if (a == null) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "用户不存在");
        }
        return a;
    }

    private AccountApi.Account peerOf(AppServer.Call call, String param) throws AppServer.ApiError {
        try {
            AccountApi.Account a = accounts.account(Integer.parseInt(call.param(param)));
            if (a != null) {
                return a;
            }
        } catch (NumberFormatException ignored) {
            // not an id
        }
        throw new AppServer.ApiError(AppServer.ERROR_PARAM, "用户不存在");
    }

    private synchronized Object usersInfo(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        List<Object> list = new ArrayList<>();
        for (String im : call.param("im_accounts").split(",")) {
            AccountApi.Account a = byIm(im.trim());
            if (a != null) {
                list.add(peer(a));
            }
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("list", list);
        return bean;
    }

    /** Of the given conversations, those that never became a chat (no message came back from the other side). */
    private synchronized Object filterMsg(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        List<String> list = new ArrayList<>();
        for (String im : call.param("im_accounts").split(",")) {
            AccountApi.Account a = byIm(im.trim());
            if (a != null && !aliases.containsValue(a.id) && (objectNames(a.id, me.id).isEmpty() || objectNames(me.id, a.id).isEmpty())) {
                list.add(im.trim());
            }
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("list", list);
        return bean;
    }

    private synchronized Object blackUserInfo(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Map<String, Object> black = new HashMap<>();
        black.put("is_black", blocked(me.id, peerOf(call, "user_id").id) ? 1 : 0);
        Map<String, Object> bean = new HashMap<>();
        bean.put("data", black);
        return bean;
    }

    private synchronized Object black(AppServer.Call call, boolean add) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        AccountApi.Account other = peerOf(call, "black_user_id");
        if (add) {
            block(me.id, other.id);
        } else {
            unblock(me.id, other.id);
        }
        return null;
    }

    private synchronized Object chatInfo(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        AccountApi.Account other = peerOf(call.param("chat_im_account"));
        int price = prices.getOrDefault(other.id, 0);
        boolean limited = unanswered(me.id, other.id) >= unansweredLimit;
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("chat_user_id", other.id);
        // the chat-price notice, until the user confirms it for this account
        if ("chat_msg".equals(call.params.get("chat_pop_show")) && price > 0
                && !confirmedPops.getOrDefault(me.id, new HashSet<>()).contains(imOf(other))) {
            bean.put("chat_pop_show", "chat_msg");
        }
        bean.put("user_info", peer(other));
        bean.put("is_online", accounts.server.profiles().online(me.id, other) ? "1" : "0");
        bean.put("is_blocked", blocked(other.id, me.id) ? 1 : 0);
        bean.put("is_blocking", blocked(me.id, other.id) ? 1 : 0);
        bean.put("msg_limit", limited ? 1 : 0);
        bean.put("msg_limit_tip", limited ? "对方回复前最多发送" + unansweredLimit + "条消息" : "");
        bean.put("chat_charge", price > 0 ? 1 : 0);
        bean.put("can_video", accounts.server.callApi().permitOf(other.id, 1));
        bean.put("can_call", accounts.server.callApi().permitOf(other.id, 0));
        int intimacy = intimacy(me, other);
        List<Map<String, Object>> functions = new ArrayList<>();
        for (Map.Entry<String, Integer> lock : locks.entrySet()) {
            Map<String, Object> function = new HashMap<>();
            function.put("type", lock.getKey());
            function.put("locked", intimacy < lock.getValue() ? 1 : 0);
            function.put("close_value", lock.getValue());
            functions.add(function);
        }
        bean.put("functions", functions);
        bean.put("close_value", String.valueOf(intimacy));
        // a host taking video calls, in a chat with a man online: invite her to video-call him
        if (me.gender == 0 && other.gender == 1 && "1".equals(bean.get("is_online"))
                && accounts.server.callApi().permitOf(me.id, 1) == 1) {
            Map<String, Object> pop = new HashMap<>();
            pop.put("content", other.nickName + "正在线上，邀请他视频通话吧");
            bean.put("pop_host_call", pop);
        }
        return bean;
    }

    /** The coins the two spent on each other. */
    private int intimacy(AccountApi.Account me, AccountApi.Account other) {
        int intimacy = 0;
        for (long[] spend : accounts.spends()) {
            if (spend[1] == me.id && spend[2] == other.id || spend[1] == other.id && spend[2] == me.id) {
                intimacy += spend[3];
            }
        }
        return intimacy;
    }

    /**
     * A card's WeChat id: below the intimacy it needs, 400014 with the intimacy; confirm 0 gives its cost, a
     * confirmed check debits it (100009 when the coins fall short) and gives the id; an id paid for costs 0.
     */
    private synchronized Object wechat(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        AccountApi.Account other = peerOf(call, "profile_user_id");
        Map<String, Object> bean = new HashMap<>();
        int intimacy = intimacy(me, other), needed = wechatCheck.get("close_value").getAsInt();
        bean.put("close_value", String.valueOf(intimacy));
        if (intimacy < needed) {
            throw new AppServer.ApiError(ERROR_WECHAT_LOCKED, "亲密值达到" + needed + "°C才能查看对方微信", bean);
        }
        String wechat = wechats.get(other.id);
        if (wechat == null) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "对方还没有填写微信号");
        }
        Set<Integer> paid = paidWechats.computeIfAbsent(me.id, k -> new HashSet<>());
        int cost = paid.contains(other.id) ? 0 : wechatCheck.get("cost_coin").getAsInt();
        if ("0".equals(call.param("confirm"))) {
            bean.put("cost_coin", String.valueOf(cost));
            return bean;
        }
        if (me.coins < cost) {
            throw new AppServer.ApiError(ERROR_NO_COIN, "金币不足，查看微信需要" + cost + "金币");
        }
        if (cost > 0) {
            me.addCoins(-cost, "查看微信");
        }
        paid.add(other.id);
        bean.put("wechat", wechat);
        return bean;
    }

    /** Debits the sender by the receiver's chat price; 100009 when the coins do not reach it. */
    private synchronized Object charge(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        AccountApi.Account other = peerOf(call, "chat_user_id");
        String type = call.param("msg_type");
        if ("text".equals(type) && call.param("msg_content").isEmpty()) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "消息内容为空");
        }
        if (blocked(other.id, me.id)) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "对方已把你拉黑，暂无法互动！");
        }
        int price = prices.getOrDefault(other.id, 0);
        if (me.coins < price) {
            throw new AppServer.ApiError(ERROR_NO_COIN, "金币不足，发送一条消息需要" + price + "金币");
        }
        me.addCoins(-price, "私信");
        Map<String, Object> bean = new HashMap<>();
        bean.put("extraMsg", price > 0 ? "+" + price : "");
        bean.put("new_free_msg", 0);
        bean.put("free_text", "");
        return bean;
    }

    private synchronized Object confines(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        AccountApi.Account other = peerOf(call, "to_user_id");
        boolean limited = unanswered(me.id, other.id) >= unansweredLimit;
        Map<String, Object> bean = new HashMap<>();
        bean.put("is_send", limited ? 0 : 1);
        bean.put("code", limited ? 1 : 0);
        bean.put("msg", limited ? "对方回复前最多发送" + unansweredLimit + "条消息" : "");
        return bean;
    }

    private synchronized Object quickMsg(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        peerOf(call.param("chat_im_account"));
        Map<String, Object> bean = new HashMap<>();
        bean.put("sys_list", topics);
        List<String> own = new ArrayList<>();
        for (Map<String, Object> g : greetings(accounts.user(call).id, "text")) {
            own.add((String) g.get("content"));
        }
        bean.put("set_list", own);
        bean.put("auto_list", new ArrayList<>());
        return bean;
    }

    // ---- greetings (say hello) and the chats they start

    private List<Map<String, Object>> greetings(int userId, String type) {
        return greetings.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(type, k -> new ArrayList<>());
    }

    private String greetingType(AppServer.Call call) throws AppServer.ApiError {
        String type = call.param("msg_type");
        if (!GREETING_MAX.containsKey(type)) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "不支持的打招呼类型");
        }
        return type;
    }

    private synchronized Object greetingsInfo(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("intro_title", "设置打招呼内容");
        bean.put("intro_desc", "设置后，一键搭讪时会自动发送给对方");
        for (Map.Entry<String, Integer> type : GREETING_MAX.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("msg_arr", greetings(me.id, type.getKey()));
            group.put("msg_num", greetings(me.id, type.getKey()).size());
            group.put("status", 1);
            bean.put("msg_" + type.getKey(), group);
        }
        return bean;
    }

    /** Text as given; pictures, voice and video as the OSS key the app uploaded, which must be there. */
    private synchronized Object greetingSubmit(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        String type = greetingType(call);
        String content = call.param("msg_content");
        List<Map<String, Object>> list = greetings(me.id, type);
        if (list.size() >= GREETING_MAX.get(type)) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "最多设置" + GREETING_MAX.get(type) + "条");
        }
        if (!"text".equals(type)) {
            if (accounts.object(content) == null) {
                throw new AppServer.ApiError(AppServer.ERROR_PARAM, "文件上传失败，请重新上传");
            }
            content = accounts.resUrl(content);
        }
        Map<String, Object> greeting = new LinkedHashMap<>();
        greeting.put("id", nextGreetingId++);
        greeting.put("content", content);
        greeting.put("duration", call.params.containsKey("duration") ? Integer.parseInt(call.params.get("duration")) : 0);
        greeting.put("status", 1);
        list.add(greeting);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("msg_type", type);
        bean.put("record_id", greeting.get("id"));
        bean.put("msg_content", java.util.Collections.singletonList(greeting));
        return bean;
    }

    private synchronized Object greetingDelete(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        String type = greetingType(call);
        String id = call.param("record_id");
        List<Map<String, Object>> list = greetings(me.id, type);
        if (!list.removeIf(g -> String.valueOf(g.get("id")).equals(id))) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "记录不存在");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("msg_type", type);
        bean.put("record_id", Integer.parseInt(id));
        bean.put("msg_content", list);
        return bean;
    }

    /** A one-tap chat: the partner's im account and the greetings to send; 3000003 with none set, 300001 short of coins. */
    synchronized Object chatStart(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        AccountApi.Account other = peerOf(call, "chat_user_id");
        List<Map<String, Object>> auto = new ArrayList<>();
        for (String type : GREETING_MAX.keySet()) {
            for (Map<String, Object> g : greetings(me.id, type)) {
                Map<String, Object> msg = new LinkedHashMap<>();
                msg.put("msg_type", type);
                msg.put("content", g.get("content"));
                msg.put("duration", g.get("duration"));
                auto.add(msg);
            }
        }
        if (auto.isEmpty()) {
            throw new AppServer.ApiError(3000003, "请先设置打招呼内容");
        }
        if (me.coins < prices.getOrDefault(other.id, 0) * auto.size()) {
            throw new AppServer.ApiError(300001, "余额不足，请先充值");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("im_account", imOf(other));
        bean.put("auto_msgs", auto);
        return bean;
    }

    /** The chat-price notice (pop/detail/v/130, pop_type chat_msg) for a chat with chat_user_id. */
    private synchronized Object chatMsgPop(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        int price = prices.getOrDefault(peerOf(call, "chat_user_id").id, 0);
        Map<String, Object> pop = new LinkedHashMap<>();
        pop.put("title", "聊天说明");
        List<String> text = new ArrayList<>();
        text.add("视频通话按分钟计费");
        text.add("语音通话按分钟计费");
        text.add("文字消息每条" + price + "金币");
        pop.put("text", text);
        pop.put("redirect_url", java.net.URLEncoder.encode(accounts.resUrl("page/chat_price.html"), java.nio.charset.StandardCharsets.UTF_8));
        Map<String, Object> bean = new HashMap<>();
        bean.put("chat_msg", pop);
        return bean;
    }

    private synchronized Object popConfine(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        if ("chat_msg".equals(call.param("pop_type"))) {
            confirmedPops.computeIfAbsent(me.id, k -> new HashSet<>()).add(imOf(peerOf(call.param("chat_im_account"))));
        }
        return null;
    }
}
