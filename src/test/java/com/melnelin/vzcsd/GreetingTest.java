package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.melnelin.vzcsd.dialog.MaleOnlineDialog;
import com.melnelin.vzcsd.eventbean.ChatAutoBean;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.message.activity.EditVideoSHActivity;
import com.melnelin.vzcsd.ui.message.activity.HelloImageActivity;
import com.melnelin.vzcsd.ui.message.activity.SayHelloSettingActivity;
import com.melnelin.vzcsd.utils.RouterChainUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.ApiConfig;
import io.rong.imlib.RongIMClient;
import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;
import vzcsd.server.ChatApi;

/** The greeting settings and the online-user popup that greets with them. */
@RunWith(RobolectricTestRunner.class)
public class GreetingTest {

    private AppServer server;
    private ChatApi chat;
    private Application app;
    private MainActivity main;
    /**
     * Her account id; the popup test waits until the server counts it online.
     */
    private int me;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        chat = server.chat();
        app = RuntimeEnvironment.getApplication();
        RongIMClient.reset();
        // a verified woman's stored login; the launch screen opens the main screen, which signs her in to RTM
        AccountApi.Account account = server.accounts().create();
        account.nickName = "测试";
        account.birthday = "1995-05-05";
        account.fixProfile = 0;
        account.realPerson = 1;
        AppRun.storeLogin(account);
        me = account.id;
        // the home tab's batch greeting button pulses for ever
        ShadowChoreographer.setPaused(true);
        main = AppRun.main();
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    private SayHelloSettingActivity openSettings() {
        // The router starts the settings screen from main, and AppRun.open then returns it as a
        // SayHelloSettingActivity.
        RouterChainUtil.parseChain(main, "in://sayHelloSetting", null);
        return AppRun.open(main, SayHelloSettingActivity.class);
    }

    /**
     * Depth-first search for the first EditText under the view, or null if there is none; it
     * reaches the text-greeting dialog's input without looking up an id.
     */
    private static EditText editTextIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void addTextGreeting(SayHelloSettingActivity settings, String text) {
        AppRun.tap(settings.findViewById(R.id.rrl_text));
        // The tap opens an AlertDialog, taken here as the latest dialog; its field is filled and
        // the positive button confirms the greeting.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editTextIn(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void textAndPictureGreetingsAreSaved() throws Exception {
        SayHelloSettingActivity settings = openSettings();
        TextView text = settings.findViewById(R.id.stv_hello_text), picture = settings.findViewById(R.id.stv_hello_picture);
        // 去设置 is the label shown while nothing is stored; once one greeting is saved it reads
        // 已设置1.
        assertTrue(AppRun.until(() -> "去设置".equals(picture.getText().toString())));
        addTextGreeting(settings, "你好，交个朋友吧");
        assertTrue(AppRun.until(() -> "已设置1".equals(text.getText().toString())));

        AppRun.tap(settings.findViewById(R.id.rrl_pic));
        Intent intent = AppRun.nextStarted(settings);
        assertEquals(HelloImageActivity.class.getName(), intent.getComponent().getClassName());
        HelloImageActivity images = AppRun.launch(HelloImageActivity.class, intent);
        RecyclerView slots = images.findViewById(R.id.rv_list);
        assertTrue(AppRun.until(() -> slots.findViewHolderForAdapterPosition(0) != null));
        // Camera and storage permissions are granted before the slot is tapped, and the next
        // assert expects the tap to start the image picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.tap(slots.findViewHolderForAdapterPosition(0).itemView);
        ShadowActivity shadow = shadowOf(images);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(app.getCacheDir(), "hello.jpg");
        // A real 64 by 80 JPEG is written so that the compression step has an image to read.
        ImageIO.write(new BufferedImage(64, 80, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The result carries the file path under selectItems, the key read back from the picker's
        // result.
        Intent data = new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Collections.singletonList(photo.getPath())));
        data.setExtrasClassLoader(null);
        shadow.receiveResult(picker, Activity.RESULT_OK, data);
        // compressed, uploaded to the OSS bucket, then saved; the settings screen reloads
        assertTrue(AppRun.until(() -> "已设置1".equals(picture.getText().toString())));
        // Slot 0's delete icon shows once the picture is stored.
        assertTrue(AppRun.until(() -> slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).getVisibility() == View.VISIBLE));

