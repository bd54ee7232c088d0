/*
 * Drives the app end to end under Robolectric against the server that AppRun starts, whose
 * AccountApi creates, reads, force-logs-out and bans accounts. setUp starts a new run, and
 * tearDown clears the WeChat test login and closes every run, so no state crosses tests. Helpers
 * log in through the landing page with a WeChat openid, reach the linked-accounts screen through a
 * route link and the settings row, turn the birthday wheel, and assert the logged-out state.
 */
package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnelin.vzcsd.dialog.DateDialog;
import com.melnelin.vzcsd.dialog.LogoutDialog;
import com.melnelin.vzcsd.dialog.ProhibitUserDialog;
import com.melnelin.vzcsd.ui.login.BindOtherAccountActivity;
import com.melnelin.vzcsd.ui.login.LoginCompleteInfoActivity;
import com.melnelin.vzcsd.ui.login.LoginPhoneActivity;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.utils.RouterChainUtil;
import com.melnelin.vzcsd.ui.me.activity.SettingActivity;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.view.DatePickerView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import io.rong.imlib.RongIMClient;
import vzcsd.server.AccountApi;

/** The older profile completion, linked login methods, the session guard (forced logout, ban, logout). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private AccountApi accounts;
    private LoginUserActivity landing;

    @Before
    public void setUp() {
        accounts = AppRun.start().accounts();
    }

    @After
    public void tearDown() {
        // Cleared so one test's openid cannot log the next test in.
        UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, null);
        AppRun.closeAll();
    }

    /** Logs a new account in with WeChat from the landing page of a fresh install; its user id. */
    private int logIn(String openid) {
        // A distinct openid per test gives each test a new account.
        UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", openid));
        landing = AppRun.landing();
        AppRun.tap(landing.findViewById(R.id.iv_check));
        AppRun.tap(landing.findViewById(R.id.tv_wechat));
        // Login finishes asynchronously; until polls until the user id is stored.
        assertTrue(AppRun.until(() -> Shareds.getInstance().getUserId() != 0));
        AppRun.nextStarted(landing);
        return Shareds.getInstance().getUserId();
    }

    /** The account's linked login methods, from the settings hub's row; the hub from its route link over the main screen. */
    private BindOtherAccountActivity bindScreen(AccountApi.Account account) throws Exception {
        // The session is stored directly, skipping the login pages.
        AppRun.storeLogin(account);
        MainActivity main = AppRun.main();
        // The route link is parsed on the main screen, which starts the settings hub that open
        // then picks up.
        RouterChainUtil.parseChain(main, "in://settingCenter", null);
        SettingActivity settings = AppRun.open(main, SettingActivity.class);
        AppRun.tap(settings.findViewById(R.id.rl_bind));
        return AppRun.open(settings, BindOtherAccountActivity.class);
    }

    /** Picks a birthday in the date dialog the tapped field opens. */
    private static void pickBirthday(View field, int year) {
        AppRun.tap(field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The tapped field must open a DateDialog.
        assertTrue(dialog instanceof DateDialog);
        // the year wheel turned to the year, as a fling would
        DatePickerView picker = dialog.findViewById(R.id.dateview);
        ReflectionHelpers.callInstanceMethod(picker.getChildAt(0), "setValueInternal", ClassParameter.from(int.class, year), ClassParameter.from(boolean.class, true));
        // Idling the main looper runs the work the value change posted before tv_sure reads the
        // date.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    private void assertLoggedOut(Activity screen, Class<?> next) {
        assertTrue(AppRun.until(() -> Shareds.getInstance().getUserId() == 0));
        // The token must be the empty string, not null.
        assertEquals("", Shareds.getInstance().getToken());
        // The old screen must have started next and be finishing.
        assertEquals(next.getName(), AppRun.nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void olderCompletionAsksSexThenNameAndBirthday() {
        int userId = logIn("wx-open-71");
        LoginCompleteInfoActivity screen = AppRun.launch(LoginCompleteInfoActivity.class);
        ViewPager pager = screen.findViewById(R.id.vp_content);
        // Next without a sex chosen shows the toast and keeps the pager on page 0.
        AppRun.tap(screen.findViewById(R.id.tv_next));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("请先选择性别")));
        assertEquals(0, pager.getCurrentItem());
        AppRun.tap(screen.findViewById(R.id.tv_woman));
        AppRun.tap(screen.findViewById(R.id.tv_next));
        // Choosing a sex lets next move the pager to page 1.
        assertTrue(AppRun.until(() -> pager.getCurrentItem() == 1));
        // the pager scrolls to the page, frame by frame as the screen draws, before a person taps on it
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888));
        // Capped at 60 frames of 16 ms, about a second; the loop stops once scrollX equals the
        // page width, with the second page fully in view.
        for (int i = 0; i < 60 && pager.getScrollX() != pager.getWidth(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.getWindow().getDecorView().draw(frame);
        }

        ((EditText) screen.findViewById(R.id.ed_name)).setText("小云");
        // confirmed as it opens, the date it shows is taken
        AppRun.tap(screen.findViewById(R.id.tv_birthday));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Confirming without turning the wheel takes the dialog's starting date, written without
        // zero padding.
        assertEquals("1991-6-1", ((TextView) screen.findViewById(R.id.tv_birthday)).getText().toString());
        pickBirthday(screen.findViewById(R.id.tv_birthday), 1996);
        AppRun.tap(screen.findViewById(R.id.tv_complete));
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted(screen).getComponent().getClassName());
        assertEquals(userId, Shareds.getInstance().getUserId());
        AccountApi.Account account = accounts.account(userId);
        assertEquals("小云", account.nickName);
        // The tv_woman choice is stored as gender 0.
        assertEquals(0, account.gender);
        // Only the year is checked, since it is the one wheel that was turned.
        assertTrue(account.birthday.startsWith("1996-"));
    }

    @Test
    public void bindScreenShowsWhichLoginMethodsAreLinked() throws Exception {
        // A new account made on the server, never logged in through the app.
        AccountApi.Account account = accounts.create();
        // The WeChat link is set on the server before the screen loads.
        account.social.put("weixin", "wx-open-91");
        BindOtherAccountActivity screen = bindScreen(account);
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // Rows load asynchronously; WeChat comes first and QQ second.
        assertTrue(AppRun.until(() -> list.getChildCount() == 2));
        assertEquals("微信", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已绑定", ((TextView) list.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("QQ", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("未绑定", ((TextView) list.getChildAt(1).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void requestWithARevokedTokenLogsOut() throws Exception {
        AccountApi.Account account = accounts.create();
        // logged out elsewhere while the app still holds the login
        AppRun.storeLogin(account);
        // The token is revoked after it is stored, so the main screen's first requests are
        // rejected.
        accounts.forceLogout(account.id);
        // Splash hands over to the main screen, which is the screen checked for logout.
        Activity screen = AppRun.open(AppRun.launch(SplashActivity.class), MainActivity.class);
        assertLoggedOut(screen, LoginUserActivity.class);
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("登录已失效，请重新登录")));
        // each request in flight gets 100044 and opens the login page: one page for them all
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, screen.getPackageManager()
                .getActivityInfo(new ComponentName(screen, LoginUserActivity.class), 0).launchMode);
    }

    @Test
    public void bannedUserSeesTheProhibitPopupAndIsLoggedOut() throws Exception {
        AccountApi.Account account = accounts.create();
        AppRun.storeLogin(account);
        // Counts user/list calls before the home screen opens, so its own feed request can be
        // spotted.
        int feeds = AppRun.server().calls("user/list");
        // Choreographer frames stay paused for the rest of the test.
        ShadowChoreographer.setPaused(true);
        MainActivity main = AppRun.main();
        okhttp3.Dispatcher requests = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waits until the IM is connected, the home feed has been requested and no HTTP call is
        // running, so the ban lands on a settled screen.
        assertTrue(AppRun.until(() -> RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                && AppRun.server().calls("user/list") > feeds && requests.runningCallsCount() == 0));
        // the platform's moderation bans the account and tells the app through the IM ("out"), which the home tab shows
        accounts.ban(account.id, "账号违规已封禁");
        // The command body carries msg_type out and, as msg_obj, the prohibit data as JSON.
        AppRun.server().chat().command(account.id, "out", "{\"msg_type\":\"out\",\"msg_obj\":" + new Gson().toJson(accounts.prohibitOf("账号违规已封禁")) + "}");
        Dialog dialog = AppRun.shown(ProhibitUserDialog.class);
        // The ban starts MainActivity again from the current main screen.
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
        TextView tips = dialog.findViewById(R.id.tv_tips);
        // The tips text is filled in after the dialog shows, hence the polling.
        assertTrue(AppRun.until(() -> "账号违规已封禁".equals(tips.getText().toString())));
        assertEquals("联系客服", ((TextView) dialog.findViewById(R.id.tv_kefu)).getText().toString());
        // Closing the popup is what logs out and opens LoginUserActivity.
        dialog.findViewById(R.id.iv_close).performClick();
        assertLoggedOut(main, LoginUserActivity.class);
    }

    @Test
    public void logoutDialogClearsTheSessionAndLeadsToPhoneLogin() {
        logIn("wx-open-103");
        MainActivity main = AppRun.main();
        LogoutDialog dialog = new LogoutDialog(main, 0);
        dialog.show();
        // Showing the dialog alone already clears the user id.
        assertEquals(0, Shareds.getInstance().getUserId());
        // Type 0 shows the expired-login text.
        assertEquals("登录过期,请重新登录", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        AppRun.tap(dialog.findViewById(R.id.btnOk));
        // Unlike the other logout paths here, this one leads to the phone login page.
        assertLoggedOut(main, LoginPhoneActivity.class);
    }
}
