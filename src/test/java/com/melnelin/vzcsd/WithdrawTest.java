package com.melnelin.vzcsd;

import static com.melnelin.vzcsd.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.dialog.BindAccountDialog;
import com.melnelin.vzcsd.dialog.UnbindAccountDialog;
import com.melnelin.vzcsd.dialog.userGuide.UserGuideDialog;
import com.melnelin.vzcsd.ui.account.activity.AddZfbActivity;
import com.melnelin.vzcsd.ui.account.activity.MyNewAccountActivity;
import com.melnelin.vzcsd.ui.account.activity.SuperPushActivity;
import com.melnelin.vzcsd.ui.account.fragment.PaymentDialogFragment;
import com.melnelin.vzcsd.ui.acountCard.Fragment.AcountAddFragment;
import com.melnelin.vzcsd.ui.acountCard.Fragment.AcountUnbindFragment;
import com.melnelin.vzcsd.ui.acountCard.activity.AccountCardActivity;
import com.melnelin.vzcsd.ui.acountCard.activity.AcountAddAliPayActivity;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.me.activity.PromotionActivity;
import com.melnelin.vzcsd.ui.me.activity.WithdrawalDetailsActivity;
import com.melnelin.vzcsd.ui.me.fragment.MyFragment;
import com.melnelin.vzcsd.ui.account.activity.DetailsRevenueActivity;
import com.melnelin.vzcsd.ui.account.activity.EditProxyActivity;
import com.melnelin.vzcsd.ui.account.activity.GrilProxyListActivity;
import com.melnelin.vzcsd.ui.account.activity.GrilUserGlActivity;
import com.melnelin.vzcsd.ui.account.util.EditProxyDialog;
import com.melnelin.vzcsd.utils.RouterChainUtil;
import com.melnelin.vzcsd.utils.Shareds;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;
import vzcsd.server.GuildApi;
import vzcsd.server.WithdrawApi;

