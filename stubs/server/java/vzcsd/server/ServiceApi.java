package vzcsd.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the app's server stand-in: customer service and help: the service WeChat id, the
 * FAQ and the contact notice, from data/service.json.
 */
public class ServiceApi {

    private final AccountApi accounts;
    private final JsonObject service;

    ServiceApi(AccountApi accounts) throws IOException {
        this.accounts = accounts;
        service = JsonParser.parseString(AppServer.read("service.json")).getAsJsonObject();
    }

    public ServiceApi register(Map<String, AppServer.Handler> handlers) {
        handlers.put("wechat/authority", this::wechatAuthority);
        handlers.put("qa/list", call -> {
            Map<String, Object> bean = new HashMap<>();
            bean.put("list", service.get("qa"));
            return bean;
        });
        handlers.put("cancel/info", this::cancelInfo);
        return this;
    }

    private Object wechatAuthority(AppServer.Call call) throws AppServer.ApiError {
        accounts.user(call);
        Map<String, Object> bean = new HashMap<>();
        bean.put("kefu_wechat", service.get("kefu_wechat").getAsString());
        bean.put("kefu_qrcode", accounts.resUrl(service.get("kefu_qrcode").getAsString()));
        bean.put("rules", service.get("rules").getAsString());
        return bean;
    }

    /** The contact notice names the service WeChat id, its hours and the user's id. */
    private Object cancelInfo(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        Map<String, Object> bean = new HashMap<>();
        bean.put("tip", "请添加客服微信 " + service.get("kefu_wechat").getAsString() + "（工作时间 "
                + service.get("work_time").getAsString() + "），并告知您的用户ID：" + me.id);
        return bean;
    }
}
