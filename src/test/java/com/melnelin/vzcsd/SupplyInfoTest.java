/*
 * Drives the profile-completion screen under Robolectric against the AppServer fake. Each test
 * registers a fresh WeChat login through the landing page, fills the screen's fields and submits,
 * then checks the server-side account that register looked up. The Gallery provider is installed
 * under MediaStore's authority in setUp, so the photo that galleryPhoto writes reaches the image
 * picker's grid. pickAvatar then walks the picker and crop screens and returns the crop's file
 * path. register must run before anything reads account, and tearDown clears the WeChat test info
 * and the login state.
 */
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
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.cropimage.SingleCropActivity;
import com.melnelin.vzcsd.ui.login.LoginState;
import com.melnelin.vzcsd.ui.login.LoginSupplyInfoActivity;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.view.DatePickerView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.ApiConfig;
import app.config.AppConstants;
import vzcsd.server.AccountApi;

/**
 * A new account completes its profile (avatar picked and cropped in the picker's screens, uploaded to OSS;
 * nickname, birthday, gender, invite code). Native graphics, as the start runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupplyInfoTest {

    /**
     * Server-side account store from AppRun.start(); the tests read profile fields and uploaded
     * objects back from it.
     */
    private AccountApi accounts;
    /**
     * Set by register; null before it runs. The assertions read the fields on this object after
     * submit, so they see what the server stored.
     */
    private AccountApi.Account account;
    private Application app;

    /** MediaStore's provider as the device's gallery fills it: the inserted rows of each content URI. */
    public static class Gallery extends ContentProvider {
        /**
         * Parallel lists: the entry at index i of uris is the URI that the row at index i of rows
         * was inserted under.
         */
        private final List<Uri> uris = new ArrayList<>();
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            uris.add(uri);
            rows.add(values);
            // Ids count all rows across every URI, so the first insert returns uri/1 and the
            // second returns uri/2, even under another URI.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are the projection, in its order. Selection, args and sort
            // order are ignored, so matching rows come out in insertion order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < rows.size(); i++) {
                // Exact URI match: rows inserted under EXTERNAL_CONTENT_URI appear only to queries
                // on that same URI.
                if (uris.get(i).equals(uri)) {
                    Object[] row = new Object[projection.length];
                    for (int c = 0; c < projection.length; c++) {
                        // A column the row lacks yields null in that cell.
                        row[c] = rows.get(i).get(projection[c]);
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is ever removed or changed, so rows only accumulate while a test runs.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // A fresh server and app run for each test; its account store is kept for the assertions.
        accounts = AppRun.start().accounts();
        app = RuntimeEnvironment.getApplication();
        // Content resolver calls on MediaStore URIs, from galleryPhoto and from the picker, reach
        // the Gallery registered here.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        // Undoes the WeChat platform info that register set for this test's openid.
        UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, null);
        LoginState.getInstance().clearData();
        AppRun.closeAll();
    }

    /** A new WeChat user logs in from the landing page of a fresh install and is sent on to complete the profile. */
    private LoginSupplyInfoActivity register(String openid) {
        // Each test passes its own openid, and the login flow below uses it.
        UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", openid));
        LoginUserActivity landing = AppRun.landing();
        // iv_check is tapped before the WeChat button; register keeps that order.
        AppRun.tap(landing.findViewById(R.id.iv_check));
        AppRun.tap(landing.findViewById(R.id.tv_wechat));
        // Login counts as done once the stored user id is non-zero; that id then keys the server's
        // account.
        assertTrue(AppRun.until(() -> Shareds.getInstance().getUserId() != 0));
        account = accounts.account(Shareds.getInstance().getUserId());
        // fixProfile 1 marks a profile still to be completed; a successful submit is expected to
        // turn it to 0.
        assertEquals(1, account.fixProfile);
        return AppRun.open(landing, LoginSupplyInfoActivity.class);
    }

    /** A click on a view that ClickUtils does not guard, after the app's pending work (ButterKnife's debouncing). */
    private static void click(View view) {
        // Idling first runs work already posted, so the click comes after it; the second idle runs
        // what the click itself posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickBirthday(Activity screen, int... date) {
        AppRun.tap(screen.findViewById(R.id.tv_birthday));
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePickerView wheels = dialog.findViewById(R.id.dateview);
        // Wheel i receives date[i]. The wheels are taken in child order, and the expected
        // birthdays read them as year, month, day: 1995, 3, 8 becomes "1995-03-08".
        for (int i = 0; i < date.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            int old = wheel.getValue();
            // setValue does not notify the wheel's listener, so the listener recorded by the
            // shadow is called by hand with the old and new values.
            wheel.setValue(date[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, date[i]);
        }
        click(dialog.findViewById(R.id.tv_sure));
    }

    /** A photo in the device's gallery, as the camera app leaves it: a JPEG file and its MediaStore row. */
    private String galleryPhoto(int width, int height) throws Exception {
        // The file name is fixed. A second call in one test would overwrite the file but add a
        // second MediaStore row.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "IMG_0001.jpg");
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // One solid colour throughout, so any crop of it keeps the same pixels.
        bitmap.eraseColor(Color.rgb(0x43, 0xA0, 0x47));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, photo.getPath());
        // DATE_ADDED is stored in seconds, hence the division of the millisecond clock by 1000.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return photo.getPath();
    }

    /** Taps the avatar, picks the gallery's photo in the picker the app opens, and has it cropped; the crop's path. */
    private String pickAvatar(Activity screen, String photo) {
        // Granted before the avatar tap, so no permission prompt stands between the tap and the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.tap(screen.findViewById(R.id.iv_head));
        ImagePickerActivity picker = AppRun.open(screen, ImagePickerActivity.class);
        // The grid is found by position: the second child of the picker's content root.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        // Exactly one cell is expected: the single row galleryPhoto inserted.
        assertTrue(AppRun.until(() -> grid.getChildCount() == 1));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppRun.returnResult(screen, picker);

        SingleCropActivity crop = AppRun.open(screen, SingleCropActivity.class);
        // The crop screen must receive the original gallery path, not a copy.
        assertEquals(photo, crop.getIntent().getStringExtra(SingleCropActivity.PATH));
        AppRun.returnResult(screen, crop);
        // The crop must end with the library's own result code before its PATH extra is read.
        assertEquals(SingleCropActivity.RESULTTCODE, shadowOf(crop).getResultCode());
        return shadowOf(crop).getResultIntent().getStringExtra(SingleCropActivity.PATH);
    }

    /** The colour at the centre of what the image view shows; 0 while it shows no image. */
    private static int shownColour(ImageView view) {
        Drawable image = view.getDrawable();
        // Any drawable that is not a bitmap, or none, gives 0, which no opaque colour equals.
        if (!(image instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
        // Centre pixel; for a 64 by 80 bitmap that is (32, 40).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private void submit(Activity screen) {
        AppRun.tap(screen.findViewById(R.id.tv_complete));
    }

    private void awaitToast(String text) {
        // The message names the expected toast, so a failure shows which one never appeared.
        assertTrue("toast " + text, AppRun.until(() -> ShadowToast.showedToast(text)));
    }

    private void awaitMain(Activity screen) {
        // The screen must start MainActivity next and finish itself.
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newManUploadsAvatarAndCompletesProfile() throws Exception {
        LoginSupplyInfoActivity screen = register("wx-open-61");
        // A plain click, because ClickUtils does not guard tv_man.
        click(screen.findViewById(R.id.tv_man));
        ((EditText) screen.findViewById(R.id.ed_name)).setText("阿明");
        pickBirthday(screen, 1995, 3, 8);

        // The 64 by 80 photo is cropped, and the crop's path is kept to compare with the upload.
        String cropped = pickAvatar(screen, galleryPhoto(64, 80));
        submit(screen);
        awaitMain(screen);
        assertEquals("阿明", account.nickName);
        assertEquals(1, account.gender);
        assertEquals("1995-03-08", account.birthday);
        // A completed profile clears fixProfile to 0.
        assertEquals(0, account.fixProfile);
        byte[] uploaded = accounts.object(account.avatar);
        // The object stored under the account's avatar key holds exactly the bytes of the cropped
        // file.
        assertArrayEquals(Files.readAllBytes(Paths.get(cropped)), uploaded);
        Bitmap square = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The crop is square at the shorter side: 64 by 80 becomes 64 by 64.
        assertEquals(64, square.getWidth());
        assertEquals(64, square.getHeight());
        // The stored login still names the same account after submit.
        assertEquals(account.id, Shareds.getInstance().getUserId());
    }

    @Test
    public void serverRefusesEmptyNicknameAndUnknownInviteCode() {
        // Created before registration so that a valid invite code exists for the second submit.
        AccountApi.Account inviter = accounts.create();
        LoginSupplyInfoActivity screen = register("wx-open-63");
        click(screen.findViewById(R.id.tv_woman));
        // the woman's default avatar, as the init settings name it
        ImageView head = screen.findViewById(R.id.iv_head);
        // With no photo picked, choosing woman shows her default avatar; the check is made through
        // AppRun.until, which reads the colour again.
        assertTrue(AppRun.until(() -> shownColour(head) == Color.rgb(0xE9, 0x1E, 0x63)));
        submit(screen);
        // With both nickname and birthday empty, the birthday toast is the one shown.
        awaitToast("请选择出生日期");
        pickBirthday(screen, 1998, 12, 1);

        submit(screen);
        // With the birthday set, the empty nickname is reported next.
        awaitToast("请输入昵称");
        ((EditText) screen.findViewById(R.id.ed_name)).setText("小云");
        AppRun.tap(screen.findViewById(R.id.tv_code));
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.ed_code)).setText("ZZZZZZZ");
        click(code.findViewById(R.id.tv_sure));
        submit(screen);
        awaitToast("邀请码无效");
        // The refused submit leaves fixProfile at 1 and the screen open.
        assertEquals(1, account.fixProfile);
        assertFalse(screen.isFinishing());

        AppRun.tap(screen.findViewById(R.id.tv_code));
        ((EditText) code.findViewById(R.id.ed_code)).setText(inviter.inviteCode);
        click(code.findViewById(R.id.tv_sure));
        submit(screen);
        awaitMain(screen);
        // The accepted code links this account to the inviter.
        assertEquals(inviter.id, account.invitedBy);
        assertEquals(0, account.gender);
        // Gender 0 for woman, and no picked photo, so the stored avatar is the woman's default.
        assertEquals(AppConstants.avatarWoman, account.avatar);
    }

    @Test
    public void refusedUploadKeepsTheProfileOpen() throws Exception {
        LoginSupplyInfoActivity screen = register("wx-open-64");
        // ApiConfig's field is static and shared by all tests, so the real value is saved before
        // it is changed.
        String secret = ApiConfig.cloudAccessSecret;
        // A wrong cloud secret makes the avatar upload fail while the rest of the form stays
        // valid.
        ApiConfig.cloudAccessSecret = "not-the-secret";
        try {
            click(screen.findViewById(R.id.tv_man));
            ((EditText) screen.findViewById(R.id.ed_name)).setText("阿强");
            pickBirthday(screen, 1990, 1, 1);
            pickAvatar(screen, galleryPhoto(80, 64));
            submit(screen);
            awaitToast("头像上传失败~");
            // After the upload fails, the profile is not saved: fixProfile stays 1 and the screen
            // stays open.
            assertEquals(1, account.fixProfile);
            assertFalse(screen.isFinishing());
        } finally {
            // Restored in finally, so a failed assertion above cannot leave the wrong secret for
            // later tests.
            ApiConfig.cloudAccessSecret = secret;
        }
    }
}
