/*
 * Drives the chat's gift panel end to end under Robolectric against a local server. Each test
 * starts the server, stores a man's login, opens the main screen and waits for the IM to connect,
 * then opens a chat with a seeded account. Tests set coin fields on the server's account objects
 * directly and read coins and charm back after the app acts, so the server's state is what gets
 * checked. pickGift and find locate a gift by its visible label, and the received-gift test
 * triggers the gift from the server side.
 */
package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.melnelin.vzcsd.bean.message.CustomSVGAMessage;
import com.melnelin.vzcsd.dialog.PayDialog;
import com.melnelin.vzcsd.ui.gift.fragment.GiftDialog;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.message.adapter.ChatAdapter;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPopupMenu;

import io.rong.imlib.RongIMClient;
import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;
import vzcsd.server.ChatApi;

/** The gift panel of a chat: sending a gift through the server replacement and its IM service, a received gift's banner. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    /**
     * The local server from AppRun.start; its chat() message log and gifts() action are what the
     * tests check and trigger.
     */
    private AppServer server;
    private ChatApi chat;
    /**
     * The logged-in man; the tests set his coins directly and read them back after a send.
     */
    private AccountApi.Account me;
    /** 晴天 of the server's data file; its gifts: 玫瑰 10 coins, 棒棒糖 20. */
    private AccountApi.Account qingtian;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        chat = server.chat();
        // Reset before the login is stored and the main screen opens, so the status awaited below
        // is set by that screen's connection.
        RongIMClient.reset();
        qingtian = chat.byIm("100002");
        // a man's stored login; the launch screen opens the main screen, which connects the IM
        me = AppRun.storeLogin(1);
        // Pauses frame callbacks before the main screen starts, so no animation runs frames on its
        // own while the tests wait.
        ShadowChoreographer.setPaused(true);
        main = AppRun.main();
        // Each test sends or receives a gift over the IM, so setup fails here unless the
        // connection reaches CONNECTED.
        assertTrue(AppRun.until(() -> RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED));
    }

    @After
    public void tearDown() {
        // The parser's test entity is static; clearing it keeps one test's stub animation from
        // reaching the next test.
        SVGAParser.setTestEntity(null);
        AppRun.closeAll();
    }

    /** The chat with her, from her card on the home feed. */
    private ChatActivity openChat(AccountApi.Account user) {
        return AppRun.chat(main, user.id);
    }

    /** Taps the chat's gift control and the named gift on the panel's first page. */
    private Dialog pickGift(ChatActivity screen, String name) {
        AppRun.tap(screen.findViewById(R.id.btn_gifts));
        Dialog panel = AppRun.shown(GiftDialog.class);
        assertTrue(AppRun.until(() -> find(panel.getWindow().getDecorView(), name) != null));
        // The label's parent, the view holding the gift, is what gets tapped; the panel is
        // returned for its count and send controls.
        AppRun.tap((View) find(panel.getWindow().getDecorView(), name).getParent());
        return panel;
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the string. contentEquals
     * compares any CharSequence, including styled text, and isShown skips labels on hidden views
     * such as other panel pages. Returns null when nothing matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void giftFromChatDebitsCoinsCreditsCharmAndArrivesAsGiftMessage() {
        me.coins = 100;
        int charm = qingtian.charm;
        // A 10 by 20 entity is handed to the parser so the chat can play an effect without a real
        // file; the last assert checks that it became the view's drawable.
        SVGAParser.setTestEntity(new SVGAVideoEntity(10, 20));
        ChatActivity screen = openChat(qingtian);
        Dialog panel = pickGift(screen, "棒棒糖");
        // Waits until the panel's balance reads 100 before sending.
        assertTrue(AppRun.until(() -> "100".contentEquals(((TextView) panel.findViewById(R.id.tv_jinbi_count)).getText())));
        AppRun.tap(panel.findViewById(R.id.tv_send));
        assertTrue(AppRun.until(() -> chat.objectNames(me.id, qingtian.id).contains("VC:SVGA_GIFT_MSG")));
        // 100 coins minus one 棒棒糖 at 20 leaves 80, and her charm rises by the same 20.
        assertEquals(80, me.coins);
        assertEquals(charm + 20, qingtian.charm);
        // the chat shows the sent gift and plays its effect
        ChatAdapter adapter = (ChatAdapter) ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.rv_chat_list)).getAdapter();
        // The panel closes after a send; the last message in the adapter's list is the one just
        // sent.
        assertTrue(AppRun.until(() -> !panel.isShowing() && adapter.getDataSize() > 0));
        List<com.melnelin.vzcsd.bean.message.Message> shown = adapter.getDatas();
        CustomSVGAMessage gift = (CustomSVGAMessage) shown.get(shown.size() - 1);
        assertEquals("棒棒糖", gift.getMessage().getExpansion().get("name"));
        // One gift was sent, so the message's expansion records a count of 1.
        assertEquals("1", gift.getMessage().getExpansion().get("num"));
        assertTrue(((SVGAImageView) screen.findViewById(R.id.svga_image_for_chat_rview)).getDrawable() instanceof SVGADrawable);
    }

    @Test
    public void giftBeyondTheCoinsOffersFastPayAndSendsNothing() {
        me.coins = 50;
        int charm = qingtian.charm;
        ChatActivity screen = openChat(qingtian);
        Dialog panel = pickGift(screen, "玫瑰");
        // ten roses cost 100 coins
        AppRun.tap(panel.findViewById(R.id.tv_count));
        PopupMenu counts = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 1 is the count 10, as the next assert confirms; the click goes through the
        // shadow's stored listener, as a tap on the item would.
        shadowOf(counts).getOnMenuItemClickListener().onMenuItemClick(counts.getMenu().getItem(1));
        assertEquals("10", ((TextView) panel.findViewById(R.id.tv_count)).getText().toString());
        AppRun.tap(panel.findViewById(R.id.tv_send));
        // 50 coins cannot cover 10 × 10 = 100, so the pay dialog shows instead; the asserts then
        // check that his balance, her charm and the message log are all unchanged.
        AppRun.shown(PayDialog.class);
        assertEquals(50, me.coins);
        assertEquals(charm, qingtian.charm);
        assertTrue(chat.objectNames(me.id, qingtian.id).isEmpty());
    }

    @Test
    public void receivedGiftShowsItsBannerInTheChat() throws Exception {
        AccountApi.Account xiaoyu = chat.byIm("100001");
        xiaoyu.coins = 100;
        ChatActivity screen = openChat(xiaoyu);
        // The server sends gift 1 three times from her to him; the asserts expect 100 − 70 = 30
        // coins taken, 10 a gift, and the same 30 as his charm.
        server.gifts().give(xiaoyu.id, me.id, 1, 3);
        ViewGroup rewards = screen.findViewById(R.id.layout_reward);
        // A single banner is added to the reward layout, naming the sender and the count x3.
        assertTrue(AppRun.until(() -> rewards.getChildCount() == 1));
        assertNotNull(find(rewards, "小雨"));
        assertNotNull(find(rewards, "x3"));
        assertEquals(30, me.charm);
        assertEquals(70, xiaoyu.coins);
    }
}
