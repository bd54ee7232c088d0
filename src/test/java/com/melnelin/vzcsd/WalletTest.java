/*
 * Covers buying coins and VIP and reading the coin ledger. Each test starts on the main screen of
 * a stored login with a complete profile and 5 coins. tapMe reaches entries on the me tab, and
 * openRecharge and pay work the recharge screen's PayDialog. Orders are settled only when a test
 * calls the wallet fake's pay, so balances change at that point and nowhere else. Results are
 * checked both on screen and on the server account me.
 */
package com.melnelin.vzcsd;

import static com.melnelin.vzcsd.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.dialog.PayDialog;
import com.melnelin.vzcsd.dialog.YouthModeLimitDialog;
import com.melnelin.vzcsd.ui.account.activity.MyNewAccountActivity;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.me.activity.MoneyDetailActivity;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.ui.me.fragment.MyFragment;
import com.melnelin.vzcsd.ui.vip.VipCenterActivity;
import com.melnelin.vzcsd.ui.vip.VipPayDialog;
import com.melnelin.vzcsd.utils.RouterChainUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;
import vzcsd.server.WalletApi;

/** Recharge, VIP and coin detail, from the me tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private AppServer server;
    private AccountApi.Account me;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        me = server.accounts().create();
        me.nickName = "钱包";
        me.gender = 1;
        me.birthday = "1995-05-05";
        me.fixProfile = 0;
        // The 5-coin baseline that every balance assertion below builds on.
        me.coins = 5;
        AppRun.storeLogin(me);
        // The splash screen's next intent becomes the main screen's launch intent.
        Intent intent = AppRun.nextStarted(AppRun.launch(SplashActivity.class));
        // the man's home tab pulses its greeting button for ever
        ShadowChoreographer.setPaused(true);
        main = AppRun.launch(MainActivity.class, intent);
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** Taps an entry of the me tab, as its own view. */
    private void tapMe(int id) {
        // Tab 3 is the me tab; it is tapped first so its fragment is attached.
        AppRun.tap(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(3));
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyFragment) {
                AppRun.tap(tab.getView().findViewById(id));
                return;
            }
        }
        // Reached only when no MyFragment is attached after the tab tap.
        throw new AssertionError("no me tab");
    }

    private static View item(RecyclerView list, int position) {
        // The result of until is not checked; a row that never binds fails on the next line
        // instead.
        AppRun.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The recharge centre from the me tab, with its recharge panel's packages loaded. */
    private TopUpMoneyActivity openRecharge() {
        tapMe(R.id.layout_top_up_money);
        TopUpMoneyActivity top = AppRun.open(main, TopUpMoneyActivity.class);
        RecyclerView packages = shown(PayDialog.class).findViewById(R.id.rv_list);
        // The panel must list three packages before one is picked by position.
        assertTrue(AppRun.until(() -> packages.getAdapter().getItemCount() == 3));
        // The screen's balance shows the 5-coin baseline.
        assertTrue(AppRun.until(() -> "5".equals(text(top, R.id.tv_coin))));
        return top;
    }

    /** Picks a package and pays it through a channel of the panel (0 WeChat, 1 Alipay through the cashier). */
    private WalletApi.Order pay(int pack, int channel) {
        PayDialog dialog = shown(PayDialog.class);
        // Package and channel are picked by list position.
        AppRun.tap(item(dialog.findViewById(R.id.rv_list), pack).findViewById(R.id.ll_money));
        AppRun.tap(item(dialog.findViewById(R.id.rv_pay_type), channel));
        // The tap must lead the server to create an order for this user.
        assertTrue(AppRun.until(() -> server.wallet().lastOrder(me.id) != null));
        return server.wallet().lastOrder(me.id);
    }

    /** Closes the recharge panel, which reloads the balance; its close button drops a tap too close to the last one. */
    private static void closePanel() {
        PayDialog panel = shown(PayDialog.class);
        // Taps again while the panel is still showing, because a dropped tap leaves it open; the
        // loop stops once it is hidden.
        assertTrue(AppRun.until(() -> {
            if (panel.isShowing()) AppRun.tap(panel.findViewById(R.id.iv_close_rdia));
            return !panel.isShowing();
        }));
    }

    @Test
    public void rechargeCreditsTheCoinsOnceTheOrderIsPaid() {
        TopUpMoneyActivity top = openRecharge();
        // Second package, paid through WeChat.
        WalletApi.Order order = pay(1, 0);
        // the WeChat PayReq goes to the served SDK, which finds no WeChat app here
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("拉起微信失败，请确认手机是否安装微信应用")));
        // Paid twice, yet the balance below rises only once, by the order's coin amount.
        server.wallet().pay(order.no);
        server.wallet().pay(order.no);
        // back on the recharge screen, its balance is reloaded
        closePanel();
        // Resuming the screen lets its balance be reloaded.
        AppRun.resume(top);
        assertTrue(AppRun.until(() -> String.valueOf(5 + order.coin).equals(text(top, R.id.tv_coin))));
        // For example, an order of 60 coins would leave 65.
        assertEquals(5 + order.coin, me.coins);
    }

    @Test
    public void unpaidOrderLeavesTheBalanceUnchanged() {
        TopUpMoneyActivity top = openRecharge();
        // Third package, through the Alipay cashier.
        WalletApi.Order order = pay(2, 1);
        // the aggregate cashier answers unpaid
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("支付不可用")));
        // The order is created but never paid.
        assertFalse(order.paid);
        closePanel();
        // Both the screen and the server keep the 5-coin baseline.
        assertEquals("5", text(top, R.id.tv_coin));
        assertEquals(5, me.coins);
    }

    @Test
    public void paymentIsRefusedInYouthMode() {
        // Youth mode is switched on in the server account before any tap.
        me.youth = 1;
        tapMe(R.id.layout_top_up_money);
        shown(YouthModeLimitDialog.class);
        // The youth dialog appears instead of a started activity, from either the main screen or
        // the application.
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shown(YouthModeLimitDialog.class).dismiss();
        // a link opens the recharge centre without asking; a pay channel asks youth mode's state before any order
        RouterChainUtil.parseChain(main, "in://rechargeCenter", null);
        AppRun.open(main, TopUpMoneyActivity.class);
        RecyclerView channels = shown(PayDialog.class).findViewById(R.id.rv_pay_type);
        // Call counts are taken before the channel tap, so only calls from that tap are compared.
        int orders = server.calls("coin/pay"), checks = server.calls("youth/mode/status");
        AppRun.tap(item(channels, 0));
        // Exactly one youth status check, which brings up the limit dialog.
        assertTrue(AppRun.until(() -> server.calls("youth/mode/status") == checks + 1 && shown(YouthModeLimitDialog.class) != null));
        // No order call is made after the youth check; no order exists and the balance is
        // unchanged.
        assertEquals(orders, server.calls("coin/pay"));
        assertNull(server.wallet().lastOrder(me.id));
        assertEquals(5, me.coins);
    }

    @Test
    public void vipIsBoughtThenItsDailyCoinsClaimedOnce() {
        tapMe(R.id.vip_center);
        VipCenterActivity vip = AppRun.open(main, VipCenterActivity.class);
        assertTrue(AppRun.until(() -> "您目前还未开通VIP会员".equals(text(vip, R.id.tv_vip_status))));
        // Before any VIP purchase, the daily pack only explains how to earn it.
        AppRun.tap(vip.findViewById(R.id.img_pack));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("开通VIP会员后每天可领取金币")));
        // the first price (1 month) is chosen; WeChat pays it
        assertTrue(AppRun.until(() -> ((RecyclerView) vip.findViewById(R.id.recycler_view_price)).getAdapter().getItemCount() == 3));
        AppRun.tap(vip.findViewById(R.id.tv_vip_pay));
        VipPayDialog dialog = shown(VipPayDialog.class);
        assertNotNull(dialog);
        AppRun.tap(dialog.findViewById(R.id.layout_wechat));
        AppRun.tap(dialog.findViewById(R.id.dialog_pay));
        assertTrue(AppRun.until(() -> server.wallet().lastOrder(me.id) != null));
        // No VIP end date until the order is paid.
        assertNull(me.vipEnd);
        // Settles the order the dialog created.
        server.wallet().pay(server.wallet().lastOrder(me.id).no);

        // back from paying, the VIP centre shows the membership
        tapMe(R.id.vip_center);
        VipCenterActivity again = AppRun.open(main, VipCenterActivity.class);
        // The centre shows the end date the payment set.
        assertTrue(AppRun.until(() -> ("有效期：" + me.vipEnd).equals(text(again, R.id.tv_vip_status))));
        AppRun.tap(again.findViewById(R.id.img_pack));
        // The first daily claim gives 20 coins.
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("领取成功，获得20金币")));
        AppRun.tap(again.findViewById(R.id.img_pack));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("今天已经领取过了")));
        // 5 + 20 = 25; the second claim on the same day adds nothing.
        assertEquals(25, me.coins);
    }

    @Test
    public void coinDetailListsTheLedgerNewestFirst() throws Exception {
        // Recharge entry of 100 coins, taking the balance to 105.
        me.addCoins(100, "充值");
        AccountApi.Account her = server.accounts().create();
        // The gift costs 20 coins here, as the ledger's -20 and the balance of 85 show.
        server.gifts().give(me.id, her.id, 1, 2);
        tapMe(R.id.layout_account);
        MyNewAccountActivity account = AppRun.open(main, MyNewAccountActivity.class);
        // 5 + 100 - 20 = 85.
        assertTrue(AppRun.until(() -> "85".equals(text(account, R.id.tv_coin))));
        AppRun.tap(account.findViewById(R.id.tv_detail));
        MoneyDetailActivity detail = AppRun.open(account, MoneyDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.rv_list);
        // Two ledger rows, recharge and gift; the starting 5 coins have no entry.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 2));
        // Newest first: the gift at position 0, the recharge at position 1.
        assertEquals("赠送玫瑰", ((TextView) item(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("-20", ((TextView) item(list, 0).findViewById(R.id.tv_coin)).getText().toString());
        assertEquals("+100", ((TextView) item(list, 1).findViewById(R.id.tv_coin)).getText().toString());
        // opened again: the stored copy shows first and the server's page takes its place
        detail.finish();
        AppRun.tap(account.findViewById(R.id.tv_detail));
        RecyclerView again = AppRun.open(account, MoneyDetailActivity.class).findViewById(R.id.rv_list);
        // The HTTP client's dispatcher shows whether the page request is still running.
        okhttp3.Dispatcher requests = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waits until rows are shown and no request is running, so the server's page has arrived.
        assertTrue(AppRun.until(() -> again.getAdapter().getItemCount() > 0 && requests.runningCallsCount() == 0));
        // One more step lets the reply's update reach the list.
        AppRun.step();
        // Still 2 rows: the server's page replaced the stored copy rather than adding to it.
        assertEquals(2, again.getAdapter().getItemCount());
    }
}
