/*
 * Tests the ranking video grid and the weekly_star charm and wealth boards, both reached from
 * entrances on the home tab, and the profile question list. setUp starts the server, looks up
 * three seeded accounts by IM id or nickname and resets the server's ranks. Each test then seeds
 * ranks by sending gifts through the server, logs in a fresh account with open and reaches a
 * screen through entrance. Rows are read with text while the local until polls, giving every
 * condition up to two waits.
 */
package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnelin.vzcsd.bean.home.RankListBean;
import com.melnelin.vzcsd.dialog.AnswerQuestionDialog;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.ui.home.QuestionListActivity;
import com.melnelin.vzcsd.ui.home.RankVideoActivity;
import com.melnelin.vzcsd.ui.home.RankingActivity;
import com.melnelin.vzcsd.ui.home.RankingListFragment;
import com.melnelin.vzcsd.ui.home.VideoCallRankingActivity;
import com.melnelin.vzcsd.ui.home.adapter.RankingListAdapter;
import com.melnelin.vzcsd.ui.home.fragment.HomeAllFragment;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.utils.Shareds;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;

/** The ranking video grid, the charm and wealth boards (weekly_star), the profile questions. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    private AppServer server;
    /**
     * Seeded account ids: xiaoyu is found by IM id, the other two by nickname.
     */
    private int xiaoyu, azi, ajie;

    @Before
    public void setUp() {
        server = AppRun.start();
        xiaoyu = server.chat().byIm("100001").id;
        azi = AppRun.named("阿紫").id;
        ajie = AppRun.named("阿杰").id;
        // Ranks start over, so gifts counted in other tests do not show on these boards.
        server.ranks().startOver();
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /**
     * A new server account with a full profile and the nickname 测试 plus its id; in these tests
     * gender 1 is the man and 0 the woman.
     */
    private AccountApi.Account account(int gender) {
        AccountApi.Account account = server.accounts().create();
        account.nickName = "测试" + account.id;
        account.gender = gender;
        account.birthday = "1995-05-05";
        account.fixProfile = 0;
        return account;
    }

    /** A gift sent through the server, paid by the sender's coins. */
    private void gift(int from, int to, int giftId) throws Exception {
        // 100 coins are added first so the sender can pay; the gift count passed to give is always
        // 1.
        server.accounts().account(from).coins += 100;
        server.gifts().give(from, to, giftId, 1);
    }

    /** A login stored by an earlier run, then the launch screen, which opens the main screen. */
    private MainActivity open(AccountApi.Account account) throws Exception {
        AppRun.storeLogin(account);
        // The launch screen's next start is the main screen's intent, which is launched below so
        // the main screen gets its extras.
        Intent main = AppRun.nextStarted(AppRun.launch(SplashActivity.class));
        // the man's home tab pulses its greeting button for ever: one frame at a time
        ShadowChoreographer.setPaused(true);
        return AppRun.launch(MainActivity.class, main);
    }

    /** The screen a home entrance opens (2 rank, 3 weekly_star). */
    private Intent entrance(MainActivity main, int index) {
        // Waits for the first fragment, the home tab, to have a view before it is cast and
        // searched.
        assertTrue(until(() -> !main.getSupportFragmentManager().getFragments().isEmpty()
                && main.getSupportFragmentManager().getFragments().get(0).getView() != null));
        HomeAllFragment home = (HomeAllFragment) main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView entrances = home.getView().findViewById(R.id.rv_top_list);
        assertTrue(until(() -> entrances.getAdapter() != null && entrances.getAdapter().getItemCount() > index));
        // Scrolled first, because a holder exists only for a laid-out position and the tap needs
        // its itemView.
        entrances.scrollToPosition(index);
        assertTrue(until(() -> entrances.findViewHolderForAdapterPosition(index) != null));
        AppRun.tap(entrances.findViewHolderForAdapterPosition(index).itemView);
        // The intent the entrance tap started, which the caller launches or inspects.
        return AppRun.nextStarted(main);
    }

    /** AppRun.until with more time: the grid lays out its players one frame at a time. */
    private static boolean until(BooleanSupplier condition) {
        // With short-circuit OR, the second wait runs only when the first returned false, so a
        // slow condition gets twice the time and a fast one costs nothing extra.
        return AppRun.until(condition) || AppRun.until(condition);
    }

    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null while the position is unbound, which lets until callers poll before the row
        // appears.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void rankGridListsTheOtherSexByCharmAndAccosts() throws Exception {
        // A gift to 阿紫 before login gives her the charm later read as 52 on the first card.
        gift(ajie, azi, 3);
        MainActivity main = open(account(1));
        // Entrance 2 opens the rank grid.
        RankVideoActivity grid = AppRun.launch(RankVideoActivity.class, entrance(main, 2));
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        // the women with a video, 阿紫 first with the charm of the gift
        assertTrue(until(() -> list.getAdapter().getItemCount() == 2 && "阿紫".equals(text(list, 0, R.id.rank_name))));
        assertEquals("52", text(list, 0, R.id.rank_value));
        assertEquals("魅力值", text(list, 0, R.id.rank_title));
        assertEquals("小雨", text(list, 1, R.id.rank_name));
        // the card's muted video shows none of its player's controls, its time included
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.current).isShown());

        // rank_ds_lt on the first card opens the chat with 阿紫 and has the server record a chat
        // between the logged-in man and her.
        AppRun.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rank_ds_lt));
        Intent chat = AppRun.nextStarted(grid);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(azi), chat.getStringExtra("im_account"));
        assertTrue(server.home().hasChat(Shareds.getInstance().getUserId(), azi));
    }

    @Test
    public void weeklyStarBoardsCountGiftsByPeriod() throws Exception {
        // 小雨 gets gift 3 and 阿紫 gift 1, both paid by 阿杰, who is then the only giver on the wealth
        // board.
        gift(ajie, xiaoyu, 3);
        gift(ajie, azi, 1);
        MainActivity main = open(account(0));
        Intent intent = entrance(main, 3);
        assertEquals(VideoCallRankingActivity.class.getName(), intent.getComponent().getClassName());
        VideoCallRankingActivity boards = AppRun.launch(VideoCallRankingActivity.class, intent);
        RecyclerView charm = board(boards, 0);
        // 小雨's charm reads 52 from gift 3, the same figure the grid shows for that gift, so she
        // ranks above 阿紫.
        assertTrue(until(() -> charm.getAdapter().getItemCount() == 2 && "魅力值 52".equals(text(charm, 0, R.id.tv_score))));
        // The order is read from the adapter's data, since only row 0 has to be bound.
        List<RankListBean.ListBean> rows = ((RankingListAdapter) charm.getAdapter()).getDatas();
        assertEquals("小雨", rows.get(0).getNick_name());
        assertEquals("阿紫", rows.get(1).getNick_name());
        // 日榜, 月榜 and 总榜 side by side over the board
        View page = page(boards, 0).getView(), day = page.findViewById(R.id.tv_day), all = page.findViewById(R.id.tv_all);
        // Same top, and 总榜 begins to the right of 日榜's right edge, so the labels sit in one row,
        // not stacked.
        assertTrue(day.getTop() == all.getTop() && all.getLeft() > day.getRight());
        // Tapping 总榜 sends a rank/list request, and the board still holds the same two rows.
        AppRun.tap(charm.getRootView().findViewById(R.id.tv_all));
        assertTrue(until(() -> server.calls("rank/list") > 0 && charm.getAdapter().getItemCount() == 2));

        ((ViewPager) boards.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 is looked up only after the pager has moved to it.
        RecyclerView rich = board(boards, 1);
        // One row, the single giver, with a wealth of 62 after the two gifts.
        assertTrue(until(() -> rich.getAdapter().getItemCount() == 1 && "财富值 62".equals(text(rich, 0, R.id.tv_score))));
        assertEquals("阿杰", text(rich, 0, R.id.tv_name));
    }

    /** The board on a page of the pager (0 charm, 1 wealth). */
    private static Fragment page(VideoCallRankingActivity boards, int page) {
        // The tag format FragmentPagerAdapter gives its pages: the pager's view id, then the page
        // position.
        String tag = "android:switcher:" + R.id.view_pager + ":" + page;
        assertTrue(until(() -> boards.getSupportFragmentManager().findFragmentByTag(tag) != null));
        Fragment fragment = boards.getSupportFragmentManager().findFragmentByTag(tag);
        // Fails unless the page holds a ranking list fragment.
        assertTrue(fragment instanceof RankingListFragment);
        return fragment;
    }

    private static RecyclerView board(VideoCallRankingActivity boards, int page) {
        // The list inside that page's view, awaited through page.
        return page(boards, page).getView().findViewById(R.id.rv_list);
    }

    @Test
    public void hideMeTakesMeOffTheWealthBoard() throws Exception {
        AccountApi.Account me = account(1);
        // The new man gives gift 2 to xiaoyu, so he is alone on the wealth board.
        gift(me.id, xiaoyu, 2);
        VideoCallRankingActivity boards = AppRun.launch(VideoCallRankingActivity.class, entrance(open(me), 3));
        ((ViewPager) boards.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView rich = board(boards, 1);
        assertTrue(until(() -> rich.getAdapter().getItemCount() == 1
                && me.nickName.equals(((RankingListAdapter) rich.getAdapter()).getDatas().get(0).getNick_name())));
        TextView hideRich = page(boards, 1).getView().findViewById(R.id.tv_hide_rank);
        // The hide control shows for a man on the board and is not selected before the tap.
        assertEquals(View.VISIBLE, hideRich.getVisibility());
        assertFalse(hideRich.isSelected());
        AppRun.tap(hideRich);
        // The success toast is awaited first, then the reloaded state.
        assertTrue(until(() -> ShadowToast.showedToast("设置成功")));
        // the list reloads with my hidden flag from the server, without me
        assertTrue(until(() -> hideRich.isSelected() && rich.getAdapter().getItemCount() == 0));
    }

    @Test
    public void emptyBoardAndHidingWhenNotOnIt() throws Exception {
        MainActivity main = open(account(1));
        Intent intent = entrance(main, 3);
        // Counted before launch, so the fetches of both boards show as a rise of at least two.
        int requests = server.calls("rank/list");
        VideoCallRankingActivity boards = AppRun.launch(VideoCallRankingActivity.class, intent);
        ((ViewPager) boards.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView rich = board(boards, 1);
        // both boards fetched, nothing spent since the start
        assertTrue(until(() -> server.calls("rank/list") >= requests + 2));
        // One more step, so the last response reaches the adapter before the empty count is read.
        AppRun.step();
        assertEquals(0, rich.getAdapter().getItemCount());
        TextView hideRich = page(boards, 1).getView().findViewById(R.id.tv_hide_rank);
        int sets = server.calls("user/set/config");
        AppRun.tap(hideRich);
        // Off the board, the tap only shows a toast, and the config request count stays where it
        // was.
        assertTrue(until(() -> ShadowToast.showedToast("您未上榜")));
        assertEquals(sets, server.calls("user/set/config"));
    }

    /** A woman, never on the wealth board, hides herself on the charm board. */
    @Test
    public void womanHidesHerselfOnTheCharmBoard() throws Exception {
        VideoCallRankingActivity boards = AppRun.launch(VideoCallRankingActivity.class, entrance(open(account(0)), 3));
        TextView hideCharm = page(boards, 0).getView().findViewById(R.id.tv_hide_rank);
        int sets = server.calls("user/set/config");
        AppRun.tap(hideCharm);
        // Exactly one user/set/config request follows the tap.
        assertTrue(until(() -> server.calls("user/set/config") == sets + 1));
    }

    @Test
    public void questionAnsweredFromTheListAndEmptyAnswerRefused() throws Exception {
        MainActivity main = open(account(0));
        // toActivity with a null argument starts the list from the main screen; the intent it
        // started is launched by hand.
        QuestionListActivity.toActivity(main, null);
        QuestionListActivity questions = AppRun.launch(QuestionListActivity.class, AppRun.nextStarted(main));
        RecyclerView list = questions.findViewById(R.id.rv_question);
        // Four questions, with the first row bound before it is read.
        assertTrue(until(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(0) != null));
        assertEquals("周末你最喜欢做什么？", text(list, 0, R.id.tv_question));
        // The add marker shows while the question has no answer.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add).getVisibility());
        AppRun.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_content));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AnswerQuestionDialog && dialog.isShowing());
        assertEquals("周末你最喜欢做什么？", ((TextView) dialog.findViewById(R.id.tv_question)).getText().toString());

        // Counted before the save, so an empty answer is shown to send no request.
        int answers = server.calls("question/answer");
        AppRun.tap(dialog.findViewById(R.id.tv_save));
        assertTrue(until(() -> ShadowToast.showedToast("请输入回答")));
        assertEquals(answers, server.calls("question/answer"));

        ((EditText) dialog.findViewById(R.id.ed_answer)).setText("爬山");
        // The counter is the typed length over the limit: 爬山 is two characters of 30.
        assertEquals("2/30", ((TextView) dialog.findViewById(R.id.tv_num)).getText().toString());
        AppRun.tap(dialog.findViewById(R.id.tv_save));
        assertTrue(until(() -> !dialog.isShowing()));
        assertTrue(until(() -> ShadowToast.showedToast("提交成功")));
        // The server keeps the answer for the logged-in account, and the list row shows it once
        // the dialog has closed.
        assertEquals("爬山", server.ranks().answersOf(Shareds.getInstance().getUserId()).get(1));
        assertTrue(until(() -> "爬山".equals(text(list, 0, R.id.tv_answer))));
    }
}
