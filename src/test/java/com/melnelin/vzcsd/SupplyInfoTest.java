package com.melnelin.vzcsd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.cropimage.SingleCropActivity;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.ui.login.LoginState;
import com.melnelin.vzcsd.ui.login.LoginSupplyInfoActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.view.DatePickerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.ApiConfig;
import app.config.AppConstants;
import vzcsd.server.AccountApi;

/** J6: a new account completes its profile (avatar upload to OSS, nickname, birthday, gender, invite code). */
@RunWith(RobolectricTestRunner.class)
public class SupplyInfoTest {

    private AccountApi accounts;
    private Application app;

    @Before
    public void setUp() throws Exception {
        accounts = AppRun.start().accounts();
        app = RuntimeEnvironment.getApplication();
        // the launch of a logged-in install fetches the init settings: OSS bucket and keys, default avatars
        Shareds.getInstance().setUserId(1);
        SplashActivity splash = AppRun.launch(SplashActivity.class);
        assertTrue(AppRun.until(splash::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
        shadowOf(app).clearNextStartedActivities();
        Shareds.getInstance().setUserId(0);
    }

    @After
    public void tearDown() {
        LoginState.getInstance().clearData();
        AppRun.closeAll();
    }

    /** Logs a new phone in with an SMS code, as the login screen does, and keeps the token the app then holds. */
    private AccountApi.Account logIn(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        http.newCall(new Request.Builder().url(ApiConfig.captchaGetUrl).post(new FormBody.Builder().add("phone", phone).build()).build()).execute().close();
        http.newCall(new Request.Builder().url(ApiConfig.captchaCheckUrl).post(new FormBody.Builder().add("phone", phone)
                .add("captcha", accounts.captchaOf(phone)).build()).build()).execute().close();
        AccountApi.Account account = accounts.byPhone(phone);
        assertEquals(1, account.fixProfile);
        Shareds.getInstance().setToken(account.token);
        return account;
    }

    /** A click on a view that ClickUtils does not guard, after the app's pending work (ButterKnife's debouncing). */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickBirthday(Activity screen, int... date) {
        AppRun.tap(screen.findViewById(R.id.tv_birthday));
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePickerView wheels = dialog.findViewById(R.id.dateview);
        for (int i = 0; i < date.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            int old = wheel.getValue();
            wheel.setValue(date[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, date[i]);
        }
        click(dialog.findViewById(R.id.tv_sure));
    }

    /**
     * A result as another screen hands it back: unparcelled, its extras have no class loader yet (the app logs
     * the whole result with Gson, which cannot walk the test JVM's class loader).
     */
    private static Intent result(Intent data) {
        data.setExtrasClassLoader(null);
        return data;
    }

    /** The avatar: the picker returns a photo, the app has it cropped and shows the crop; returns the crop. */
    private File pickAvatar(Activity screen) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.tap(screen.findViewById(R.id.iv_head));
        ShadowActivity shadow = shadowOf(screen);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(app.getCacheDir(), "photo.jpg");
        ImageIO.write(new BufferedImage(64, 80, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadow.receiveResult(picker, Activity.RESULT_OK, result(new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Collections.singletonList(photo.getPath())))));
        shadowOf(Looper.getMainLooper()).idle();
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(photo.getPath(), crop.getStringExtra(SingleCropActivity.PATH));
        File cropped = new File(app.getCacheDir(), "crop.jpg");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", cropped);
        shadow.receiveResult(crop, SingleCropActivity.RESULTTCODE, result(new Intent().putExtra(SingleCropActivity.PATH, cropped.getPath())));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        return cropped;
    }

    private void submit(Activity screen) {
        AppRun.tap(screen.findViewById(R.id.tv_complete));
    }

    private void awaitToast(String text) {
        assertTrue("toast " + text, AppRun.until(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    private void awaitMain(Activity screen) {
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newManUploadsAvatarAndCompletesProfile() throws Exception {
        AccountApi.Account account = logIn("13800000601");
        LoginSupplyInfoActivity screen = AppRun.launch(LoginSupplyInfoActivity.class);
        click(screen.findViewById(R.id.tv_man));
        ((EditText) screen.findViewById(R.id.ed_name)).setText("阿明");
        pickBirthday(screen, 1995, 3, 8);

        File cropped = pickAvatar(screen);
        submit(screen);
        awaitMain(screen);
        assertEquals("阿明", account.nickName);
        assertEquals(1, account.gender);
        assertEquals("1995-03-08", account.birthday);
        assertEquals(0, account.fixProfile);
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), accounts.object(account.avatar));
        assertEquals(account.id, Shareds.getInstance().getUserId());
    }

    @Test
    public void serverRefusesEmptyNicknameAndUnknownInviteCode() throws Exception {
        AccountApi.Account inviter = logIn("13800000602");
        AccountApi.Account account = logIn("13800000603");
        LoginSupplyInfoActivity screen = AppRun.launch(LoginSupplyInfoActivity.class);
        click(screen.findViewById(R.id.tv_woman));
        submit(screen);
        awaitToast("请选择出生日期");
        pickBirthday(screen, 1998, 12, 1);

        submit(screen);
        awaitToast("请输入昵称");
        ((EditText) screen.findViewById(R.id.ed_name)).setText("小雨");
        AppRun.tap(screen.findViewById(R.id.tv_code));
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.ed_code)).setText("ZZZZZZZ");
        click(code.findViewById(R.id.tv_sure));
        submit(screen);
        awaitToast("邀请码无效");
        assertEquals(1, account.fixProfile);
        assertFalse(screen.isFinishing());

        AppRun.tap(screen.findViewById(R.id.tv_code));
        ((EditText) code.findViewById(R.id.ed_code)).setText(inviter.inviteCode);
        click(code.findViewById(R.id.tv_sure));
        submit(screen);
        awaitMain(screen);
        assertEquals(inviter.id, account.invitedBy);
        assertEquals(0, account.gender);
        assertEquals(AppConstants.avatarWoman, account.avatar);
    }

    @Test
    public void refusedUploadKeepsTheProfileOpen() throws Exception {
        AccountApi.Account account = logIn("13800000604");
        String secret = ApiConfig.cloudAccessSecret;
        ApiConfig.cloudAccessSecret = "not-the-secret";
        try {
            LoginSupplyInfoActivity screen = AppRun.launch(LoginSupplyInfoActivity.class);
            click(screen.findViewById(R.id.tv_man));
            ((EditText) screen.findViewById(R.id.ed_name)).setText("阿强");
            pickBirthday(screen, 1990, 1, 1);
            pickAvatar(screen);
            submit(screen);
            awaitToast("头像上传失败~");
            assertEquals(1, account.fixProfile);
            assertFalse(screen.isFinishing());
        } finally {
            ApiConfig.cloudAccessSecret = secret;
        }
    }
}
