/*
 * Drives the app under Robolectric against a local server's chat API to check the messages tab,
 * one-to-one chats, server commands, customer service and notifications. setUp starts the server,
 * looks up two test users, stores a login, opens the main screen and waits for the IM connection,
 * so every test begins connected. Tests then act through the UI or inject messages as other users
 * with chat.send, and check the result through chat.objectNames, server.calls, account coins,
 * shown dialogs and started activities. Waits go through AppRun.until, whose boolean result is
 * asserted wherever the outcome matters. Tests that change server state restore it in a finally
 * block.
 */
package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.dialog.HeartNoteDialog;
import com.melnelin.vzcsd.dialog.PayDialog;
import com.melnelin.vzcsd.dialog.WeChatNoteDialog;
import com.melnelin.vzcsd.dialog.WechatCostDialog;
import com.melnelin.vzcsd.dialog.WechatDialog;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.utils.Foreground;
import com.melnelin.vzcsd.utils.RouterChainUtil;
import com.melnelin.vzcsd.ui.friends.FriendsActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.message.fragment.MessageFragment;
import com.melnelin.vzcsd.ui.message.presenter.ChatPresenter;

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

import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;
import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;
import vzcsd.server.ChatApi;

/** The messages tab, 1:1 chat, server commands, customer service, new-message notification, over the IM service of the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Set in setUp from AppRun.start; tests reach the call API, the accounts and the call counters
     * through it.
     */
    private AppServer server;
    /**
     * The server's IM side, used to send messages as other users, block users, issue commands and
     * list the object names sent between two users.
     */
    private ChatApi chat;
    /**
     * Server id of the logged-in user, taken from the account that storeLogin(1) returns.
     */
    private int me;
    /** Users of the server's data file: 小雨 charges 10 coins a message, 晴天 nothing. */
    private int xiaoyu, qingtian;

    @Before
    public void setUp() throws Exception {
        // The server must be up before anything else, because the user lookups and the stored
        // login below both go through it.
        server = AppRun.start();
        chat = server.chat();
        // Reset before the login and the main screen, since the main screen opens the IM
        // connection awaited at the end of setUp.
        RongIMClient.reset();
        // Users are found by IM account, so tests use server ids while messages address IM
        // accounts.
        xiaoyu = chat.byIm("100001").id;
        qingtian = chat.byIm("100002").id;
        // a man's stored login; the launch screen opens the main screen, which connects the IM
        me = AppRun.storeLogin(1).id;
        // Set before the main screen is created, so the choreographer is paused for every screen
        // the test opens.
        ShadowChoreographer.setPaused(true);
        main = AppRun.main();
        // Tests send messages right away, so setUp blocks until the IM client reports CONNECTED
        // and fails here if it never does.
        assertTrue(AppRun.until(() -> RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED));
    }

    @After
    public void tearDown() {
        // Runs after every test, so screens from one test do not stay open into the next.
        AppRun.closeAll();
    }

    /**
     * Assigned in setUp and replaced by messageTabCleansUpOldConversationsThatNeverBecameChats
     * when it simulates a restart; helpers that open chats or tabs use whatever screen is current.
     */
    private MainActivity main;

    /** The message tab as MainActivity holds it. */
    private RecyclerView openMessageTab() {
        // The third child of the tab bar is tapped, and then the fragment manager is searched by
        // type, so the index only has to land on the message tab.
        AppRun.tap(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(2));
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MessageFragment) {
                return tab.getView().findViewById(R.id.rv_list);
            }
        }
        // Reached only when no fragment held by the main screen is a MessageFragment.
        throw new AssertionError("no message tab");
    }

    /**
     * Returns null while the row at that position is not bound yet, so callers compare with
     * "expected".equals(...) to keep polling instead of failing on a null.
     */
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The chat with her, from her card on the home feed. */
    private ChatActivity openChat(int userId) {
        // AppRun.chat receives the main screen and the user id and returns the ChatActivity it
        // opened.
        return AppRun.chat(main, userId);
    }

    /**
     * Types into the input and taps the send button, the same path a user takes, so the screen's
     * own checks (blank text, blocking, price) apply.
     */
    private void send(ChatActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.input)).setText(text);
        AppRun.tap(screen.findViewById(R.id.btn_send));
    }

    @Test
    public void messageTabListsConversationsReadsAndDeletes() {
        // Two messages from xiaoyu make an unread count of 2 and make the last one, 在吗, the
        // preview text.
        chat.send(xiaoyu, me, TextMessage.obtain("你好呀"));
        chat.send(xiaoyu, me, TextMessage.obtain("在吗"));
        RecyclerView list = openMessageTab();
        // three entries (friends, task centre, system messages), then the conversation with its profile
        assertTrue(AppRun.until(() -> "小雨".equals(text(list, 3, R.id.tv_name))));
        assertEquals("在吗", text(list, 3, R.id.tv_content));
        assertEquals("2", text(list, 3, R.id.tv_message_count));
        // her tags each as wide as its word, side by side
        RecyclerView tags = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rv_tags);
        // Two tag views are expected for xiaoyu, one per tag in the server's data.
        assertEquals(2, tags.getChildCount());
        // The read-all button lives outside the list, so it is found from the list's root view.
        AppRun.tap(list.getRootView().findViewById(R.id.tv_read_all));
        // The holder is checked again on every poll because reading all can rebind the row; the
        // unread badge must become GONE, not merely 0.
        assertTrue(AppRun.until(() -> list.findViewHolderForAdapterPosition(3) != null
                && list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_message_count).getVisibility() == View.GONE));
        // Position 0 is the friends entry, so tapping it starts FriendsActivity.
        AppRun.tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(FriendsActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
        AppRun.tap(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_del));
        // Deleting the only conversation leaves the three fixed entries, so the count falls from 4
        // to 3.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 3));
    }

    @Test
    public void chatSendsTextThroughServerAndReceivesReply() {
        // qingtian charges nothing, so sending needs no coins and shows no payment dialog.
        ChatActivity screen = openChat(qingtian);
        send(screen, "周末一起去爬山吗");
        // One object name between me and qingtian means the server received exactly one message.
        assertTrue(AppRun.until(() -> chat.objectNames(me, qingtian).size() == 1));
        RecyclerView list = screen.findViewById(R.id.rv_chat_list);
        chat.send(qingtian, me, TextMessage.obtain("好呀"));
        // At least 2 rows: the sent text plus the reply; ">=" lets extra rows appear without
        // failing.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() >= 2));
    }

    /** chat/info from her state: her online dot in the title; her video calls turned off refuse the call. */
    @Test
    public void chatTitleAndCallButtonFollowHerState() {
        // Both settings are made before the chat opens, because the title and the call button
        // follow the chat info loaded on opening.
        server.callApi().online(qingtian, true);
        server.callApi().permit(qingtian, 1, false);
        try {
            ChatActivity screen = openChat(qingtian);
            assertTrue(AppRun.until(() -> screen.findViewById(R.id.iv_online).getVisibility() == View.VISIBLE));
            // The count is taken before the tap, so the check below shows the refused call never
            // reached call/video.
            int calls = server.calls("call/video");
            AppRun.tap(screen.findViewById(R.id.btn_call_video));
            assertTrue(AppRun.until(() -> ShadowToast.showedToast("当前用户没有拨打权限哦")));
            assertEquals(calls, server.calls("call/video"));
        } finally {
            // Restored in finally so the server state goes back even when an assertion above
            // fails.
            server.callApi().online(qingtian, false);
            server.callApi().permit(qingtian, 1, true);
        }
    }

    /** A video call that needs more intimacy than the two have is locked: the note says so and nothing is called. */
    @Test
    public void videoCallLockedUntilTheIntimacyItNeeds() {
        // A lock of 10 against qingtian's intimacy makes the video call fail the check; the dialog
        // text repeats the 10.
        chat.locks.put("video_call", 10);
        try {
            ChatActivity screen = openChat(qingtian);
            int calls = server.calls("call/video");
            AppRun.tap(screen.findViewById(R.id.btn_call_video));
            assertEquals("亲密度不足10°C，暂时无法视频通话，多聊天或赠送礼物可以提升亲密度哦",
                    ((TextView) AppRun.shown(HeartNoteDialog.class).findViewById(R.id.tv_content)).getText().toString());
            // An unchanged count means the lock is checked in the app before any call request is
            // made.
            assertEquals(calls, server.calls("call/video"));
        } finally {
            // Reset in finally so the lock does not carry over when an assertion fails.
            chat.locks.put("video_call", 0);
        }
    }

    @Test
    public void emptyMessageIsNotSent() {
        // The helper opens qingtian's chat; the test then checks that a whitespace-only message is
        // refused.
        ChatActivity screen = openChat(qingtian);
        // Three spaces count as blank, so the text is trimmed or checked for whitespace before
        // sending.
        send(screen, "   ");
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("不能发送空白消息")));
        // The toast alone does not prove nothing was sent, so the server side is checked as well.
        assertTrue(chat.objectNames(me, qingtian).isEmpty());
    }

    @Test
    public void messageToUserWhoBlockedYouIsRejected() {
        ChatActivity screen = openChat(qingtian);
        // The block is made after the chat is open, so the refusal comes from the send itself and
        // not from the chat info loaded on opening.
        chat.block(qingtian, me);
        send(screen, "还在吗");
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("对方已把你拉黑，消息发送失败")));
        // The server holds no message between the two users, so the rejected text was not stored.
        assertTrue(chat.objectNames(me, qingtian).isEmpty());
    }

    @Test
    public void chargeWithTooFewCoinsOffersPayment() {
        AccountApi.Account account = server.accounts().account(me);
        // Set on the server's account object, which the server charges and the test reads back
        // directly.
        account.coins = 5;
        // xiaoyu charges 10 coins a message, so a balance of 5 is short by 5.
        ChatActivity screen = openChat(xiaoyu);
        send(screen, "你好");
        // AppRun.shown returns the PayDialog once it shows; with too few coins the send stops
        // there.
        PayDialog pay = AppRun.shown(PayDialog.class);
        assertTrue(chat.objectNames(me, xiaoyu).isEmpty());
        // The balance stays 5: nothing is taken from a send that does not go out.
        assertEquals(5, account.coins);
        pay.dismiss();
        // With 25 coins the 10-coin charge goes through, leaving 25 - 10 = 15.
        account.coins = 25;
        send(screen, "你好");
        assertTrue(AppRun.until(() -> chat.objectNames(me, xiaoyu).size() == 1));
        // 15 coins left: 25 minus one 10-coin message.
        assertEquals(15, account.coins);
    }

    @Test
    public void serverCommandOpensRechargeDialog() {
        // The message tab is opened first, so the screen is showing when the command arrives.
        openMessageTab();
        // The command carries msg_type msg_pop_recharge_tip with an empty msg_obj, which is enough
        // for the recharge dialog.
        chat.command(me, "pop", "{\"msg_type\":\"msg_pop_recharge_tip\",\"msg_obj\":{}}");
        // One-element array, because a lambda can only write to a captured effectively-final
        // reference.
        android.app.Dialog[] offer = new android.app.Dialog[1];
        // the home tab's popups may show over it
        assertTrue(AppRun.until(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Any showing dialog that holds the recharge button counts, whatever other popups
                // also show.
                if (dialog.isShowing() && dialog.findViewById(R.id.iv_recharge_button) != null) offer[0] = dialog;
            }
            return offer[0] != null;
        }));
        AppRun.tap(offer[0].findViewById(R.id.iv_recharge_button));
        // Tapping the recharge button must start TopUpMoneyActivity from the main screen.
        assertEquals(TopUpMoneyActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void newMessageNotifiesUnlessItsChatIsOpen() {
        // the app's lifecycle tracker, on this test's application
        ReflectionHelpers.setStaticField(Foreground.class, "instance", null);
        // get() is called after clearing instance, so the tracker is rebuilt before the chat opens
        // and sees the chat screen start.
        Foreground.get();
        // qingtian's chat stays open for the whole test; it is the chat whose messages must not
        // notify.
        ChatActivity screen = openChat(qingtian);
        // Sending first makes the conversation exist before any replies are injected.
        send(screen, "在吗");
        // The connection is awaited again so that injected messages reach the app.
        assertTrue(AppRun.until(() -> RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED));
        // Both notification checks below read the notification manager taken from the chat screen.
        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        chat.send(qingtian, me, TextMessage.obtain("在的"));
        RecyclerView list = screen.findViewById(R.id.rv_chat_list);
        // Waiting for the reply row first means the message has been handled before the
        // notification count is read.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() >= 2));
        // A message for the open chat shows in the list and posts no notification.
        assertEquals(0, shadowOf(manager).size());
        chat.send(xiaoyu, me, TextMessage.obtain("你好呀"));
        // A message from xiaoyu belongs to a chat that is not open, so exactly one notification
        // follows.
        assertTrue(AppRun.until(() -> shadowOf(manager).size() == 1));
    }

    @Test
    public void contactKefuLinkOpensCustomerServiceChat() {
        RouterChainUtil.parseChain(main, "in://contactKefu", null);
        // AppRun.open returns the ChatActivity that the router started from the main screen.
        ChatActivity kefu = AppRun.open(main, ChatActivity.class);
        // The screen is opened with the fixed IM account kefu_msg rather than a user id.
        assertEquals("kefu_msg", kefu.getIntent().getStringExtra("im_account"));
        // The presenter is private to the screen, so it is read by reflection.
        ChatPresenter presenter = ReflectionHelpers.getField(kefu, "mPresenter");
        // The chat bean is loaded asynchronously; the more button is checked only after it
        // arrives.
        assertTrue(AppRun.until(() -> presenter.getChatBean() != null));
        assertEquals(View.GONE, kefu.findViewById(R.id.iv_more).getVisibility());
        send(kefu, "充值没有到账");
        // The service user is looked up on the server by the same IM account the screen was opened
        // with.
        int service = chat.byIm("kefu_msg").id;
        assertTrue(AppRun.until(() -> chat.objectNames(me, service).size() == 1));
    }

    /** The view of the message at a position, once the list shows it. */
    private static View row(RecyclerView list, int position) {
        // The row is scrolled in first because the list binds only visible positions.
        list.scrollToPosition(position);
        // The result of until is ignored: if the holder never appears, the lookup below returns
        // null and the test fails on it.
        AppRun.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        // The item view comes from the holder's current binding; a later rebind can give a
        // different view, so callers fetch rows again as needed.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void chooseFromMenu(String action) {
        // The long-press menu is expected to be the latest dialog shown.
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        android.view.ViewGroup items = (android.view.ViewGroup) menu.getWindow().getDecorView().findViewById(android.R.id.content);
        // The items are the children of the content view's first child, and each one is cast to
        // TextView when compared.
        items = (android.view.ViewGroup) items.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (action.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                // The first item whose text matches is clicked, and the search stops there.
                items.getChildAt(i).performClick();
                return;
            }
        }
        // Thrown when no item carries the text.
        throw new AssertionError("no menu item " + action);
    }

    @Test
    public void sentMessageIsRecalledOnBothSides() {
        ChatActivity screen = openChat(qingtian);
        // Only one message is sent, so it is row 0 and the only object name before the recall.
        send(screen, "发错了");
        assertTrue(AppRun.until(() -> chat.objectNames(me, qingtian).size() == 1));
        RecyclerView list = screen.findViewById(R.id.rv_chat_list);
        // The list must show the message before its row can be long-pressed.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 1));
        // right_message is the bubble of a message sent by this user.
        row(list, 0).findViewById(R.id.right_message).performLongClick();
        chooseFromMenu("撤回");
        // the other side gets the recall, and the chat shows the notice instead of the text
        assertTrue(AppRun.until(() -> chat.objectNames(me, qingtian).contains("RC:RcNtf")));
        // The item stays in the list; only its content is replaced by the recall notice.
        assertTrue(AppRun.until(() -> ((com.melnelin.vzcsd.ui.message.adapter.ChatAdapter) list.getAdapter()).getDatas().get(0).getMessage().getContent()
                instanceof io.rong.message.RecallNotificationMessage));
    }

    @Test
    public void draftIsKeptWhenLeavingTheChat() {
        ChatActivity screen = openChat(qingtian);
        // A message is sent first, so the conversation exists when the draft is stored.
        send(screen, "你好");
        assertTrue(AppRun.until(() -> chat.objectNames(me, qingtian).size() == 1));
        ((EditText) screen.findViewById(R.id.input)).setText("等下再说");
        // The draft is saved as the chat is left with back.
        screen.onBackPressed();
        // The chat must finish before it is reopened, so the draft has been saved by then.
        assertTrue(AppRun.until(screen::isFinishing));
        ChatActivity again = openChat(qingtian);
        // The reopened chat fills its input with the saved draft once it loads.
        assertTrue(AppRun.until(() -> "等下再说".equals(((EditText) again.findViewById(R.id.input)).getText().toString())));
    }

    @Test
    public void blockFromMoreMenuThenUnblock() {
        // Blocking goes through the more menu and a confirmation dialog, each the latest dialog at
        // its step.
        ChatActivity screen = openChat(qingtian);
        AppRun.tap(screen.findViewById(R.id.iv_more));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_black));
        // the confirmation's cancel button is the block action
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancal));
        // The server's block list is checked first, then the screen's own state.
        assertTrue(AppRun.until(() -> chat.blocked(me, qingtian)));
        ChatPresenter presenter = ReflectionHelpers.getField(screen, "mPresenter");
        // is_blocking == 1 means the presenter's chat bean took the new state.
        assertTrue(AppRun.until(() -> presenter.getChatBean().getIs_blocking() == 1));
        AppRun.tap(screen.findViewById(R.id.iv_more));
        // The second time no confirmation is tapped: the unblock is expected straight from
        // tv_black.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_black));
        assertTrue(AppRun.until(() -> !chat.blocked(me, qingtian)));
    }

    private static io.rong.imlib.model.MessageContent content(String objectName, String json) {
        // The JSON is encoded as UTF-8 so the Chinese text in these messages survives decoding.
        return RongIMClient.decodeContent(objectName, json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    @Test
    public void customMessagesAreRenderedAndTapped() {
        // A text is sent first, so it is row 0 and the four injected messages follow at rows 1 to
        // 4.
        ChatActivity screen = openChat(qingtian);
        send(screen, "你好");
        assertTrue(AppRun.until(() -> chat.objectNames(me, qingtian).size() == 1));
        chat.send(qingtian, me, content("VC:SYS_TIP_MSG", "{\"sys_tip\":\"<a href='in://sayHelloSetting'>设置打招呼</a>\",\"sys_msg_type\":\"1\"}"));
        // The video URL points at the test server, so the app can load it.
        chat.send(qingtian, me, content("JT:USER_VIDEO", "{\"msg_type\":1,\"ext_info\":{\"image\":\"" + server.base() + "res/v.mp4\",\"width\":320,\"height\":480}}"));
        // Gift fields are nested under ext_info, the layout the app's own gift encoding writes.
        chat.send(qingtian, me, content("VC:GIFT_MSG", "{\"ext_info\":{\"gift_name\":\"玫瑰\",\"gift_num\":\"1\",\"gift_coin\":\"10\",\"gift_icon\":\"\"}}"));
        // The card names qingtian by her server id with empty tags and posters.
        chat.send(qingtian, me, content("VC:CARD_MSG", "{\"ext_info\":{\"user_id\":" + qingtian + ",\"nick_name\":\"晴天\",\"age\":26,\"tags\":[],\"love_tags\":[],\"posters\":[]}}"));
        RecyclerView list = screen.findViewById(R.id.rv_chat_list);
        com.melnelin.vzcsd.ui.message.adapter.ChatAdapter adapter = (com.melnelin.vzcsd.ui.message.adapter.ChatAdapter) list.getAdapter();
        // 5 rows: the sent text plus the four injected messages, in the order they were sent.
        assertTrue(AppRun.until(() -> adapter.getItemCount() == 5));
        assertTrue(adapter.getDatas().get(3) instanceof com.melnelin.vzcsd.bean.message.CustomGiftMessage);
        assertTrue(adapter.getDatas().get(4) instanceof com.melnelin.vzcsd.bean.message.CustomCardMessage);
        // the gift as CustomGiftBean.encode writes it: under ext_info
        assertEquals("玫瑰x1", ((TextView) row(list, 3).findViewById(R.id.tv_gift_name)).getText().toString());
        // gift_coin 10 is shown with the coin unit as 10金币.
        assertEquals("10金币", ((TextView) row(list, 3).findViewById(R.id.tv_gift_price)).getText().toString());
        // The card row is only brought into view and bound; nothing on it is checked.
        row(list, 4);
        assertTrue(adapter.getDatas().get(1) instanceof com.melnelin.vzcsd.bean.message.CustomSystemMessage);
        assertTrue(adapter.getDatas().get(2) instanceof com.melnelin.vzcsd.bean.message.CustomVideoMessage);
        // the system tip's link runs the app's router
        TextView tip = row(list, 1).findViewById(R.id.tv_tip);
        // Only the link text shows; the HTML tag is not visible.
        assertEquals("设置打招呼", tip.getText().toString());
        android.text.style.URLSpan link = ((android.text.Spanned) tip.getText()).getSpans(0, tip.length(), android.text.style.URLSpan.class)[0];
        assertEquals("in://sayHelloSetting", link.getURL());
        // The touch lands on the second character, one pixel below the top of the first line,
        // inside the link.
        float x = tip.getTotalPaddingLeft() + tip.getLayout().getPrimaryHorizontal(1), y = tip.getTotalPaddingTop() + tip.getLayout().getLineTop(0) + 1;
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // The movement method needs a DOWN and then an UP on the span to open the link.
            tip.getMovementMethod().onTouchEvent(tip, (android.text.Spannable) tip.getText(), android.view.MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        // The link goes through the router, which starts SayHelloSettingActivity.
        assertEquals(com.melnelin.vzcsd.ui.message.activity.SayHelloSettingActivity.class.getName(), AppRun.nextStarted(screen).getComponent().getClassName());
        // the video opens the player
        row(list, 2).findViewById(R.id.left_message).performClick();
        assertEquals(com.melnelin.vzcsd.ui.main.VideoPlayActivity.class.getName(), AppRun.nextStarted(screen).getComponent().getClassName());
    }

    /** A picture or a video whose width is unknown (0) gets a box a third as wide as it is high. */
    @Test
    public void pictureAndVideoOfNoWidthGetABox() {
        ChatActivity screen = openChat(qingtian);
        RecyclerView list = screen.findViewById(R.id.rv_chat_list);
        com.melnelin.vzcsd.ui.message.adapter.ChatAdapter adapter = (com.melnelin.vzcsd.ui.message.adapter.ChatAdapter) list.getAdapter();
        // The count is taken first so only the two injected messages are checked, whatever the
        // chat already shows.
        int before = adapter.getItemCount();
        // Width 0 and height 150 make the fallback box 150 / 3 = 50 wide and 150 high.
        chat.send(qingtian, me, content("JT:USER_IMAGE", "{\"msg_type\":1,\"ext_info\":{\"image\":\"" + server.base() + "res/p.jpg\",\"width\":0,\"height\":150}}"));
        chat.send(qingtian, me, content("JT:USER_VIDEO", "{\"msg_type\":1,\"ext_info\":{\"image\":\"" + server.base() + "res/v.mp4\",\"width\":0,\"height\":150}}"));
        assertTrue(AppRun.until(() -> adapter.getItemCount() == before + 2));
        for (int i = before; i < before + 2; i++) {
            // The same box rule applies to both rows, image and video.
            android.view.ViewGroup.LayoutParams box = row(list, i).findViewById(R.id.iv_img).getLayoutParams();
            assertEquals(50, box.width);
            assertEquals(150, box.height);
        }
    }

    /** A card's 查看微信 names its cost and, paid, gives the WeChat id; below the intimacy it needs it says so. */
    @Test
    public void cardSellsItsWechatIdOnceConfirmed() {
        AccountApi.Account account = server.accounts().account(me);
        // After a 20-coin charge 10 are expected, so the balance must be 30 when the card is
        // tapped.
        account.addCoins(30, "充值");
        ChatActivity screen = openChat(qingtian);
        // show_wechat 1 gives the card its 查看微信 entry.
        chat.send(qingtian, me, content("VC:CARD_MSG", "{\"ext_info\":{\"user_id\":" + qingtian + ",\"nick_name\":\"晴天\",\"show_wechat\":1,\"tags\":[],\"love_tags\":[],\"posters\":[]}}"));
        RecyclerView list = screen.findViewById(R.id.rv_chat_list);
        com.melnelin.vzcsd.ui.message.adapter.ChatAdapter adapter = (com.melnelin.vzcsd.ui.message.adapter.ChatAdapter) list.getAdapter();
        // The card is the newest row, so the test waits until the last item is the CardMessage.
        assertTrue(AppRun.until(() -> adapter.getItemCount() > 0
                && adapter.getDatas().get(adapter.getItemCount() - 1) instanceof com.melnelin.vzcsd.bean.message.CustomCardMessage));
        // The row is fetched once and reused through both rounds and the intimacy check.
        View card = row(list, adapter.getItemCount() - 1);
        // 20 coins the first time; the id paid for is seen again at no cost
        for (int price : new int[]{20, 0}) {
            AppRun.tap(card.findViewById(R.id.ll_card_wx));
            WechatCostDialog cost = AppRun.shown(WechatCostDialog.class);
            // The note shows the price: 20 the first time, 0 once paid.
            assertEquals("您需要支付" + price + "金币用于查看对方微信号", ((TextView) cost.findViewById(R.id.tv_cost_note)).getText().toString());
            AppRun.tap(cost.findViewById(R.id.tv_look));
            WechatDialog paid = AppRun.shown(WechatDialog.class);
            // The dialog shows the id the server returns after payment.
            assertEquals("微信号：qingtian98", ((TextView) paid.findViewById(R.id.tv_wechat)).getText().toString());
            // 10 after both rounds: 30 - 20 on the first, nothing taken on the second.
            assertEquals(10, account.coins);
            AppRun.tap(paid.findViewById(R.id.tv_sure));
        }
        // A required intimacy of 100 blocks the card, since the current intimacy shown is 0.
        chat.wechatCheck.addProperty("close_value", 100);
        try {
            AppRun.tap(card.findViewById(R.id.ll_card_wx));
            WeChatNoteDialog note = AppRun.shown(WeChatNoteDialog.class);
            assertEquals("亲密值达到100°C才能查看对方微信", ((TextView) note.findViewById(R.id.tv_note)).getText().toString());
            // The note shows both the intimacy needed and the intimacy the pair has now.
            assertEquals("当前亲密值:0°C", ((TextView) note.findViewById(R.id.tv_value)).getText().toString());
        } finally {
            // Reset in finally so the check does not carry over when an assertion fails.
            chat.wechatCheck.addProperty("close_value", 0);
        }
    }

    @Test
    public void messageTabCleansUpOldConversationsThatNeverBecameChats() {
        // 4 days in milliseconds: 4 × 24 × 60 × 60 × 1000 = 345,600,000.
        long fourDaysAgo = System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000;
        // 小雨 and I wrote to each other four days ago; 晴天 only greeted me then
        chat.send(me, xiaoyu, TextMessage.obtain("你好"), fourDaysAgo - 1000);
        // Her reply comes one second after my message, so the exchange goes both ways.
        chat.send(xiaoyu, me, TextMessage.obtain("你好呀"), fourDaysAgo);
        // qingtian's conversation has only this incoming message, the kind the clean-up removes.
        chat.send(qingtian, me, TextMessage.obtain("在吗"), fourDaysAgo);
        // the next start of the app
        main = AppRun.main();
        RecyclerView list = openMessageTab();
        // the list reloads half a second after the clean-up
        assertTrue(AppRun.until(() -> {
            // Each poll moves the main looper 100 ms ahead, so the delayed reload comes due after
            // enough polls.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // 4 rows: the three fixed entries plus xiaoyu's conversation, qingtian's having been
            // removed.
            return list.getAdapter().getItemCount() == 4 && "小雨".equals(text(list, 3, R.id.tv_name));
        }));
    }

    @Test
    public void pictureIsUploadedThenSent() throws Exception {
        ChatActivity screen = openChat(qingtian);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted up front so the picker opens without asking.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.tap(screen.findViewById(R.id.btn_add));
        AppRun.tap(screen.findViewById(R.id.btn_image));
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(screen);
        // The picker is started for a result, which is awaited here and then answered directly.
        assertTrue(AppRun.until(() -> shadow.peekNextStartedActivityForResult() != null));
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(com.lcw.library.imagepicker.activity.ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        java.io.File photo = new java.io.File(app.getCacheDir(), "chat.jpg");
        // A real 64×80 JPEG is written with the JVM's ImageIO, so the app has a real file to
        // compress and upload.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 80, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // selectItems carries the chosen paths as a string list, the key under which the picker's
        // result is read.
        Intent data = new Intent().putStringArrayListExtra("selectItems", new java.util.ArrayList<>(Collections.singletonList(photo.getPath())));
        // The class loader is cleared before the result is delivered.
        data.setExtrasClassLoader(null);
        shadow.receiveResult(picker, android.app.Activity.RESULT_OK, data);
        // compressed, uploaded to the OSS bucket, then sent as the app's image message
        assertTrue(AppRun.until(() -> chat.objectNames(me, qingtian).contains("JT:USER_IMAGE")));
        // the other side loads it from the host the message names: the OSS bucket the upload went to
        io.rong.imlib.model.MessageContent[] sent = new io.rong.imlib.model.MessageContent[1];
        // The latest message is read back from the IM client, the conversation being keyed by
        // qingtian's id as a string.
        RongIMClient.getInstance().getConversation(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, String.valueOf(qingtian),
                new RongIMClient.ResultCallback<io.rong.imlib.model.Conversation>() {
                    @Override
                    public void onSuccess(io.rong.imlib.model.Conversation c) {
                        sent[0] = c.getLatestMessage();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        assertTrue(AppRun.until(() -> sent[0] != null));
        // Escaped slashes and quotes are undone so the pattern below can read the URL.
        String json = new String(sent[0].encode(), "UTF-8").replace("\\/", "/").replace("\\\"", "\"");
        java.util.regex.Matcher image = java.util.regex.Pattern.compile("\"image\":\"([^\"]+)\"").matcher(json);
        assertTrue(image.find());
        // The URL is opened without a proxy to reach the host directly; a JPEG begins with byte
        // 0xFF, so the upload holds the image.
        try (java.io.InputStream in = new java.net.URL(image.group(1)).openConnection(java.net.Proxy.NO_PROXY).getInputStream()) {
            assertEquals(0xFF, in.read());
        }
    }

    @Test
    public void videoIsUploadedThenSent() throws Exception {
        ChatActivity screen = openChat(qingtian);
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.tap(screen.findViewById(R.id.btn_add));
        AppRun.tap(screen.findViewById(R.id.btn_video));
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(screen);
        assertTrue(AppRun.until(() -> shadow.peekNextStartedActivityForResult() != null));
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        java.io.File video = new java.io.File(app.getCacheDir(), "chat.mp4");
        // 2048 zero bytes are enough to stand as a file for the upload path.
        java.nio.file.Files.write(video.toPath(), new byte[2048]);
        Intent data = new Intent().putStringArrayListExtra("selectItems", new java.util.ArrayList<>(Collections.singletonList(video.getPath())));
        // The same selectItems key returns the chosen video path.
        shadow.receiveResult(picker, android.app.Activity.RESULT_OK, data);
        // JT:USER_VIDEO among the object names shows the video was uploaded and sent.
        assertTrue(AppRun.until(() -> chat.objectNames(me, qingtian).contains("JT:USER_VIDEO")));
    }

    /** A recording ChatInput hands on (the recorder itself is the device's). */
    @Test
    public void voiceMessageIsSent() throws Exception {
        ChatActivity screen = openChat(qingtian);
        java.io.File voice = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.amr");
        // The file only needs to exist with some content for sendVoice to upload it.
        java.nio.file.Files.write(voice.toPath(), "#!AMR\n".getBytes());
        screen.sendVoice(voice.getPath(), 3);
        // RC:HQVCMsg is the object name the voice message reaches the server under.
        assertTrue(AppRun.until(() -> chat.objectNames(me, qingtian).contains("RC:HQVCMsg")));
    }

    /** The view showing this text in the tree, or null. */
    private static View withText(View view, String text) {
        // Matching is on the whole text, so a view holding the topic inside longer text is not
        // found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            // Depth-first in child order: the first match in the tree wins.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void quickTopicIsSentFromTheTopicDialog() {
        ChatActivity screen = openChat(qingtian);
        View input = screen.findViewById(R.id.input_panel);
        // the topics arrive after the chat info
        assertTrue(AppRun.until(() -> ReflectionHelpers.getField(input, "quickBean") != null));
        AppRun.tap(screen.findViewById(R.id.btn_topic));
        String topic = "在做什么呢？";
        // Polled until the latest dialog both exists and shows the topic.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), topic) != null));
        View item = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), topic);
        // the item row carries the tap
        while (!item.hasOnClickListeners()) {
            // Climbs from the text view to the nearest ancestor that has a click listener.
            item = (View) item.getParent();
        }
        item.performClick();
        // One object name means the topic was sent as a message.
        assertTrue(AppRun.until(() -> chat.objectNames(me, qingtian).size() == 1));
    }

    @Test
    public void chatPriceNoticeShowsUntilConfirmed() {
        ChatActivity screen = openChat(xiaoyu);
        // xiaoyu charges, so opening her chat shows the price notice.
        assertTrue(AppRun.until(() -> notices().size() == 1));
        android.app.Dialog notice = notices().get(0);
        // The wording shows the same 10-coin price that chargeWithTooFewCoinsOffersPayment pays.
        assertEquals("文字消息每条10金币", ((TextView) notice.findViewById(R.id.tv_word)).getText().toString());
        AppRun.tap(notice.findViewById(R.id.tv_sure));
        assertTrue(AppRun.until(() -> !notice.isShowing()));
        // The chat is left and reopened so the notice is shown afresh.
        screen.onBackPressed();
        assertTrue(AppRun.until(screen::isFinishing));
        screen = openChat(xiaoyu);
        // notices() keeps dialogs already shown, so a second notice makes the count 2.
        assertTrue(AppRun.until(() -> notices().size() == 2));
        android.app.Dialog again = notices().get(1);
        // With the checkbox ticked, confirming stops the notice from being shown again.
        AppRun.tap(again.findViewById(R.id.checkbox));
        AppRun.tap(again.findViewById(R.id.tv_sure));
        assertTrue(AppRun.until(() -> !again.isShowing()));
        screen.onBackPressed();
        assertTrue(AppRun.until(screen::isFinishing));
        openChat(xiaoyu);
        // Still 2: the third opening shows no notice.
        assertEquals(2, notices().size());
    }

    /** The chat-price notices shown so far. */
    private static java.util.List<android.app.Dialog> notices() {
        java.util.List<android.app.Dialog> notices = new java.util.ArrayList<>();
        // Every shown dialog of type ChatMsgDialog is counted, closed ones included.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof com.melnelin.vzcsd.dialog.ChatMsgDialog) notices.add(dialog);
        }
        return notices;
    }
}
