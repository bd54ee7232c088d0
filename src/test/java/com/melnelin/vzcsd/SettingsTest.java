package com.melnelin.vzcsd;

import static com.melnelin.vzcsd.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melnelin.vzcsd.dialog.CancelPhoneDialog;
import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.dialog.StartAuthDialog;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.me.activity.BlackListActivity;
import com.melnelin.vzcsd.ui.me.activity.CancelPhoneActivity;
import com.melnelin.vzcsd.ui.me.activity.PrivacySettingActivity;
import com.melnelin.vzcsd.ui.me.activity.RationalConsumptionActivity;
import com.melnelin.vzcsd.ui.me.activity.SafeFengjActivity;
import com.melnelin.vzcsd.ui.me.activity.SafeXingwActivity;
import com.melnelin.vzcsd.ui.me.activity.SecurityCenterActivity;
import com.melnelin.vzcsd.ui.me.activity.SettingActivity;
import com.melnelin.vzcsd.utils.RouterChainUtil;
import com.melnelin.vzcsd.utils.Shareds;
import com.to.aboomy.pager2banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.FragmentActivity;

import io.rong.imlib.RongIMClient;
import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;

/** Blacklist, privacy, security center, account deletion, rational consumption, the settings hub and logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private AppServer server;
    /**
     * The account that logs in; gender 0, which the privacy test treats as a woman.
     */
    private AccountApi.Account me;
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppRun.start();
        me = server.accounts().create();
        me.nickName = "测试";
        me.gender = 0;
        me.birthday = "1996-06-06";
        me.fixProfile = 0;
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** A stored login, then the launch screen, which opens the main screen. */
    private void openMain() throws Exception {
        AppRun.storeLogin(me);
        Intent intent = AppRun.nextStarted(AppRun.launch(SplashActivity.class));
        // the home tab's popups animate for ever: frames one at a time
        ShadowChoreographer.setPaused(true);
        main = AppRun.launch(MainActivity.class, intent);
        // the start's own requests answered first: a late profile would overwrite what a setting changes
        okhttp3.Dispatcher requests = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waits until OkGo's OkHttp dispatcher has no running call.
        assertTrue(AppRun.until(() -> requests.runningCallsCount() == 0));
    }

    /** The screen an in:// link opens from the main screen. */
    private <T extends Activity> T follow(String link, Class<T> type) throws Exception {
        openMain();
        // Routes the link from the main screen with a null third argument; open then catches the
        // screen it started.
        RouterChainUtil.parseChain(main, link, null);
        return AppRun.open(main, type);
    }

    /** The screen a row of the settings hub opens. */
    private <T extends Activity> T row(SettingActivity settings, int id, Class<T> type) {
        // The tap starts the screen, and open returns it as the given type.
        AppRun.tap(settings.findViewById(id));
        return AppRun.open(settings, type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void blacklistListsBlockedUsersAndRemovesOne() throws Exception {
        AccountApi.Account a = server.chat().byIm("100001");
        AccountApi.Account b = server.chat().byIm("100002");
        server.chat().block(me.id, a.id);
        server.chat().block(me.id, b.id);
        SettingActivity settings = follow("in://settingCenter", SettingActivity.class);
        BlackListActivity black = row(settings, R.id.rl_black, BlackListActivity.class);
        RecyclerView list = black.findViewById(R.id.rv_list);
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 2));
        assertEquals(View.GONE, black.findViewById(R.id.tv_null).getVisibility());
        list.measure(0, 0);
        // Measured and laid out at 1080 by 1920 so the rows get holders; without a layout
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 1920);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        String name = ((TextView) first.findViewById(R.id.tv_name)).getText().toString();
        // Row order is not fixed, so the removed account is picked by the first row's name.
        AccountApi.Account removed = name.equals(a.nickName) ? a : b;
        AppRun.tap(first.findViewById(R.id.tv_remove));
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 1));
        // The server drops only that block, and the other account stays blocked.
        assertFalse(server.chat().blocked(me.id, removed.id));
        assertTrue(server.chat().blocked(me.id, removed == a ? b.id : a.id));
        // the last one taken off leaves the empty view
        AppRun.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remove));
        assertTrue(AppRun.until(() -> black.findViewById(R.id.tv_null).getVisibility() == View.VISIBLE));
    }

    @Test
    public void privacySwitchIsKeptByTheServer() throws Exception {
        PrivacySettingActivity privacy = follow("in://privacySetting", PrivacySettingActivity.class);
        AppRun.tap(privacy.findViewById(R.id.iv_location_on));
        // The first tap turns location off in both the cached profile and the server's show map,
        // and the second turns it back on.
        assertTrue(AppRun.until(() -> Shareds.getInstance().getMyInfo().getShow_location() == 0));
        assertEquals(0, (int) me.show.get("location"));
        AppRun.tap(privacy.findViewById(R.id.iv_location_on));
        assertTrue(AppRun.until(() -> Shareds.getInstance().getMyInfo().getShow_location() == 1));
        assertEquals(1, (int) me.show.get("location"));
        // a woman's level switch is the charm one
        AppRun.tap(privacy.findViewById(R.id.iv_ml_on));
        // The charm switch goes to 0 in both the cached profile and the server.
        assertTrue(AppRun.until(() -> Shareds.getInstance().getMyInfo().getShow_charm() == 0));
        assertEquals(0, (int) me.show.get("charm"));
    }

    @Test
    public void securityCenterShowsScoreRecordsBansAndRules() throws Exception {
        // another account, banned for good (none of the data file's, whom later tests show)
        AccountApi.Account other = server.accounts().create();
        // A 20-point penalty on the logged-in account that is not permanent; the other account's
        // 50-point penalty is permanent.
        server.settingsApi().penalize(me.id, "发布广告信息", 20, false);
        server.settingsApi().penalize(other.id, "传播低俗内容", 50, true);
        SecurityCenterActivity center = follow("in://SecurityCenter", SecurityCenterActivity.class);
        // The score reads 80 after the 20-point penalty.
        assertTrue(AppRun.until(() -> "80".equals(text(center, R.id.safe_score))));
        RecyclerView records = center.findViewById(R.id.recyclerView);
        // One record, the logged-in account's own, so the empty view is hidden.
        assertEquals(1, records.getAdapter().getItemCount());
        assertEquals(View.GONE, center.findViewById(R.id.tv_null).getVisibility());
        Banner banner = center.findViewById(R.id.dy_banner);
        // The banner's first child is its ViewPager2, and that pager's adapter holds the banner
        // pages.
        ViewPager2 pages = (ViewPager2) banner.getChildAt(0);
        // the latest records of all accounts: these two, and those other tests made
        assertTrue(AppRun.until(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() >= 2));

        AppRun.tap(center.findViewById(R.id.safe_fenjin));
        SafeFengjActivity bans = AppRun.open(center, SafeFengjActivity.class);
        RecyclerView banned = bans.findViewById(R.id.recyclerView);
        // One entry on the ban list: the other account's permanent ban.
        assertTrue(AppRun.until(() -> banned.getAdapter().getItemCount() == 1));

        AppRun.tap(center.findViewById(R.id.tv_safe_xingwei));
        SafeXingwActivity rules = AppRun.open(center, SafeXingwActivity.class);
        // The rules screen is checked through the text of its highest level.
        assertTrue(AppRun.until(() -> "永久封禁".equals(text(rules, R.id.tv_level_four_red))));
    }

    @Test
    public void deletionIsAppliedForAndWithdrawn() throws Exception {
        SettingActivity settings = follow("in://settingCenter", SettingActivity.class);
        CancelPhoneActivity cancel = row(settings, R.id.rl_cancel, CancelPhoneActivity.class);
        assertTrue(AppRun.until(() -> "申请注销".equals(text(cancel, R.id.tv_logout))));
        // The content text begins with a numbered item.
        assertTrue(text(cancel, R.id.tv_content).startsWith("1. "));
        // The label ends with the logged-in account's id.
        assertEquals("申请注销 ID: " + me.id, text(cancel, R.id.tv_num));
        AppRun.tap(cancel.findViewById(R.id.tv_logout));
        CancelPhoneDialog note = shown(CancelPhoneDialog.class);
        // Agreeing in the note dialog makes the request, and the button then offers to withdraw
        // it.
        AppRun.tap(note.findViewById(R.id.tv_agree));
        assertTrue(AppRun.until(() -> "撤销注销".equals(text(cancel, R.id.tv_logout))));
        assertTrue(server.home().isCancelPending(me.id));
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.tv_time).getVisibility());
        // The time label appears only while the request is pending.
        assertTrue(text(cancel, R.id.tv_time).endsWith("前可撤销"));
        // the same button withdraws it
        AppRun.tap(cancel.findViewById(R.id.tv_logout));
        assertTrue(AppRun.until(() -> "申请注销".equals(text(cancel, R.id.tv_logout))));
        assertFalse(server.home().isCancelPending(me.id));
        assertEquals(View.GONE, cancel.findViewById(R.id.tv_time).getVisibility());
    }

    @Test
    public void pendingDeletionIsWithdrawnFromTheHomePrompt() throws Exception {
        // The deletion is pending before the main screen opens, so the prompt comes up at start.
        server.home().requestCancel(me.id);
        openMain();
        CommonDialog prompt = shown(CommonDialog.class);
        assertEquals("您的账号正在注销中，是否撤销注销申请？", ((TextView) prompt.findViewById(R.id.tv_hint)).getText().toString());
        AppRun.tap(prompt.findViewById(R.id.tv_ok));
        assertTrue(AppRun.until(() -> !server.home().isCancelPending(me.id)));
        // The withdrawal is confirmed by both the server flag and the toast.
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("提交成功~")));
    }

    @Test
    public void rationalConsumptionAsksForRealNameFirst() throws Exception {
        RationalConsumptionActivity notice = follow("in://RationalConsumption", RationalConsumptionActivity.class);
        // The account has no real-name check, so the notice asks for one first.
        assertTrue(AppRun.until(() -> "未认证".equals(text(notice, R.id.auth))));
        assertEquals("Hi,【测试】", text(notice, R.id.rcs_name));
        assertEquals("请先完成实名认证", text(notice, R.id.is_auth));
        assertEquals("用户累计充值金额超过5W人民币后，平台将自动限制礼物消费", text(notice, R.id.tational_value));
        AppRun.tap(notice.findViewById(R.id.auth_go));
        // StartAuthDialog is found among the fragment manager's fragments, so it is matched there
        // and not through ShadowDialog.
        assertTrue(AppRun.until(() -> ((FragmentActivity) notice).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof StartAuthDialog)));
    }

    @Test
    public void logoutForgetsTheAccountAndOpensLogin() throws Exception {
        SettingActivity settings = follow("in://settingCenter", SettingActivity.class);
        AppRun.tap(settings.findViewById(R.id.tv_logout));
        CommonDialog confirm = shown(CommonDialog.class);
        AppRun.tap(confirm.findViewById(R.id.tv_ok));
        // Confirming the dialog starts the login screen.
        assertEquals(LoginUserActivity.class.getName(), AppRun.nextStarted(settings).getComponent().getClassName());
        // The stored user id and the IM client's current user are both cleared, and the settings
        // screen is finishing.
        assertEquals(0, Shareds.getInstance().getUserId());
        assertTrue(RongIMClient.getInstance().getCurrentUserId() == null);
        assertTrue(settings.isFinishing());
    }
}
