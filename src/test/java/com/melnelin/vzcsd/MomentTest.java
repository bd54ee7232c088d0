/*
 * Drives the app's moments screens under Robolectric against the server that AppRun.start returns,
 * seeding moments, likes, comments and coins there and then checking both the screens and the
 * server's records. setUp stores a logged-in account with the fields tests read (me), looks up the
 * other user, pauses frame callbacks and opens the main screen. The helpers work in a fixed order:
 * openTab taps the moments tab, page waits until the requested page lists the given moment first
 * and is scrolled into view, and row scrolls to a position and waits until its row is bound. Tests
 * then tap views in that row or in the activities and dialogs it opens.
 */
package com.melnelin.vzcsd;

import static com.melnelin.vzcsd.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.dialog.PayDialog;
import com.melnelin.vzcsd.dialog.RemoveCommentDialog;
import com.melnelin.vzcsd.ui.dynamic.activity.DynamicDetailNewActivity;
import com.melnelin.vzcsd.ui.dynamic.activity.DynamicNotifyActivity;
import com.melnelin.vzcsd.ui.dynamic.activity.PublishDynamicActivity;
import com.melnelin.vzcsd.ui.dynamic.adapter.DynamicItemAdapter;
import com.melnelin.vzcsd.ui.dynamic.dialog.PayPortraitDialog;
import com.melnelin.vzcsd.ui.dynamic.fragment.DynamicHomeFragment;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.voice.CallFloatWindow;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;

