/*
 * Keeps orders, VIP draw days and ledger paging in memory for the wallet endpoints: order() checks
 * the requested package or VIP price against wallet.json and stores an unpaid order, and only
 * pay() later marks it paid and credits coins or extends membership.
 */
package vzcsd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the app's server stand-in: recharge, VIP and the coin ledger. The coin packages,
 * pay channels, VIP prices and privileges come from data/wallet.json. coin/pay and coin/order/create make
 * an order (refused with 500001 in youth mode); a WeChat order comes back as signed PayReq parameters
 * (payFrom 0), an Alipay order as the pay info for the aggregate cashier (payFrom 1). An order is paid only
 * when the payment service reports it, which here is a test's own call (pay); only then are the coins
 * credited or the membership extended. pay/result and coin/order/check report an order's state.
 * member/draw/coin gives a member the day's coins once. coin/detail/list pages the ledger.
 */
public class WalletApi {

    /** HttpResponseErrorCode.ERROR_CODE_500001: the app shows the youth-mode limit. */
    public static final int ERROR_YOUTH = 500001;
    private static final int PAGE = 20;

    /** One order: coins (recharge) or months of membership (member > 0). */
    public static class Order {
        public final String no;
        public final int coin;
        final int userId, member, months;
        final double rmb;
        public boolean paid;

        Order(String no, int userId, int coin, double rmb, int member, int months) {
            this.no = no;
            this.userId = userId;
            this.coin = coin;
            this.rmb = rmb;
            this.member = member;
            this.months = months;
        }
    }

    private final AccountApi accounts;
    private final JsonObject data;
    private final String wxAppId;
    private final String wxSecret;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** user id -> the day the member last drew the VIP coins */
    private final Map<Integer, LocalDate> drawn = new HashMap<>();

    WalletApi(AppServer server, JsonObject settings) throws IOException {
        accounts = server.accounts();
        data = JsonParser.parseString(AppServer.read("wallet.json")).getAsJsonObject();
        JsonObject third = settings.getAsJsonObject("third_config");
        wxAppId = third.get("wxPay_appId").getAsString();
        wxSecret = third.get("wxPay_appsecret").getAsString();
    }

