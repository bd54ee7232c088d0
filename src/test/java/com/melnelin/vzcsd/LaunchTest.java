package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.dialog.ProtocolDialog;
import com.melnelin.vzcsd.dialog.UnderAgeDialog;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.utils.Shareds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.ApiConfig;
import app.config.AppConstants;

/** J1: the launch screen fetches the init settings and routes to login or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Application app;

    @Before
    public void setUp() {
        AppRun.server();
        app = ApplicationProvider.getApplicationContext();
    }

    private Dialog waitDialog(Class<?> type) {
        AppRun.until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("expected " + type.getSimpleName(), type.isInstance(dialog) && dialog.isShowing());
        return dialog;
    }

    private Intent nextStarted() {
        AppRun.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void firstRunAcceptsProtocolAndAgeThenOpensLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog protocol = waitDialog(ProtocolDialog.class);
        // the init reply's settings are stored before any dialog shows
        assertEquals(AppRun.server().base() + "page/private.html", AppConstants.privateLink);
        assertEquals("local-rtc-app", ApiConfig.buildFlavor);
        assertEquals("vzcsd", ApiConfig.tenantName);
        protocol.findViewById(R.id.tv_agree).performClick();
        Dialog age = waitDialog(UnderAgeDialog.class);
        assertTrue(ApiConfig.hasAgreedProtocol);
        age.findViewById(R.id.tv_sure).performClick();
        assertEquals(LoginUserActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void storedLoginGoesStraightToMain() {
        Shareds.getInstance().setUserId(7);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(ApiConfig.hasAgreedProtocol);
    }

    @Test
    public void failedInitOffersRetry() {
        AppRun.server().failNext("setting/init");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog retry = waitDialog(CommonDialog.class);
        retry.findViewById(R.id.tv_ok).performClick();
        waitDialog(ProtocolDialog.class);
    }
}
