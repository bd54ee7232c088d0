package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.callhelper.AgoraFaceBeautyHelper;
import com.melnelin.vzcsd.callhelper.CallConstants;
import com.melnelin.vzcsd.dialog.AuchorInviteCallDialog;
import com.melnelin.vzcsd.dialog.IdentityDialog;
import com.melnelin.vzcsd.ui.face.FaceSettingsActivity;
import com.melnelin.vzcsd.ui.fastMatch.FastMatchActivity;
import com.melnelin.vzcsd.ui.fllowCall.FllowHeartCallActivity;
import com.melnelin.vzcsd.ui.me.activity.ChargeSettingActivity;
import com.melnelin.vzcsd.utils.RouterChainUtil;
import com.melnelin.vzcsd.dialog.PayDialog;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.message.fragment.MessageFragment;
import com.melnelin.vzcsd.ui.video.VideoCallActivity;
import com.melnelin.vzcsd.ui.voice.SoundCallActivity;
import com.melnelin.vzcsd.utils.Shareds;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import io.agora.rtm.RtmClient;
import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;
import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;
import vzcsd.server.CallApi;

/** Calls from a chat and an incoming call, over the server replacement's call service. */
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
        qingtian = server.chat().byIm("100002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A stored login of this gender (1 a man); the launch screen opens the main screen, which connects the IM. */
    private void openMain(int gender) throws Exception {
        me = AppRun.storeLogin(gender);
        ShadowChoreographer.setPaused(true);
        main = AppRun.main();
        assertTrue(AppRun.until(() -> RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED));
    }

    @After
    public void tearDown() {
        calls.online(qingtian.id, false);
        AgoraCallManager.getInstance().resetData();
        AppRun.closeAll();
    }

    /** The man's chat with her, from her card on the home feed. */
    private ChatActivity openChat(AccountApi.Account user) throws Exception {
        openMain(1);
        return AppRun.chat(main, user.id);
    }

    /** Taps a chat's call button and opens the call screen the app starts. */
    private <T extends Activity> T call(ChatActivity chat, int button, Class<T> screen) {
        AppRun.tap(chat.findViewById(button));
        return AppRun.open(chat, screen);
    }

    @Test
    public void videoCallFromChatIsAnsweredChargedAndRecorded() throws Exception {
        ChatActivity chat = openChat(qingtian);
        me.coins = 100;
        int records = calls.records.size();
        calls.online(qingtian.id, true);
        VideoCallActivity screen = call(chat, R.id.btn_call_video, VideoCallActivity.class);
        assertEquals(0, AgoraCallManager.getInstance().getCallState());
        calls.answerAs(qingtian.id, true);
        // she joins the channel: the call runs and its first minute is charged at her video price
        assertTrue(AppRun.until(() -> AgoraCallManager.getInstance().getUid() == qingtian.id));
        assertEquals(1, AgoraCallManager.getInstance().getCallState());
        assertTrue(AppRun.until(() -> text(screen, R.id.tv_man_time).startsWith("00:0")));
        AppRun.tap(screen.findViewById(R.id.tv_fast_pay));
        AppRun.shown(PayDialog.class).dismiss();
        // the server's warning that his coins run short: its 充值 lies over the fast pay, whole
        server.chat().command(me.id, "call", "{\"msg_type\":\"msg_lack_coin\"}");
        View status = screen.findViewById(R.id.tv_man_time_status);
        assertTrue(AppRun.until(() -> status.isShown() && status.getWidth() > 0 && status.getWidth() == ((View) status.getParent()).getWidth()));
        // hang up: the server ends the call and keeps its record; the chat gets the call record message
        AppRun.tap(screen.findViewById(R.id.iv_calling_stop));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        assertTrue(AppRun.until(() -> calls.records.size() == records + 1 && screen.isFinishing()));
        assertNull(calls.current(me.id));
        assertEquals(1, calls.records.get(records).minutesCharged);
        assertEquals(100 - calls.price(qingtian.id, 1), me.coins);
        assertTrue(AppRun.until(() -> !server.chat().objectNames(me.id, qingtian.id).isEmpty()));
    }

    /** A host opening the chat of a man online is invited to video-call him; the invitation places the call. */
    @Test
    public void hostInTheChatOfAManOnlineIsInvitedToVideoCallHim() throws Exception {
        int ajie = AppRun.named("阿杰").id;
        server.accounts().account(ajie).coins = 100;
        calls.online(ajie, true);
        openMain(0);
        server.chat().send(ajie, me.id, TextMessage.obtain("你好"));
        AppRun.tap(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(2));
        RecyclerView[] list = new RecyclerView[1];
        for (androidx.fragment.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MessageFragment) list[0] = tab.getView().findViewById(R.id.rv_list);
        }
        View[] row = new View[1];
        assertTrue(AppRun.until(() -> {
            for (int i = 0; i < list[0].getChildCount(); i++) {
                TextView name = list[0].getChildAt(i).findViewById(R.id.tv_name);
                if (name != null && "阿杰".contentEquals(name.getText())) row[0] = list[0].getChildAt(i);
            }
            return row[0] != null;
        }));
        AppRun.tap(row[0]);
        ChatActivity chat = AppRun.open(main, ChatActivity.class);
        Dialog invite = AppRun.shown(AuchorInviteCallDialog.class);
        assertEquals("阿杰正在线上，邀请他视频通话吧", ((TextView) invite.findViewById(R.id.tv_content)).getText().toString());
        // 关闭 and 通话 side by side under the sentence
        AppRun.step();
        View close = invite.findViewById(R.id.iv_del), toCall = invite.findViewById(R.id.tv_to_call);
        assertTrue(close.getWidth() > 0 && close.getTop() == toCall.getTop() && close.getRight() == toCall.getLeft());
        AppRun.tap(invite.findViewById(R.id.tv_to_call));
        VideoCallActivity screen = AppRun.open(chat, VideoCallActivity.class);
        try {
            assertTrue(AppRun.until(() -> calls.current(me.id) != null));
            assertTrue(calls.current(me.id).video);
            calls.answerAs(ajie, true);
            assertTrue(AppRun.until(() -> screen.findViewById(R.id.layout_connecting).isShown()));
            // the fast pay goes with the paying man's timer: she, who is paid, has neither
            assertFalse(screen.findViewById(R.id.tv_fast_pay).isShown());
        } finally {
            calls.leaveAs(ajie);
            calls.answerAs(ajie, false);
            calls.online(ajie, false);
        }
    }

    @Test
    public void videoCallWithTooFewCoinsOffersFastPayAndRingsNobody() throws Exception {
        ChatActivity chat = openChat(qingtian);
        me.coins = 10;
        calls.online(qingtian.id, true);
        AppRun.tap(chat.findViewById(R.id.btn_call_video));
        AppRun.shown(PayDialog.class);
        assertNull(calls.current(me.id));
        assertEquals(-1, AgoraCallManager.getInstance().getCallState());
    }

    @Test
    public void refusedVoiceCallEndsTheCallScreen() throws Exception {
        ChatActivity chat = openChat(qingtian);
        me.coins = 100;
        int records = calls.records.size();
        calls.online(qingtian.id, true);
        SoundCallActivity screen = call(chat, R.id.btn_call_voice, SoundCallActivity.class);
        assertEquals(0, AgoraCallManager.getInstance().getCallState());
        calls.answerAs(qingtian.id, false);
        assertTrue(AppRun.until(() -> calls.current(me.id) == null));
        assertEquals(100, me.coins);
        assertEquals(records, calls.records.size());
    }

    /** The voice call's 静音 starts on the open microphone, so its first tap shows the mute. */
    @Test
    public void voiceCallMuteShowsItsState() throws Exception {
        ChatActivity chat = openChat(qingtian);
        me.coins = 100;
        calls.online(qingtian.id, true);
        SoundCallActivity screen = call(chat, R.id.btn_call_voice, SoundCallActivity.class);
        calls.answerAs(qingtian.id, true);
        assertTrue(AppRun.until(() -> AgoraCallManager.getInstance().getCallState() == 1));
        android.widget.ImageView mute = screen.findViewById(R.id.iv_speaker);
        assertEquals(R.mipmap.icon_call_speaker, shadowOf(mute.getDrawable()).getCreatedFromResId());
        AppRun.tap(mute);
        assertFalse(AgoraCallManager.getInstance().isOpenLocalAudio());
        assertEquals(R.mipmap.icon_call_speaker_not, shadowOf(mute.getDrawable()).getCreatedFromResId());
        calls.leaveAs(qingtian.id);
        assertTrue(AppRun.until(() -> calls.current(me.id) == null));
    }

    @Test
    public void callToAnOfflineUserFails() throws Exception {
        ChatActivity chat = openChat(qingtian);
        me.coins = 100;
        int requests = server.calls("index/call"), sent = server.chat().objectNames(me.id, qingtian.id).size();
        AppRun.tap(chat.findViewById(R.id.btn_call_voice));
        // the call is granted, but she is offline: the invitation fails, the grant with it, and her chat records the call
        assertTrue(AppRun.until(() -> server.calls("index/call") > requests && server.chat().objectNames(me.id, qingtian.id).size() > sent));
        assertNull(calls.current(me.id));
        assertFalse(AgoraCallManager.getInstance().getCallState() == 1);
    }

    /** Signed out of RTM, and signing in again refused: the call says it failed. */
    @Test
    public void callWhoseRtmSignInFailsSaysSo() throws Exception {
        // a host of its own: the server keeps the unused grant
        AccountApi.Account host = server.accounts().create();
        host.gender = 0;
        ChatActivity chat = openChat(host);
        me.coins = 100;
        ReflectionHelpers.<RtmClient>getField(AgoraCallManager.getInstance(), "mRtmClient").logout(null);
        Shareds.getInstance().setImAccount("");
        AppRun.tap(chat.findViewById(R.id.btn_call_voice));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast(CallConstants.TIP_CALL_FAILED)));
    }

    @Test
    public void incomingVideoCallRingsUntilTheCallerHangsUp() throws Exception {
        AccountApi.Account xiaoyu = server.chat().byIm("100001");
        openMain(1);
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
    public void incomingVideoCallAnsweredJoinsTheCall() throws Exception {
        AccountApi.Account xiaoyu = server.chat().byIm("100001");
        openMain(1);
        // the man answering pays her price
        me.coins = 100;
        AgoraCallManager.getInstance().login(String.valueOf(me.id));
        calls.online(xiaoyu.id, true);
        assertTrue(calls.invite(xiaoyu.id, me.id, true));
        VideoCallActivity call = AppRun.open(main, VideoCallActivity.class);
        AppRun.tap(call.findViewById(R.id.fl_call_accept));
        assertTrue(AppRun.until(() -> calls.current(me.id) != null && calls.current(me.id).answeredAt > 0));
        assertTrue(AppRun.until(() -> text(call, R.id.tv_man_time).startsWith("00:0")));
        calls.leaveAs(xiaoyu.id);
        assertTrue(AppRun.until(() -> calls.current(me.id) == null));
        calls.online(xiaoyu.id, false);
    }

    /** A host answering a man's call sees her earnings at her price once ten seconds have passed. */
    @Test
    public void hostAnsweringAMansCallSeesHerEarnings() throws Exception {
        int ajie = AppRun.named("阿杰").id;
        server.accounts().account(ajie).coins = 100;
        openMain(0);
        AgoraCallManager.getInstance().login(String.valueOf(me.id));
        calls.online(ajie, true);
        assertTrue(calls.invite(ajie, me.id, true));
        VideoCallActivity call = AppRun.open(main, VideoCallActivity.class);
        AppRun.tap(call.findViewById(R.id.fl_call_accept));
        assertTrue(AppRun.until(() -> text(call, R.id.tv_woman_time).matches("已通话00:1\\d \\| 预计收益[1-9]\\d*金币")));
        calls.leaveAs(ajie);
        assertTrue(AppRun.until(() -> calls.current(me.id) == null));
        calls.online(ajie, false);
    }

    @Test
    public void fastMatchFromTheHomeGridRingsTheNextHostWhenOneRefuses() throws Exception {
        // a verified woman with a phone asks for a video match and waits on the match screen
        AccountApi.Account ajie = server.chat().byIm("100004");
        int matches = server.calls("call/match");
        FastMatchActivity waiting = match(ajie);
        // 通话须知 reads the match's rules
        AppRun.tap(waiting.findViewById(R.id.tv_note));
        com.melnelin.vzcsd.dialog.FastMatchRuleDialog rules = AppRun.shown(com.melnelin.vzcsd.dialog.FastMatchRuleDialog.class);
        assertTrue(((android.widget.TextView) rules.findViewById(R.id.tv_note)).getText().toString().startsWith("1. 速配"));
        rules.dismiss();
        // he refuses: the screen asks for the next match at once; he accepts that one and the call opens
        calls.answerAs(ajie.id, false);
        assertTrue(AppRun.until(() -> server.calls("call/match") == matches + 2 && calls.current(me.id) != null
                && AgoraCallManager.getInstance().getLocalInvitation() != null));
        calls.answerAs(ajie.id, true);
        VideoCallActivity screen = AppRun.open(waiting, VideoCallActivity.class);
        assertTrue(AppRun.until(() -> AgoraCallManager.getInstance().getUid() == ajie.id));
        // the call's timer runs and checks the call with the server as it goes
        int checks = server.calls("call/checking");
        assertTrue(AppRun.until(() -> text(screen, R.id.tv_woman_time).startsWith("已通话00:0")));
        assertTrue(AppRun.until(() -> server.calls("call/checking") > checks));
        calls.leaveAs(ajie.id);
        assertTrue(AppRun.until(() -> calls.current(me.id) == null));
        calls.online(ajie.id, false);
    }

    @Test
    public void fastMatchMinimisedToItsBoxJoinsTheAcceptedCallAndRecordsIt() throws Exception {
        AccountApi.Account ajie = server.chat().byIm("100004");
        FastMatchActivity waiting = match(ajie);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        AppRun.tap(waiting.findViewById(R.id.tv_to_small));
        assertTrue(waiting.isFinishing());
        calls.answerAs(ajie.id, true);
        VideoCallActivity screen = AppRun.open(main, VideoCallActivity.class);
        assertTrue(AppRun.until(() -> text(screen, R.id.tv_woman_time).startsWith("已通话00:0")));
        // she hangs up: the chat gets the record of a fast-match call
        AppRun.tap(screen.findViewById(R.id.iv_calling_stop));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        assertTrue(AppRun.until(() -> calls.current(me.id) == null));
        io.rong.imlib.model.Conversation[] chat = new io.rong.imlib.model.Conversation[1];
        assertTrue(AppRun.until(() -> {
            RongIMClient.getInstance().getConversation(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, String.valueOf(ajie.id),
                    new RongIMClient.ResultCallback<io.rong.imlib.model.Conversation>() {
                        @Override
                        public void onSuccess(io.rong.imlib.model.Conversation conversation) {
                            chat[0] = conversation;
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                        }
                    });
            return chat[0] != null && chat[0].getLatestMessage() instanceof com.melnelin.vzcsd.bean.message.CustomVideoHintBean;
        }));
        assertTrue(((com.melnelin.vzcsd.bean.message.CustomVideoHintBean) chat[0].getLatestMessage()).getExt_info().getContent().startsWith("[速配]"));
        calls.online(ajie.id, false);
    }

    /** A verified woman with a phone asks for a video match from the home grid and waits on the match screen the app opens. */
    private FastMatchActivity match(AccountApi.Account host) throws Exception {
        openMain(0);
        me.phone = "13800001111";
        me.realPerson = 1;
        host.coins = 100;
        calls.online(host.id, true);
        AppRun.entrance(main, "视频速配");
        FastMatchActivity waiting = AppRun.open(main, FastMatchActivity.class);
        assertTrue(AppRun.until(() -> calls.current(me.id) != null && AgoraCallManager.getInstance().getLocalInvitation() != null));
        return waiting;
    }

    private static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void menWaitForAHostsCallOnTheHeartCallScreen() throws Exception {
        AccountApi.Account xiaoyu = server.chat().byIm("100001");
        openMain(1);
        AppRun.entrance(main, "视频速配");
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
    public void priceSettingFromItsLinkSetsTheVoicePrice() throws Exception {
        openMain(0);
        me.realPerson = 1;
        // her charm, on the server that the home tab refreshes her profile from and as stored
        me.charm = 100;
        com.melnelin.vzcsd.bean.login.LoginBean.UserInfoBean info = Shareds.getInstance().getMyInfo();
        info.setCharm_value("100");
        Shareds.getInstance().setMyInfo(info);
        RouterChainUtil.parseChain(main, "in://myPriceSetting", null);
        ChargeSettingActivity screen = AppRun.open(main, ChargeSettingActivity.class);
        // the host's price as the login's user info carries it
        assertEquals("20金币/分钟", ((TextView) screen.findViewById(R.id.tv_call_money)).getText().toString());
        assertEquals("0金币/条", ((TextView) screen.findViewById(R.id.tv_private_msg)).getText().toString());
        assertTrue(AppRun.until(() -> server.calls("coin/set/detail") >= 5));
        // her calls are on as the login says: the switch turns them off, then on again
        AppRun.tap(screen.findViewById(R.id.layout_call));
        assertTrue(AppRun.until(() -> server.calls("call/permit") == 1 && calls.permitOf(me.id, 0) == 0 && Shareds.getInstance().getMyInfo().getCall_permit() == 0));
        AppRun.tap(screen.findViewById(R.id.layout_call));
        assertTrue(AppRun.until(() -> server.calls("call/permit") == 2 && Shareds.getInstance().getMyInfo().getCall_permit() == 1));
        AppRun.tap(screen.findViewById(R.id.layout_call_money));
        Dialog picker = shown(d -> find(d.getWindow().getDecorView(), android.widget.NumberPicker.class) != null);
        ((android.widget.NumberPicker) find(picker.getWindow().getDecorView(), android.widget.NumberPicker.class)).setValue(2);
        AppRun.tap(findText(picker.getWindow().getDecorView(), "确定"));
        assertTrue(AppRun.until(() -> calls.price(me.id, 0) == 50));
    }

    @Test
    public void priceSettingNeedsIdentityVerification() throws Exception {
        openMain(0);
        RouterChainUtil.parseChain(main, "in://myPriceSetting", null);
        shown(d -> d instanceof IdentityDialog);
    }

    @Test
    public void beautySettingsOpenFromTheirLinkWithBeautyOffWithoutLicence() throws Exception {
        openMain(0);
        RouterChainUtil.parseChain(main, "in://faceSetting", null);
        AppRun.open(main, FaceSettingsActivity.class);
        // the camera preview runs; no licence was granted, so no beauty filter is applied
        assertTrue(AppRun.until(() -> AgoraCallManager.getInstance().getRtcEngine() != null));
        assertFalse(AgoraFaceBeautyHelper.getInstance().isOpenBeauty());
    }

    /** The showing dialog that matches; the home tab's popups may show over it. */
    private static Dialog shown(java.util.function.Predicate<Dialog> which) {
        Dialog[] found = new Dialog[1];
        assertTrue(AppRun.until(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && which.test(dialog)) found[0] = dialog;
            }
            return found[0] != null;
        }));
        return found[0];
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
