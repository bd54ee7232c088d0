package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import android.app.Dialog;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.bean.message.CallBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.bean.home.ItemUserInfoBean;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.callhelper.AgoraFaceBeautyHelper;
import com.melnelin.vzcsd.callhelper.CallConstants;
import com.melnelin.vzcsd.dialog.FastMatchPhoneDialog;
import com.melnelin.vzcsd.dialog.IdentityDialog;
import com.melnelin.vzcsd.ui.face.FaceSettingsActivity;
import com.melnelin.vzcsd.ui.fastMatch.CallBeanHolder;
import com.melnelin.vzcsd.ui.fastMatch.FastMatchActivity;
import com.melnelin.vzcsd.ui.fllowCall.FllowHeartCallActivity;
import com.melnelin.vzcsd.ui.me.activity.ChargeSettingActivity;
import com.melnelin.vzcsd.utils.RouterChainUtil;
import com.melnelin.vzcsd.dialog.PayDialog;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.message.fragment.MessageFragment;
import com.melnelin.vzcsd.ui.message.presenter.ChatPresenter;
import com.melnelin.vzcsd.ui.video.VideoCallActivity;
import com.melnelin.vzcsd.ui.voice.CallFloatWindow;
import com.melnelin.vzcsd.ui.voice.RongCallManager;
import com.melnelin.vzcsd.ui.voice.SoundCallActivity;
import com.melnelin.vzcsd.utils.Shareds;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.config.ApiConfig;
import io.rong.imlib.RongIMClient;
import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;
import vzcsd.server.CallApi;