/**
 * Moments from the main screen's moments tab: the feed (follow, accost), publishing, a
 * moment's detail and comments, the notifications of likes and comments, unlocking a paid
 * photo post.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentTest {

    /**
     * Server state is checked after each tap, usually by polling with AppRun.until, because the
     * app's requests finish later than the tap.
     */
    private AppServer server;
    /**
     * The unlock tests set and read coins on this object directly, and their assertions after an
     * unlock treat it as the server's balance.
     */
    private AccountApi.Account me;
    private MainActivity main;
    /** 大刘, a man of the server's data file. */
    private int other;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        // a woman's login left stored by an earlier run; the launch screen fetches the init settings
        me = server.accounts().create();
        me.nickName = "测试";
        me.gender = 0;
        me.birthday = "1995-05-05";
        me.fixProfile = 0;
        AppRun.storeLogin(me);
        // The id is found through the IM account "100004" of the server's data, not created here.
        other = server.chat().byIm("100004").id;
        // the home tab's animations run for ever: frames are stepped one at a time
        ShadowChoreographer.setPaused(true);
        // Opened after the pause, so the screen's first animations are stepped like later ones.
        main = AppRun.main();
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    private DynamicHomeFragment openTab() {
        // Child 1 of the tab bar is the second tab; tapping it makes the main activity add the
        // moments fragment, which is then searched for.
        AppRun.tap(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(1));
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof DynamicHomeFragment) {
                return (DynamicHomeFragment) tab;
            }
        }
        // Reached when no fragment of the main activity is a DynamicHomeFragment, which fails the
        // test.
        throw new AssertionError("no moments tab");
    }

    /** The list of a page of the moments tab ("photo", "choice", "follow"), once the moment tops it. */
    private RecyclerView page(String type, int moment) {
        DynamicHomeFragment tab = openTab();
        // A one-element array lets the polling lambda hand the found list out, since a captured
        // local must stay effectively final.
        RecyclerView[] list = new RecyclerView[1];
        // Each poll scans the child pages again, because a page may get its view only after later
        // frames.
        assertTrue(AppRun.until(() -> {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (type.equals(page.getArguments().getString("type")) && page.getView() != null) {
                    list[0] = page.getView().findViewById(R.id.rv_list);
                }
            }
            // Only item 0 is checked, so callers publish the moment just before calling and then
            // read row 0 as that moment.
            return list[0] != null && list[0].getAdapter().getItemCount() > 0
                    && ((DynamicItemAdapter) list[0].getAdapter()).getDatas().get(0).getMoment_id() == moment;
        }));
        // the page shown, as its tab title shows it
        View page = list[0];
        while (!(page.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            page = (View) page.getParent();
        }
        ((androidx.viewpager.widget.ViewPager) page.getParent()).setCurrentItem(ReflectionHelpers.getField(page.getLayoutParams(), "position"), false);
        // The list's left edge at x 0 means its page is the one on screen; a page beside it would
        // sit a screen width away.
        assertTrue(AppRun.until(() -> {
            int[] at = new int[2];
            list[0].getLocationInWindow(at);
            return at[0] == 0;
        }));
        return list[0];
    }

    /** A row in a parent, as a list holds it (a long press that is not taken asks the parent for a menu). */
    private View held(View row) {
        // Only a detached row gets a throwaway FrameLayout as parent; a row already in the list is
        // returned as it is.
        if (row.getParent() == null) {
            new android.widget.FrameLayout(main).addView(row);
        }
        return row;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first lets an off-screen position get bound; the wait covers the layout pass
        // that binds it on a later frame.
        list.scrollToPosition(position);
        assertTrue(AppRun.until(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void feedFollowsAndAccostsTheAuthor() {
        RecyclerView list = page("choice", server.moments().publish(other, "今天去钓鱼", null, 0));
        // the page's first load and the reload the tab's tap asks for both answer the first page: each moment shows once
        okhttp3.Dispatcher requests = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waits until OkGo's OkHttp dispatcher runs no calls, so both page loads have answered
        // before the rows are counted.
        assertTrue(AppRun.until(() -> requests.runningCallsCount() == 0));
        // One more step lets the last answer reach the adapter.
        AppRun.step();
        List<com.melnelin.vzcsd.bean.dynamic.DynamicListBean.ListBean> moments = ((DynamicItemAdapter) list.getAdapter()).getDatas();
        // The row count equals the count of distinct moment ids only when no moment is listed
        // twice.
        assertEquals(moments.size(), moments.stream().mapToInt(m -> m.getMoment_id()).distinct().count());
        View row = row(list, 0);
        assertEquals("大刘", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        AppRun.tap(row.findViewById(R.id.tv_attention));
        // The label changes only after the server answers; the follow is then checked in the
        // server's own records.
        assertTrue(AppRun.until(() -> "已关注".equals(((TextView) row.findViewById(R.id.tv_attention)).getText().toString())));
        assertTrue(server.profiles().follows(me.id, other));
        // Accosting must open a chat between the two on the server and show the success toast.
        AppRun.tap(row.findViewById(R.id.view_chat_accost));
        assertTrue(AppRun.until(() -> server.home().hasChat(me.id, other)));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("搭讪成功")));
    }

    /** My own moment in the feed offers no chat with myself. */
    @Test
    public void ownMomentOffersNoChat() {
        View row = row(page("choice", server.moments().publish(me.id, "今天天气不错", null, 0)), 0);
        // Row 0 is my own moment because it was published just before the page was opened.
        assertEquals(View.GONE, row.findViewById(R.id.view_chat_accost).getVisibility());
    }

    /** A voice moment's bar plays it in the floating voice window, which its close button closes. */
    @Test
    public void voiceBarPlaysInTheFloatingWindow() {
        RecyclerView list = page("choice", server.moments().publishVoice(other, "voice/hello.amr", 3));
        // The link is read from the adapter's data, so the shadow player is keyed by the same URL
        // the app plays.
        String link = ((DynamicItemAdapter) list.getAdapter()).getDatas().get(0).getVoice().getLink();
        // the clip as the device's player would take it, and the overlay permission granted
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowSettings.setCanDrawOverlays(true);
        AppRun.tap(row(list, 0).findViewById(R.id.ll_voice));
        assertTrue(AppRun.until(CallFloatWindow::getIsShown));
        // Every window the shadow window manager holds is searched, and the last one holding the
        // close button wins.
        View close = null;
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(main.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            close = window.findViewById(R.id.iv_voice_close) != null ? window.findViewById(R.id.iv_voice_close) : close;
        }
        AppRun.tap(close);
        // No wait: the window counts as closed as soon as the tap returns.
        assertFalse(CallFloatWindow.getIsShown());
    }

    @Test
    public void likingTwiceTakesTheLikeBack() {
        int moment = server.moments().publish(other, "今天去钓鱼", null, 0);
        View row = row(page("choice", moment), 0);
        TextView zan = row.findViewById(R.id.tv_zan);
        AppRun.tap(zan);
        // The server's count is polled; once it moves, the label is read at once and must already
        // match.
        assertTrue(AppRun.until(() -> server.moments().likes(moment) == 1));
        assertEquals("1", zan.getText().toString());
        // The same view tapped a second time takes the like back, bringing both the server's count
        // and the label to 0.
        AppRun.tap(zan);
        assertTrue(AppRun.until(() -> server.moments().likes(moment) == 0));
        assertEquals("0", zan.getText().toString());
    }

    @Test
    public void publishesAMomentAndNothingWhenEmpty() {
        // The tab is opened first so that the publish button found through the main activity is
        // shown.
        openTab();
        AppRun.tap(main.findViewById(R.id.iv_publish));
        PublishDynamicActivity publish = AppRun.open(main, PublishDynamicActivity.class);
        EditText words = publish.findViewById(R.id.edt_content);
        // With empty content, publishing only shows the prompt toast and stores nothing on the
        // server.
        AppRun.tap(publish.findViewById(R.id.tv_publish));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("请输入内容")));
        assertTrue(server.moments().momentsOf(me.id).isEmpty());
        words.setText("今天天气不错");
        AppRun.tap(publish.findViewById(R.id.tv_publish));
        // The publish screen finishes after a successful publish; only then is the server read.
        assertTrue(AppRun.until(publish::isFinishing));
        List<Integer> mine = server.moments().momentsOf(me.id);
        assertEquals(1, mine.size());
        assertEquals("今天天气不错", server.moments().words(mine.get(0)));
    }

    /** The voice recorder opens on a round record button with 点击录音; 删除 and 提交 show once a take is saved. */
    @Test
    public void voiceMomentIsRecordedInItsDialog() throws Exception {
        // Granted up front so the recorder opens without a permission prompt.
        org.robolectric.Shadows.shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openTab();
        AppRun.tap(main.findViewById(R.id.iv_publish));
        PublishDynamicActivity publish = AppRun.open(main, PublishDynamicActivity.class);
        AppRun.tap(publish.findViewById(R.id.fl_sound));
        // shown returns the dialog of that class on display.
        com.melnelin.vzcsd.dialog.PubVoiceDialog recorder = shown(com.melnelin.vzcsd.dialog.PubVoiceDialog.class);
        View record = recorder.findViewById(R.id.cbv);
        // A round button is laid out square, width equal to height.
        assertEquals(record.getWidth(), record.getHeight());
        assertEquals("点击录音", ((TextView) recorder.findViewById(R.id.tv_test)).getText().toString());
        assertFalse(recorder.findViewById(R.id.iv_del_big).isShown() || recorder.findViewById(R.id.iv_sub).isShown());
        AppRun.tap(record);
        // The regex accepts 2 to 9 or 10 to 15 followed by "s": "3s" passes, "1s" and "16s" do
        // not, so the take has run past its first second before it is stopped.
        assertTrue(AppRun.until(() -> ((TextView) recorder.findViewById(R.id.tv_time_bottom)).getText().toString().matches("([2-9]|1[0-5])s")));
        AppRun.tap(record);
        // A stopped take brings up both the delete and the submit button.
        assertTrue(AppRun.until(() -> recorder.findViewById(R.id.iv_sub).isShown() && recorder.findViewById(R.id.iv_del_big).isShown()));
        AppRun.tap(recorder.findViewById(R.id.iv_sub));
        // Submitting closes the dialog and shows the voice group on the publish screen.
        assertTrue(AppRun.until(() -> !recorder.isShowing() && publish.findViewById(R.id.gp_voice).getVisibility() == View.VISIBLE));
    }

    private DynamicDetailNewActivity openDetail(int moment) throws Exception {
        // The seeded comment gives the detail page one comment before it opens.
        server.moments().comment(other, moment, "好看");
        AppRun.tap(row(page("choice", moment), 0));
        return AppRun.open(main, DynamicDetailNewActivity.class);
    }

    private RecyclerView comments(DynamicDetailNewActivity detail, int count) {
        // Waits both for the list to exist and for exactly count rows, so it also serves to wait
        // for a send or a delete.
        assertTrue(AppRun.until(() -> detail.findViewById(R.id.rv_content) != null
                && ((RecyclerView) detail.findViewById(R.id.rv_content)).getAdapter().getItemCount() == count));
        return detail.findViewById(R.id.rv_content);
    }

    @Test
    public void detailListsCommentsAndSendsAndDeletesMine() throws Exception {
        // Six copies of one picture joined by commas: "moment/a.png,moment/a.png,…" six times
        // over.
        int moment = server.moments().publish(other, "今天去钓鱼", String.join(",", java.util.Collections.nCopies(6, "moment/a.png")), 0);
        DynamicDetailNewActivity detail = openDetail(moment);
        assertTrue(AppRun.until(() -> "大刘".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString())));
        // Only the comment seeded by openDetail is listed yet.
        comments(detail, 1);
        ((EditText) detail.findViewById(R.id.et_comment)).setText("一起去");
        AppRun.tap(detail.findViewById(R.id.tv_send));
        RecyclerView list = comments(detail, 2);
        // The server lists the newest comment first.
        assertEquals(Arrays.asList("一起去", "好看"), server.moments().comments(moment));
        // the header's count and the moment's own follow the comments
        assertTrue(AppRun.until(() -> "评论 2".equals(((TextView) detail.findViewById(R.id.tv_comment_num)).getText().toString())));
        // tv_pinglun is looked up inside ll_head, the moment's header, apart from tv_comment_num
        // above it.
        assertEquals("2 评论", ((TextView) detail.findViewById(R.id.ll_head).findViewById(R.id.tv_pinglun)).getText().toString());
        // Row 0 is the comment just sent, matching the server's newest-first order.
        assertEquals("一起去", ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString());
        // under six pictures the moment scrolls away as a finger drags the comments up, so each comment can be read whole
        View head = detail.findViewById(R.id.ll_head);
        int[] before = new int[2], after = new int[2];
        head.getLocationInWindow(before);
        // A synthetic drag: down 10 px above the list's bottom, ten moves 50 ms apart of 15 px
        // each, so 150 px up over 500 ms, then a lift 500 ms after the last move.
        long t = android.os.SystemClock.uptimeMillis();
        int y = list.getHeight() - 10;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int i = 0; i < 10; i++) {
            // t and y are advanced inside the arguments, so each move carries the new time and
            // height.
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t += 50, android.view.MotionEvent.ACTION_MOVE, 300, y -= 15, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_UP, 300, y, 0));
        AppRun.step();
        head.getLocationInWindow(after);
        // A smaller window y means the header moved up with the drag.
        assertTrue(after[1] < before[1]);
        // another's comment on another's moment cannot be removed; my own can
        assertFalse(held(row(list, 1)).performLongClick());
        // Row 0 is my comment: the long press is taken and opens the remove dialog.
        assertTrue(held(row(list, 0)).performLongClick());
        AppRun.tap(shown(RemoveCommentDialog.class).findViewById(R.id.tv_del));
        // The server keeps only the seeded comment once mine is removed, and the list shrinks back
        // to one row.
        assertTrue(AppRun.until(() -> server.moments().comments(moment).equals(Collections.singletonList("好看"))));
        comments(detail, 1);
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        int moment = server.moments().publish(other, "今天去钓鱼", null, 0);
        DynamicDetailNewActivity detail = openDetail(moment);
        comments(detail, 1);
        // The count of calls to "moment/comment" before the tap; an empty box must add none.
        int calls = server.calls("moment/comment");
        AppRun.tap(detail.findViewById(R.id.tv_send));
        AppRun.step();
        assertEquals(calls, server.calls("moment/comment"));
        assertEquals(1, server.moments().comments(moment).size());
    }

    @Test
    public void notificationsListLikesAndCommentsOnMyMoments() throws Exception {
        int moment = server.moments().publish(me.id, "周末去爬山", null, 0);
        server.moments().like(other, moment);
        server.moments().comment(other, moment, "一起呀");
        // a second like of the same moment is refused and leaves no notification
        try {
            server.moments().like(other, moment);
            throw new AssertionError("liked twice");
        } catch (AppServer.ApiError expected) {
            // refused
        }
        DynamicHomeFragment tab = openTab();
        TextView badge = tab.getView().findViewById(R.id.tv_notify_num);
        // The badge shows 2: one like and one comment, the refused like adding nothing.
        assertTrue(AppRun.until(() -> "2".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE));
        AppRun.tap(tab.getView().findViewById(R.id.iv_notify));
        DynamicNotifyActivity notify = AppRun.open(main, DynamicNotifyActivity.class);
        RecyclerView list = notify.findViewById(R.id.rv_list);
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 2));
        TextView newest = row(list, 0).findViewById(R.id.tv_note);
        TextView oldest = row(list, 1).findViewById(R.id.tv_note);
        // Notifications are listed newest first: the comment's words, then the like's fixed note.
        assertEquals("一起呀", newest.getText().toString());
        assertEquals("赞了你的动态", oldest.getText().toString());
    }

    private void unlock(int moment) {
        View row = row(page("photo", moment), 0);
        // bur_im is the cover of a locked post; it must show before the tap.
        assertEquals(View.VISIBLE, row.findViewById(R.id.bur_im).getVisibility());
        AppRun.tap(row.findViewById(R.id.bur_im));
        // Paying in the portrait dialog sends the unlock.
        AppRun.tap(shown(PayPortraitDialog.class).findViewById(R.id.tv_pay));
    }

    @Test
    public void unlockingAPaidPhotoPostSpendsCoins() {
        // The trailing 4 is passed as it is; with it the unlock here costs 20 coins, 100 down to
        // 80.
        int moment = server.moments().publish(other, "写真", "moment/a.png", 4);
        me.coins = 100;
        unlock(moment);
        assertTrue(AppRun.until(() -> server.moments().unlocked(me.id, moment)));
        assertEquals(80, me.coins);
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("解锁成功")));
        // the feed is loaded again, the post open
        RecyclerView list = page("photo", moment);
        // The reloaded row has its cover gone, so the post shows unlocked.
        assertTrue(AppRun.until(() -> row(list, 0).findViewById(R.id.bur_im).getVisibility() == View.GONE));
    }

    @Test
    public void unlockWithTooFewCoinsOffersToPay() {
        int moment = server.moments().publish(other, "写真", "moment/a.png", 4);
        // Five coins are fewer than the 20 the unlock costs in the test above.
        me.coins = 5;
        unlock(moment);
        // The pay dialog is offered instead of an unlock, and neither the coins nor the unlock
        // change.
        shown(PayDialog.class);
        assertEquals(5, me.coins);
        assertFalse(server.moments().unlocked(me.id, moment));
    }
}
