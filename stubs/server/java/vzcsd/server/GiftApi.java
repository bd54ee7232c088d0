package vzcsd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the app's server stand-in: the gift list and gift sending. The gifts come from
 * data/gifts.json. A send debits the sender's coins by price x count (100009 when they fall short),
 * credits the receiver's charm by the same and tells the receiver with an IM command
 * (msg_send_gift_tip); the gift message itself the app sends over the IM service. It also answers
 * coin/my/info, the balance the gift panel shows.
 */
public class GiftApi {

    private final AccountApi accounts;
    private final ChatApi chat;
    /** Where the gifts' icons and effects are (image_host + icon). */
    private final String imageHost;
    private final Map<Integer, JsonObject> gifts = new LinkedHashMap<>();

    GiftApi(AppServer server) throws IOException {
        accounts = server.accounts();
        chat = server.chat();
        imageHost = server.base() + "res/";
        for (JsonElement e : JsonParser.parseString(AppServer.read("gifts.json")).getAsJsonObject().getAsJsonArray("gifts")) {
            gifts.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
    }

    public GiftApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("gift/list", this::list);
        handlers.put("gift/send", call -> give(accounts.user(call).id, number(call, "chat_user_id"),
                number(call, "gift_id"), number(call, "gift_num")));
        handlers.put("coin/my/info", call -> coins(accounts.user(call)));
        return this;
    }

    /**
     * One user gives another num of a gift (what gift/send does for the caller; tests call it for
     * other accounts): the CoinBean of the giver's balance left.
     */
    public synchronized Map<String, Object> give(int fromId, int toId, int giftId, int num) throws AppServer.ApiError {
        AccountApi.Account from = accounts.account(fromId), to = accounts.account(toId);
        JsonObject gift = gifts.get(giftId);
        if (to == null || to == from) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "用户不存在");
        }
        if (gift == null || num <= 0) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "礼物不存在");
        }
        if (chat.blocked(to.id, from.id)) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "对方已把你拉黑，暂无法互动！");
        }
        int cost = gift.get("coin").getAsInt() * num;
        if (from.coins < cost) {
            throw new AppServer.ApiError(ChatApi.ERROR_NO_COIN, "金币不足，赠送" + gift.get("name").getAsString() + "需要" + cost + "金币");
        }
        from.addCoins(-cost, "赠送" + gift.get("name").getAsString());
        to.charm += cost;
        accounts.spent(from, to, cost);
        accounts.server.home().addWall(from, to, gift.get("name").getAsString(), gift.get("icon").getAsString(), cost);
        JsonObject tip = new JsonObject();
        tip.addProperty("nick_name", from.nickName);
        tip.addProperty("avatar", accounts.resUrl(from.avatar));
        tip.addProperty("gift_name", gift.get("name").getAsString());
        tip.addProperty("gift_icon", imageHost + gift.get("icon").getAsString());
        tip.addProperty("gift_num", num);
        JsonObject command = new JsonObject();
        command.addProperty("msg_type", "msg_send_gift_tip");
        command.add("msg_obj", tip);
        chat.command(to.id, "gift", command.toString());
        return coins(from);
    }

    private Object list(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        List<Object> list = new ArrayList<>();
        for (JsonObject gift : gifts.values()) {
            JsonObject bean = gift.deepCopy();
            bean.addProperty("image_host", imageHost);
            list.add(bean);
        }
        return list;
    }

    private static Map<String, Object> coins(AccountApi.Account account) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("total_coin", account.coins);
        return bean;
    }

    private static int number(AppServer.Call call, String name) throws AppServer.ApiError {
        try {
            return Integer.parseInt(call.param(name));
        } catch (NumberFormatException e) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "参数错误: " + name);
        }
    }
}