/** J30/J38/J40/J41 calls from a chat, J39 an incoming call, over the server replacement's call service. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    private AppServer server;
    private CallApi calls;
    private AccountApi.Account me;
    /** 晴天 of the server's data file, a woman: the man who calls her pays her price. */
    private AccountApi.Account qingtian;
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppRun.start();
        calls = server.callApi();
        RongIMClient.reset();
        // what the launch flow does once the protocol is accepted
        MyApplication.getInstance().initSDK();
        ApiConfig.userCity = "kefu_msg";
        ApiConfig.userBirthday = "system_push";
        qingtian = server.chat().byIm("100002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-call-" + System.nanoTime()));
        LoginUserActivity landing = AppRun.launch(LoginUserActivity.class);
        AppRun.tap(landing.findViewById(R.id.iv_check));
        AppRun.tap(landing.findViewById(R.id.tv_wechat));
        assertTrue(AppRun.until(() -> Shareds.getInstance().getUserId() != 0));
        AppRun.nextStarted(landing);
        me = server.accounts().account(Shareds.getInstance().getUserId());
        me.gender = 1;
        main = AppRun.launch(MainActivity.class);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        assertTrue(AppRun.until(() -> RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED));
    }

    @After
    public void tearDown() {
        UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, null);
        calls.online(qingtian.id, false);
        AgoraCallManager.getInstance().resetData();
        AppRun.closeAll();
    }

    private ChatActivity openChat(AccountApi.Account user) {
        ChatActivity screen = AppRun.launch(ChatActivity.class, new Intent().putExtra("im_account", String.valueOf(user.id)));
        ChatPresenter presenter = ReflectionHelpers.getField(screen, "mPresenter");
        assertTrue(AppRun.until(() -> presenter.getChatBean() != null));
        return screen;
    }

    /** Taps a chat's call button and opens the call screen the app starts. */
    private <T extends Activity> T call(ChatActivity chat, int button, Class<T> screen) {
        AppRun.tap(chat.findViewById(button));
        return AppRun.open(chat, screen);
    }

    @Test
    public void videoCallFromChatIsAnsweredChargedAndRecorded() {
        me.coins = 100;
        calls.online(qingtian.id, true);
        ChatActivity chat = openChat(qingtian);
        VideoCallActivity screen = call(chat, R.id.btn_call_video, VideoCallActivity.class);
        assertEquals(0, AgoraCallManager.getInstance().getCallState());
        calls.answerAs(qingtian.id, true);
        // she joins the channel: the call runs and its first minute is charged at her video price
        assertTrue(AppRun.until(() -> AgoraCallManager.getInstance().getUid() == qingtian.id));
        assertEquals(1, AgoraCallManager.getInstance().getCallState());
        CallApi.Call running = calls.current(me.id);
        calls.charge(running, running.answeredAt + 61_000);
        assertEquals(100 - 2 * calls.price(qingtian.id, 1), me.coins);
        // hang up: the server ends the call and keeps its record; the chat gets the call record message
        AppRun.tap(screen.findViewById(R.id.iv_calling_stop));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        assertTrue(AppRun.until(() -> calls.records.size() == 1 && screen.isFinishing()));
        assertNull(calls.current(me.id));
        assertEquals(2, calls.records.get(0).minutesCharged);
        assertTrue(AppRun.until(() -> !server.chat().objectNames(me.id, qingtian.id).isEmpty()));
    }

    @Test
    public void videoCallWithTooFewCoinsOffersFastPayAndRingsNobody() {
        me.coins = 10;
        calls.online(qingtian.id, true);
        ChatActivity chat = openChat(qingtian);
        AppRun.tap(chat.findViewById(R.id.btn_call_video));
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof PayDialog));
        assertNull(calls.current(me.id));
        assertEquals(-1, AgoraCallManager.getInstance().getCallState());
    }

    @Test
    public void refusedVoiceCallEndsTheCallScreen() {
        me.coins = 100;
        int records = calls.records.size();
        calls.online(qingtian.id, true);
        ChatActivity chat = openChat(qingtian);
        SoundCallActivity screen = call(chat, R.id.btn_call_voice, SoundCallActivity.class);
        assertEquals(0, AgoraCallManager.getInstance().getCallState());
        calls.answerAs(qingtian.id, false);
        assertTrue(AppRun.until(() -> calls.current(me.id) == null));
        assertEquals(100, me.coins);
        assertEquals(records, calls.records.size());
    }

    @Test
    public void callToAnOfflineUserFails() {
        me.coins = 100;
        ChatActivity chat = openChat(qingtian);
        AppRun.tap(chat.findViewById(R.id.btn_call_voice));
        assertTrue(AppRun.until(() -> server.calls("index/call") > 0 && calls.current(me.id) == null));
        assertFalse(AgoraCallManager.getInstance().getCallState() == 1);
    }

    @Test
    public void incomingVideoCallRingsUntilTheCallerHangsUp() {
        AccountApi.Account xiaoyu = server.chat().byIm("100001");
        // the app logs in to RTM when it first needs it; an incoming call needs the login first
        AgoraCallManager.getInstance().login(String.valueOf(me.id));
        calls.online(xiaoyu.id, true);
        assertTrue(calls.invite(xiaoyu.id, me.id, true));
        assertEquals(VideoCallActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
        assertEquals(0, AgoraCallManager.getInstance().getCallState());
        assertEquals(xiaoyu.id, AgoraCallManager.getInstance().getToUserId());
        calls.cancelAs(xiaoyu.id);
        assertTrue(AppRun.until(() -> AgoraCallManager.getInstance().getCallState() == -1));
        calls.online(xiaoyu.id, false);
    }

    @Test
    public void incomingVideoCallAnsweredJoinsTheCall() {
        AccountApi.Account xiaoyu = server.chat().byIm("100001");
        // the man answering pays her price
        me.coins = 100;
        AgoraCallManager.getInstance().login(String.valueOf(me.id));
        calls.online(xiaoyu.id, true);
        assertTrue(calls.invite(xiaoyu.id, me.id, true));
        ShadowChoreographer.setPaused(true);
        VideoCallActivity call = AppRun.open(main, VideoCallActivity.class);
        AppRun.tap(call.findViewById(R.id.fl_call_accept));
        assertTrue(AppRun.until(() -> calls.current(me.id) != null && calls.current(me.id).answeredAt > 0));
        calls.leaveAs(xiaoyu.id);
        assertTrue(AppRun.until(() -> calls.current(me.id) == null));
        calls.online(xiaoyu.id, false);
    }

    /** J44: nothing in the code opens the voice-intro window; the test opens it as RongCallManager offers it. */
    @Test
    public void voiceIntroWindowClosesFromItsButton() {
        ShadowChoreographer.setPaused(true);
        ItemUserInfoBean user = new com.google.gson.Gson().fromJson("{\"voice\":\"voice.amr\"}", ItemUserInfoBean.class);
        RongCallManager.getInstance().startPlayVoiceInWindow(main, user);
        assertTrue(CallFloatWindow.getIsShown());
        java.util.List<android.view.View> windows = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
                .extract(main.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews();
        AppRun.tap(windows.get(windows.size() - 1).findViewById(R.id.iv_voice_close));
        assertFalse(CallFloatWindow.getIsShown());
    }

    @Test
    public void fastMatchRingsTheNextHostWhenOneRefuses() {
        // a woman asks for a video match, as the home tab's nextCall does, and waits on the match screen
        AccountApi.Account ajie = server.chat().byIm("100004");
        me.gender = 0;
        me.phone = "13800001111";
        me.realPerson = 1;
        ajie.coins = 100;
        calls.online(ajie.id, true);
        int matches = server.calls("call/match");
        OkGo.<LzyResponse<CallBean>>post(ApiConfig.callMatchUrl).params("call_type", 1).execute(new JsonCallback<LzyResponse<CallBean>>(false) {
            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                CallBeanHolder.getInstance().setCallBean(response.body().data);
                AgoraCallManager.getInstance().sendVideoCall(response.body().data.getCoin(), response.body().data.getUser_info(), CallConstants.CALL_SOURCE);
                FastMatchActivity.toActivity(1, false, response.body().data.getTip());
            }
        });
        FastMatchActivity waiting = AppRun.open(main, FastMatchActivity.class);
        assertTrue(AppRun.until(() -> calls.current(me.id) != null && AgoraCallManager.getInstance().getLocalInvitation() != null));
        // he refuses: the screen asks for the next match at once; he accepts that one and the call opens
        calls.answerAs(ajie.id, false);
        assertTrue(AppRun.until(() -> server.calls("call/match") == matches + 2 && calls.current(me.id) != null
                && AgoraCallManager.getInstance().getLocalInvitation() != null));
        calls.answerAs(ajie.id, true);
        assertEquals(VideoCallActivity.class.getName(), AppRun.nextStarted(waiting).getComponent().getClassName());
        assertTrue(AppRun.until(() -> AgoraCallManager.getInstance().getUid() == ajie.id));
        calls.online(ajie.id, false);
    }

    @Test
    public void fastMatchWithoutPhoneAsksToBindOne() {
        me.gender = 0;
        FastMatchActivity waiting = AppRun.launch(FastMatchActivity.class);
        ReflectionHelpers.callInstanceMethod(waiting, "nextCall");
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof FastMatchPhoneDialog));
    }

    @Test
    public void menWaitForAHostsCallOnTheHeartCallScreen() {
        AccountApi.Account xiaoyu = server.chat().byIm("100001");
        FllowHeartCallActivity.toActivity(1, false);
        FllowHeartCallActivity waiting = AppRun.open(main, FllowHeartCallActivity.class);
        // a host matched to him calls: the waiting screen closes and the call rings
        calls.online(xiaoyu.id, true);
        assertTrue(calls.invite(xiaoyu.id, me.id, true));
        assertTrue(AppRun.until(waiting::isFinishing));
        assertEquals(VideoCallActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
        calls.cancelAs(xiaoyu.id);
        calls.online(xiaoyu.id, false);
    }

    @Test
    public void priceSettingFromItsLinkSetsTheVoicePrice() {
        me.realPerson = 1;
        // a host sets her prices: the screen hides the call switches from men
        me.gender = 0;
        com.melnelin.vzcsd.bean.login.LoginBean.UserInfoBean info = Shareds.getInstance().getMyInfo();
        info.setCharm_value("100");
        info.setGender(0);
        Shareds.getInstance().setMyInfo(info);
        RouterChainUtil.parseChain(main, "in://myPriceSetting", null);
        ChargeSettingActivity screen = AppRun.open(main, ChargeSettingActivity.class);
        assertTrue(AppRun.until(() -> server.calls("coin/set/detail") >= 5));
        AppRun.tap(screen.findViewById(R.id.layout_call));
        assertTrue(AppRun.until(() -> server.calls("call/permit") == 1 && Shareds.getInstance().getMyInfo().getCall_permit() == 1));
        AppRun.tap(screen.findViewById(R.id.layout_call_money));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) find(picker.getWindow().getDecorView(), android.widget.NumberPicker.class)).setValue(2);
        AppRun.tap(findText(picker.getWindow().getDecorView(), "确定"));
        assertTrue(AppRun.until(() -> calls.price(me.id, 0) == 50));
    }

    @Test
    public void priceSettingNeedsIdentityVerification() {
        RouterChainUtil.parseChain(main, "in://myPriceSetting", null);
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof IdentityDialog));
    }

    @Test
    public void beautySettingsOpenFromTheirLinkWithBeautyOffWithoutLicence() {
        RouterChainUtil.parseChain(main, "in://faceSetting", null);
        AppRun.open(main, FaceSettingsActivity.class);
        // the camera preview runs; no licence was granted, so no beauty filter is applied
        assertTrue(AppRun.until(() -> AgoraCallManager.getInstance().getRtcEngine() != null));
        assertFalse(AgoraFaceBeautyHelper.getInstance().isOpenBeauty());
    }

    private static android.view.View find(android.view.View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static android.view.View findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
