package vzcsd.server;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the app's server stand-in: withdrawal of earnings and the account that receives it.
 * Earnings are the charm an account was credited (gifts and call minutes received), less what it
 * has withdrawn, at 10 coins a yuan. Binding an account (withdraw/bind/v/108: 0 Alipay, 1 bank card,
 * 2 WeChat) and withdrawing need the real-person verification (400006); withdraw/apply takes all the
 * earnings to the bound account once they reach the minimum, and withdraw/list lists the applications.
 */
public class WithdrawApi {

    /** HttpResponseErrorCode: real-person verification needed first. */
    public static final int ERROR_NOT_IDENTIFIED = 400006;
    public static final int COINS_PER_YUAN = 10;
    public static final int MIN_YUAN = 10;
    static final String[] TYPES = {"支付宝", "银行卡", "微信"};

    /** A bound account: type 0 Alipay, 1 bank card, 2 WeChat (openid). */
    public static class Payee {
        public final int type;
        public final String account;

        Payee(int type, String account) {
            this.type = type;
            this.account = account;
        }
    }

    private final AccountApi accounts;
    private final String base;
    private final Map<Integer, Payee> payees = new HashMap<>();
    private final Map<Integer, Integer> withdrawn = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> records = new HashMap<>();

    WithdrawApi(AppServer server) {
        accounts = server.accounts();
        base = server.base();
    }

    public WithdrawApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("withdraw/apply", this::apply);
        handlers.put("withdraw/list", this::list);
        handlers.put("withdraw/account/info", this::accountInfo);
        handlers.put("withdraw/bind/info", this::bindInfo);
        handlers.put("withdraw/bind/v/108", this::bind);
        handlers.put("withdraw/unbind", this::unbind);
        handlers.put("yunzhanghu/sign", call -> {
            verified(call);
            return null;
        });
        return this;
    }

    /** The account bound to receive withdrawals, or null. */
    public synchronized Payee payee(int userId) {
        return payees.get(userId);
    }

    /** Binds the account withdrawals of the user go to (what withdraw/bind/v/108 does; a test's hook too). */
    public synchronized void bind(int userId, int type, String account) {
        payees.put(userId, new Payee(type, account));
    }

    /** Earnings not withdrawn yet, in coins. */
    public synchronized int earnings(int userId) {
        return accounts.account(userId).charm - withdrawn.getOrDefault(userId, 0);
    }

    private AccountApi.Account verified(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account a = accounts.user(call);
        if (a.realPerson != 1) {
            throw new AppServer.ApiError(ERROR_NOT_IDENTIFIED, "请先完成真人认证");
        }
        return a;
    }

    private synchronized Object apply(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account a = verified(call);
        Payee payee = payees.get(a.id);
        if (payee == null) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "请先绑定提现账户");
        }
        int yuan = earnings(a.id) / COINS_PER_YUAN;
        if (yuan < MIN_YUAN) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "可提现金额不足" + MIN_YUAN + "元");
        }
        withdrawn.merge(a.id, yuan * COINS_PER_YUAN, Integer::sum);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("title", "提现" + yuan + "元");
        record.put("desc", "到账" + TYPES[payee.type] + " " + payee.account);
        record.put("mark", "");
        record.put("status_desc", "审核中");
        record.put("status_color", "#FF9800");
        record.put("time", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        records.computeIfAbsent(a.id, id -> new ArrayList<>()).add(0, record);
        Map<String, Object> bean = new HashMap<>();
        bean.put("tip", "提现申请已提交，预计1-3个工作日到账");
        return bean;
    }

    private synchronized Object list(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account a = accounts.user(call);
        Map<String, Object> bean = new HashMap<>();
        bean.put("list", records.getOrDefault(a.id, new ArrayList<>()));
        return bean;
    }

    /** The bound account; without one an error whose data carries the name it will be bound under. */
    private synchronized Object accountInfo(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account a = verified(call);
        Payee payee = payees.get(a.id);
        Map<String, Object> bean = new HashMap<>();
        bean.put("real_name", a.nickName);
        if (payee == null) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "未绑定提现账户", bean);
        }
        bean.put("account_type", payee.type);
        bean.put("account", payee.account);
        return bean;
    }

    private Object bindInfo(AppServer.Call call) throws AppServer.ApiError {
        verified(call);
        List<Object> list = new ArrayList<>();
        String[] types = {"alipay", "bank", "wechat"};
        for (int i = 0; i < types.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("type", types[i]);
            item.put("title", "绑定" + TYPES[i]);
            list.add(item);
        }
        Map<String, Object> protocol = new HashMap<>();
        protocol.put("title", "共享经济合作伙伴协议");
        try {
            protocol.put("url", URLEncoder.encode(base + "page/protocol_withdraw.html", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("list", list);
        bean.put("protocol", protocol);
        return bean;
    }

    private synchronized Object bind(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account a = verified(call);
        String account = call.param("account");
        int type;
        try {
            type = Integer.parseInt(call.param("account_type"));
        } catch (NumberFormatException e) {
            type = -1;
        }
        if (type < 0 || type >= TYPES.length) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "参数错误: account_type");
        }
        if (type == 1 && !account.matches("\\d{12,19}")) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "请输入正确的银行卡号");
        }
        bind(a.id, type, account);
        return null;
    }

    private synchronized Object unbind(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account a = accounts.user(call);
        if (payees.remove(a.id) == null) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "未绑定提现账户");
        }
        return null;
    }
}
