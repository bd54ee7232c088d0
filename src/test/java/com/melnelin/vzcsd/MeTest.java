/*
 * Robolectric tests of the me tab (a MyFragment inside MainActivity) and the screens it leads to,
 * all against the local AppServer. openMe creates a woman's account on the server, stores its
 * login and grants recording, camera and storage permissions. It then goes from splash to the main
 * screen to the fourth tab, clearing startup dialogs and waiting for the nickname. openEditor
 * continues from there to the profile editor, and page, text and cell find views inside the tab.
 * Each test drives the UI and then checks the server's stored fields, call counts and moments, and
 * the profile stored in Shareds.
 */
package com.melnelin.vzcsd;

import static com.melnelin.vzcsd.AppRun.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.dialog.FemaleGuideDialog;
import com.melnelin.vzcsd.dialog.LoadingDialog;
import com.melnelin.vzcsd.dialog.redPack.DaySignSuccessDialog;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.ui.home.TagsActivity;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.home.UserEditInfoActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.me.activity.MyAttentionActivity;
import com.melnelin.vzcsd.ui.me.activity.MyFansActivity;
import com.melnelin.vzcsd.ui.me.activity.MyVisitorActivity;
import com.melnelin.vzcsd.ui.me.activity.PrivacySettingActivity;
import com.melnelin.vzcsd.ui.me.activity.SettingActivity;
import com.melnelin.vzcsd.ui.me.activity.SetNickNameActivity;
import com.melnelin.vzcsd.ui.me.activity.SetSignatureActivity;
import com.melnelin.vzcsd.ui.me.activity.SkillActivity;
import com.melnelin.vzcsd.ui.me.activity.VoiceintroduceActivity;
import com.melnelin.vzcsd.ui.me.fragment.MyFragment;
import com.melnelin.vzcsd.utils.RouterChainUtil;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.view.flowview.TagFlowLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.ApiConfig;
import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;

