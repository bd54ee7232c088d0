/*
 * Robolectric tests of four login paths, all against the local server's AccountApi: carrier
 * one-key login, phone plus SMS code, WeChat, and binding a phone from the youth-mode
 * forgotten-password screen. AccountApi issues flash tokens, records SMS captchas and keeps the
 * accounts that logins create. The one-key manager and the share API are driven through their test
 * hooks, and tearDown resets both so that one test's canned result cannot reach the next.
 * assertLoggedInNew checks the shared end of each new-account login: the profile-completion screen
 * is started, and the stored id and token match the server's account.
 */
package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.lzy.okgo.OkGo;
import com.melnelin.vzcsd.dialog.AgreePrivacyDialog;
import com.melnelin.vzcsd.ui.login.BindPhoneActivity;
import com.melnelin.vzcsd.ui.login.LoginPhoneActivity;
import com.melnelin.vzcsd.ui.login.LoginSupplyInfoActivity;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.youthmode.YouthClosePasswordActivity;
import com.melnelin.vzcsd.ui.youthmode.YouthForgetCodeActivity;
import com.melnelin.vzcsd.ui.youthmode.YouthModeActivity;
import com.melnelin.vzcsd.utils.RouterChainUtil;
import com.melnelin.vzcsd.utils.Shareds;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vzcsd.server.AccountApi;

