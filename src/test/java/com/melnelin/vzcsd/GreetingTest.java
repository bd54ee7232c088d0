package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.melnelin.vzcsd.bean.message.MaleOnline;
import com.melnelin.vzcsd.dialog.MaleOnlineDialog;
import com.melnelin.vzcsd.eventbean.ChatAutoBean;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.message.activity.HelloImageActivity;
import com.melnelin.vzcsd.ui.message.activity.SayHelloSettingActivity;
import com.melnelin.vzcsd.utils.RouterChainUtil;
import com.melnelin.vzcsd.utils.Shareds;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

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

import io.rong.imlib.RongIMClient;
import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;
import vzcsd.server.ChatApi;

/** J33 the greeting settings, J34 the online-user popup that greets with them. */
@RunWith(RobolectricTestRunner.class)
public class GreetingTest {

    private AppServer server;
    private ChatApi chat;
    private Application app;
    private MainActivity main;
    private int me;

    @Before
    public void setUp() {
        server = AppRun.start();
        chat = server.chat();
        app = RuntimeEnvironment.getApplication();
        RongIMClient.reset();
        // the launch of a logged-in install fetches the init settings: OSS bucket and keys, service accounts
        Shareds.getInstance().setUserId(1);
        SplashActivity splash = AppRun.launch(SplashActivity.class);
        assertTrue(AppRun.until(splash::isFinishing));
        shadowOf(app).clearNextStartedActivities();
        Shareds.getInstance().setUserId(0);
        // a man's account, logged in with WeChat
        String openid = "wx-greet-" + System.nanoTime();
        AccountApi.Account account = server.accounts().create();
        account.social.put("weixin", openid);
        account.gender = 1;
        account.fixProfile = 0;
        UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", openid));
        LoginUserActivity landing = AppRun.launch(LoginUserActivity.class);
        AppRun.tap(landing.findViewById(R.id.iv_check));
        AppRun.tap(landing.findViewById(R.id.tv_wechat));
        assertTrue(AppRun.until(() -> Shareds.getInstance().getUserId() != 0));
        AppRun.nextStarted(landing);
        me = account.id;
        // the home tab offers this man a batch greeting, whose button pulses for ever
        ShadowChoreographer.setPaused(true);
        main = AppRun.launch(MainActivity.class);
    }

    @After
    public void tearDown() {
        UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, null);
        AppRun.closeAll();
    }

    private SayHelloSettingActivity openSettings() {
        RouterChainUtil.parseChain(main, "in://sayHelloSetting", null);
        Intent intent = AppRun.nextStarted(main);
        assertEquals(SayHelloSettingActivity.class.getName(), intent.getComponent().getClassName());
        return AppRun.launch(SayHelloSettingActivity.class, intent);
    }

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
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editTextIn(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void textAndPictureGreetingsAreSaved() throws Exception {
        SayHelloSettingActivity settings = openSettings();
        TextView text = settings.findViewById(R.id.stv_hello_text), picture = settings.findViewById(R.id.stv_hello_picture);
        assertTrue(AppRun.until(() -> "去设置".equals(picture.getText().toString())));
        addTextGreeting(settings, "你好，交个朋友吧");
        assertTrue(AppRun.until(() -> "已设置1/5".equals(text.getText().toString())));

        AppRun.tap(settings.findViewById(R.id.rrl_pic));
        Intent intent = AppRun.nextStarted(settings);
        assertEquals(HelloImageActivity.class.getName(), intent.getComponent().getClassName());
        HelloImageActivity images = AppRun.launch(HelloImageActivity.class, intent);
        RecyclerView slots = images.findViewById(R.id.rv_list);
        assertTrue(AppRun.until(() -> slots.findViewHolderForAdapterPosition(0) != null));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.tap(slots.findViewHolderForAdapterPosition(0).itemView);
        ShadowActivity shadow = shadowOf(images);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(app.getCacheDir(), "hello.jpg");
        ImageIO.write(new BufferedImage(64, 80, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Intent data = new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Collections.singletonList(photo.getPath())));
        data.setExtrasClassLoader(null);
        shadow.receiveResult(picker, Activity.RESULT_OK, data);
        // compressed, uploaded to the OSS bucket, then saved; the settings screen reloads
        assertTrue(AppRun.until(() -> "已设置1/8".equals(picture.getText().toString())));
        assertTrue(AppRun.until(() -> slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).getVisibility() == View.VISIBLE));
    }

    @Test
    public void onlineUserPopupGreetsWithTheSettings() {
        int qingtian = chat.byIm("100002").id;
        MaleOnline online = new Gson().fromJson("{\"user_id\":\"" + qingtian + "\",\"nick_name\":\"晴天\"}", MaleOnline.class);
        MaleOnlineDialog popup = new MaleOnlineDialog(main, online);
        popup.show();
        AppRun.tap(popup.findViewById(R.id.tv_btn));
        // nothing set yet: the settings open
        assertEquals(SayHelloSettingActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
        assertTrue(AppRun.until(() -> !popup.isShowing()));

        SayHelloSettingActivity settings = AppRun.launch(SayHelloSettingActivity.class);
        addTextGreeting(settings, "你好呀");
        TextView text = settings.findViewById(R.id.stv_hello_text);
        assertTrue(AppRun.until(() -> "已设置1/5".equals(text.getText().toString())));

        MaleOnlineDialog again = new MaleOnlineDialog(main, online);
        again.show();
        AppRun.tap(again.findViewById(R.id.tv_btn));
        Intent intent = AppRun.nextStarted(main);
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(String.valueOf(qingtian), intent.getStringExtra("im_account"));
        // the greetings the chat sends as it opens
        java.util.List<ChatAutoBean> auto = (java.util.List<ChatAutoBean>) intent.getExtras().get("auto_bean");
        assertEquals(1, auto.size());
        assertEquals("text", auto.get(0).getMsg_type());
        assertEquals("你好呀", auto.get(0).getContent());
    }
}
