package vzcsd.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the app's server stand-in: the invite page and invitations. The invite page that
 * the web view loads (invite_link) shows the user's invite code with the buttons of the app's JS object
 * "client" (share, copy, poster, save picture). invite/bind binds the caller once to an inviter, named by
 * ID or invite code.
 * A woman submits the men she invited, with the screenshots uploaded to OSS, for review (inv/switch,
 * bind/user, bind/user/list); each man can be submitted once unless his review failed.
 */
public class InviteApi {

    /** InvitationBindingAdapter: 0 审核中, 1 已通过, 2 未通过. */
    static final int PENDING = 0, FAILED = 2;

    private final AppServer server;
    private final AccountApi accounts;
    /** user id -> the men she submitted, newest first */
    private final Map<Integer, List<Map<String, Object>>> records = new HashMap<>();

    InviteApi(AppServer server) {
        this.server = server;
        accounts = server.accounts();
    }

    public InviteApi register(Map<String, AppServer.Handler> handlers, Map<String, AppServer.Page> pages) {
        handlers.put("inv/switch", this::invSwitch);
        handlers.put("bind/user", this::bindUser);
        handlers.put("bind/user/list", this::bindUserList);
        handlers.put("invite/bind", this::inviteBind);
        pages.put("page/invite.html", this::invitePage);
        return this;
    }

    /** The invite page of a code: the link a friend registers with, shared or drawn as the poster's QR code. */
    private String invitePage(Map<String, String> query) {
        String code = String.valueOf(query.get("code"));
        if (accounts.byInviteCode(code) == null) {
            return "<html><body><h3>邀请码无效</h3></body></html>";
        }
        String link = "'" + server.base() + "page/register.html?invitecode=" + code + "'";
        String share = "(" + link + ",'邀请有奖','填写我的邀请码 " + code + "，注册即得金币')";
        return "<html><head><meta charset=\"utf-8\"><title>邀请有奖</title></head><body>"
                + "<h3>我的邀请码：" + code + "</h3>"
                + "<button onclick=\"client.doCopy('" + code + "')\">复制邀请码</button>"
                + "<button onclick=\"client.toShareWeiXin" + share + "\">微信好友</button>"
                + "<button onclick=\"client.toShareWeiXin_circle" + share + "\">朋友圈</button>"
                + "<button onclick=\"client.toShareQQ" + share + "\">QQ</button>"
                + "<button onclick=\"client.toShareQzone" + share + "\">QQ空间</button>"
                + "<button onclick=\"client.toSharePoster(" + link + ")\">生成海报</button>"
                + "<button onclick=\"client.downloadPicture('" + accounts.resUrl("banner_invite.png") + "')\">保存图片</button>"
                + "</body></html>";
    }

    /** The binding of invited men is a woman's. */
    private Object invSwitch(AppServer.Call call) throws AppServer.ApiError {
        Map<String, Object> bean = new HashMap<>();
        bean.put("inv_switch", accounts.user(call).gender == 0);
        return bean;
    }

    private Object bindUser(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        String no = call.param("b_user_no");
        AccountApi.Account man = no.matches("\\d{1,9}") ? accounts.account(Integer.parseInt(no)) : null;
        if (me.gender != 0 || man == null || man.gender != 1) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "男用户ID不存在");
        }
        List<String> pics = new ArrayList<>();
        for (String pic : call.param("pics").split(",")) {
            if (!pic.trim().isEmpty() && accounts.object(pic.trim()) == null) {
                throw new AppServer.ApiError(AppServer.ERROR_PARAM, "请上传证明截图");
            }
            pics.add(pic.trim());
        }
        for (List<Map<String, Object>> list : records.values()) {
            for (Map<String, Object> record : list) {
                if (no.equals(record.get("b_user_no")) && (int) record.get("status") != FAILED) {
                    throw new AppServer.ApiError(AppServer.ERROR_PARAM, "该用户已提交过绑定，请勿重复提交");
                }
            }
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("b_user_no", no);
        record.put("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        record.put("status", PENDING);
        record.put("pics", pics);
        records.computeIfAbsent(me.id, id -> new ArrayList<>()).add(0, record);
        return null;
    }

    private Object bindUserList(AppServer.Call call) throws AppServer.ApiError {
        Map<String, Object> bean = new HashMap<>();
        bean.put("list", records.getOrDefault(accounts.user(call).id, new ArrayList<>()));
        return bean;
    }

    private Object inviteBind(AppServer.Call call) throws AppServer.ApiError {
        AccountApi.Account me = accounts.user(call);
        // the screen asks for the inviter's ID; the invite code names the inviter too
        String code = call.param("invite_code");
        AccountApi.Account inviter = code.matches("\\d{1,9}") ? accounts.account(Integer.parseInt(code)) : null;
        inviter = inviter != null ? inviter : accounts.byInviteCode(code.toUpperCase());
        if (inviter == null || inviter == me) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "邀请人ID无效");
        }
        if (me.invitedBy != 0) {
            throw new AppServer.ApiError(AppServer.ERROR_PARAM, "您已绑定过邀请人");
        }
        me.invitedBy = inviter.id;
        return null;
    }
}
