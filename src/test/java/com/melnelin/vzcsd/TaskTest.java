/*
 * Exercises the reward features of the main screen against the AppServer fake: daily sign-in from
 * its dialog and from the me tab, daily tasks in the task centre, and the free-call coupon.
 * openMain stores the login of a finished profile and follows the splash screen into MainActivity,
 * so every test calls it first. It also sets the fields me and main that the helpers use. fragment
 * and taskCentre poll until a pager tab or task list is laid out before they return views.
 * tearDown takes peer 100002 offline and resets AgoraCallManager, because the coupon test changes
 * both.
 */
package com.melnelin.vzcsd;

import static com.melnelin.vzcsd.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.dialog.CallNoteDialog;
import com.melnelin.vzcsd.dialog.TaskRewardDialog;
import com.melnelin.vzcsd.dialog.WelfareDialog;
import com.melnelin.vzcsd.dialog.redPack.DaySignDialog;
import com.melnelin.vzcsd.dialog.redPack.DaySignSuccessDialog;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.ui.home.adapter.HomeItemAdapter;
import com.melnelin.vzcsd.ui.home.fragment.HomeAllFragment;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.me.fragment.MyFragment;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.redPack.EveryRedPackActivity;
import com.melnelin.vzcsd.ui.video.VideoCallActivity;
import com.melnelin.vzcsd.utils.RouterChainUtil;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;