    public WalletApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("coin/subjects", this::subjects);
        handlers.put("coin/pay", call -> order(call, 0));
        handlers.put("coin/order/create", call -> order(call, number(call, "member")));
        handlers.put("pay/result", this::result);
        handlers.put("coin/order/check", this::result);
        handlers.put("member/info", call -> list(call, "vip_prices"));
        handlers.put("member/privilege", this::privileges);
        handlers.put("member/draw/coin", this::draw);
        handlers.put("coin/detail/list", this::detail);
        return this;
    }

    /** A test's own call, as the payment service's notice: the order is paid, and its coins or months given. */
    public synchronized void pay(String no) {
        Order order = orders.get(no);
        if (order == null || order.paid) {
            return;
        }
        order.paid = true;
        AccountApi.Account a = accounts.account(order.userId);
        if (order.member > 0) {
            LocalDate from = a.vip() ? a.vipEnd.plusDays(1) : LocalDate.now();
            a.vipEnd = from.plusMonths(order.months).minusDays(1);
        } else {
            a.addCoins(order.coin, "充值");
        }
    }

    /** The newest order of a user, or null. */
    public synchronized Order lastOrder(int userId) {
        Order last = null;
        for (Order o : orders.values()) {
            if (o.userId == userId) {
                last = o;
            }
        }
        return last;
    }

    private Object subjects(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        Map<String, Object> bean = new HashMap<>();
        bean.put("tip", data.get("tip").getAsString());
        bean.put("list", data.get("subjects"));
        List<Object> channels = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("pay_channel")) {
            Map<String, Object> channel = new HashMap<>();
            channel.put("channel", c.getAsString());
            channel.put("selected", channels.isEmpty() ? 1 : 0);
            channels.add(channel);
        }
        bean.put("pay_channel", channels);
        return bean;
    }

    /** coin/pay (member 0: a coin package) and coin/order/create (member: a VIP price id). */
    private synchronized Object order(AppServer.Call call, int member) throws AppServer.ApiError {
        AccountApi.Account a = accounts.user(call);
        if (a.youth == 1) {
            throw new AppServer.ApiError(ERROR_YOUTH, "青少年模式下无法充值");
        }
        String channel = call.param("pay_channel");
        if (!channel.equals("wechat") && !channel.equals("alipay")) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "不支持的支付方式");
        }
        JsonObject item = find(member > 0 ? "vip_prices" : "subjects", member > 0 ? "id" : "subject_id",
                member > 0 ? member : number(call, "subject_id"));
        double rmb;
        try {
            rmb = Double.parseDouble(call.param("pay_money"));
        } catch (NumberFormatException e) {
            rmb = -1;
        }
        if (item == null || rmb != item.get("rmb").getAsDouble()
                || member == 0 && number(call, "recharge_coin") != item.get("coin").getAsInt()) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "充值档位不存在");
        }
        int coin = member > 0 ? 0 : item.get("coin").getAsInt() + (item.has("bonus") ? item.get("bonus").getAsInt() : 0);
        Order order = new Order("VZ" + System.currentTimeMillis() + orders.size(), a.id, coin, rmb, member,
                member > 0 ? item.get("month").getAsInt() : 0);
        orders.put(order.no, order);
        Map<String, Object> bean = new HashMap<>();
        if (channel.equals("wechat")) {
            Map<String, Object> req = new TreeMap<>();
            req.put("appid", wxAppId);
            // partnerid is the fixed text vzcsd in this stub, whereas WeChat Pay's APP payment
            // parameters carry the merchant's own id here.
            req.put("partnerid", "vzcsd");
            // prepayid is this stub's own order number, whereas with WeChat Pay it is the id
            // returned by its unified-order request.
            req.put("prepayid", order.no);
            req.put("package", "Sign=WXPay");
            req.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            req.put("timestamp", System.currentTimeMillis() / 1000);
            req.put("sign", sign(req));
            bean.put("payFrom", 0);
            bean.put("wechatInfo", req);
        } else {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("out_trade_no", order.no);
            info.put("total_amount", rmb);
            info.put("subject", member > 0 ? "VIP会员" : order.coin + "金币");
            bean.put("payFrom", 1);
            bean.put("pay_info", info);
        }
        return bean;
    }

    private synchronized Object result(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account a = accounts.user(call);
        Order order = orders.get(call.param("out_trade_no"));
        if (order == null || order.userId != a.id) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "订单不存在");
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("status", order.paid ? 1 : 0);
        bean.put("status_desc", order.paid ? "支付成功" : "订单未支付");
        bean.put("pay_money", String.valueOf(order.rmb));
        return bean;
    }

    /** The bean the VIP screen reads: {data: [...]}. */
    private Object list(AppServer.Call call, String name) throws AppServer.ApiError {
        accounts.user(call);
        Map<String, Object> bean = new HashMap<>();
        bean.put("data", data.get(name));
        return bean;
    }

    private Object privileges(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("vip_privileges")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("icon", accounts.resUrl(p.get("icon").getAsString()));
            list.add(p);
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("data", list);
        return bean;
    }

    private synchronized Object draw(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account a = accounts.user(call);
        if (!a.vip()) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "开通VIP会员后每天可领取金币");
        }
        if (LocalDate.now().equals(drawn.get(a.id))) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "今天已经领取过了");
        }
        drawn.put(a.id, LocalDate.now());
        int coin = data.getAsJsonArray("vip_prices").get(0).getAsJsonObject().get("send_coin").getAsInt();
        a.addCoins(coin, "VIP每日金币");
        Map<String, Object> bean = new HashMap<>();
        bean.put("data", "领取成功，获得" + coin + "金币");
        return bean;
    }

    private Object detail(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account a = accounts.user(call);
        int page = Math.max(1, number(call, "page"));
        List<Object> list = new ArrayList<>();
        synchronized (a) {
            for (int i = (page - 1) * PAGE; i < Math.min(a.ledger.size(), page * PAGE); i++) {
                Object[] e = a.ledger.get(i);
                Map<String, Object> item = new HashMap<>();
                item.put("title", e[0]);
                item.put("coin", e[1]);
                item.put("create_time", e[2]);
                list.add(item);
            }
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("list", list);
        return bean;
    }

    private JsonObject find(String list, String key, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int number(AppServer.Call call, String name) throws AppServer.ApiError {
        try {
            return Integer.parseInt(call.param(name));
        } catch (NumberFormatException e) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "参数错误: " + name);
        }
    }

    /** WeChat Pay's HMAC-SHA256 signature of the sorted parameters, keyed by the app secret. */
    private String sign(Map<String, Object> params) {
        StringBuilder text = new StringBuilder();
        params.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        // This stub uses the app secret from third_config as both the appended key and the HMAC
        // key, whereas WeChat Pay's HMAC-SHA256 signing uses the merchant API key for both.
        text.append("key=").append(wxSecret);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(wxSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