/** The me tab, its route links, my profile, voice intro, skills, follows, fans and visitors. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    /**
     * Returned by AppRun.start(); tests read stored fields, accounts, follows, moments and call
     * counts from it.
     */
    private AppServer server;
    /**
     * Set by openMe. It is the server-side account the tests compare against, and they change its
     * fields (coins, nickname) directly.
     */
    private AccountApi.Account me;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.closeAll();
    }

    /** A woman's stored login, the launch screen, the main screen, then its "我的" tab. */
    private MainActivity openMe() throws Exception {
        me = server.accounts().create();
        me.nickName = "小鹿";
        me.gender = 0;
        me.birthday = "1996-06-06";
        me.avatar = "avatar/woman.png";
        me.fixProfile = 0;
        AppRun.storeLogin(me);
        // Granted before launch so the voice recorder and media screens reached from the tab do
        // not stop for permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SplashActivity splash = AppRun.launch(SplashActivity.class);
        // The main screen is launched with the exact intent the splash started, so it receives
        // whatever extras the splash passed.
        Intent intent = AppRun.nextStarted(splash);
        ShadowChoreographer.setPaused(true);
        MainActivity main = AppRun.launch(MainActivity.class, intent);
        // Iterates a copy so that dismissing cannot disturb the list being walked; every popup the
        // main screen raised at start is cleared so taps reach the tab bar.
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            dialog.dismiss();
        }
        // Child 3 of the tab bar is the fourth tab, the me tab.
        AppRun.tap(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(3));
        // The nickname appearing in tv_name shows that the tab's profile request has come back
        // before any test reads it.
        assertTrue(AppRun.until(() -> "小鹿".equals(text(page(main), R.id.tv_name))));
        return main;
    }

    /** The profile editor, from the me tab's 编辑资料. */
    private UserEditInfoActivity openEditor() throws Exception {
        MainActivity main = openMe();
        AppRun.tap(page(main).findViewById(R.id.edit_info));
        return AppRun.open(main, UserEditInfoActivity.class);
    }

    /**
     * Looks up the MyFragment among the activity's fragments on each call, and throws instead of
     * returning null so that a missing tab fails with a clear message.
     */
    private static View page(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no me tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The cell of a menu row whose label reads title. */
    private static View cell(ViewGroup row, String title) {
        for (int i = 0; i < row.getChildCount(); i++) {
            ViewGroup child = (ViewGroup) row.getChildAt(i);
            // Each cell's label is its second child; a child that is not a ViewGroup, or whose
            // second child is not a TextView, throws a ClassCastException instead of being
            // skipped.
            if (title.equals(((TextView) child.getChildAt(1)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no menu " + title);
    }

    @Test
    public void meTabShowsMyProfileCoinsAndSignsInInline() throws Exception {
        MainActivity main = openMe();
        View page = page(main);
        assertEquals("ID:" + me.id, text(page, R.id.tv_id));
        // The coin balance arrives by its own request, so it is polled until it equals the
        // server's value.
        assertTrue(AppRun.until(() -> String.valueOf(me.coins).equals(text(page, R.id.tv_my_account))));
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        // every route has its entry; superPush is dropped for a user outside a guild
        assertTrue(AppRun.until(() -> grid.getAdapter().getItemCount() == 16));
        assertTrue(AppRun.until(() -> "签到".equals(text(page, R.id.tv_sign_title))));

        int coins = me.coins;
        // Tapping the sign-in text signs in inline: the success dialog shows, the server adds the
        // reward, and the label turns to 已签到 and is disabled.
        AppRun.tap(page.findViewById(R.id.tv_sign_title));
        shown(DaySignSuccessDialog.class);
        // The server's balance rises by exactly 5 for one sign-in; for example, 100 becomes 105.
        assertEquals(coins + 5, me.coins);
        assertTrue(AppRun.until(() -> "已签到".equals(text(page, R.id.tv_sign_title))));
        assertFalse(page.findViewById(R.id.tv_sign_title).isEnabled());

        AppRun.tap(page.findViewById(R.id.edit_info));
        assertEquals(UserEditInfoActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void myOwnProfilePageOffersNoChatOrCall() throws Exception {
        MainActivity main = openMe();
        // Tapping my own avatar opens my profile page.
        AppRun.tap(page(main).findViewById(R.id.iv_head));
        UserDetailNewActivity profile = AppRun.open(main, UserDetailNewActivity.class);
        assertTrue(AppRun.until(() -> "小鹿".equals(((TextView) profile.findViewById(R.id.tv_username)).getText().toString())));
        // None of say-hi, chat, call, video call, follow or more settings may be shown; isShown is
        // false if the view or any of its parents is hidden.
        for (int id : new int[]{R.id.ll_hi, R.id.layout_chat, R.id.ll_tell, R.id.ll_video_call, R.id.tv_attention, R.id.more_setting}) {
            assertFalse(profile.findViewById(id).isShown());
        }
        // nor the caption of more settings
        java.util.ArrayList<View> more = new java.util.ArrayList<>();
        // findViewsWithText matches any view whose text contains 更多设置, so a caption outside the
        // more_setting view is caught too.
        profile.getWindow().getDecorView().findViewsWithText(more, "更多设置", View.FIND_VIEWS_WITH_TEXT);
        for (View caption : more) {
            assertFalse(caption.isShown());
        }
    }

    @Test
    public void routeLinksOfTheMenusOpenTheirScreens() throws Exception {
        MainActivity main = openMe();
        View page = page(main);
        ViewGroup about = page.findViewById(R.id.ll_attention_about);
        // The about row fills in later, so the test waits for its three cells (follows, fans and
        // visitors) before looking one up by its label.
        assertTrue(AppRun.until(() -> about.getChildCount() == 3));
        AppRun.tap(cell(about, "粉丝"));
        assertEquals(MyFansActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());

        RecyclerView grid = page.findViewById(R.id.recycler_view);
        assertTrue(AppRun.until(() -> grid.getChildCount() > 0));
        // The first grid entry has to be the privacy settings route.
        AppRun.tap(grid.getChildAt(0));
        assertEquals(PrivacySettingActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
        // the last entry opens the settings hub
        assertTrue(AppRun.until(() -> grid.getChildCount() == 16));
        AppRun.tap(grid.getChildAt(15));
        assertEquals(SettingActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void unknownRouteLinkOpensNothing() throws Exception {
        MainActivity main = openMe();
        RouterChainUtil.parseChain(main, "in://luckyWheel", new ArrayList<>());
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("暂不支持此路由地址~")));
        RouterChainUtil.parseChain(main, "", new ArrayList<>());
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("无效路由地址~")));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** From the me tab: edit my profile, my nickname, and my tags. */
    @Test
    public void editMyNicknameAndTags() throws Exception {
        UserEditInfoActivity edit = openEditor();

        AppRun.tap(edit.findViewById(R.id.rl_nick));
        SetNickNameActivity nick = AppRun.open(edit, SetNickNameActivity.class);
        ((EditText) nick.findViewById(R.id.edit_nickname)).setText("  小鹿乱撞 ");
        // The nickname typed with surrounding spaces is saved trimmed, both on the server and in
        // the stored profile.
        AppRun.tap(nick.findViewById(R.id.tv_save));
        assertTrue(AppRun.until(nick::isFinishing));
        assertEquals("小鹿乱撞", me.nickName);
        assertEquals("小鹿乱撞", Shareds.getInstance().getMyInfo().getNick_name());

        // 去设置 on the tags row means no tags are set yet.
        assertTrue(AppRun.until(() -> "去设置".equals(text(edit.getWindow().getDecorView(), R.id.tv_tags_num))));
        AppRun.tap(edit.findViewById(R.id.rl_tags));
        TagsActivity tags = AppRun.open(edit, TagsActivity.class);
        TagFlowLayout flow = tags.findViewById(R.id.tfl_tags);
        // Eight tags are expected from the server before any is tapped.
        assertTrue(AppRun.until(() -> flow.getChildCount() == 8));
        AppRun.tap(flow.getChildAt(1));
        AppRun.tap(flow.getChildAt(6));
        // With children 1 and 6 chosen, the server's tags field is expected to read [1, 6].
        AppRun.tap(tags.findViewById(R.id.tv_save));
        assertTrue(AppRun.until(tags::isFinishing));
        assertEquals("[1, 6]", server.me().field(me.id, "tags"));
    }

    /** 同步到动态 ticked: the new signature is saved and published as my moment too. */
    @Test
    public void signatureSyncedToMyMoments() throws Exception {
        UserEditInfoActivity edit = openEditor();
        AppRun.tap(edit.findViewById(R.id.rl_sign));
        SetSignatureActivity refused = AppRun.open(edit, SetSignatureActivity.class);
        ((EditText) refused.findViewById(R.id.edit_signature)).setText(" 喜欢看海 ");
        // the server down: the screen closes, and my stored profile keeps its words
        server.failNext("profile/modify");
        // failNext fails only this profile/modify call, so the second attempt below goes through.
        AppRun.tap(refused.findViewById(R.id.tv_save));
        assertTrue(AppRun.until(refused::isFinishing));
        // Checks only that the stored signature is not the new one, so a failed save changed
        // nothing on the device.
        assertFalse("喜欢看海".equals(Shareds.getInstance().getMyInfo().getSelf_intro()));

        AppRun.tap(edit.findViewById(R.id.rl_sign));
        SetSignatureActivity sign = AppRun.open(edit, SetSignatureActivity.class);
        ((EditText) sign.findViewById(R.id.edit_signature)).setText(" 喜欢看海 ");
        // Ticking 同步到动态 before saving makes the signature be posted as a moment as well.
        AppRun.tap(sign.findViewById(R.id.tv_pub_to_dynamic));
        AppRun.tap(sign.findViewById(R.id.tv_save));
        // Exactly one moment must exist, which also shows that the refused attempt above posted
        // none.
        assertTrue(AppRun.until(() -> server.moments().momentsOf(me.id).size() == 1));
        assertEquals("喜欢看海", server.moments().words(server.moments().momentsOf(me.id).get(0)));
        assertEquals("喜欢看海", server.me().field(me.id, "self_intro"));
        // The stored profile is updated after the reply, so it is polled.
        assertTrue(AppRun.until(() -> "喜欢看海".equals(Shareds.getInstance().getMyInfo().getSelf_intro())));
    }

    @Test
    public void anEmptyNicknameIsNotSent() throws Exception {
        UserEditInfoActivity edit = openEditor();
        AppRun.tap(edit.findViewById(R.id.rl_nick));
        SetNickNameActivity nick = AppRun.open(edit, SetNickNameActivity.class);
        int calls = server.calls("profile/modify");
        ((EditText) nick.findViewById(R.id.edit_nickname)).setText("   ");
        // A nickname of spaces only trims to empty and is refused on the device: a toast shows,
        // the screen stays open and no request is sent.
        AppRun.tap(nick.findViewById(R.id.tv_save));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("请输入昵称")));
        assertFalse(nick.isFinishing());
        // An unchanged call count proves that no request left the device.
        assertEquals(calls, server.calls("profile/modify"));
        assertEquals("小鹿", me.nickName);
    }

    /** A take the recorder finished is uploaded to OSS and set as my voice intro; deleting it clears it. */
    @Test
    public void voiceIntroIsUploadedThenDeleted() throws Exception {
        MainActivity main = openMe();
        AppRun.tap(page(main).findViewById(R.id.edit_info));
        UserEditInfoActivity edit = AppRun.open(main, UserEditInfoActivity.class);
        AppRun.tap(edit.findViewById(R.id.rl_voice));
        VoiceintroduceActivity voice = AppRun.open(edit, VoiceintroduceActivity.class);
        assertTrue(AppRun.until(() -> text(voice.getWindow().getDecorView(), R.id.tv_text_content).startsWith("你好")));

        // a take of three seconds through the record button (a tap starts it, a tap ends it); the emulated
        // microphone writes no sound, so the take's file gets its bytes here. The storage refuses the first
        // take's upload: the loading closes, the screen says so and stays for another take.
        assertEquals(View.GONE, voice.findViewById(R.id.iv_sub).getVisibility());
        TextView time = voice.findViewById(R.id.tv_time);
        // Uses the directory the recorder is expected to write to: the app's external music dir
        // when storage is mounted, otherwise its cache dir.
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? voice.getExternalFilesDir(Environment.DIRECTORY_MUSIC) : voice.getCacheDir();
        File take = new File(dir, "moyu/voice/moyuvoice.amr");
        // The real secret is kept so the finally block restores it whatever fails, and a wrong
        // secret never reaches later tests.
        String secret = ApiConfig.cloudAccessSecret;
        try {
            // Two passes: the wrong secret first, so the upload is refused, then the real one,
            // which succeeds and finishes the screen.
            for (String accessSecret : new String[]{"not-the-secret", secret}) {
                AppRun.tap(voice.findViewById(R.id.cbv));
                // Stopping when the timer reads three seconds fixes the take's length, which the
                // stored voice duration of 3 checks later.
                assertTrue(AppRun.until(() -> "00:00:03".contentEquals(time.getText())));
                // Written between the start tap and the stop tap, so the file holds known bytes
                // when recording stops.
                Files.write(take.toPath(), "#!AMR\n take".getBytes());
                AppRun.tap(voice.findViewById(R.id.cbv));
                // The secret is swapped after recording and just before iv_sub starts the upload,
                // so only the upload sees it.
                ApiConfig.cloudAccessSecret = accessSecret;
                AppRun.tap(voice.findViewById(R.id.iv_sub));
                if (!accessSecret.equals(secret)) {
                    assertTrue(AppRun.until(() -> ShadowToast.showedToast("上传失败")));
                    // The loading dialog is a fragment here, so its absence is checked in the
                    // fragment manager.
                    assertTrue(AppRun.until(() -> voice.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingDialog)));
                    assertFalse(voice.isFinishing());
                }
            }
        } finally {
            ApiConfig.cloudAccessSecret = secret;
        }
        // Only the second, successful pass finishes the screen.
        assertTrue(AppRun.until(voice::isFinishing));
        // The server's voice_link is the storage key, and the object stored under that key must
        // hold exactly the bytes written.
        String key = server.me().field(me.id, "voice_link");
        assertTrue(key, key.endsWith(".amr"));
        assertArrayEquals("#!AMR\n take".getBytes(), server.accounts().object(key));
        assertEquals(3, Shareds.getInstance().getMyInfo().getVoice().getDuration());

        AppRun.tap(edit.findViewById(R.id.rl_voice));
        VoiceintroduceActivity again = AppRun.open(edit, VoiceintroduceActivity.class);
        // With a voice saved, the screen reopens showing the history row and its delete button.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_voice_history).getVisibility());
        AppRun.tap(again.findViewById(R.id.iv_voice_del));
        // Confirming the CommonDialog deletes the voice, so the server's link becomes empty and
        // the stored voice becomes null.
        AppRun.tap(shown(CommonDialog.class).findViewById(R.id.tv_ok));
        assertTrue(AppRun.until(() -> server.me().field(me.id, "voice_link").isEmpty()));
        assertTrue(AppRun.until(() -> Shareds.getInstance().getMyInfo().getVoice() == null));
    }

    /**
     * The host guide opens the skill picker; Back saves the skills chosen. Only HomeHostSonFragment's showWomenGuide,
     * which nothing calls, shows the guide: the test shows it over the main screen as that method does.
     */
    @Test
    public void skillsChosenInTheGuideAreSaved() throws Exception {
        MainActivity main = openMe();
        FemaleGuideDialog guide = new FemaleGuideDialog(main);
        guide.show();
        AppRun.tap(guide.findViewById(R.id.btn_open_skill));
        SkillActivity skills = AppRun.open(main, SkillActivity.class);
        TagFlowLayout flow = skills.findViewById(R.id.tfl_skill);
        // Five skills are expected from the server.
        assertTrue(AppRun.until(() -> flow.getChildCount() == 5));
        // Child 0 is chosen, then child 2 is chosen and unchosen, so only the first skill, 唱歌, may
        // be saved.
        AppRun.tap(flow.getChildAt(0));
        AppRun.tap(flow.getChildAt(2));
        AppRun.tap(flow.getChildAt(2));
        // Back, not a save button, is what saves the skills.
        skills.onBackPressed();
        assertTrue(AppRun.until(skills::isFinishing));
        assertTrue(AppRun.until(() -> "唱歌".equals(server.me().field(me.id, "skills"))));
    }

    /** A fan followed back from my fans list shows in the list of those I follow. */
    @Test
    public void followBackAFanFromMyFans() throws Exception {
        MainActivity main = openMe();
        // The fan is created after the tab has loaded, so the fans list has to fetch it when it
        // opens.
        int fan = server.accounts().create().id;
        server.accounts().account(fan).nickName = "阿杰";
        server.me().follow(fan, me.id);
        View page = page(main);
        ViewGroup about = page.findViewById(R.id.ll_attention_about);
        assertTrue(AppRun.until(() -> about.getChildCount() == 3));
        AppRun.tap(cell(about, "粉丝"));
        MyFansActivity fans = AppRun.open(main, MyFansActivity.class);
        RecyclerView list = fans.findViewById(R.id.rv_list);
        assertTrue(AppRun.until(() -> list.getChildCount() == 1));
        View row = list.getChildAt(0);
        assertEquals("阿杰", text(row, R.id.tv_name));
        // 关注 stands to the right of the name, in its row
        View nameView = row.findViewById(R.id.tv_name);
        int[] name = new int[2], follow = new int[2];
        nameView.getLocationInWindow(name);
        row.findViewById(R.id.tv_attention).getLocationInWindow(follow);
        // The button's x past the name's right edge puts it to the right, and its y above the
        // name's bottom keeps it on the same line instead of wrapped below.
        assertTrue(follow[0] > name[0] + nameView.getWidth() && follow[1] < name[1] + nameView.getHeight());
        AppRun.tap(row.findViewById(R.id.tv_attention));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("关注成功")));
        // Following back must be recorded on the server as me following the fan.
        assertTrue(server.profiles().follows(me.id, fan));

        // Back returns to the me tab, whose about row is used again to open the follow list.
        fans.onBackPressed();
        AppRun.tap(cell(about, "关注"));
        MyAttentionActivity attention = AppRun.open(main, MyAttentionActivity.class);
        RecyclerView followed = attention.findViewById(R.id.rv_list);
        assertTrue(AppRun.until(() -> followed.getChildCount() == 1));
        assertEquals("阿杰", text(followed.getChildAt(0), R.id.tv_name));
    }

    /** A user without VIP sees the visitors under a blur, with the VIP bar. */
    @Test
    public void visitorsOfANonVipUserAreBlurred() throws Exception {
        MainActivity main = openMe();
        int visitor = server.accounts().create().id;
        server.accounts().account(visitor).nickName = "路人";
        // Records one visit by the new account to my profile, so the visitors list has exactly one
        // row.
        server.me().visit(visitor, me.id);
        View page = page(main);
        ViewGroup about = page.findViewById(R.id.ll_attention_about);
        assertTrue(AppRun.until(() -> about.getChildCount() == 3));
        AppRun.tap(cell(about, "访客"));
        MyVisitorActivity visitors = AppRun.open(main, MyVisitorActivity.class);
        RecyclerView list = visitors.findViewById(R.id.rv_list);
        assertTrue(AppRun.until(() -> list.getChildCount() == 1));
        View blur = visitors.findViewById(R.id.bur_im);
        assertEquals(View.VISIBLE, blur.getVisibility());
        // The blur must cover the whole list, from its top to its bottom.
        assertTrue(blur.getTop() <= list.getTop() && blur.getBottom() >= list.getBottom());
        assertEquals(View.VISIBLE, visitors.findViewById(R.id.pay_vip).getVisibility());
        // The empty-state text stays hidden because there is one visitor.
        assertEquals(View.GONE, visitors.findViewById(R.id.tv_null).getVisibility());
    }
}
