/*
 * Robolectric tests that drive the youth-mode screens against the in-process AppServer and check
 * that the server's state and the client's static AppConstants.isYouthMode flag agree after each
 * step. setUp starts the server, clears the flag, stores a fresh login and opens the main screen.
 * openMode, enterPasswords and turnOn are chained helpers: each test reaches youth mode through
 * the settings link, enters the password on two screens and waits for the second one to finish.
 * From there the tests close youth mode with a wrong and then the right password, replace a
 * forgotten password via the SMS code, enter two passwords that differ, and try a paid video call.
 */
package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melnelin.vzcsd.dialog.YouthModeLimitDialog;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.youthmode.YouthClosePasswordActivity;
import com.melnelin.vzcsd.ui.youthmode.YouthFirstPasswordActivity;
import com.melnelin.vzcsd.ui.youthmode.YouthForgetCodeActivity;
import com.melnelin.vzcsd.ui.youthmode.YouthModeActivity;
import com.melnelin.vzcsd.ui.youthmode.YouthSecondPasswordActivity;
import com.melnelin.vzcsd.utils.RouterChainUtil;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.config.AppConstants;
import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;

/** Youth mode turned on and off from its settings link, and a paid action refused while it is on. */
@RunWith(RobolectricTestRunner.class)
public class YouthModeTest {

    /**
     * The server replacement; tests read youth state, SMS codes and per-path request counts from
     * it, and change accounts on it directly.
     */
    private AppServer server;
    /**
     * The logged-in account; tests set its phone or coins before acting so that the server sees
     * them.
     */
    private AccountApi.Account me;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        // The flag is static, so a test that turned youth mode on would otherwise leave the next
        // test starting in youth mode.
        AppConstants.isYouthMode = false;
        // a man's stored login, his profile not complete (no batch greeting, whose button pulses for ever, so the
        // main screen keeps its frames, which its recreation as youth mode turns on needs); the launch screen opens the main screen
        me = server.accounts().create();
        me.gender = 1;
        AppRun.storeLogin(me);
        main = AppRun.main();
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** The youth-mode screen from the app's settings link, once it shows the server's state. */
    private YouthModeActivity openMode(String button) {
        // The link is only parsed here; the activity it starts is taken from the recorded intents
        // and launched by hand after its class is checked.
        RouterChainUtil.parseChain(main, "in://youthModeSetting", null);
        Intent intent = AppRun.nextStarted(main);
        assertEquals(YouthModeActivity.class.getName(), intent.getComponent().getClassName());
        YouthModeActivity mode = AppRun.launch(YouthModeActivity.class, intent);
        TextView open = mode.findViewById(R.id.tv_open);
        // The label reflects the server's state ("开启…" when off, "关闭…" when on), so waiting for
        // the expected text means the screen has loaded that state. The assert makes a label that
        // never matches fail here rather than at a later tap.
        assertTrue(AppRun.until(() -> button.equals(open.getText().toString())));
        return mode;
    }

    /** Enters the password twice; the second screen, which sets it. */
    private YouthSecondPasswordActivity enterPasswords(String first, String second) {
        // Requires youth mode to be off, so this helper only works before turnOn.
        YouthModeActivity mode = openMode("开启青少年模式");
        AppRun.tap(mode.findViewById(R.id.tv_open));
        YouthFirstPasswordActivity firstScreen = AppRun.open(mode, YouthFirstPasswordActivity.class);
        ((EditText) firstScreen.findViewById(R.id.input_view)).setText(first);
        YouthSecondPasswordActivity secondScreen = AppRun.open(firstScreen, YouthSecondPasswordActivity.class);
        ((EditText) secondScreen.findViewById(R.id.input_view)).setText(second);
        // Returned without waiting, so the caller can wait either for the screen to finish (on a
        // match) or for a toast (on a mismatch).
        return secondScreen;
    }

    private void turnOn() {
        YouthSecondPasswordActivity second = enterPasswords("2468", "2468");
        // The second screen finishing is the sign that the password was set. The two asserts that
        // follow check that both the server and the client flag took the change.
        assertTrue(AppRun.until(second::isFinishing));
        assertTrue(server.youth().isOn(me.id));
        assertTrue(AppConstants.isYouthMode);
    }