/** Logging in from the landing page, and binding a phone when the server asks for one. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private AccountApi accounts;

    @Before
    public void setUp() {
        // start() returns the server; its AccountApi is used to issue tokens, read captchas and
        // look up the accounts a login created.
        accounts = AppRun.start().accounts();
    }

    @After
    public void tearDown() {
        // Clearing both hooks before closeAll keeps a canned carrier reply or canned WeChat info
        // from leaking into later tests.
        OneKeyLoginManager.setTestResult(0, null);
        UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, null);
        AppRun.closeAll();
    }

    /** The new account's login is stored and it is sent on to complete its profile. */
    private void assertLoggedInNew(Activity from, int userId) {
        assertEquals(LoginSupplyInfoActivity.class.getName(), AppRun.nextStarted(from).getComponent().getClassName());
        assertEquals(userId, Shareds.getInstance().getUserId());
        // The token compared is the server's own token for that account, so a token that belongs
        // to another account fails here.
        assertEquals(accounts.account(userId).token, Shareds.getInstance().getToken());
    }

    /** The phone login screen, from the landing page's consent and phone button. */
    private LoginPhoneActivity phoneLogin() {
        LoginUserActivity landing = AppRun.landing();
        // Ticking consent first lets the phone button go straight to the phone screen instead of
        // raising the consent dialog.
        AppRun.tap(landing.findViewById(R.id.iv_check));
        AppRun.tap(landing.findViewById(R.id.tv_login_phone));
        return AppRun.open(landing, LoginPhoneActivity.class);
    }

    @Test
    public void oneKeyLoginWithTheCarrierToken() {
        LoginUserActivity landing = AppRun.landing();
        AppRun.tap(landing.findViewById(R.id.iv_check));
        // The canned carrier reply carries a flash token that the server issued for 13800000003,
        // so quick/login can resolve it to that phone.
        OneKeyLoginManager.setTestResult(1000, "{\"token\":\"" + accounts.issueFlashToken("13800000003") + "\"}");
        // the server down: no login, and the page can be tried again
        int logins = AppRun.server().calls("quick/login");
        AppRun.server().failNext("quick/login");
        AppRun.tap(landing.findViewById(R.id.fl_login_auto_phone));
        // Waits both for the failed call to be counted and for OkGo's dispatcher to drain, so the
        // failure reply is back before the stored user id is read.
        assertTrue(AppRun.until(() -> AppRun.server().calls("quick/login") > logins && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0));
        AppRun.step();
        // A stored user id of 0 means nobody is logged in, so the failed call must have stored
        // nothing.
        assertEquals(0, Shareds.getInstance().getUserId());
        // The same page with the same canned token is tapped again, and this time the server
        // answers.
        AppRun.tap(landing.findViewById(R.id.fl_login_auto_phone));
        assertTrue(AppRun.until(() -> Shareds.getInstance().getUserId() != 0));
        assertLoggedInNew(landing, accounts.byPhone("13800000003").id);
    }

    @Test
    public void phoneAndSmsCodeLogin() {
        LoginPhoneActivity screen = phoneLogin();
        int checks = AppRun.server().calls("phone/check");
        ((EditText) screen.findViewById(R.id.ed_phone)).setText("1380000");
        // A 7-digit number is refused on the device with the 11-digit prompt, before any request
        // is made.
        AppRun.tap(screen.findViewById(R.id.tv_get_code));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("请输入11位手机号")));

        ((EditText) screen.findViewById(R.id.ed_phone)).setText("13800000004");
        AppRun.tap(screen.findViewById(R.id.tv_get_code));
        // A captcha appearing on the server shows that a code was sent for the full number.
        assertTrue(AppRun.until(() -> accounts.captchaOf("13800000004") != null));
        // the short number was never checked, so no code could be sent to it
        assertEquals(checks + 1, AppRun.server().calls("phone/check"));
        // The real code is read from the server so that the final login can use it.
        String code = accounts.captchaOf("13800000004");

        ((EditText) screen.findViewById(R.id.ed_code)).setText(code.equals("000000") ? "111111" : "000000");
        // the agreement, ticked and unticked, is not agreed: the login waits for it, and back leaves it asking
        AppRun.tap(screen.findViewById(R.id.iv_check));
        assertTrue(screen.findViewById(R.id.iv_check).isSelected());
        AppRun.tap(screen.findViewById(R.id.iv_check));
        // The code entered above is whichever of 000000 and 111111 differs from the real captcha,
        // so this login is sure to be refused with the wrong-code toast.
        AppRun.tap(screen.findViewById(R.id.tv_login));
        // The unticked box makes the login raise the consent dialog instead of sending the
        // request.
        AgreePrivacyDialog consent = AppRun.shown(AgreePrivacyDialog.class);
        consent.onBackPressed();
        assertTrue(consent.isShowing());
        // Agreeing ticks the screen's box and lets the held login go on with the wrong code.
        AppRun.tap(consent.findViewById(R.id.tv_agree));
        assertTrue(screen.findViewById(R.id.iv_check).isSelected());
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("验证码错误")));
        assertEquals(0, Shareds.getInstance().getUserId());

        ((EditText) screen.findViewById(R.id.ed_code)).setText(code);
        // With the real captcha, the same screen now logs in and a new account is created for
        // 13800000004.
        AppRun.tap(screen.findViewById(R.id.tv_login));
        assertTrue(AppRun.until(() -> Shareds.getInstance().getUserId() != 0));
        assertLoggedInNew(screen, accounts.byPhone("13800000004").id);
    }

    @Test
    public void weChatLogin() {
        LoginUserActivity landing = AppRun.landing();
        AppRun.tap(landing.findViewById(R.id.iv_check));
        // no WeChat app on this device
        AppRun.tap(landing.findViewById(R.id.tv_wechat));
        // With no WeChat info set in the share API's hook, the authorisation is reported as app
        // not installed, and nobody is logged in.
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("未安装该应用")));
        assertEquals(0, Shareds.getInstance().getUserId());

        // Setting an openid through the hook makes the WeChat authorisation succeed, and the
        // server creates an account that records that openid under weixin.
        UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-openid-5"));
        AppRun.tap(landing.findViewById(R.id.tv_wechat));
        assertTrue(AppRun.until(() -> Shareds.getInstance().getUserId() != 0));
        // The stored id is passed because the new account's id is known only after login; the next
        // assertion ties that id to the openid.
        assertLoggedInNew(landing, Shareds.getInstance().getUserId());
        assertEquals("wx-openid-5", accounts.account(Shareds.getInstance().getUserId()).social.get("weixin"));
    }

    @Test
    public void forgottenYouthPasswordWithoutAPhoneBindsOneFirst() throws Exception {
        // youth mode is on for an account without a phone (a WeChat login); its close screen's forgotten password
        AccountApi.Account me = accounts.create();
        // Created without a phone and with youth mode on, which is the case that sends forgotten
        // password through phone binding.
        me.youth = 1;
        // Stores this account as the logged-in user, so the main screen opens without a login
        // flow.
        AppRun.storeLogin(me);
        int userId = me.id;
        MainActivity main = AppRun.main();
        RouterChainUtil.parseChain(main, "in://youthModeSetting", null);
        YouthModeActivity mode = AppRun.open(main, YouthModeActivity.class);
        // The button reading 关闭青少年模式 shows the screen has loaded the on state before it is tapped.
        assertTrue(AppRun.until(() -> "关闭青少年模式".equals(((TextView) mode.findViewById(R.id.tv_open)).getText().toString())));
        AppRun.tap(mode.findViewById(R.id.tv_open));
        YouthClosePasswordActivity close = AppRun.open(mode, YouthClosePasswordActivity.class);
        AppRun.tap(close.findViewById(R.id.tv_forget_pwd));
        // Because the account has no phone, forgotten password leads to BindPhoneActivity instead
        // of straight to the SMS check.
        BindPhoneActivity bind = AppRun.open(close, BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.edt_phone)).setText("13800000008");
        // The captcha held before the tap is kept, so the wait below passes only once a new code
        // has been sent.
        String sent = accounts.captchaOf("13800000008");
        AppRun.tap(bind.findViewById(R.id.tv_getcode));
        assertTrue(AppRun.until(() -> !java.util.Objects.equals(accounts.captchaOf("13800000008"), sent)));
        ((EditText) bind.findViewById(R.id.edt_code)).setText(accounts.captchaOf("13800000008"));
        AppRun.tap(bind.findViewById(R.id.tv_bind));
        assertTrue(AppRun.until(bind::isFinishing));
        // The server now holds the bound phone for the same user id.
        assertEquals("13800000008", accounts.account(userId).phone);
        // then the SMS check of the phone just bound
        AppRun.open(bind, YouthForgetCodeActivity.class);
    }
}
