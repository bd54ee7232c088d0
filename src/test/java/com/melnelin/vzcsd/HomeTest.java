/*
 * Drives the app's main screen under Robolectric against the server that AppRun.start returns,
 * covering the home feed, the startup popup queue, accosting from a card, batch greetings,
 * filters, the gift wall and the ranking filter. Each test first seeds server state, then either
 * goes through openHome, which stores a login and passes through the launch screen, or through
 * homeWithFeed, which also waits for the first feed page. It then checks views and server records.
 * Frames are paused after launch, so waits go through the local until, which steps the main looper
 * one frame at a time. The helpers feed, feedAdapter, card and cardAt reach into the first page of
 * the home fragment.
 */
package com.melnelin.vzcsd;

import static com.melnelin.vzcsd.AppRun.find;
import static com.melnelin.vzcsd.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.adapter.ManAccostAdapter;
import com.melnelin.vzcsd.bean.home.ItemUserInfoBean;
import com.melnelin.vzcsd.bean.home.RecListBean;
import com.melnelin.vzcsd.dialog.ChatGuideRealDialog;
import com.melnelin.vzcsd.dialog.GuideVideoCallDialog;
import com.melnelin.vzcsd.dialog.AccostDialog;
import com.melnelin.vzcsd.dialog.ManAccostDialog;
import com.melnelin.vzcsd.dialog.OldUserDiscountDialog;
import com.melnelin.vzcsd.dialog.ProhibitUserDialog;
import com.melnelin.vzcsd.dialog.YouthModeDialog;
import com.melnelin.vzcsd.dialog.userGuide.GuideWomanUserDialog;
import com.melnelin.vzcsd.dialog.ManAccostDialog2;
import com.melnelin.vzcsd.dialog.MaleOnlineDialog;
import com.melnelin.vzcsd.dialog.NewUserFreeCouponsDialog;
import com.melnelin.vzcsd.dialog.NewUserPayFirstDialog;
import com.melnelin.vzcsd.dialog.SearchDialog;
import com.melnelin.vzcsd.dialog.TvGiftWallNoteDialog;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.ui.home.HomeHostSonFragment;
import com.melnelin.vzcsd.ui.home.RankVideoActivity;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.identity.IdentityCenterActivity;
import com.melnelin.vzcsd.ui.home.adapter.HomeItemAdapter;
import com.melnelin.vzcsd.ui.home.fragment.HomeAllFragment;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.to.aboomy.pager2banner.Banner;

import java.util.Arrays;
import java.util.List;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;

