/*
 * Drives the app's invite features in Robolectric against a local AppServer started fresh for each
 * test: the home tab's invite entrance, the JS bridge object a web page reaches as "client",
 * submitting an invited man with a screenshot, and binding an inviter by code. Each test logs in a
 * new server account through main(), which keeps it in me so that server-side fields can be
 * compared after UI actions. Pages are fetched over HTTP with OkHttp, and each bridge call is fed
 * the exact arguments the page's own script passes, pulled out by args().
 */
package com.melnelin.vzcsd;

import static com.melnelin.vzcsd.AppRun.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melnelin.vzcsd.dialog.InviteConfirmDialog;
import com.melnelin.vzcsd.dialog.SavePosterDialog;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.me.activity.InvitationBindingActivity;
import com.melnelin.vzcsd.ui.me.activity.InvitationManActivity;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.utils.RouterChainUtil;
import com.melnelin.vzcsd.utils.Shareds;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;

/** The web page's JS object, the invite page and invitation binding (invited men, my inviter). */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * Started in setUp; every account the tests use and every call count they compare comes from
     * it.
     */
    private AppServer server;
    /**
     * The logged-in account, set only by main(); tests read its id, invite code and invitedBy
     * after UI actions.
     */
    private AccountApi.Account me;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** A stored login of a new account, then the launch screen, which opens the main screen. */
    private MainActivity main(int gender) throws Exception {
        // Gender 0 gets one nickname and any other value the other; the login is stored before the
        // splash screen launches so it starts already signed in.
        me = account(gender);
        AppRun.storeLogin(me);
        SplashActivity splash = AppRun.launch(SplashActivity.class);
        Intent main = AppRun.nextStarted(splash);
        // The splash screen must have started MainActivity, and that very intent then launches the
        // main screen.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // the home tab's greeting button pulses for ever: one frame at a time
        ShadowChoreographer.setPaused(true);
        return AppRun.launch(MainActivity.class, main);
    }

    /**
     * Every account gets the same birthday and fixProfile; only gender and nickname vary.
     */
    private AccountApi.Account account(int gender) {
        AccountApi.Account account = server.accounts().create();
        account.nickName = gender == 0 ? "小美" : "阿强";
        account.gender = gender;
        account.birthday = "1996-06-06";
        account.fixProfile = 0;
        return account;
    }

    private static <T extends Activity> T follow(Activity from, String link, Class<T> type) {
        RouterChainUtil.parseChain(from, link, null);
        return AppRun.open(from, type);
    }

    /**
     * Blocking GET with a new OkHttpClient on the test thread; try-with-resources closes the
     * response once its body is read.
     */
    private static String get(String url) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /** The arguments the page hands to a method of the app's JS object "client". */
    private static String[] args(String page, String method) {
        // The method name goes straight into the pattern, and the captured arguments end at the
        // first ')'; if the page has no such call, the assertion fails with the method name as its
        // message.
        Matcher m = Pattern.compile("client\\." + method + "\\(([^)]*)\\)").matcher(page);
        assertTrue(method, m.find());
        // Strips the outer quotes, then splits on ','. For toShareWeiXin('a','b','c') the group
        // 'a','b','c' becomes a','b','c and splits into three values; for doCopy('x') it is one
        // value, x.
        return m.group(1).replaceAll("^'|'$", "").split("','");
    }

    @Test
    public void homeInviteEntryOpensMyInvitePage() throws Exception {
        MainActivity main = main(0);
        // Fragments attach after launch, so this waits for a first fragment that already has its
        // view before its list is looked up.
        assertTrue(AppRun.until(() -> !main.getSupportFragmentManager().getFragments().isEmpty()
                && main.getSupportFragmentManager().getFragments().get(0).getView() != null));
        RecyclerView entrances = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_top_list);
        // the fifth entrance is 邀请有奖 (invite)
        assertTrue(AppRun.until(() -> entrances.getAdapter() != null && entrances.getAdapter().getItemCount() > 4));
        // Scrolling lays out position 4, so a view holder exists to be tapped.
        entrances.scrollToPosition(4);
        assertTrue(AppRun.until(() -> entrances.findViewHolderForAdapterPosition(4) != null));
        AppRun.tap(entrances.findViewHolderForAdapterPosition(4).itemView);
        CommonWebViewActivity web = AppRun.open(main, CommonWebViewActivity.class);
        assertEquals("邀请有奖", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The loaded URL must be the invite link from the stored profile, and the page served
        // there must carry the account's invite code.
        String url = shadowOf((WebView) web.findViewById(R.id.wv_web_view)).getLastLoadedUrl();
        assertEquals(Shareds.getInstance().getMyInfo().getInvite_link(), url);
        assertTrue(get(url).contains("我的邀请码：" + me.inviteCode));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void invitePageCopiesSharesMakesPosterAndSavesPicture() throws Exception {
        // Gender 1 logs in the male account that this test shares from.
        MainActivity main = main(1);
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, before the poster save and the picture download write to storage.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommonWebViewActivity web = follow(main, "in://inviteShare", CommonWebViewActivity.class);
        WebView view = web.findViewById(R.id.wv_web_view);
        // Taken straight from the shadow's registry under the page's name, so its methods run with
        // no JavaScript engine.
        CommonWebViewActivity.JsBridge client = (CommonWebViewActivity.JsBridge) shadowOf(view).getJavascriptInterface("client");
        String page = get(shadowOf(view).getLastLoadedUrl());

        // The single doCopy argument must end up as the clipboard's first item, equal to the
        // invite code.
        client.doCopy(args(page, "doCopy")[0]);
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("复制成功！")));

        // WeChat is not installed here
        String[] share = args(page, "toShareWeiXin");
        // All three arguments of the page's own call are passed in order.
        client.toShareWeiXin(share[0], share[1], share[2]);
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("未安装该应用")));

        // the poster: the link's QR code and the invite code it carries, saved to the pictures folder
        // called on the web view's own thread, as a page calls it
        String link = args(page, "toSharePoster")[0];
        // join() makes the call finish before the dialog is looked up.
        Thread bridge = new Thread(() -> client.toSharePoster(link));
        bridge.start();
        bridge.join();
        SavePosterDialog poster = shown(SavePosterDialog.class);
        assertEquals(me.inviteCode, ((TextView) poster.findViewById(R.id.tv_invitecode)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.iv_zxing)).getDrawable()).getBitmap();
        // getPixels fills width*height ARGB ints row by row, with stride equal to the width: the
        // layout RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells ZXing the image holds only the code, and the decoded text must equal
        // the link exactly.
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText());
        // Read before the save tap; afterwards this app-specific folder must hold exactly one
        // file.
        File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        AppRun.tap(poster.findViewById(R.id.tv_save));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("保存成功!")));
        assertEquals(1, pictures.listFiles().length);
        poster.dismiss();

        // a picture of the page, downloaded from the server into the public pictures folder
        String picture = args(page, "downloadPicture")[0];
        // Called on the test thread; the file shows up later, so the check below polls for it.
        client.downloadPicture(picture);
        File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Polls for exactly one non-empty file, so a file that exists but has no bytes yet does
        // not pass.
        assertTrue(AppRun.until(() -> gallery.listFiles() != null && gallery.listFiles().length == 1 && gallery.listFiles()[0].length() > 0));
        // The download must match the server's data file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/res/banner_invite.png").toPath()), Files.readAllBytes(gallery.listFiles()[0].toPath()));
    }

    private InvitationBindingActivity bindingScreen() throws Exception {
        MainActivity main = main(0);
        InvitationBindingActivity bind = follow(main, "in://bindUser", InvitationBindingActivity.class);
        assertEquals(String.valueOf(me.id), ((EditText) bind.findViewById(R.id.et_user_id_girl)).getText().toString());
        return bind;
    }

    @Test
    public void invitedManIsSubmittedWithScreenshotForReview() throws Exception {
        // Created before the login, so it is a separate account whose id is typed below.
        AccountApi.Account man = account(1);
        InvitationBindingActivity bind = bindingScreen();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = bind.findViewById(R.id.rv_photo);
        assertTrue(AppRun.until(() -> photos.findViewHolderForAdapterPosition(0) != null));
        AppRun.tap(photos.findViewHolderForAdapterPosition(0).itemView);
        ShadowActivity shadow = shadowOf(bind);
        assertTrue(AppRun.until(() -> shadow.peekNextStartedActivityForResult() != null));
        // The pending request's intent is needed so the reply reaches the same request, as the
        // picker's would.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "invite.jpg");
        // A real 64×80 black JPEG, so the app gets an image it can decode and compress.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 80, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The picker's reply: the photo path as a one-item string list under selectItems.
        Intent data = new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Collections.singletonList(photo.getPath())));
        data.setExtrasClassLoader(null);
        shadow.receiveResult(picker, Activity.RESULT_OK, data);
        // compressed and uploaded to the OSS bucket, then shown in its slot
        assertTrue(AppRun.until(() -> photos.getAdapter().getItemViewType(0) == 1));

        EditText male = bind.findViewById(R.id.et_user_id_male);
        male.setText(String.valueOf(man.id));
        AppRun.tap(bind.findViewById(R.id.iv_submit));
        shown(InviteConfirmDialog.class);
        // After the confirm dialog the form is reset: the man's id is empty and slot 0 is back to
        // view type 0.
        assertEquals("", male.getText().toString());
        assertEquals(0, photos.getAdapter().getItemViewType(0));
        RecyclerView records = bind.findViewById(R.id.rv_audit_records);
        assertTrue(AppRun.until(() -> records.findViewHolderForAdapterPosition(0) != null));
        // The first audit record must show the submitted man's id as "ID:" plus the id, with a
        // pending status.
        assertEquals("ID:" + man.id, ((TextView) records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals("审核中", ((TextView) records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void bindWithEmptyIdAsksForIt() throws Exception {
        InvitationBindingActivity bind = bindingScreen();
        // Counted before the tap; with the id empty, the app only shows a toast and the server's
        // bind/user count must not move.
        int submitted = server.calls("bind/user");
        AppRun.tap(bind.findViewById(R.id.iv_submit));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("请输入男用户ID")));
        assertEquals(submitted, server.calls("bind/user"));
    }

    @Test
    public void inviterIsBoundByCodeOnlyOnce() throws Exception {
        // Created before main(1), so the inviter is not the logged-in man.
        AccountApi.Account inviter = account(0);
        MainActivity main = main(1);
        // Started with null extras; AppRun.open then returns that screen.
        InvitationManActivity.toActivity(main, null);
        InvitationManActivity screen = AppRun.open(main, InvitationManActivity.class);
        ((EditText) screen.findViewById(R.id.ed_code)).setText(String.valueOf(inviter.id));
        AppRun.tap(screen.findViewById(R.id.tv_sure));
        // On success the screen finishes, and me.invitedBy must hold the inviter's id.
        assertTrue(AppRun.until(screen::isFinishing));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("绑定成功")));
        assertEquals(inviter.id, me.invitedBy);

        // a second inviter is refused and the screen stays
        InvitationManActivity.toActivity(main, null);
        InvitationManActivity again = AppRun.open(main, InvitationManActivity.class);
        ((EditText) again.findViewById(R.id.ed_code)).setText(account(0).inviteCode);
        // The new inviter's code is refused, so invitedBy keeps the first inviter and the screen
        // stays open.
        AppRun.tap(again.findViewById(R.id.tv_sure));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("您已绑定过邀请人")));
        assertFalse(again.isFinishing());
        assertEquals(inviter.id, me.invitedBy);
    }
}
