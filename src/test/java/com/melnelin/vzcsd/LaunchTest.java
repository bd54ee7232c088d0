/*
 * Robolectric tests of the launch screen, each run against the local server that AppRun starts.
 * SplashActivity takes one of three paths: on a first run it shows the protocol dialog and then
 * the age dialog before it opens login; with a stored user id it goes straight to the main screen;
 * and when the init request fails it shows a retry dialog. waitDialog waits for each asynchronous
 * dialog before the test taps its buttons.
 */
package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;


import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.dialog.ProtocolDialog;
import com.melnelin.vzcsd.dialog.UnderAgeDialog;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.utils.Shareds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.ApiConfig;
import app.config.AppConstants;

/** The launch screen fetches the init settings and routes to login or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        AppRun.start();
    }

    private Dialog waitDialog(Class<?> type) {
        // Polls instead of checking once, because the dialog appears only after the init reply is
        // handled; the boolean from until is ignored here so that the assertion below can name the
        // type that never appeared.
        AppRun.until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("expected " + type.getSimpleName(), type.isInstance(dialog) && dialog.isShowing());
        return dialog;
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void firstRunAcceptsProtocolAndAgeThenOpensLogin() {
        SplashActivity splash = AppRun.launch(SplashActivity.class);
        Dialog protocol = waitDialog(ProtocolDialog.class);
        // the init reply's settings are stored before any dialog shows
        assertEquals(AppRun.server().base() + "page/private.html", AppConstants.privateLink);
        assertEquals("local-rtc-app", ApiConfig.buildFlavor);
        assertEquals("vzcsd", ApiConfig.tenantName);
        // Agreeing to the protocol alone is not enough to route on: the age dialog has to follow
        // and be confirmed before login is started.
        AppRun.tap(protocol.findViewById(R.id.tv_agree));
        Dialog age = waitDialog(UnderAgeDialog.class);
        assertTrue(ApiConfig.hasAgreedProtocol);
        AppRun.tap(age.findViewById(R.id.tv_sure));
        // Both the started intent and the splash finishing are checked, since routing is complete
        // only when the splash hands off and ends itself.
        assertEquals(LoginUserActivity.class.getName(), AppRun.nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedLoginGoesStraightToMain() {
        // A non-zero stored user id counts as a stored login, so no dialog is expected and the
        // protocol flag still ends up true.
        Shareds.getInstance().setUserId(7);
        SplashActivity splash = AppRun.launch(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted(splash).getComponent().getClassName());
        assertTrue(ApiConfig.hasAgreedProtocol);
    }

    @Test
    public void failedInitOffersRetry() {
        // failNext fails only the next init call, so the retry tapped below reaches a working
        // server and the first-run protocol dialog follows.
        AppRun.server().failNext("setting/init");
        AppRun.launch(SplashActivity.class);
        Dialog retry = waitDialog(CommonDialog.class);
        AppRun.tap(retry.findViewById(R.id.tv_ok));
        waitDialog(ProtocolDialog.class);
    }
}
