/*
 * Exercises the identity flows of a woman's stored login: the real-name check with name, ID number
 * and face check, manual review with three photos, the real-avatar check and the identity center's
 * status rows. setUp grants camera and storage permissions, stores the login and opens the main
 * screen with frames paused. Each test then enters through a router link. faceCheck sets the
 * response the face SDK returns, and tearDown clears it. Assertions read both the screens and me,
 * the server's account record, which reflects what the app's requests changed.
 */
package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMResponse;
import com.melnelin.vzcsd.dialog.FastMatchCardDialog;
import com.melnelin.vzcsd.dialog.IdentityDialog;
import com.melnelin.vzcsd.ui.identity.IdentityCardActivity;
import com.melnelin.vzcsd.ui.identity.IdentityCenterActivity;
import com.melnelin.vzcsd.ui.identity.IdentityHeadActivity;
import com.melnelin.vzcsd.ui.identity.IdentityHeadStatusActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.me.activity.ChargeSettingActivity;
import com.melnelin.vzcsd.utils.RouterChainUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;

/** The real-name check (ID number and face), manual review, real-avatar check and the identity center. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {

    /** A well-formed ID number whose last character is its check character. */
    private static final String ID_NUMBER = "11010519491231002X";

    private AppServer server;
    /**
     * Tests read fields such as realPerson and avatar straight from this record while waiting, so
     * it is expected to reflect the server's updates.
     */
    private AccountApi.Account me;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        // Granted up front, so flows that check these permissions go on without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // a woman's stored login; the launch screen (which also sets up the OSS bucket the photos go to) opens the main screen
        me = AppRun.storeLogin(0);
        ShadowChoreographer.setPaused(true);
        main = AppRun.main();
    }

    @After
    public void tearDown() {
        // Clears the response faceCheck set, so it does not carry into the next test.
        ZIMFacade.setTestResponse(null);
        AppRun.closeAll();
    }

    private static void faceCheck(int code) {
        ZIMResponse response = new ZIMResponse();
        // Tests pass 1000 where the face check is expected to succeed.
        response.code = code;
        ZIMFacade.setTestResponse(response);
    }

    private static boolean toast(String text) {
        // True once a toast with exactly this text has been shown within AppRun.until's wait.
        return AppRun.until(() -> ShadowToast.showedToast(text));
    }

    /** The price-setting link asks for the real-name check first, as withdrawal does (400006). */
    private IdentityCardActivity openFromPriceSetting() {
        // For an unverified account the link is refused and an identity dialog asks for the
        // real-name check.
        RouterChainUtil.parseChain(main, "in://myPriceSetting", null);
        // the home tab's own popups may show over it
        assertTrue(AppRun.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof IdentityDialog && d.isShowing())));
        // Takes the last identity dialog in the shown list, in case more than one was recorded,
        // and taps its button.
        AppRun.tap(ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof IdentityDialog).reduce((a, b) -> b).get().findViewById(R.id.tv_toIdentity));
        return AppRun.open(main, IdentityCardActivity.class);
    }

    private static void fill(Activity screen, String name, String idNumber) {
        ((EditText) screen.findViewById(R.id.ed_name)).setText(name);
        ((EditText) screen.findViewById(R.id.ed_card)).setText(idNumber);
    }

    /** Picks a photo as the picker hands it back, for the request the screen started. */
    private static void pick(Activity screen, View slot) throws Exception {
        AppRun.tap(slot);
        // The tap starts the picker. The result is delivered for that same intent, so the screen
        // matches it to its request.
        Intent picker = AppRun.nextStarted(screen);
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a small 40 by 30 JPEG to a temporary file, whose path is handed back under
            // "selectItems".
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ArrayList<String> items = new ArrayList<>(Collections.singletonList(photo.getPath()));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", items));
    }

    @Test
    public void realNameCheckOpensThePriceSetting() {
        IdentityCardActivity screen = openFromPriceSetting();
        fill(screen, "张三", ID_NUMBER);
        faceCheck(1000);
        AppRun.tap(screen.findViewById(R.id.tv_next));
        // Waits until the server marks the account as real and the screen finishes.
        assertTrue(AppRun.until(() -> me.realPerson == 1 && screen.isFinishing()));
        // The same link now passes the check and opens the price setting directly.
        RouterChainUtil.parseChain(main, "in://myPriceSetting", null);
        assertEquals(ChargeSettingActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void quickMatchAsksAWomanForTheRealNameCheck() {
        me.phone = "13800002222";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppRun.entrance(main, "视频速配");
        // Confirming quick match for an unverified woman leads to the real-name screen instead.
        AppRun.tap(AppRun.shown(FastMatchCardDialog.class).findViewById(R.id.tv_sure));
        assertEquals(IdentityCardActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void invalidIdNumberIsRefused() {
        IdentityCardActivity screen = openFromPriceSetting();
        faceCheck(1000);
        // a malformed number never leaves the phone
        int tokens = server.calls("aliyun/verify/token");
        fill(screen, "张三", "1101051949");
        AppRun.tap(screen.findViewById(R.id.tv_next));
        assertTrue(toast("请输入正确的身份证号"));
        // No token request was made, so the short number was refused on the phone.
        assertEquals(tokens, server.calls("aliyun/verify/token"));
        // a well-formed one with a wrong check character is refused by the server
        fill(screen, "张三", "110105194912310021");
        AppRun.tap(screen.findViewById(R.id.tv_next));
        assertTrue(toast("实名校验身份证号不合法"));
        // The check-character error comes back from the server, and the account stays unverified
        // with the screen still open.
        assertEquals(0, me.realPerson);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void failedFaceCheckLeavesTheAccountUnverified() {
        IdentityCardActivity screen = openFromPriceSetting();
        fill(screen, "张三", ID_NUMBER);
        int tokens = server.calls("aliyun/verify/token");
        int results = server.calls("aliyun/verify/result");
        // the stand-in's answer without a camera: this device cannot scan a face
        AppRun.tap(screen.findViewById(R.id.tv_next));
        assertTrue(toast("认证失败，请重试"));
        // One token request goes out, but no result request follows, so the failure comes from the
        // face step and the server never confirms.
        assertEquals(tokens + 1, server.calls("aliyun/verify/token"));
        assertEquals(results, server.calls("aliyun/verify/result"));
        assertEquals(0, me.realPerson);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void manualReviewTakesThreePhotos() throws Exception {
        IdentityCardActivity screen = openFromPriceSetting();
        AppRun.tap(screen.findViewById(R.id.tv_man_made));
        // Lets the switch to the manual-review page take effect before its fields are filled.
        AppRun.step();
        fill(screen, "张三", ID_NUMBER);
        AppRun.tap(screen.findViewById(R.id.tv_submit));
        // With no photo picked, submit is refused at the first one, the front side of the card.
        assertTrue(toast("请添加身份证正面照"));
        pick(screen, screen.findViewById(R.id.icon_card_main_bg));
        pick(screen, screen.findViewById(R.id.icon_card_back_bg));
        pick(screen, screen.findViewById(R.id.icon_hand_card));
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        // Waits until the page's private field imgOutHand is non-empty, so the submit below comes
        // after the last pick has been handled.
        assertTrue(AppRun.until(() -> !((String) ReflectionHelpers.getField(page, "imgOutHand")).isEmpty()));
        AppRun.tap(screen.findViewById(R.id.tv_submit));
        assertTrue(toast("提交资料成功！"));
        assertTrue(screen.isFinishing());
        // The review holds three comma-separated entries, one for each photo. The account stays
        // unverified until the review is decided.
        assertEquals(3, server.identity().reviewOf(me.id).split(",").length);
        assertEquals(0, me.realPerson);
        // the identity center shows the pending review and does not open the real-name screen again
        RouterChainUtil.parseChain(main, "in://identifyCenter", null);
        IdentityCenterActivity center = AppRun.open(main, IdentityCenterActivity.class);
        assertTrue(AppRun.until(() -> "审核中".equals(((TextView) center.findViewById(R.id.tv_card_no)).getText().toString())));
        AppRun.tap(center.findViewById(R.id.rl_identity_no_card));
        assertTrue(toast("实名认证审核中，请耐心等待"));
        assertNull(shadowOf(center).getNextStartedActivity());
        // Approving the review on the server is what sets realPerson to 1.
        assertTrue(server.identity().review(me.id, true));
        assertEquals(1, me.realPerson);
    }

    @Test
    public void realAvatarCheckFromTheCenter() throws Exception {
        RouterChainUtil.parseChain(main, "in://identifyCenter", null);
        IdentityCenterActivity center = AppRun.open(main, IdentityCenterActivity.class);
        AppRun.tap(center.findViewById(R.id.rl_identity_head));
        IdentityHeadActivity head = AppRun.open(center, IdentityHeadActivity.class);
        faceCheck(1000);
        // no avatar to compare the face with yet
        AppRun.tap(head.findViewById(R.id.tv_to_identity_head));
        // Without an avatar the face comparison is refused. Picking one uploads it, and the wait
        // ends when the server record has it.
        assertTrue(toast("请先上传头像"));
        pick(head, head.findViewById(R.id.tv_undate_head));
        assertTrue(AppRun.until(() -> !me.avatar.isEmpty()));
        AppRun.tap(head.findViewById(R.id.tv_to_identity_head));
        IdentityHeadStatusActivity status = AppRun.open(head, IdentityHeadStatusActivity.class);
        assertEquals("认证成功", ((TextView) status.findViewById(R.id.tv_status)).getText().toString());
        // The server now records the avatar as checked.
        assertEquals(1, server.home().realAvatar(me.id));
    }

    @Test
    public void identityCenterShowsEachStep() {
        // Set directly on the server record before the center loads, so the center shows the ID
        // step as done.
        me.realPerson = 1;
        RouterChainUtil.parseChain(main, "in://identifyCenter", null);
        IdentityCenterActivity center = AppRun.open(main, IdentityCenterActivity.class);
        TextView card = center.findViewById(R.id.tv_card_no);
        assertTrue(AppRun.until(() -> "已认证".equals(card.getText().toString())));
        assertEquals("未认证", ((TextView) center.findViewById(R.id.tv_head_not)).getText().toString());
        AppRun.tap(center.findViewById(R.id.rl_identity_no_card));
        // A finished real-name check only shows a toast. The avatar row still opens its own
        // screen.
        assertTrue(toast("您已完成实名认证"));
        AppRun.tap(center.findViewById(R.id.rl_identity_head));
        assertEquals(IdentityHeadActivity.class.getName(), AppRun.nextStarted(center).getComponent().getClassName());
    }
}