/** Withdrawal and withdrawal accounts, from the account page of the me tab; the guild, from its link. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * Started in setUp; its withdraw and guild APIs both set up state and report what the app
     * sent.
     */
    private AppServer server;
    /**
     * The logged-in account; tests change its charm before opening the screens that read it.
     */
    private AccountApi.Account me;
    /**
     * The main screen every navigation helper begins from.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        me = server.accounts().create();
        me.nickName = "小美";
        me.gender = 0;
        me.birthday = "1998-08-08";
        me.fixProfile = 0;
        me.realPerson = 1;
        AppRun.storeLogin(me);
        // The splash screen's first started intent is reused to launch the main screen.
        Intent intent = AppRun.nextStarted(AppRun.launch(SplashActivity.class));
        // Paused before the main screen exists, as in the invite tests, so animations advance only
        // frame by frame.
        ShadowChoreographer.setPaused(true);
        main = AppRun.launch(MainActivity.class, intent);
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** The account page, from its entry on the me tab. */
    private MyNewAccountActivity openAccount() {
        // Index 3 of the tab bar's children is tapped as the me tab; its fragment is then found by
        // type, not by position.
        AppRun.tap(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(3));
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyFragment) {
                AppRun.tap(tab.getView().findViewById(R.id.layout_account));
                return AppRun.open(main, MyNewAccountActivity.class);
            }
        }
        // Reached only if no MyFragment is attached after the tap.
        throw new AssertionError("no me tab");
    }

    /** The page of the account cards' pager, once the pager has laid it out. */
    private static <T extends Fragment> View page(FragmentActivity activity, Class<T> type) {
        // A one-element array lets the lambda hand out the view; the last matching fragment found
        // wins.
        View[] view = new View[1];
        AppRun.until(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) {
                    view[0] = fragment.getView();
                }
            }
            return view[0] != null;
        });
        // The wait's result is ignored, so a missing page fails here and the message names the
        // fragment type.
        assertNotNull(type.getSimpleName(), view[0]);
        return view[0];
    }

    /**
     * Waits for a toast with exactly this text and returns whether it was shown.
     */
    private static boolean toast(String text) {
        return AppRun.until(() -> ShadowToast.showedToast(text));
    }

    /** Applies for a withdrawal on the withdrawal page, the agreement ticked. */
    private PromotionActivity withdraw(MyNewAccountActivity account) {
        // The agreement box is ticked before withdraw is pressed; the page is returned without
        // waiting, so callers check the toast and whether it finished.
        AppRun.tap(account.findViewById(R.id.tv_withdraw));
        PromotionActivity promotion = AppRun.open(account, PromotionActivity.class);
        AppRun.tap(promotion.findViewById(R.id.cb_check));
        AppRun.tap(promotion.findViewById(R.id.tv_withdraw));
        return promotion;
    }

    @Test
    public void earningsAreWithdrawnToTheBoundAccount() {
        // 150 charm withdraws as 15 yuan and leaves earnings at 0: ten charm to the yuan, all of
        // it drawn.
        me.charm = 150;
        // Type 0 is the account shown below as Alipay in the detail row.
        server.withdraw().bind(me.id, 0, "xiaomei@example.com");
        MyNewAccountActivity account = openAccount();
        PromotionActivity promotion = withdraw(account);
        assertTrue(toast("提现申请已提交，预计1-3个工作日到账"));
        assertTrue(promotion.isFinishing());
        assertEquals(0, server.withdraw().earnings(me.id));

        // Reopened from the same account page to reach the details list.
        AppRun.tap(account.findViewById(R.id.tv_withdraw));
        PromotionActivity again = AppRun.open(account, PromotionActivity.class);
        AppRun.tap(again.findViewById(R.id.tv_withdrawal_details));
        WithdrawalDetailsActivity details = AppRun.open(again, WithdrawalDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.rv_list);
        assertTrue(AppRun.until(() -> list.findViewHolderForAdapterPosition(0) != null));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("提现15元", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("到账支付宝 xiaomei@example.com", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("审核中", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void withdrawalBeyondTheEarningsIsRefused() {
        // 50 charm is 5 yuan at the same rate, below the 10-yuan minimum in the toast, so earnings
        // must stay 50 and the page must stay open.
        me.charm = 50;
        server.withdraw().bind(me.id, 1, "6222020202020202");
        PromotionActivity promotion = withdraw(openAccount());
        assertTrue(toast("可提现金额不足10元"));
        assertFalse(promotion.isFinishing());
        assertEquals(50, server.withdraw().earnings(me.id));
    }

    /** Without an account, the account page asks to bind one and opens the account cards. */
    private AcountAddAliPayActivity openAddAlipay() {
        // With no payee bound, the withdraw tap brings up the bind dialog; its confirm opens the
        // account cards.
        MyNewAccountActivity account = openAccount();
        AppRun.tap(account.findViewById(R.id.tv_withdraw));
        AppRun.tap(shown(BindAccountDialog.class).findViewById(R.id.tv_sure));
        // Kept in the field so the bind test can resume this same screen after the Alipay page
        // finishes.
        cards = AppRun.open(account, AccountCardActivity.class);
        View add = page(cards, AcountAddFragment.class);
        // Waits until the add page has its title, which shows the page has been laid out and
        // filled.
        assertTrue(AppRun.until(() -> "绑定支付宝".equals(((TextView) add.findViewById(R.id.tv_alipay_title)).getText().toString())));
        AppRun.tap(add.findViewById(R.id.ll_add_zhifb));
        AcountAddAliPayActivity alipay = AppRun.open(cards, AcountAddAliPayActivity.class);
        // Ticked here, so only the typed account decides whether the save goes through.
        AppRun.tap(alipay.findViewById(R.id.cb_check));
        return alipay;
    }

    /** The account cards, as the bind prompt opened them. */
    private AccountCardActivity cards;

    @Test
    public void accountIsBoundThenUnbound() {
        AcountAddAliPayActivity alipay = openAddAlipay();
        ((EditText) alipay.findViewById(R.id.ed_acount)).setText("xiaomei@example.com");
        AppRun.tap(alipay.findViewById(R.id.tv_save));
        assertTrue(toast("绑定成功"));
        assertTrue(alipay.isFinishing());
        WithdrawApi.Payee payee = server.withdraw().payee(me.id);
        // The page binds as type 0, the same type the withdrawal test pre-binds as Alipay.
        assertEquals(0, payee.type);
        assertEquals("xiaomei@example.com", payee.account);

        // the account cards under it come back with the bound account, and its unbinding
        AppRun.resume(cards);
        View bound = page(cards, AcountUnbindFragment.class);
        assertTrue(AppRun.until(() -> "账号：xiaomei@example.com".equals(((TextView) bound.findViewById(R.id.tv_acount_number)).getText().toString())));
        AppRun.tap(bound.findViewById(R.id.tv_unbind));
        assertNotNull(shown(UnbindAccountDialog.class));
        // Only confirming the second dialog unbinds; afterwards the server must hold no payee.
        AppRun.tap(shown(UnbindAccountDialog.class).findViewById(R.id.tv_sure));
        assertTrue(toast("解绑成功"));
        assertNull(server.withdraw().payee(me.id));
    }

    @Test
    public void emptyAccountNumberIsNotBound() {
        AcountAddAliPayActivity alipay = openAddAlipay();
        // Saved with the account field untouched; nothing may reach the server.
        AppRun.tap(alipay.findViewById(R.id.tv_save));
        assertTrue(toast("请输入支付宝账号"));
        assertFalse(alipay.isFinishing());
        assertNull(server.withdraw().payee(me.id));
    }

    /** The guild's page, from its app link. */
    private SuperPushActivity superPush() {
        // Routed with a null third argument, as follow() does in the invite tests.
        RouterChainUtil.parseChain(main, "in://superPush", null);
        return AppRun.open(main, SuperPushActivity.class);
    }

    /** The stored profile, as the me tab reloads it, now names my guild. */
    private void storeGuildProfile() {
        // The server's user info for me goes through JSON, so Gson maps it into the profile bean
        // that Shareds keeps for the screens.
        Map<String, Object> info = server.accounts().userInfo(me);
        Shareds.getInstance().setMyInfo(new Gson().fromJson(new Gson().toJson(info), LoginBean.UserInfoBean.class));
    }

    /**
     * Reads the shown text of a TextView by id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void guildCashesItsShareOutToItsAlipay() throws Exception {
        AccountApi.Account host = server.accounts().create();
        // 2000 charm at the guild's 0.5 share gives the 1000.0 total the guild page must show.
        host.charm = 2000;
        GuildApi.Guild guild = server.guilds().create(me.id, "星光公会", 0.5, null);
        // The host goes into the guild's host map, so the revenue list below holds exactly one
        // row.
        guild.hosts.put(host.id, 30);
        storeGuildProfile();

        SuperPushActivity push = superPush();
        assertTrue(AppRun.until(() -> "1000.0".equals(text(push, R.id.tv_total_count))));
        assertEquals("95.0", text(push, R.id.tv_int_account));
        AppRun.tap(push.findViewById(R.id.rl_super_zfb));
        AddZfbActivity add = AppRun.open(push, AddZfbActivity.class);
        // the agreement ticked, then unticked: nothing is sent
        int adds = server.calls("guild/add/account");
        // The bind call count is taken first; after the tick and untick it must rise by exactly
        // one, at add_save.
        AppRun.tap(add.findViewById(R.id.iv_check));
        // The first tick brings up a guide dialog that must be confirmed before the second tap
        // unticks.
        AppRun.tap(shown(UserGuideDialog.class).findViewById(R.id.tv_sure));
        AppRun.tap(add.findViewById(R.id.iv_check));
        assertFalse(add.findViewById(R.id.iv_check).isSelected());
        ((EditText) add.findViewById(R.id.input_name)).setText("王小美");
        ((EditText) add.findViewById(R.id.input_card)).setText("11010519491231002X");
        ((EditText) add.findViewById(R.id.input_zfb)).setText("guild@example.com");
        AppRun.tap(add.findViewById(R.id.add_save));
        // the home tab's popups may show over it
        AppRun.tap(shown(UserGuideDialog.class).findViewById(R.id.tv_sure));
        assertTrue(toast("绑定成功"));
        // The toast alone is not enough: the server must also have counted one add call.
        assertEquals(adds + 1, server.calls("guild/add/account"));

        SuperPushActivity again = superPush();
        // Reopened so the page reloads and shows the account's review state.
        assertTrue(AppRun.until(() -> "审核通过".equals(text(again, R.id.super_zfb_status))));
        AppRun.tap(again.findViewById(R.id.tv_detail));
        // The first cash-out through the payment dialog's Alipay row takes the share and is
        // accepted.
        AppRun.tap(shown(PaymentDialogFragment.class).findViewById(R.id.rl_super_zfb));
        assertTrue(toast("提现申请已提交"));
        // nothing left to cash out: below the 500 coins a cash-out needs
        AppRun.tap(again.findViewById(R.id.tv_detail));
        AppRun.tap(shown(PaymentDialogFragment.class).findViewById(R.id.rl_super_zfb));
        assertTrue(toast("500金币起提"));
        // its hosts, from the revenue details (no proxy and no user id searched: "0")
        AppRun.tap(again.findViewById(R.id.rl_super_sy));
        // The revenue details screen is opened only to reach its host-list row.
        AppRun.tap(AppRun.open(again, DetailsRevenueActivity.class).findViewById(R.id.rl_revenue_gl));
        GrilUserGlActivity list = AppRun.open(again, GrilUserGlActivity.class);
        RecyclerView hosts = list.findViewById(R.id.rv_user_benefits);
        assertTrue(AppRun.until(() -> hosts.getAdapter() != null && hosts.getAdapter().getItemCount() == 1));
        // a user id too long for a number is refused with a word
        ((EditText) list.findViewById(R.id.et_user_id)).setText("12345678901");
        AppRun.tap(list.findViewById(R.id.tv_submit));
        // Eleven digits are refused with a toast.
        assertTrue(toast("请输入正确的用户ID"));
    }

    @Test
    public void proxyShareIsSetInWholePercent() throws Exception {
        GuildApi.Guild guild = server.guilds().create(me.id, "月光公会", 0.4, null);
        // A proxy with an 0.18 share under the first guild; it is the only row in the proxy list.
        GuildApi.Guild proxy = server.guilds().create(server.accounts().create().id, "小月代理", 0.18, guild.id);
        storeGuildProfile();
        SuperPushActivity push = superPush();
        AppRun.tap(push.findViewById(R.id.rl_super_sy));
        AppRun.tap(AppRun.open(push, DetailsRevenueActivity.class).findViewById(R.id.rl_revenue_dllb));
        GrilProxyListActivity proxies = AppRun.open(push, GrilProxyListActivity.class);
        RecyclerView rows = proxies.findViewById(R.id.rv_promotion_id);
        assertTrue(AppRun.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        // Laid out at a fixed 720×1280 so positions exist: the captions must share a top edge,
        // with user_id right of avatar.
        rows.layout(0, 0, 720, 1280);
        // the column captions stand in one row
        assertTrue(proxies.findViewById(R.id.avatar).getTop() == proxies.findViewById(R.id.user_id).getTop()
                && proxies.findViewById(R.id.user_id).getLeft() > proxies.findViewById(R.id.avatar).getRight());
        AppRun.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        EditProxyActivity edit = AppRun.open(proxies, EditProxyActivity.class);
        AppRun.tap(edit.findViewById(R.id.tj_fcbl_edit));
        // The edit dialog must be showing before its buttons can be tapped.
        EditProxyDialog dialog = shown(EditProxyDialog.class);
        // 18% less one: the app sends a whole percent
        AppRun.tap(dialog.findViewById(R.id.tv_ajj1));
        AppRun.tap(dialog.findViewById(R.id.edit_save));
        assertTrue(toast("修改成功"));
        // 0.18 less one 1% step is 0.17, compared within 1e-9 because the double cannot hold 0.17
        // exactly.
        assertEquals(0.17, proxy.shareRatio, 1e-9);
    }
}