        // a replacement the storage refuses: the old picture was deleted as it was picked, and its slot is empty again
        String secret = ApiConfig.cloudAccessSecret;
        // With a wrong credential the storage refuses the upload; the finally block restores the
        // value so later steps and tests upload normally.
        ApiConfig.cloudAccessSecret = "not-the-secret";
        try {
            AppRun.tap(slots.findViewHolderForAdapterPosition(0).itemView);
            // The same photo result is delivered again as the replacement.
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
            assertTrue(AppRun.until(() -> ShadowToast.showedToast("图片上传失败")));
        } finally {
            ApiConfig.cloudAccessSecret = secret;
        }
        // After the refused upload, slot 0 shows no delete icon, so the earlier picture is gone as
        // well.
        assertTrue(AppRun.until(() -> slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).getVisibility() != View.VISIBLE));
    }

    /** Picks a video for the editor, as the picker hands it back. */
    private void pickVideo(EditVideoSHActivity editor) throws Exception {
        // Taps the empty video area, then answers the picker request it started with a 64-byte
        // file of zeros, passed under selectItems.
        AppRun.tap(editor.findViewById(R.id.rl_no_select_pic));
        ShadowActivity shadow = shadowOf(editor);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        File clip = new File(app.getCacheDir(), "hello.mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[64]);
        Intent data = new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Collections.singletonList(clip.getPath())));
        data.setExtrasClassLoader(null);
        shadow.receiveResult(picker, Activity.RESULT_OK, data);
    }

    /** A video picked with none stored can be deleted again before its upload is saved; one the storage refuses is not shown. */
    @Test
    public void videoGreetingPickedThenDeleted() throws Exception {
        SayHelloSettingActivity settings = openSettings();
        TextView video = settings.findViewById(R.id.stv_hello_video);
        assertTrue(AppRun.until(() -> "去设置".equals(video.getText().toString())));
        AppRun.tap(settings.findViewById(R.id.rrl_video));
        EditVideoSHActivity editor = AppRun.launch(EditVideoSHActivity.class, AppRun.nextStarted(settings));
        String secret = ApiConfig.cloudAccessSecret;
        ApiConfig.cloudAccessSecret = "not-the-secret";
        try {
            pickVideo(editor);
            // The 上传失败 toast confirms that the storage refused the upload.
            assertTrue(AppRun.until(() -> ShadowToast.showedToast("上传失败")));
        } finally {
            ApiConfig.cloudAccessSecret = secret;
        }
        // After the failure the empty-pick area shows again and the status label stays hidden.
        assertTrue(AppRun.until(() -> editor.findViewById(R.id.rl_no_select_pic).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, editor.findViewById(R.id.tv_status).getVisibility());

        // A second pick, with the credential restored, is deleted straight away, and the
        // empty-pick area shows again.
        pickVideo(editor);
        AppRun.tap(editor.findViewById(R.id.stv_delete_select_image));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_no_select_pic).getVisibility());
    }

    /** The video editor opened without the settings' greeting still saves its upload, and the settings reload. */
    @Test
    public void videoEditorWithoutGreetingSavesItsUpload() throws Exception {
        SayHelloSettingActivity settings = openSettings();
        TextView video = settings.findViewById(R.id.stv_hello_video);
        assertTrue(AppRun.until(() -> "去设置".equals(video.getText().toString())));
        // Launched from a bare intent rather than the one the settings started, so it gets no
        // greeting extras; the settings screen must still reach 已设置1 after the pick.
        EditVideoSHActivity editor = AppRun.launch(EditVideoSHActivity.class, new Intent(app, EditVideoSHActivity.class));
        pickVideo(editor);
        assertTrue(AppRun.until(() -> "已设置1".equals(video.getText().toString())));
    }

    /** The popup MainActivity shows her when this man comes online (the server's msg_online_tip), other than the one given. */
    private MaleOnlineDialog onlinePopup(int man, Dialog before) {
        // The man goes online here and offline again before returning, so a later call with the
        // same man announces a fresh arrival.
        server.callApi().online(man, true);
        // A one-slot array, because the lambda can only capture effectively final locals.
        MaleOnlineDialog[] shown = new MaleOnlineDialog[1];
        // the home tab's own popups may show over it
        assertTrue(AppRun.until(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // The last showing match wins; excluding before keeps an earlier popup that is
                // still in the shown list from matching again.
                if (dialog instanceof MaleOnlineDialog && dialog != before && dialog.isShowing()) shown[0] = (MaleOnlineDialog) dialog;
            }
            return shown[0] != null;
        }));
        server.callApi().online(man, false);
        return shown[0];
    }

    @Test
    public void onlineUserPopupGreetsWithTheSettings() {
        // The server must count her online before the man's arrival is announced.
        assertTrue(AppRun.until(() -> server.callApi().isOnline(String.valueOf(me))));
        int ajie = chat.byIm("100004").id;
        MaleOnlineDialog popup = onlinePopup(ajie, null);
        AppRun.tap(popup.findViewById(R.id.tv_btn));
        // nothing set yet: the settings open
        SayHelloSettingActivity settings = AppRun.open(main, SayHelloSettingActivity.class);
        assertTrue(AppRun.until(() -> !popup.isShowing()));
        addTextGreeting(settings, "你好呀");
        TextView text = settings.findViewById(R.id.stv_hello_text);
        assertTrue(AppRun.until(() -> "已设置1".equals(text.getText().toString())));

        // Passing the first popup means only a newly shown one is returned.
        MaleOnlineDialog again = onlinePopup(ajie, popup);
        AppRun.tap(again.findViewById(R.id.tv_btn));
        Intent intent = AppRun.nextStarted(main);
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(String.valueOf(ajie), intent.getStringExtra("im_account"));
        // the greetings the chat sends as it opens
        java.util.List<ChatAutoBean> auto = (java.util.List<ChatAutoBean>) intent.getExtras().get("auto_bean");
        assertEquals(1, auto.size());
        assertEquals("text", auto.get(0).getMsg_type());
        assertEquals("你好呀", auto.get(0).getContent());
    }
}
