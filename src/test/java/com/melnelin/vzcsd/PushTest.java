/*
 * Tests, under Robolectric, that a push-click broadcast leads to the message tab and then to the
 * chat it names. They also check that the launch screen tags a launch carrying an rc extra, that
 * the keep-alive service leaves the foreground, and that analytics events wait for consent. setUp
 * starts the server from AppRun.start and keeps its chat side, and tearDown clears the faked
 * WeChat answer before AppRun.closeAll. The nested shadow swaps the analytics SDK's event call for
 * a recorder, which the consent test compares against.
 */
package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.message.fragment.MessageFragment;
import com.melnelin.vzcsd.utils.GohnsonService;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.UmEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowService;

import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;
import io.rong.push.notification.PushMessageReceiver;
import vzcsd.server.ChatApi;

/** Push clicks, the keep-alive service, analytics only after consent. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** What the app hands the analytics SDK; the served SDK would send it to its service. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Static, so it collects across every call made while the shadow is installed; the consent
         * test empties it before use.
         */
        static final List<String> events = new ArrayList<>();

        /**
         * Each call appends the event id and the map's activityName value joined by a space, for
         * example the login success id, a space and the login activity name; a map without that
         * key records the text null.
         */
        @Implementation
        protected static void onEventObject(Context context, String eventId, Map<String, Object> map) {
            events.add(eventId + " " + map.get("activityName"));
        }
    }

    /**
     * The chat side of the server started for each test, used to find IM accounts and send
     * messages.
     */
    private ChatApi chat;

    @Before
    public void setUp() {
        chat = AppRun.start().chat();
        RongIMClient.reset();
    }

    @After
    public void tearDown() {
        // Clears the WeChat answer that logIn sets, so a later WeChat login in another test does
        // not get it.
        UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, null);
        AppRun.closeAll();
    }

    /** A WeChat login on the landing page; the main screen it opens is left to the test. */
    private int logIn(LoginUserActivity landing) {
        // The openid is built from System.nanoTime on each call, so no two calls hand the same
        // openid.
        UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-push-" + System.nanoTime()));
        // The check view is tapped before the WeChat button, and the login counts as done only
        // once Shareds holds a nonzero user id.
        AppRun.tap(landing.findViewById(R.id.iv_check));
        AppRun.tap(landing.findViewById(R.id.tv_wechat));
        assertTrue(AppRun.until(() -> Shareds.getInstance().getUserId() != 0));
        // Consumes the screen the landing page starts, so the caller's next nextStarted sees only
        // later starts.
        AppRun.nextStarted(landing);
        return Shareds.getInstance().getUserId();
    }

    @Test
    public void pushClickOpensMessageTabAndTheChatItNames() throws Exception {
        // The stored login of account 1, and the id of IM account 100001, the sender of the
        // message the push describes.
        int me = AppRun.storeLogin(1).id;
        int xiaoyu = chat.byIm("100001").id;
        ShadowChoreographer.setPaused(true);
        MainActivity home = AppRun.main();
        // Starting off the message tab lets the later isMsgIndex check show that the push intent
        // switched it.
        assertFalse(home.isMsgIndex());
        chat.send(xiaoyu, me, TextMessage.obtain("你好呀"));

        // the IM SDK's push service broadcasts the click of its notification to the app
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app, and pushData carries the IM id that the
        // chat intent is checked against at the end.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_CLICKED).setPackage(app.getPackageName())
                .putExtra("pushContent", "小雨: 你好呀").putExtra("pushData", "100001"));
        Intent opened = AppRun.nextStarted(home);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("rong", opened.getStringExtra("scheme"));
        assertEquals("100001", opened.getStringExtra("pushData"));
        // Tested as a bit mask because other flags may be set; an activity started from a
        // receiver's non-activity context needs the new-task flag.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The receiver's intent is launched as it stands, so only its extras can put the new main
        // screen on the message tab.
        MainActivity main = AppRun.launch(MainActivity.class, opened);
        assertTrue(main.isMsgIndex());
        // A one-element array, because the lambda may only capture effectively final locals but
        // must hand the found list back out.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(AppRun.until(() -> {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                if (tab instanceof MessageFragment && tab.getView() != null) {
                    list[0] = tab.getView().findViewById(R.id.rv_list);
                }
            }
            // Polls until the message fragment has a view and row 3 is bound and named 小雨; an
            // unbound row makes findViewHolderForAdapterPosition return null.
            return list[0] != null && list[0].findViewHolderForAdapterPosition(3) != null
                    && "小雨".equals(((TextView) list[0].findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_name)).getText().toString());
        }));
        RecyclerView rows = list[0];
        AppRun.tap(rows.findViewHolderForAdapterPosition(3).itemView);
        Intent chatIntent = AppRun.nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        // The chat opened from the row carries the same IM id the push named.
        assertEquals("100001", chatIntent.getStringExtra("im_account"));
    }

    @Test
    public void splashMarksRongLaunchOnlyWithRcExtra() {
        // A stored user id, so the launch screen moves on to the main screen in both launches.
        Shareds.getInstance().setUserId(1);
        SplashActivity plain = AppRun.launch(SplashActivity.class);
        // Without the rc extra the next intent has no scheme extra at all.
        assertNull(AppRun.nextStarted(plain).getStringExtra("scheme"));
        // Only the presence of the rc extra changes the outcome checked here; its JSON names
        // target 100001.
        Intent fromPush = new Intent().putExtra("rc", "{\"conversationType\":\"1\",\"targetId\":\"100001\"}");
        SplashActivity splash = AppRun.launch(SplashActivity.class, fromPush);
        Intent next = AppRun.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rong", next.getStringExtra("scheme"));
    }

    @Test
    public void keepAliveServiceEntersAndLeavesForeground() throws Exception {
        AppRun.storeLogin(1);
        ShadowChoreographer.setPaused(true);
        MainActivity main = AppRun.main();
        // The main screen starts the keep-alive service itself, and the intent it used is replayed
        // to build the service.
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(GohnsonService.class.getName(), started.getComponent().getClassName());

        ServiceController<GohnsonService> controller = Robolectric.buildService(GohnsonService.class, started).create();
        GohnsonService service = controller.get();
        // onStartCommand is called by hand with start id 1; START_STICKY asks the system to
        // recreate the service after it is killed.
        assertEquals(Service.START_STICKY, service.onStartCommand(started, 0, 1));
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is looked up by the id the service registered; minimum importance and no
        // badge keep it out of sight.
        NotificationChannel channel = manager.getNotificationChannel("CHANNEL_ONE_ID");
        assertEquals(NotificationManager.IMPORTANCE_MIN, channel.getImportance());
        assertFalse(channel.canShowBadge());
        // it leaves the foreground at once and takes its notification with it
        ShadowService shadow = shadowOf(service);
        assertTrue(shadow.isForegroundStopped());
        assertTrue(shadow.getNotificationShouldRemoved());
        // No notification is left posted in the shadow manager.
        assertEquals(0, shadowOf(manager).size());
        // Destroyed here so the service does not outlive the test.
        controller.destroy();
    }

    @Test
    @Config(shadows = ShadowMobclickAgent.class, instrumentedPackages = "com.umeng.analytics")
    public void noEventLeavesBeforeConsent() {
        // Emptied first, so nothing recorded earlier can make the list non-empty.
        ShadowMobclickAgent.events.clear();
        SplashActivity splash = AppRun.launch(SplashActivity.class);
        // Waits for the consent dialog the launch screen shows.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null));
        // a screen's event while the protocol dialog still waits for consent
        UmEvent.onEventObject(UmEvent.LOGIN_REGUST, UmEvent.LOGIN_ACTIVITY_NAME, UmEvent.LOGIN_REGUST_NAME);
        assertTrue(ShadowMobclickAgent.events.isEmpty());

        // Agreeing brings up a second dialog, whose confirm button is awaited before it is tapped.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        AppRun.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        logIn(AppRun.open(splash, LoginUserActivity.class));
        // Exactly one event after consent, the login success; the registration event sent before
        // consent never reaches the SDK.
        assertEquals(Collections.singletonList(UmEvent.LOGIN_SUCCESS + " " + UmEvent.LOGIN_ACTIVITY_NAME), ShadowMobclickAgent.events);
    }
}