/** Daily sign-in, the task centre, free-call welfare and coupons. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private AppServer server;
    /**
     * The logged-in user; its coins field is where credited rewards are checked.
     */
    private AccountApi.Account me;
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        // Runs after every test; only the coupon test brings this peer online.
        server.callApi().online(server.chat().byIm("100002").id, false);
        AgoraCallManager.getInstance().resetData();
        AppRun.closeAll();
    }

    /** A stored login of a complete profile; the launch screen opens the main screen. */
    private void openMain(int gender) throws Exception {
        me = server.accounts().create();
        me.nickName = "测试";
        me.gender = gender;
        me.birthday = "1995-05-05";
        // fixProfile 0 marks the profile complete, unlike a fresh registration's 1.
        me.fixProfile = 0;
        AppRun.storeLogin(me);
        SplashActivity splash = AppRun.launch(SplashActivity.class);
        // The intent the splash screen started is launched by hand as the main screen.
        Intent intent = AppRun.nextStarted(splash);
        // the batch greeting's button on the home tab pulses for ever
        ShadowChoreographer.setPaused(true);
        main = AppRun.launch(MainActivity.class, intent);
    }

    /**
     * Taps the tab bar child at this index; the tests use 0 for home and 3 for the me tab.
     */
    private void tab(int index) {
        AppRun.tap(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(index));
    }

    /** A tab's fragment, once the pager has laid it out. */
    private <T extends Fragment> T fragment(Class<T> type) {
        // Fragment and view are both required, since a fragment can be attached before its view is
        // created.
        assertTrue("no " + type.getSimpleName(), AppRun.until(() -> tabOf(type) != null && tabOf(type).getView() != null));
        return tabOf(type);
    }

    private <T extends Fragment> T tabOf(Class<T> type) {
        // The first fragment of that class wins; null if the manager holds none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The task centre from the app's link, once its tasks are listed. */
    private EveryRedPackActivity taskCentre() {
        // Opens the centre through the app's own link handling, so the routing is tested too.
        RouterChainUtil.parseChain(main, "in://taskCenter", null);
        Intent intent = AppRun.nextStarted(main);
        assertEquals(EveryRedPackActivity.class.getName(), intent.getComponent().getClassName());
        EveryRedPackActivity page = AppRun.launch(EveryRedPackActivity.class, intent);
        RecyclerView daily = page.findViewById(R.id.rv_old_reward);
        // Ready once all three daily tasks are counted and the first row has a bound holder, which
        // firstTask then reads.
        assertTrue(AppRun.until(() -> daily.getAdapter().getItemCount() == 3 && daily.findViewHolderForAdapterPosition(0) != null));
        return page;
    }

    /** A view of the first daily task (主动搭讪). */
    private static TextView firstTask(EveryRedPackActivity page, int id) {
        RecyclerView daily = page.findViewById(R.id.rv_old_reward);
        // Position 0 must already be bound; taskCentre waits for that.
        return daily.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void signInFromTheDailyDialog() throws Exception {
        openMain(0);
        // the me tab offers the sign-in dialog the second time it is opened on an unsigned day
        tab(3);
        tab(0);
        tab(3);
        DaySignDialog dialog = shown(DaySignDialog.class);
        View sign = dialog.findViewById(R.id.tv_sign);
        // The sign button is enabled only after the dialog has loaded.
        assertTrue(AppRun.until(sign::isEnabled));
        // each day shows its reward
        RecyclerView days = dialog.findViewById(R.id.rv_list);
        // The dialog's list is measured and laid out at 600 by 600 by hand, so it binds a holder
        // for day one.
        days.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 600, 600);
        // Day one is worth 5 coins, the amount credited below.
        assertEquals("5金币", ((TextView) days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_num)).getText().toString());
        AppRun.tap(sign);
        DaySignSuccessDialog success = shown(DaySignSuccessDialog.class);
        // Signing in replaces the sign dialog with the success dialog.
        assertFalse(dialog.isShowing());
        assertEquals(5, me.coins);
        assertTrue(success.isShowing());
        TextView inline = fragment(MyFragment.class).getView().findViewById(R.id.tv_sign_title);
        // The me tab's own sign-in row then reads as signed in and is disabled.
        assertTrue(AppRun.until(() -> "已签到".equals(inline.getText().toString()) && !inline.isEnabled()));
    }

    @Test
    public void signingInTwiceOnOneDayIsRefused() throws Exception {
        openMain(0);
        EveryRedPackActivity page = taskCentre();
        TextView pageSign = page.findViewById(R.id.tv_sign_title);
        // The centre shows the unsigned state before the me tab signs in.
        assertTrue(AppRun.until(() -> "立即签到".equals(pageSign.getText().toString())));
        // signed in on the me tab meanwhile
        tab(3);
        TextView inline = fragment(MyFragment.class).getView().findViewById(R.id.tv_sign_title);
        // The me tab's row is enabled and unsigned, so a tap signs in.
        assertTrue(AppRun.until(() -> inline.isEnabled() && "签到".equals(inline.getText().toString())));
        AppRun.tap(inline);
        shown(DaySignSuccessDialog.class);
        assertEquals(5, me.coins);
        // The centre's button is now out of date; tapping it sends a second sign-in for the same
        // day.
        AppRun.tap(pageSign);
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("今天已经签到过了")));
        // The refused second sign-in credits nothing: the balance stays at the first 5 coins.
        assertEquals(5, me.coins);
    }

    @Test
    public void taskDoneOnHomeThenItsRewardClaimedOnce() throws Exception {
        openMain(0);
        EveryRedPackActivity page = taskCentre();
        // The accost task starts at 0 of 1 person, and its button offers to go and do it.
        assertEquals("主动搭讪(0/1人)", firstTask(page, R.id.tv_name).getText().toString());
        assertEquals("去完成", firstTask(page, R.id.tv_button).getText().toString());
        // the task's button closes the centre for the home list, where a card's chat button accosts
        AppRun.tap(firstTask(page, R.id.tv_button));
        assertTrue(AppRun.until(page::isFinishing));
        // The feed list lives in the first child fragment of the home tab's fragment.
        RecyclerView feed = fragment(HomeAllFragment.class).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        assertTrue(AppRun.until(() -> feed.getAdapter() != null && ((HomeItemAdapter) feed.getAdapter()).getDataSize() > 0));
        int ajie = 0;
        while (!"阿杰".equals(((HomeItemAdapter) feed.getAdapter()).getDatas().get(ajie).getNick_name())) ajie++;
        // Effectively final copy of the index, so the lambdas below can use it.
        int at = ajie;
        feed.scrollToPosition(at);
        // Scrolled first, since a row off screen has no view holder.
        assertTrue(AppRun.until(() -> feed.findViewHolderForAdapterPosition(at) != null));
        AppRun.tap(feed.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.ll_chat));
        // the server tells of the completed task
        TaskRewardDialog done = shown(TaskRewardDialog.class);
        // Completing the accost task is worth 10 coins.
        assertEquals("主动搭讪 +10金币", ((TextView) done.findViewById(R.id.tv_coin)).getText().toString());
        // two centres show the reward to claim; the second claim is refused
        EveryRedPackActivity first = taskCentre(), second = taskCentre();
        assertEquals("领取", firstTask(first, R.id.tv_button).getText().toString());
        AppRun.tap(firstTask(second, R.id.tv_button));
        assertTrue(AppRun.until(() -> "已领取".equals(firstTask(second, R.id.tv_button).getText().toString())));
        assertFalse(firstTask(second, R.id.tv_button).isEnabled());
        // One claim credits the 10 coins.
        assertEquals(10, me.coins);
        // The first centre still offers the claim; its tap is refused.
        AppRun.tap(firstTask(first, R.id.tv_button));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("奖励已领取")));
        // Still 10: the refused claim adds nothing.
        assertEquals(10, me.coins);
    }

    @Test
    public void welfareShownAndAFreeCallUsesACoupon() throws Exception {
        // Gender 1 here, where the home tab shows a free-call button.
        openMain(1);
        View freeCall = fragment(HomeAllFragment.class).getView().findViewById(R.id.iv_free_call);
        assertTrue(AppRun.until(() -> freeCall.getVisibility() == View.VISIBLE));
        AppRun.tap(freeCall);
        WelfareDialog welfare = shown(WelfareDialog.class);
        assertEquals("今日免费通话3分钟", ((TextView) welfare.findViewById(R.id.tv_content)).getText().toString());
        welfare.dismiss();
        // her chat's video button, from her card, offers the new user's coupons; the free call uses one
        AccountApi.Account qingtian = server.chat().byIm("100002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = AppRun.chat(main, qingtian.id);
        // The chat has loaded once its private conversation field is set; it is read by reflection
        // because no accessor is used.
        assertTrue(AppRun.until(() -> ReflectionHelpers.getField(chat, "mConversationBean") != null));
        // The new user starts with 2 coupons.
        assertEquals(2, server.tasks().coupons(me.id));
        // The peer must be online for the call to be placed.
        server.callApi().online(qingtian.id, true);
        AppRun.tap(chat.findViewById(R.id.tv_video));
        CallNoteDialog choice = shown(CallNoteDialog.class);
        AppRun.tap(choice.findViewById(R.id.tv_sure));
        AppRun.open(chat, VideoCallActivity.class);
        // The call has been placed once the call manager holds a local invitation.
        assertTrue(AppRun.until(() -> AgoraCallManager.getInstance().getLocalInvitation() != null));
        // Placing the free call uses one coupon: 2 becomes 1.
        assertEquals(1, server.tasks().coupons(me.id));
        assertEquals(3, server.callApi().current(me.id).freeMinutes);
        // The free minutes cost no coins.
        assertEquals(0, me.coins);
        // she refuses: the call ends
        server.callApi().answerAs(qingtian.id, false);
        // After the refusal the server holds no current call for this user.
        assertTrue(AppRun.until(() -> server.callApi().current(me.id) == null));
    }
}
