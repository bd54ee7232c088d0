package vzcsd.server;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the app's server stand-in: guilds ("super push"). A guild has an owner, its hosts
 * (each with a recharge proportion), a share of what its hosts earn (guild_share_ratio) and proxy guilds
 * under it, whose share the owner of the parent sets, never above the parent's own. The guild's coins are
 * its share of its hosts' charm; it cashes them out, 500 at least, less the fee, to its bound Alipay or
 * bank account. Only the owner of a guild (or of its parent) reads or changes it.
 */
public class GuildApi {

    static final int MIN_CASH_OUT = 500;
    static final double PROCEDURES = 0.05;
    static final String[] OUT_TYPES = {"", "支付宝", "银行卡"};

    /** One guild; accounts by out_type (1 Alipay, 2 bank card): {payment, username, idcard}. */
    public static class Guild {
        public final String id, name, parent;
        public final int owner;
        public double shareRatio;
        /** host user id -> recharge proportion */
        public final Map<Integer, Integer> hosts = new LinkedHashMap<>();
        final Map<Integer, String[]> accounts = new HashMap<>();
        final List<Map<String, Object>> cashOuts = new ArrayList<>();
        int cashedOut;
        final String createdAt = LocalDateTime.now().withNano(0).toString().replace('T', ' ');

        Guild(String id, String name, int owner, String parent, double shareRatio) {
            this.id = id;
            this.name = name;
            this.owner = owner;
            this.parent = parent;
            this.shareRatio = shareRatio;
        }
    }

    private final AccountApi accounts;
    private final Map<String, Guild> guilds = new LinkedHashMap<>();

    GuildApi(AppServer server) {
        accounts = server.accounts();
    }

