/*
 * Tests the profile page that a home feed card opens, checking what it shows and what its follow,
 * chat, call, block, remark and moments actions send to the server from AppRun.start. Every test
 * first calls home, which stores a new login of a chosen gender, sets me and waits for the feed to
 * fill; profile then taps the card with the given nick name and waits for the page to show that
 * name. The server is shared by all tests of the class, so counts such as published moments are
 * read from it, not assumed. Request counts read before a tap and compared after it show whether
 * the app sent a request.
 */
package com.melnelin.vzcsd;

import static com.melnelin.vzcsd.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnelin.vzcsd.dialog.ChatGuideRealDialog;
import com.melnelin.vzcsd.dialog.TwoButtonDialog;
import com.melnelin.vzcsd.dialog.UserMoreDialog;
import com.melnelin.vzcsd.ui.dynamic.activity.UserDynamicActivity;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.ui.home.MoreSettingActivity;
import com.melnelin.vzcsd.ui.home.RemarksActivity;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.home.adapter.HomeItemAdapter;
import com.melnelin.vzcsd.ui.home.fragment.HomeAllFragment;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.main.VideoPlayActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.vip.VipCenterActivity;
import com.melnelin.vzcsd.utils.RouterChainUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;

/** The profile page from a home feed card: profile, follow, chat, call, per-user settings, moments. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private AppServer server;
    /**
     * The id of the login that home stored; it is set only once home has run.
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

    /** A stored login of this gender, then the launch screen, which opens the main screen with its feed. */
    private MainActivity home(int gender) throws Exception {
        AccountApi.Account account = server.accounts().create();
        account.nickName = "测试";
        account.gender = gender;
        account.birthday = "1995-05-05";
        account.fixProfile = 0;
        // The account is stored before the launch screen starts, so it opens straight on the main
        // screen.
        AppRun.storeLogin(account);
        me = account.id;
        // Paused before launch, so the feed's animations are stepped, not left to run on their
        // own.
        ShadowChoreographer.setPaused(true);
        MainActivity main = AppRun.open(AppRun.launch(SplashActivity.class), MainActivity.class);
        // Waits until the feed has an adapter with at least one card, so profile can search it.
        assertTrue(AppRun.until(() -> feed(main).getAdapter() != null && ((HomeItemAdapter) feed(main).getAdapter()).getDataSize() > 0));
        return main;
    }

    private static RecyclerView feed(MainActivity main) {
        // Takes the main screen's first fragment as the home feed and its first child fragment as
        // the page whose list is read.
        HomeAllFragment home = (HomeAllFragment) main.getSupportFragmentManager().getFragments().get(0);
        Fragment page = home.getChildFragmentManager().getFragments().get(0);
        return page.getView().findViewById(R.id.rv_list);
    }

    /** Taps the feed card of this nick name and opens the profile the app starts. */
    private UserDetailNewActivity profile(MainActivity main, String nickName) {
        RecyclerView list = feed(main);
        HomeItemAdapter adapter = (HomeItemAdapter) list.getAdapter();
        // If several cards share the name, the last one is used.
        int position = -1;
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            if (nickName.equals(adapter.getDatas().get(i).getNick_name())) position = i;
        }
        // Copied into an effectively final local for the lambdas below.
        int at = position;
        list.scrollToPosition(at);
        assertTrue(AppRun.until(() -> list.findViewHolderForAdapterPosition(at) != null));
        AppRun.tap(list.findViewHolderForAdapterPosition(at).itemView);
        UserDetailNewActivity profile = AppRun.open(main, UserDetailNewActivity.class);
        // The page counts as open once its username field shows the card's name.
        assertTrue(AppRun.until(() -> nickName.equals(text(profile, R.id.tv_username))));
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void feedCardOpensProfileWithWallsAndVideo() throws Exception {
        // A gender-1 login sees 小雨 in its feed.
        UserDetailNewActivity profile = profile(home(1), "小雨");
        // each of her tags takes its own width: both show
        RecyclerView tags = profile.findViewById(R.id.rv_tags);
        // Both tags must be laid out as their own views.
        assertTrue(AppRun.until(() -> tags.getChildCount() == 2));
        RecyclerView photos = profile.findViewById(R.id.img_recyclerView);
        assertTrue(AppRun.until(() -> photos.getAdapter().getItemCount() == 2));
        // her moment of the data file and those published here (the server lives on across this class's tests)
        assertEquals("动态(" + (1 + server.moments().momentsOf(AppRun.named("小雨").id).size()) + ")", text(profile, R.id.user_detail_trends));
        RecyclerView videos = profile.findViewById(R.id.like_rv);
        ((ViewPager) profile.findViewById(R.id.view_pager)).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        assertTrue(AppRun.until(() -> videos.findViewHolderForAdapterPosition(0) != null));
        // a visitor's wall plays the videos; it has nothing of the owner's editing
        assertNull(videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        AppRun.tap(videos.findViewHolderForAdapterPosition(0).itemView);
        // nextStarted returns the intent the profile started; its url extra must name the video's
        // file.
        Intent play = AppRun.nextStarted(profile);
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("url").endsWith("entry_video.png"));
    }

    @Test
    public void followThenFollowingTwiceIsRefused() throws Exception {
        MainActivity main = home(1);
        UserDetailNewActivity first = profile(main, "小雨");
        // The second page is opened before the follow, so it still shows the unfollowed state when
        // tapped.
        UserDetailNewActivity second = profile(main, "小雨");
        AppRun.tap(first.findViewById(R.id.tv_attention));
        assertTrue(AppRun.until(() -> "已关注".equals(text(first, R.id.tv_attention))));
        // Her fan count shows 1 once the follow is recorded.
        assertEquals("1", text(first, R.id.tv_fans_count));
        assertTrue(server.profiles().follows(me, AppRun.named("小雨").id));
        // the second page still shows 关注: following again is refused once, and the page then shows the follow
        int toasts = ShadowToast.shownToastCount();
        AppRun.tap(second.findViewById(R.id.tv_attention));
        assertTrue(AppRun.until(() -> "已关注".equals(text(second, R.id.tv_attention))));
        assertTrue(ShadowToast.showedToast("已经关注过了"));
        // Exactly one toast, the refusal, came from the second tap.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // unfollow from the first
        AppRun.tap(first.findViewById(R.id.tv_attention));
        assertTrue(AppRun.until(() -> "关注".equals(text(first, R.id.tv_attention))));
        assertFalse(server.profiles().follows(me, AppRun.named("小雨").id));
    }

    @Test
    public void chatFromProfileOpensChatOrItsGate() throws Exception {
        MainActivity main = home(1);
        UserDetailNewActivity profile = profile(main, "小雨");
        AppRun.tap(profile.findViewById(R.id.layout_chat));
        Intent chat = AppRun.nextStarted(profile);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with her id as a string in the im_account extra.
        assertEquals(String.valueOf(AppRun.named("小雨").id), chat.getStringExtra("im_account"));
    }

    @Test
    public void chatToVerifiedOnlyUserShowsRealGuide() throws Exception {
        // A gender-0 login sees 老周; chatting with him shows the real-name guide.
        UserDetailNewActivity profile = profile(home(0), "老周");
        AppRun.tap(profile.findViewById(R.id.layout_chat));
        shown(ChatGuideRealDialog.class);
    }

    @Test
    public void videoCallFromProfileInvitesThePeer() throws Exception {
        UserDetailNewActivity profile = profile(home(1), "小雨");
        // Coins and her online state are set on the server so the call can be made.
        server.accounts().account(me).coins = 100;
        server.callApi().online(AppRun.named("小雨").id, true);
        int requests = server.calls("call/video");
        AppRun.tap(profile.findViewById(R.id.ll_video_call));
        // Exactly one call/video request is sent for the tap.
        assertTrue(AppRun.until(() -> server.calls("call/video") == requests + 1));
        Intent call = AppRun.nextStarted(profile);
        assertEquals("com.melnelin.vzcsd.ui.video.VideoCallActivity", call.getComponent().getClassName());
        // she refuses, and the call ends for the tests after this one
        assertTrue(AppRun.until(() -> com.melnelin.vzcsd.callhelper.AgoraCallManager.getInstance().getLocalInvitation() != null));
        // Her refusal is answered only once the app has a local invitation, and the wait ends when
        // the server holds no call for me.
        server.callApi().answerAs(AppRun.named("小雨").id, false);
        assertTrue(AppRun.until(() -> server.callApi().current(me) == null));
    }

    @Test
    public void blockedUserRefusesCallsAndShowsNoMoments() throws Exception {
        MainActivity main = home(1);
        // She blocks me before the page opens, so the page reflects the block.
        server.chat().block(AppRun.named("小雨").id, me);
        UserDetailNewActivity profile = profile(main, "小雨");
        AppRun.tap(profile.findViewById(R.id.ll_tell));
        // Calling her shows a two-button dialog, and her moments page shows its empty view.
        shown(TwoButtonDialog.class);
        AppRun.tap(profile.findViewById(R.id.user_detail_trends));
        UserDynamicActivity moments = AppRun.open(profile, UserDynamicActivity.class);
        assertTrue(AppRun.until(() -> moments.findViewById(R.id.tv_null).getVisibility() == View.VISIBLE));
    }

    @Test
    public void moreMenuBlocksAndSettingsSetRemark() throws Exception {
        UserDetailNewActivity profile = profile(home(1), "小雨");
        int her = AppRun.named("小雨").id;
        AppRun.tap(profile.findViewById(R.id.iv_more));
        AppRun.tap(shown(UserMoreDialog.class).findViewById(R.id.tv_setting));
        MoreSettingActivity settings = AppRun.open(profile, MoreSettingActivity.class);
        // "无" is the remark shown before one is set.
        assertTrue(AppRun.until(() -> "无".equals(text(settings, R.id.tv_username))));
        // The block toggle must record my block of her on the server.
        AppRun.tap(settings.findViewById(R.id.iv_black_on));
        assertTrue(AppRun.until(() -> server.chat().blocked(me, her)));
        AppRun.tap(settings.findViewById(R.id.layout_name));
        RemarksActivity remarks = AppRun.open(settings, RemarksActivity.class);
        ((EditText) remarks.findViewById(R.id.ed_input)).setText("小雨同学");
        AppRun.tap(remarks.findViewById(R.id.tv_save));
        // The settings page shows the remark saved on the remarks page.
        assertTrue(AppRun.until(() -> "小雨同学".equals(text(settings, R.id.tv_username))));
    }

    @Test
    public void nonVipCannotHideOnlineStatus() throws Exception {
        UserDetailNewActivity profile = profile(home(1), "小雨");
        AppRun.tap(profile.findViewById(R.id.iv_more));
        AppRun.tap(shown(UserMoreDialog.class).findViewById(R.id.tv_setting));
        MoreSettingActivity settings = AppRun.open(profile, MoreSettingActivity.class);
        assertTrue(AppRun.until(() -> "无".equals(text(settings, R.id.tv_username))));
        // The count before the tap; after the toast and the VIP center opening it must be
        // unchanged, as no setting was sent.
        int requests = server.calls("user/friend/setting");
        AppRun.tap(settings.findViewById(R.id.iv_online_on));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("请先开通vip才能使用此功能！")));
        AppRun.open(settings, VipCenterActivity.class);
        assertEquals(requests, server.calls("user/friend/setting"));
    }

    @Test
    public void myMomentsRouteListsMine() throws Exception {
        MainActivity main = home(1);
        int requests = server.calls("moment/user/list");
        // The route string opens my own moments list through the router.
        RouterChainUtil.parseChain(main, "in://myDynamicList", null);
        UserDynamicActivity moments = AppRun.open(main, UserDynamicActivity.class);
        assertEquals("我的动态", text(moments, R.id.tv_title));
        // Exactly one list request is sent; a new account has no moments, so the empty view shows.
        assertTrue(AppRun.until(() -> server.calls("moment/user/list") == requests + 1));
        assertTrue(AppRun.until(() -> moments.findViewById(R.id.tv_null).getVisibility() == View.VISIBLE));
    }

    @Test
    public void herMomentsFromProfile() throws Exception {
        UserDetailNewActivity profile = profile(home(1), "小雨");
        // the moment of the data file, and those she published (one now)
        server.moments().publish(AppRun.named("小雨").id, "今天去钓鱼", null, 0);
        // Read after publishing, so it counts her moments from this class's earlier tests as well.
        int published = server.moments().momentsOf(AppRun.named("小雨").id).size();
        AppRun.tap(profile.findViewById(R.id.user_detail_trends));
        UserDynamicActivity moments = AppRun.open(profile, UserDynamicActivity.class);
        // The title differs from my own list's "我的动态".
        assertEquals("Ta的动态", text(moments, R.id.tv_title));
        RecyclerView list = moments.findViewById(R.id.rv_list);
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 1 + published));
    }
}
