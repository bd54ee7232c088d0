package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.me.activity.HelpCenterActivity;
import com.melnelin.vzcsd.ui.message.activity.FeedBackActivity;
import com.melnelin.vzcsd.ui.wechat.WeChatCustomerActivity;
import com.melnelin.vzcsd.utils.RouterChainUtil;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import vzcsd.server.ChatApi;

/** WeChat customer service, help and feedback, from the app's in:// links. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private ChatApi chat;
    /**
     * The logged-in user's id; the customer-service hint must contain it, and feedback is sent
     * from it.
     */
    private int me;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        chat = AppRun.start().chat();
        RongIMClient.reset();
        // a stored login; the launch screen opens the main screen
        me = AppRun.storeLogin(1).id;
        ShadowChoreographer.setPaused(true);
        main = AppRun.main();
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /**
     * Parses the link against main, asserts that the started intent names the expected activity,
     * then launches that activity from the same intent so its extras carry over.
     */
    private <T extends android.app.Activity> T follow(String link, Class<T> type) {
        RouterChainUtil.parseChain(main, link, null);
        Intent intent = AppRun.nextStarted(main);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppRun.launch(type, intent);
    }

    /** The shown dialog with the customer-service hint; the home tab's popups may show over it. */
    private static Dialog kefuDialog() {
        // Returns the first showing dialog that has a tv_hint view, or null; callers look it up
        // again each time rather than keep a reference.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_hint) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void helpCenterShowsFaqAndContactNotice() {
        HelpCenterActivity help = follow("in://helpCenter", HelpCenterActivity.class);
        ExpandableListView list = help.findViewById(R.id.elv_list);
        // The adapter is set once the FAQ loads, and three groups are expected.
        assertTrue(AppRun.until(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 3));
        // Expanding group 1 and then group 0 leaves only group 0 open, so the list keeps one group
        // expanded at a time.
        list.expandGroup(1);
        list.expandGroup(0);
        assertTrue(list.isGroupExpanded(0));
        assertTrue(!list.isGroupExpanded(1));
        // The child view is built straight from the adapter, so the answer text is checked without
        // scrolling or layout.
        View answer = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("在“我的-钱包”中选择充值金额和支付方式即可完成充值。", ((TextView) answer.findViewById(R.id.tv_title)).getText().toString());
        AppRun.tap(help.findViewById(R.id.tv_kefu));
        assertTrue(AppRun.until(() -> kefuDialog() != null));
        TextView hint = kefuDialog().findViewById(R.id.tv_hint);
        // The hint must name both the WeChat id and this user's id.
        assertTrue(hint.getText().toString().contains("vzcsd_kefu") && hint.getText().toString().contains(String.valueOf(me)));
        kefuDialog().dismiss();
        AppRun.tap(help.findViewById(R.id.tv_feedback));
        assertEquals(FeedBackActivity.class.getName(), AppRun.nextStarted(help).getComponent().getClassName());
    }

    @Test
    public void feedbackGoesToCustomerService() {
        FeedBackActivity feedback = follow("in://myFeedBack", FeedBackActivity.class);
        // Submitting with an empty content field shows the prompt toast.
        AppRun.tap(feedback.findViewById(R.id.tv_submit));
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("请输入您的意见或投诉内容")));
        ((EditText) feedback.findViewById(R.id.et_content)).setText("充值后金币没有到账");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13800000000");
        AppRun.tap(feedback.findViewById(R.id.tv_submit));
        int service = chat.byIm("kefu_msg").id;
        // The feedback arrives as exactly one message in the chat between this user and the
        // kefu_msg account, after which the screen finishes.
        assertTrue(AppRun.until(() -> chat.objectNames(me, service).size() == 1));
        assertTrue(AppRun.until(feedback::isFinishing));
    }

    @Test
    public void wechatServiceShowsIdAndCopiesIt() {
        WeChatCustomerActivity screen = follow("in://weixinkefu", WeChatCustomerActivity.class);
        TextView wechat = screen.findViewById(R.id.tv_wechat_text);
        assertTrue(AppRun.until(() -> "vzcsd_kefu".equals(wechat.getText().toString())));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_wechat).getVisibility());
        // Copy puts the same id as text on the clipboard's first item.
        AppRun.tap(screen.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("vzcsd_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