    public GuildApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("guild/info", this::info);
        handlers.put("guild/add/account", this::addAccount);
        handlers.put("guild/cash/out/add", this::cashOut);
        handlers.put("guild/cash/out", this::cashOuts);
        handlers.put("guild/daily", this::daily);
        handlers.put("guild/list", this::proxies);
        handlers.put("guild/user_list", call -> hosts(call, false));
        handlers.put("guild/female/earnings", call -> hosts(call, true));
        handlers.put("host/update/proportion", this::proportion);
        handlers.put("update/host/info", this::hostInfo);
        return this;
    }

    /** A test's hook, as the platform sets a guild up: its owner, its share, and its parent (or null). */
    public synchronized Guild create(int owner, String name, double shareRatio, String parent) {
        Guild g = new Guild(String.valueOf(guilds.size() + 1), name, owner, parent, shareRatio);
        guilds.put(g.id, g);
        accounts.account(owner).guildId = g.id;
        return g;
    }

    /** The name of a guild. */
    public synchronized String name(String guildId) {
        return guilds.get(guildId).name;
    }

    /** The guild named by guild_id (or name), which the caller must own, or own the parent of. */
    private Guild guild(AppServer.Call call, String name) throws AppServer.ApiError {
        AccountApi.Account a = accounts.user(call);
        Guild g = guilds.get(call.param(name));
        if (g == null || g.owner != a.id && (g.parent == null || guilds.get(g.parent).owner != a.id)) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "无权查看该公会");
        }
        return g;
    }

    private int turnover(Guild g) {
        int sum = 0;
        for (int host : g.hosts.keySet()) {
            sum += accounts.account(host).charm;
        }
        return sum;
    }

    private double coins(Guild g) {
        return Math.floor(turnover(g) * g.shareRatio);
    }

    private synchronized Object info(AppServer.Call call) throws AppServer.ApiError {
        Guild g = guild(call, "guild_id");
        double left = coins(g) - g.cashedOut;
        Map<String, Object> bean = new HashMap<>();
        bean.put("guild_id", g.id);
        bean.put("guild_name", g.name);
        bean.put("procedures", PROCEDURES);
        bean.put("totalGoldCoin", coins(g));
        bean.put("withdrawalGoldCoin", left);
        bean.put("withdrawalAmount", Math.floor(left / WithdrawApi.COINS_PER_YUAN * (1 - PROCEDURES) * 100) / 100);
        bean.put("alipayInfo", account(g, 1));
        bean.put("bankInfo", account(g, 2));
        return bean;
    }

    private static Map<String, Object> account(Guild g, int type) {
        String[] a = g.accounts.get(type);
        if (a == null) {
            return null;
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("out_type", type);
        bean.put("payment", a[0]);
        bean.put("username", a[1]);
        bean.put("idcard", a[2]);
        bean.put("bank_name", type == 2 ? "银行卡" : "支付宝");
        bean.put("status", 1);
        return bean;
    }

    private static Map<String, Object> message(String text) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("ret", 0);
        bean.put("result", 0);
        bean.put("res_info", text);
        return bean;
    }

    private synchronized Object addAccount(AppServer.Call call) throws AppServer.ApiError {
        Guild g = guild(call, "guild_id");
        int type = number(call, "out_type");
        if (type != 1 && type != 2) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "参数错误: out_type");
        }
        g.accounts.put(type, new String[]{call.param("payment"), call.param("username"), call.param("idcard")});
        return message("绑定成功");
    }

    private synchronized Object cashOut(AppServer.Call call) throws AppServer.ApiError {
        Guild g = guild(call, "guild_id");
        int type = number(call, "out_type");
        String[] account = g.accounts.get(type);
        if (account == null || !account[0].equals(call.param("payment"))) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "提现账户未绑定");
        }
        int left = (int) coins(g) - g.cashedOut;
        if (left < MIN_CASH_OUT) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, MIN_CASH_OUT + "金币起提");
        }
        g.cashedOut += left;
        Map<String, Object> record = new HashMap<>();
        record.put("id", g.cashOuts.size() + 1);
        record.put("actual_amount", Math.floor(left / (double) WithdrawApi.COINS_PER_YUAN * (1 - PROCEDURES) * 100) / 100);
        record.put("created_at", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        record.put("out_type", OUT_TYPES[type]);
        record.put("status", "审核中");
        g.cashOuts.add(0, record);
        return message("提现申请已提交");
    }

    private synchronized Object cashOuts(AppServer.Call call) throws AppServer.ApiError {
        Guild g = guild(call, "guild_id");
        Map<String, Object> bean = new HashMap<>();
        bean.put("total", g.cashOuts.size());
        bean.put("list", g.cashOuts);
        return bean;
    }

    /** The guild's figures: its hosts' turnover and its share, and that of the proxies under it. */
    private synchronized Object daily(AppServer.Call call) throws AppServer.ApiError {
        Guild g = guild(call, "guild_id");
        int turnover = turnover(g), earning = 0;
        double proxies = 0;
        for (Guild child : guilds.values()) {
            if (g.id.equals(child.parent)) {
                proxies += coins(child);
            }
        }
        for (int host : g.hosts.keySet()) {
            if (accounts.account(host).charm > 0) {
                earning++;
            }
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("total_turnover", turnover);
        bean.put("gift_turnover", turnover);
        bean.put("count_sum", coins(g) + proxies);
        bean.put("one_guild_income", coins(g));
        bean.put("first_guild_income", proxies);
        bean.put("income_host_num", earning);
        bean.put("active_host_num", g.hosts.size());
        return bean;
    }

    /** The proxy guilds under a guild, 20 a page. */
    private synchronized Object proxies(AppServer.Call call) throws AppServer.ApiError {
        Guild g = guild(call, "guild_id");
        List<Object> list = new ArrayList<>();
        for (Guild child : guilds.values()) {
            if (g.id.equals(child.parent)) {
                AccountApi.Account owner = accounts.account(child.owner);
                Map<String, Object> item = new HashMap<>();
                item.put("guild_id", child.id);
                item.put("name", child.name);
                item.put("guild_share_ratio", child.shareRatio);
                item.put("user_profile_id", owner.id);
                item.put("avatar", accounts.resUrl(owner.avatar));
                item.put("manager_name", owner.nickName);
                item.put("child_sum", coins(child));
                // its earnings from its hosts' calls and gifts; no invitation is recorded here
                item.put("social_benefits", coins(child));
                item.put("invite_reward", 0);
                item.put("created_at", child.createdAt);
                item.put("status", 1);
                list.add(item);
            }
        }
        return page(call, list);
    }

    /** The hosts of a guild (or of a proxy under it, to_guild_id), with their earnings for the guild. */
    private synchronized Object hosts(AppServer.Call call, boolean earnings) throws AppServer.ApiError {
        Guild g = guild(call, "guild_id");
        // the app sends "0" for none
        String to = call.params.get("to_guild_id");
        if (to != null && !to.trim().isEmpty() && !"0".equals(to.trim())) {
            g = guild(call, "to_guild_id");
        }
        String profileId = "0".equals(call.params.get("user_profile_id")) ? null : call.params.get("user_profile_id");
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> host : g.hosts.entrySet()) {
            AccountApi.Account a = accounts.account(host.getKey());
            if (profileId != null && !profileId.trim().isEmpty() && !profileId.trim().equals(String.valueOf(a.id))) {
                continue;
            }
            Map<String, Object> item = new HashMap<>();
            item.put("id", a.id);
            item.put("user_id", a.id);
            item.put("user_profile_id", String.valueOf(a.id));
            item.put("avatar", accounts.resUrl(a.avatar));
            item.put("nick_name", a.nickName);
            item.put("guild_name", g.name);
            item.put("guild_id", g.id);
            if (earnings) {
                item.put("recharge_proportion", String.valueOf(host.getValue()));
                item.put("host_share", g.shareRatio);
                item.put("total_share_income", a.charm);
                item.put("host_share_income", Math.floor(a.charm * g.shareRatio));
            }
            list.add(item);
        }
        return page(call, list);
    }

    /** The owner of the parent sets a proxy guild's share, at most the parent's own. */
    private synchronized Object proportion(AppServer.Call call) throws AppServer.ApiError {
        Guild g = guild(call, "guild_id");
        double ratio;
        try {
            // the app sends a whole percent ("18")
            ratio = Double.parseDouble(call.param("guild_share_ratio")) / 100;
        } catch (NumberFormatException e) {
            ratio = -1;
        }
        if (g.parent == null || g.owner == accounts.user(call).id) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "只能修改下级代理的分成比例");
        }
        if (ratio < 0 || ratio > guilds.get(g.parent).shareRatio) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "分成比例不能高于" + Math.round(guilds.get(g.parent).shareRatio * 100) + "%");
        }
        g.shareRatio = ratio;
        return simple("修改成功");
    }

    private synchronized Object hostInfo(AppServer.Call call) throws AppServer.ApiError {
        Guild g = guild(call, "guild_id");
        int user = number(call, "user_id");
        int proportion = number(call, "recharge_proportion");
        if (!g.hosts.containsKey(user)) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "该用户不在公会中");
        }
        if (proportion < 0 || proportion > 100) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "比例应在0到100之间");
        }
        g.hosts.put(user, proportion);
        return simple("修改成功");
    }

    private static Map<String, Object> simple(String text) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("ret", 0);
        bean.put("result", 0);
        bean.put("data", text);
        return bean;
    }

    private static Map<String, Object> page(AppServer.Call call, List<Object> all) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(call.params.getOrDefault("page", "1").trim()));
        } catch (NumberFormatException ignored) {
            // the first page
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("total", all.size());
        bean.put("list", all.subList(Math.min(all.size(), (page - 1) * 20), Math.min(all.size(), page * 20)));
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
