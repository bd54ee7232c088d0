/*
 * Robolectric tests of LoginUserActivity, the login landing page, run against the local server.
 * One test checks that the first start records one protocol agreement and clears the first_install
 * preference. It then checks that tapping phone login with consent unticked raises
 * AgreePrivacyDialog, and that agreeing ticks the box and opens the phone screen. It also checks
 * that a second landing on the same install reports nothing. The other test clicks the agreement
 * span in the note text and checks that it opens the protocol page in the web screen.
 */
package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.SPUtils;
import com.melnelin.vzcsd.dialog.AgreePrivacyDialog;
import com.melnelin.vzcsd.ui.login.LoginPhoneActivity;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The login landing page, its agreement consent and the first-install report. */
@RunWith(RobolectricTestRunner.class)
public class LoginLandingTest {

    /**
     * The Robolectric application, read for the activities each tap starts.
     */
    private Application app;

    @Before
    public void setUp() {
        AppRun.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void consentIsAskedBeforeLoginAndFirstInstallIsReportedOnce() {
        int before = AppRun.server().protocolAgreements;
        LoginUserActivity activity = AppRun.landing();
        // first_install defaults to true when absent; it turning false marks the first-install
        // report as done, and by then the server's count must have risen by exactly one.
        assertTrue(AppRun.until(() -> !SPUtils.getInstance().getBoolean("first_install", true)));
        assertEquals(before + 1, AppRun.server().protocolAgreements);

        AppRun.tap(activity.findViewById(R.id.tv_login_phone));
        // Read at once without waiting, so the consent dialog must show synchronously from the
        // tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreePrivacyDialog && dialog.isShowing());
        assertFalse(activity.findViewById(R.id.iv_check).isSelected());
        AppRun.tap(dialog.findViewById(R.id.tv_agree));
        // Agreeing in the dialog also ticks the page's own consent box and continues the login
        // that was held.
        assertTrue(activity.findViewById(R.id.iv_check).isSelected());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());

        // a second start on the same install reports nothing
        int reported = settled();
        // The count is taken after settled(), so any late report from the first start is already
        // included; an equal count after the second landing means that landing sent none.
        AppRun.landing();
        assertEquals(reported, settled());
    }

    /** The reports of consent once the landing pages' report timers have run out and their requests are answered. */
    private static int settled() {
        // Three seconds of main-looper time lets the delayed report timers fire; then OkGo's
        // OkHttp dispatcher is polled until no call is running, so every report that fired has
        // reached the server before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        okhttp3.Dispatcher requests = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        assertTrue(AppRun.until(() -> requests.runningCallsCount() == 0));
        return AppRun.server().protocolAgreements;
    }

    @Test
    public void agreementLinkOpensTheProtocolPage() {
        LoginUserActivity activity = AppRun.landing();
        TextView note = activity.findViewById(R.id.tv_note);
        // Calling onClick on the span avoids finding it by touch position; index 0 has to be the
        // protocol link, as the url assertion below checks.
        LoginUserActivity.AgreementSpan[] spans = ((Spanned) note.getText()).getSpans(0, note.length(), LoginUserActivity.AgreementSpan.class);
        spans[0].onClick(note);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppRun.server().base() + "page/protocol.html", next.getStringExtra("url"));
    }
}