    @Test
    public void turnedOnThenOffWithItsPasswordOnly() {
        turnOn();
        YouthModeActivity mode = openMode("关闭青少年模式");
        AppRun.tap(mode.findViewById(R.id.tv_open));
        YouthClosePasswordActivity close = AppRun.open(mode, YouthClosePasswordActivity.class);
        EditText input = close.findViewById(R.id.input_view);
        // A wrong password first: it must be refused with a toast, leave youth mode on and keep
        // the same input usable for the next try.
        input.setText("1357");
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("关闭失败")));
        assertTrue(server.youth().isOn(me.id));
        input.setText("2468");
        assertTrue(AppRun.until(close::isFinishing));
        assertTrue(ShadowToast.showedToast("关闭成功"));
        assertFalse(server.youth().isOn(me.id));
        assertFalse(AppConstants.isYouthMode);
    }

    @Test
    public void forgottenPasswordReplacedAfterTheSmsCheck() {
        // Set before turnOn so the account has a phone for the forgotten-password screen to send
        // the SMS code to.
        me.phone = "13800000077";
        turnOn();
        YouthModeActivity mode = openMode("关闭青少年模式");
        AppRun.tap(mode.findViewById(R.id.tv_open));
        YouthClosePasswordActivity close = AppRun.open(mode, YouthClosePasswordActivity.class);
        AppRun.tap(close.findViewById(R.id.tv_forget_pwd));
        YouthForgetCodeActivity forget = AppRun.open(close, YouthForgetCodeActivity.class);
        // Waits until the code request has reached the server before reading the code back for the
        // form.
        assertTrue(AppRun.until(() -> server.accounts().captchaOf(me.phone) != null));
        ((EditText) forget.findViewById(R.id.viv_code)).setText(server.accounts().captchaOf(me.phone));
        // After the code is accepted, the same two password screens used for setting the password
        // now replace it.
        YouthFirstPasswordActivity first = AppRun.open(forget, YouthFirstPasswordActivity.class);
        ((EditText) first.findViewById(R.id.input_view)).setText("1357");
        YouthSecondPasswordActivity second = AppRun.open(first, YouthSecondPasswordActivity.class);
        ((EditText) second.findViewById(R.id.input_view)).setText("1357");
        assertTrue(AppRun.until(second::isFinishing));
        assertTrue(ShadowToast.showedToast("密码重置成功"));
        // The reset also finishes the code screen, leaving the close screen open underneath.
        assertTrue(forget.isFinishing());
        // still on; the close screen takes the new password only
        assertTrue(server.youth().isOn(me.id));
        // The close screen opened before the reset now refuses the old 2468 and accepts only the
        // new 1357.
        EditText input = close.findViewById(R.id.input_view);
        input.setText("2468");
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("关闭失败")));
        input.setText("1357");
        assertTrue(AppRun.until(close::isFinishing));
        assertFalse(server.youth().isOn(me.id));
    }

    @Test
    public void passwordsThatDifferTurnNothingOn() {
        // Baseline count of set requests; the count is equal afterwards, which shows that a
        // mismatch is rejected in the app without any request being sent.
        int sets = server.calls("teen/set");
        YouthSecondPasswordActivity second = enterPasswords("2468", "8642");
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("两次输入的密码不一致")));
        // The second screen stays open so the user can retry.
        assertFalse(second.isFinishing());
        assertEquals(sets, server.calls("teen/set"));
        assertFalse(server.youth().isOn(me.id));
    }

    @Test
    public void paidCallRefusedWhileOn() {
        // Enough coins for a call, so any refusal cannot be for lack of coins; the count is
        // checked unchanged at the end.
        me.coins = 500;
        AccountApi.Account qingtian = server.chat().byIm("100002");
        // Camera and microphone are granted up front so that the tap is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // her chat, from her card, stays open while youth mode is turned on
        ChatActivity chat = AppRun.chat(main, qingtian.id);
        // Waits until the chat has loaded its conversation before youth mode goes on, so the
        // refusal below comes from youth mode and not from an unloaded chat.
        assertTrue(AppRun.until(() -> ReflectionHelpers.getField(chat, "mConversationBean") != null));
        turnOn();
        int refused = server.calls("call/video");
        AppRun.tap(chat.findViewById(R.id.btn_call_video));
        AppRun.shown(YouthModeLimitDialog.class);
        // The app still sends exactly one video-call request. The limit dialog is shown, no coins
        // are taken and the server holds no current call for this account.
        assertEquals(refused + 1, server.calls("call/video"));
        assertEquals(500, me.coins);
        assertEquals(null, server.callApi().current(me.id));
    }
}