/** The main screen's home tab: feed, popup queue, accost from a card, batch greeting, filters, gift wall. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private AppServer server;
    /**
     * Account id of the login that openHome last stored. Server queries such as popsSeen and
     * hasChat are keyed by it, so it only holds a value after openHome has run.
     */
    private int me;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** A login left stored by an earlier run, then the launch screen, which opens the main screen. */
    private MainActivity openHome(int gender) throws Exception {
        // Passes a callback that does nothing, so the account keeps the defaults that the overload
        // below sets.
        return openHome(gender, account -> { });
    }

    /** The same, for an account in the state given. */
    private MainActivity openHome(int gender, java.util.function.Consumer<AccountApi.Account> state) throws Exception {
        // The defaults are set before the callback runs, so a test can override any of them or add
        // coins or a penalty. The login is then stored with the result.
        AccountApi.Account account = server.accounts().create();
        account.nickName = "测试";
        account.gender = gender;
        account.birthday = "1995-05-05";
        account.fixProfile = 0;
        state.accept(account);
        // Must come after state.accept, so that the stored login and later server lookups see the
        // changed account.
        AppRun.storeLogin(account);
        me = account.id;
        SplashActivity splash = AppRun.launch(SplashActivity.class);
        // With a stored login the launch screen is expected to start MainActivity. Robolectric
        // only records that intent, so it is launched explicitly below.
        Intent main = AppRun.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // frames only when a test lays a list out: the batch greeting's button pulses for ever
        ShadowChoreographer.setPaused(true);
        return AppRun.launch(MainActivity.class, main);
    }

    /** AppRun.until with one frame at a time, so an endless animation cannot keep the looper busy. */
    private static boolean until(BooleanSupplier condition) {
        // Polls for up to 15 seconds of wall time. Each round advances the paused main looper by
        // one frame delay and then checks the condition. On timeout or interruption it returns
        // false rather than throwing, so callers wrap it in assertTrue where the wait must
        // succeed.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The short sleep gives work on other threads, such as server responses, time to
                // post its results before the next frame is run.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    private static HomeAllFragment home(MainActivity main) {
        // Assumes the home fragment is the first fragment in the activity's manager.
        return (HomeAllFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** The feed list of the home tab's first page (推荐). */
    private static RecyclerView feed(MainActivity main) {
        // The home fragment's first child page holds the recommended feed. Its view must exist, so
        // call this only after the home tab is laid out.
        Fragment page = home(main).getChildFragmentManager().getFragments().get(0);
        return page.getView().findViewById(R.id.rv_list);
    }

    private static HomeItemAdapter feedAdapter(MainActivity main) {
        return (HomeItemAdapter) feed(main).getAdapter();
    }

    /** The card of the user with this nick name, laid out. */
    private static View card(MainActivity main, String nickName) {
        // Scans every item and keeps the last match, so if two cards share a nick name the later
        // one is used. If there is no match, the assertion fails.
        int position = -1;
        for (int i = 0; i < feedAdapter(main).getDatas().size(); i++) {
            if (nickName.equals(feedAdapter(main).getDatas().get(i).getNick_name())) position = i;
        }
        assertTrue(position >= 0);
        return cardAt(main, position);
    }

    /** The card at this position of the feed, laid out. */
    private static View cardAt(MainActivity main, int position) {
        RecyclerView list = feed(main);
        list.scrollToPosition(position);
        // scrollToPosition only requests the scroll. The view holder exists only after frames have
        // run, which until supplies.
        assertTrue(until(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The men of the server's accounts, less the customer-service account that no feed shows. */
    private int men() {
        return inFeed(1);
    }

    /** The accounts of that sex a feed shows: not banned, less the customer-service account. */
    private int inFeed(int gender) {
        int count = 0;
        // Walks account ids upward from 100001 and stops at the first id that has no account, so
        // this assumes ids are contiguous. It counts accounts of the given gender that have no
        // ban, excluding the account whose IM id is "kefu_msg".
        for (int id = 100001; server.accounts().account(id) != null; id++) {
            AccountApi.Account a = server.accounts().account(id);
            if (a.gender == gender && a.banned == null && id != server.chat().byIm("kefu_msg").id) count++;
        }
        return count;
    }

    private boolean isMan(int id) {
        // Uses the same customer-service exclusion as inFeed, but does not check for a ban.
        return server.accounts().account(id).gender == 1 && id != server.chat().byIm("kefu_msg").id;
    }

    private MainActivity homeWithFeed(int gender) throws Exception {
        MainActivity main = openHome(gender);
        // Waits for the adapter to be attached and to hold at least one item, so card lookups
        // right after do not see an empty list.
        assertTrue(until(() -> feed(main).getAdapter() != null && feedAdapter(main).getDataSize() > 0));
        return main;
    }

    @Test
    public void storedLoginOpensHomeWithFeedEntrancesAndWall() throws Exception {
        MainActivity main = homeWithFeed(0);
        // a woman sees the men of the server's accounts, a page of 10, with their tags and chat state
        assertEquals(Math.min(10, men()), feedAdapter(main).getDataSize());
        ItemUserInfoBean first = feedAdapter(main).getDatas().get(0);
        // Relies on the seeded server data. Chat type 0 on a card is what the accost tests later
        // see change to 1.
        assertEquals("大刘", first.getNick_name());
        assertEquals(0, first.getChat_type());
        View homeView = home(main).getView();
        // the entrance grid, with free_call taken out as the floating icon
        RecyclerView entrances = homeView.findViewById(R.id.rv_top_list);
        // Expects 6 tiles once the adapter is attached.
        assertTrue(until(() -> entrances.getAdapter() != null && entrances.getAdapter().getItemCount() == 6));
        // each tile's picture loads from the server
        assertTrue(until(() -> entrances.getChildCount() > 0
                && ((android.widget.ImageView) entrances.getChildAt(0).findViewById(R.id.iv_entry_icon)).getDrawable() != null));
        assertEquals(View.VISIBLE, homeView.findViewById(R.id.iv_free_call).getVisibility());
        Banner wall = homeView.findViewById(R.id.dy_banner);
        assertTrue(until(() -> wall.getVisibility() == View.VISIBLE));
        assertFalse(main.isMsgIndex());
    }

    /** A man flicks through the feed as a person does: each flick past the last card asks for the next page, to the end; past the eighth card the video-call guide shows. */
    @Test
    public void feedPagesOnToItsLastCardAndOffersTheVideoCallGuide() throws Exception {
        // Adds women until at least 21 appear in a feed. With pages of 10, reaching the last card
        // then takes three pages of 10, 10 and 1. Each nick name includes the new id, so all are
        // distinct.
        while (inFeed(0) < 21) {
            AccountApi.Account woman = server.accounts().create();
            woman.nickName = "翻页" + woman.id;
            woman.gender = 0;
        }
        MainActivity main = homeWithFeed(1);
        // The refresh layout wraps the feed list. Touches are sent to it so that its load-more
        // handling sees them as a finger would.
        SmartRefreshLayout refresh = home(main).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.refreshLayout);
        // At most 10 flicks, stopping as soon as the adapter already holds every woman a feed
        // shows.
        for (int i = 0; i < 10 && feedAdapter(main).getDataSize() < inFeed(0); i++) {
            long t = android.os.SystemClock.uptimeMillis();
            // Each flick presses 20 px above the bottom and moves up in 40 px steps, 10 ms apart.
            // Example: at a height of 800 the press lands at 780, the moves go 740, 700, down to
            // 60, and the lift is at 40.
            int bottom = refresh.getHeight() - 20;
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, bottom, 0));
            for (int y = bottom - 40; y >= 40; y -= 40) {
                refresh.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 300, y, 0));
            }
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 300, 40, 0));
            // The result is ignored. This only waits for the refresh and the scroll to settle
            // before the next flick or the final check.
            until(() -> refresh.getState() == RefreshState.None && feed(main).getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
        // After paging, the adapter must hold exactly the women a feed shows: nothing duplicated
        // and nothing left out.
        assertEquals(inFeed(0), feedAdapter(main).getDataSize());
        assertTrue(until(() -> find(GuideVideoCallDialog.class) != null));
    }

    /** The launch with a stored login visits each of the main screen's four tabs, each filled from the server. */
    @Test
    public void storedLoginVisitsEachTab() throws Exception {
        // Account 100001 publishes a moment, so the second tab has at least one row to list.
        server.moments().publish(100001, "今天去钓鱼", null, 0);
        MainActivity main = homeWithFeed(0);
        ViewGroup tabs = main.findViewById(R.id.ll_tab);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.vp_main);
        // Tapping the tab bar's child at an index switches the pager to that index. rows then
        // looks for a filled list on that page.
        AppRun.tap(tabs.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(until(() -> rows(pager.getChildAt(1)) > 0));
        // the messages tab lists the chat a man's message started
        assertTrue(until(() -> io.rong.imlib.RongIMClient.getInstance().getCurrentConnectionStatus()
                == io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED));
        // The message is sent only after the IM connection is up, so it reaches the client as a
        // conversation for the messages tab.
        server.chat().send(server.chat().byIm("100004").id, me, io.rong.message.TextMessage.obtain("你好"));
        AppRun.tap(tabs.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(until(() -> rows(pager.getChildAt(2)) > 0));
        AppRun.tap(tabs.getChildAt(3));
        assertEquals(3, pager.getCurrentItem());
        // The fourth tab shows the nick name that openHome gave the account.
        assertTrue(until(() -> "测试".equals(((TextView) pager.getChildAt(3).findViewById(R.id.tv_name)).getText().toString())));
    }

    /** The rows of the first list laid out in this view. */
    private static int rows(View view) {
        // Searches depth first. The first RecyclerView with an adapter that has items gives the
        // count, and the loop stops at the first child that yields a count other than 0, so an
        // empty list met earlier does not end the search. Returns 0 when no filled list is found.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return ((RecyclerView) view).getAdapter().getItemCount();
        }
        int rows = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount() && rows == 0; i++) {
            rows = rows(((ViewGroup) view).getChildAt(i));
        }
        return rows;
    }

    @Test
    public void popupQueueShowsOneAtATimeOnce() throws Exception {
        openHome(0);
        NewUserPayFirstDialog pay = shown(NewUserPayFirstDialog.class);
        // The coupon offer is absent while the recharge offer is up, which shows the queue holds
        // back the next popup until the current one closes.
        assertTrue(find(NewUserFreeCouponsDialog.class) == null);
        pay.findViewById(R.id.iv_close).performClick();
        shown(NewUserFreeCouponsDialog.class).findViewById(R.id.tv_ok).performClick();
        // then the youth-mode offer, as youth mode is off, and a new host's guide to her verification
        shown(YouthModeDialog.class).dismiss();
        LinearLayout tasks = shown(GuideWomanUserDialog.class).findViewById(R.id.ll_task);
        // The second task row is the real-name verification task, still to be done.
        assertEquals("完成实名认证（去完成）", ((TextView) tasks.getChildAt(1)).getText().toString());
        // each is shown once: pop/show offers none of them again
        assertTrue(server.home().popsSeen(me).containsAll(Arrays.asList("new_recharge", "new_call", "teen", "host_new")));
    }

    /** The youth-mode offer, shown once on this device, is passed over and the queue goes on. */
    @Test
    public void popupQueueGoesOnPastTheYouthOfferShownBefore() throws Exception {
        // The stored flag marks the youth offer as already shown on this device, so the queue must
        // skip it and go from the coupon dialog straight to the host guide.
        com.melnelin.vzcsd.utils.Shareds.getInstance().putInt("qingshaonian_tanchuang", 1);
        openHome(0);
        shown(NewUserPayFirstDialog.class).findViewById(R.id.iv_close).performClick();
        shown(NewUserFreeCouponsDialog.class).findViewById(R.id.tv_ok).performClick();
        shown(GuideWomanUserDialog.class);
        assertTrue(find(YouthModeDialog.class) == null);
    }

    /** A man who recharged before is offered the returning user's discount, not the first recharge. */
    @Test
    public void popupQueueOffersTheReturningUsersDiscountAfterARecharge() throws Exception {
        // A recharge credited before the login is stored makes this a returning payer from the
        // first request.
        openHome(1, account -> account.addCoins(60, "充值"));
        shown(OldUserDiscountDialog.class);
        assertTrue(find(NewUserPayFirstDialog.class) == null);
        // The server records which popup keys it has handed out. The first-recharge key must not
        // be among them.
        assertTrue(server.home().popsSeen(me).contains("old_recharge"));
        assertFalse(server.home().popsSeen(me).contains("new_recharge"));
    }

    /** A penalty that still lets the account sign in comes in the queue with its text, after the offers. */
    @Test
    public void popupQueueTellsAPenalizedAccountItsPenalty() throws Exception {
        // The penalty is set on the server before login. Its dialog comes after the offers, and
        // its text arrives from the server, so the check waits for it.
        openHome(1, account -> server.settingsApi().penalize(account.id, "发布违规内容，警告一次", 10, false));
        shown(NewUserPayFirstDialog.class).findViewById(R.id.iv_close).performClick();
        shown(NewUserFreeCouponsDialog.class).findViewById(R.id.tv_ok).performClick();
        shown(YouthModeDialog.class).dismiss();
        TextView tips = shown(ProhibitUserDialog.class).findViewById(R.id.tv_tips);
        assertTrue(until(() -> "发布违规内容，警告一次".contentEquals(tips.getText())));
    }

    @Test
    public void womanAccostsFromCard() throws Exception {
        MainActivity main = homeWithFeed(0);
        View card = card(main, "阿杰");
        AppRun.tap(card.findViewById(R.id.ll_chat));
        assertTrue(until(() -> ShadowToast.showedToast("搭讪成功")));
        // Reads adapter item 1, so this assumes "阿杰" is the second card in the seeded feed.
        // im_account holds the account id as a number string, which is parsed for hasChat.
        assertTrue(server.home().hasChat(me, Integer.parseInt(feedAdapter(main).getDatas().get(1).getIm_account())));
        // A successful accost turns the card's chat type from 0 to 1 in the adapter.
        assertEquals(1, feedAdapter(main).getDatas().get(1).getChat_type());
    }

    @Test
    public void chatStartRefusedForUnverifiedOpensRealGuide() throws Exception {
        MainActivity main = homeWithFeed(0);
        AppRun.tap(card(main, "老周").findViewById(R.id.ll_chat));
        shown(ChatGuideRealDialog.class);
        // Reads item 2, assumed to be "老周". Its chat type stays 0 because the start was refused.
        assertEquals(0, feedAdapter(main).getDatas().get(2).getChat_type());
    }

    @Test
    public void manChatOpensChat() throws Exception {
        MainActivity main = homeWithFeed(1);
        AppRun.tap(card(main, "小雨").findViewById(R.id.ll_chat));
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        assertTrue(until(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen must be opened for the tapped card's own IM account, not just any chat.
        assertEquals(feedAdapter(main).getDatas().stream().filter(user -> "小雨".equals(user.getNick_name())).findFirst().get().getIm_account(),
                chat.getStringExtra("im_account"));
    }

    /** Past the day's three free accosts a man accosts with the offered gift, paid from his coins to her. */
    @Test
    public void manAccostsWithTheGiftOnceTheFreeAccostsAreUsed() throws Exception {
        // One more woman is created, so the feed has a card beyond the three free accosts.
        server.accounts().create().gender = 0;
        MainActivity main = homeWithFeed(1);
        // Coins are set after login, directly on the server record, which the gift payment below
        // draws on.
        server.accounts().account(me).coins = 15;
        List<String> free = Arrays.asList("小雨", "晴天", "阿紫");
        for (String name : free) {
            AppRun.tap(card(main, name).findViewById(R.id.ll_chat));
            // Each free accost opens a chat directly. getNextStartedActivity consumes that intent,
            // so the next wait needs a new start.
            assertTrue(until(() -> shadowOf(main).getNextStartedActivity() != null));
        }
        int at = 0;
        while (free.contains(feedAdapter(main).getDatas().get(at).getNick_name())) at++;
        AccountApi.Account her = server.accounts().account(Integer.parseInt(feedAdapter(main).getDatas().get(at).getIm_account()));
        int charm = her.charm;
        AppRun.tap(cardAt(main, at).findViewById(R.id.ll_chat));
        AppRun.tap(shown(AccostDialog.class).findViewById(R.id.tv_accost));
        assertTrue(until(() -> server.home().hasChat(me, her.id)));
        // The gift costs 10 coins. His balance goes from 15 to 5, and her charm rises by the same
        // 10.
        assertEquals(5, server.accounts().account(me).coins);
        assertEquals(charm + 10, her.charm);
    }

    @Test
    public void batchGreetingGreetsEveryoneSelected() throws Exception {
        openHome(0);
        // For a woman, the batch greeting dialog comes up on the main screen after launch.
        ManAccostDialog dialog = shown(ManAccostDialog.class);
        RecyclerView users = dialog.findViewById(R.id.rv_list);
        // the users and the words the greeting sends
        assertTrue(until(() -> users.getAdapter() != null && users.getAdapter().getItemCount() > 0
                && ((TextView) dialog.findViewById(R.id.tv_text)).length() > 0));
        AppRun.tap(dialog.findViewById(R.id.view_accost));
        assertTrue(until(() -> ShadowToast.showedToast("一键打招呼成功~")));
        assertFalse(dialog.isShowing());
        for (RecListBean.ListBean user : ((ManAccostAdapter) users.getAdapter()).getDatas()) {
            // Each listed user must be a man other than the service account, and must now have a
            // chat with me holding exactly one text message.
            assertTrue(isMan(user.getUser_id()) && server.home().hasChat(me, user.getUser_id()));
            // the chosen words reach each as a message from me
            assertEquals(Arrays.asList("RC:TxtMsg"), server.chat().objectNames(me, user.getUser_id()));
        }
    }

    @Test
    public void recommendedUsersGreetedInOneTap() throws Exception {
        openHome(1);
        // For a man, the other batch greeting dialog is expected instead.
        ManAccostDialog2 dialog = shown(ManAccostDialog2.class);
        RecyclerView users = dialog.findViewById(R.id.rv_list);
        assertTrue(until(() -> users.getAdapter() != null && users.getAdapter().getItemCount() > 0));
        // The list size before the tap is the number of users the one tap should greet.
        int greeted = users.getAdapter().getItemCount();
        AppRun.tap(dialog.findViewById(R.id.view_accost));
        assertTrue(until(() -> !dialog.isShowing()));
        // Counts every account that has a chat with me, by walking contiguous ids. Equality with
        // the list size means no one outside the list was greeted.
        int chats = 0;
        for (int id = 100001; server.accounts().account(id) != null; id++) {
            if (server.home().hasChat(me, id)) chats++;
        }
        assertEquals(greeted, chats);
    }

    /** Nothing in the build opens the host home yet, so the test adds it as a home page would. */
    @Test
    public void hostHomeShowsBannerAndHostsThatOpenProfiles() throws Exception {
        MainActivity main = openHome(0);
        HomeHostSonFragment hostHome = new HomeHostSonFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", "hot");
        hostHome.setArguments(arguments);
        // commitNow adds the page over the content view at once, so its view exists for the lookup
        // below. The "hot" type is passed as its argument.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hostHome).commitNow();
        RecyclerView list = hostHome.getView().findViewById(R.id.rv_list);
        // Position 0 holds the banner and position 1 the first host. Both must be laid out before
        // tapping.
        assertTrue(until(() -> list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(1) != null));
        assertTrue(until(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner).getVisibility() == View.VISIBLE));
        AppRun.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent started;
        // Drains the recorded starts until it reaches the profile screen's intent, skipping any
        // earlier starts from the main screen. It fails if none is found.
        do {
            started = shadowOf(main).getNextStartedActivity();
        } while (started != null && !UserDetailNewActivity.class.getName().equals(started.getComponent().getClassName()));
        assertTrue(started != null);
    }

    /** A message from another account while the home tab shows brings up its unread bar. */
    @Test
    public void messageWhileHomeShowsBringsUpTheUnreadBarThatOpensTheChat() throws Exception {
        MainActivity main = openHome(1);
        assertTrue(until(() -> io.rong.imlib.RongIMClient.getInstance().getCurrentConnectionStatus()
                == io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED));
        // The sender is the account with IM id "100002". The chat intent is expected to carry its
        // account id as a string.
        int qingtian = server.chat().byIm("100002").id;
        server.chat().send(qingtian, me, io.rong.message.TextMessage.obtain("你好"));
        View bar = main.findViewById(R.id.cl_mt_note);
        // the bar names her once the conversation's profile has come
        assertTrue(until(() -> bar.getVisibility() == View.VISIBLE && bar.getWidth() > 0
                && server.accounts().account(qingtian).nickName.contentEquals(((TextView) main.findViewById(R.id.tv_mt_nick_name)).getText())));
        AppRun.tap(bar);
        assertTrue(until(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(qingtian), chat.getStringExtra("im_account"));
    }

    /** A man coming online is offered to a woman on the main screen for a one-tap chat (a server command). */
    @Test
    public void manComingOnlineOffersOneTapChat() throws Exception {
        MainActivity main = openHome(0);
        // Waits until the server sees me as online, so the online command below can reach this
        // client.
        assertTrue(until(() -> server.callApi().isOnline(String.valueOf(me))));
        int ajie = AppRun.named("阿杰").id;
        // Marks the man online on the server, which is expected to push the offer. He is marked
        // offline again at the end of the test.
        server.callApi().online(ajie, true);
        MaleOnlineDialog online = shown(MaleOnlineDialog.class);
        AppRun.tap(online.findViewById(R.id.tv_btn));
        // a woman not verified yet is sent to verification first (GreetingTest greets from the popup)
        assertTrue(until(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(IdentityCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        server.callApi().online(ajie, false);
    }

    @Test
    public void filterByAgeCanEmptyTheFeed() throws Exception {
        MainActivity main = homeWithFeed(0);
        View page = home(main).getChildFragmentManager().getFragments().get(0).getView();
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // the first load's refresh has closed
        assertTrue(until(() -> refresh.getState() == RefreshState.None));
        // The search button opens the filter dialog, whose age seek bar is driven by raw touches.
        AppRun.tap(home(main).getView().findViewById(R.id.iv_search));
        SearchDialog search = shown(SearchDialog.class);
        View seek = search.findViewById(R.id.seekbar_age);
        // The seek bar is measured and laid out at a fixed 600 px by 40 px, so the touch x
        // coordinates below land on known positions.
        seek.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        seek.layout(0, 0, 600, 40);
        // the upper thumb dragged from 60 down to 20 moves until the finger lifts, even near the lower one
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 580, 20, 0));
        // Intermediate x positions for the drag, ending at 40, near the left end.
        for (int x : new int[]{420, 286, 180, 114, 40}) {
            seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 20, 0));
        }
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 40, 20, 0));
        // After the drag the range reads 18-20.
        assertEquals("18-20", ((TextView) search.findViewById(R.id.tv_age)).getText().toString());
        AppRun.tap(search.findViewById(R.id.search));
        // No seeded account falls in that age range, so the empty-state view shows and the adapter
        // holds no items.
        assertTrue(until(() -> page.findViewById(R.id.tv_null).getVisibility() == View.VISIBLE));
        assertEquals(0, feedAdapter(main).getDataSize());
    }

    @Test
    public void giftWallTapShowsItsRules() throws Exception {
        // a gift given between two other accounts is the wall's newest record
        server.accounts().account(100004).addCoins(20, "充值");
        // The 20 coins credited just above let account 100004 pay for this gift to account 100001.
        server.gifts().give(100004, 100001, 2, 1);
        MainActivity main = homeWithFeed(0);
        Banner wall = home(main).getView().findViewById(R.id.dy_banner);
        assertTrue(until(() -> wall.getVisibility() == View.VISIBLE));
        // The Banner's first child is a ViewPager2, whose first child is its internal
        // RecyclerView. That list is laid out by hand at 1080 by 200 so the page at child 0
        // exists.
        RecyclerView pages = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) wall.getChildAt(0)).getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 200);
        TextView newest = pages.getChildAt(0).findViewById(R.id.tv_wall_content);
        // The newest record names the gift that was just given.
        assertTrue(until(() -> newest.getText().toString().contains("【棒棒糖】")));
        AppRun.tap(pages.getChildAt(0));
        TvGiftWallNoteDialog rules = shown(TvGiftWallNoteDialog.class);
        assertTrue(((TextView) rules.findViewById(R.id.tv_content)).getText().toString().startsWith("送出礼物"));
    }

    @Test
    public void rankingFilterPicksACityOfTheServer() throws Exception {
        MainActivity main = homeWithFeed(0);
        RecyclerView entrances = home(main).getView().findViewById(R.id.rv_top_list);
        // the third entrance is 排行榜 (rank)
        assertTrue(until(() -> entrances.getAdapter() != null && entrances.getAdapter().getItemCount() > 2));
        // The tile is scrolled into view and waited for before the tap, because frames are paused.
        entrances.scrollToPosition(2);
        assertTrue(until(() -> entrances.findViewHolderForAdapterPosition(2) != null));
        AppRun.tap(entrances.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(until(() -> shadowOf(main).peekNextStartedActivity() != null));
        // The started intent is launched explicitly, so the ranking screen actually runs.
        RankVideoActivity ranking = AppRun.launch(RankVideoActivity.class, shadowOf(main).getNextStartedActivity());
        AppRun.tap(ranking.findViewById(R.id.ic_screen));
        assertTrue(until(() -> ranking.getSupportFragmentManager().findFragmentByTag("SEARCH") != null));
        Fragment search = ranking.getSupportFragmentManager().findFragmentByTag("SEARCH");
        // the cities arrive from rank/search
        assertTrue(until(() -> !((java.util.List<?>) ReflectionHelpers.getField(search, "city")).isEmpty()));
        View filter = search.getView();
        AppRun.tap(filter.findViewById(R.id.tv_loca));
        assertTrue(until(() -> ranking.getSupportFragmentManager().findFragmentByTag("mLocationDialog") != null));
        View picker = ranking.getSupportFragmentManager().findFragmentByTag("mLocationDialog").getView().findViewById(R.id.picker);
        // Calls the picker's private setValueInternal with index 1 and notify true, as a scroll by
        // the user would. The filter's location label should then show the city at index 1.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal", ClassParameter.from(int.class, 1), ClassParameter.from(boolean.class, true));
        assertEquals("广州", ((TextView) filter.findViewById(R.id.tv_loca)).getText().toString());
    }
}
