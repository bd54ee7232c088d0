package com.melnelin.vzcsd.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.dialog.MaleOnlineDialog;
import com.melnelin.vzcsd.dialog.userGuide.GuideUpHeadDialog;
import com.melnelin.vzcsd.event.CompressHeadEvent;
import com.melnelin.vzcsd.event.FastClickEvent;
import com.melnelin.vzcsd.event.MainReLoadEvent;
import com.melnelin.vzcsd.event.MainTabEvent;
import com.melnelin.vzcsd.ui.dynamic.fragment.DynamicHomeFragment;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.ui.home.fragment.HomeAllFragment;
import com.melnelin.vzcsd.ui.me.fragment.MyFragment;
import com.melnelin.vzcsd.ui.message.fragment.MessageFragment;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.utils.GohnsonService;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.UserUtilKt;
import com.melnelin.vzcsd.view.NoScrollViewPager;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import app.callback.VoidCallback;

/**
 * The main screen that the launch and login flows open. Its tab bar holds the tabs by tag: "main"
 * (home), "dynamic" (moments), "message" and "me"; tabIndex is the tab on screen.
 * On start it connects IM and the call signalling with the stored login and starts the keep-alive
 * service.
 */
public class MainActivity extends BaseActivity implements Observer {
    public static final String TAB_MAIN = "main";
    public static final String TAB_DYNAMIC = "dynamic";
    public static final String TAB_MESSAGE = "message";
    public static final String TAB_ME = "me";

    private final List<String> mTags = new ArrayList<>();
    private final List<TextView> mTabViews = new ArrayList<>();
    private NoScrollViewPager mViewPager;
    private int tabIndex = 0;

    /**
     * Opens the main screen from anywhere (the application context) as the only screen of a new
     * task, so Back from it leaves the app instead of returning to login.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        MessageEvent.getInstance().addObserver(this);
        mViewPager = findViewById(R.id.vp_main);
        MainTabAdpter adapter = new MainTabAdpter(getSupportFragmentManager());
        addTab(adapter, TAB_MAIN, "首页", new HomeAllFragment());
        addTab(adapter, TAB_DYNAMIC, "动态", new DynamicHomeFragment());
        addTab(adapter, TAB_MESSAGE, "消息", new MessageFragment());
        addTab(adapter, TAB_ME, "我的", new MyFragment());
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        selectTab(0);
        login();
        startService(new Intent(this, GohnsonService.class));
        handleIntent(getIntent());
    }

    private void addTab(MainTabAdpter adapter, String tag, String title, Fragment fragment) {
        int index = mTags.size();
        mTags.add(tag);
        adapter.addFragment(fragment);
        TextView tabView = new TextView(this);
        tabView.setText(title);
        tabView.setGravity(Gravity.CENTER);
        tabView.setOnClickListener(v -> {
            if (index == tabIndex) {
                EventBus.getDefault().post(new FastClickEvent(tag));
            } else {
                selectTab(index);
                EventBus.getDefault().post(new MainTabEvent(tag));
            }
        });
        LinearLayout llTab = findViewById(R.id.ll_tab);
        llTab.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        mTabViews.add(tabView);
    }

    private void selectTab(int index) {
        tabIndex = index;
        mViewPager.setCurrentItem(index, false);
        for (int i = 0; i < mTabViews.size(); i++) {
            mTabViews.get(i).setSelected(i == index);
        }
    }

    /**
     * IM with the stored IM token, then call signalling with the stored IM account.
     */
    private void login() {
        UserUtilKt.loginIM(new VoidCallback() {
            @Override
            public void onSuccess() {
                Logger.d(" loginIM onSuccess ");
            }

            @Override
            public void onError() {
                Logger.d(" loginIM onError ");
            }
        });
        AgoraCallManager.getInstance().login(Shareds.getInstance().getImAccount());
    }

    /**
     * The avatar picked in the avatar guide goes to the "me" tab, which uploads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GuideUpHeadDialog.REQUEST_HEAD && resultCode == RESULT_OK && data != null) {
            List<String> images = data.getStringArrayListExtra("selectItems");
            if (images != null && !images.isEmpty()) {
                EventBus.getDefault().post(new CompressHeadEvent(images));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * A notification's intent: "identify" opens the chat with that account; a push from IM
     * ("scheme" rong) or a push message shows the message tab.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String identify = intent.getStringExtra("identify");
        if (!TextUtils.isEmpty(identify)) {
            intent.removeExtra("identify");
            Intent chat = new Intent(this, ChatActivity.class);
            chat.putExtra("im_account", identify);
            startActivity(chat);
        } else if ("rong".equals(intent.getStringExtra("scheme")) || intent.hasExtra("push_message")) {
            showTab(TAB_MESSAGE);
        }
    }

    private void showTab(String tag) {
        int index = mTags.indexOf(tag);
        if (index >= 0 && index != tabIndex) {
            selectTab(index);
        }
    }

    /**
     * True while the message tab is on screen; new-message notifications are not raised then.
     */
    public boolean isMsgIndex() {
        return tabIndex == mTags.indexOf(TAB_MESSAGE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent event) {
        showTab(event.tag);
    }

    /**
     * Youth mode was switched off: the tabs are built again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainReLoadEvent(MainReLoadEvent event) {
        recreate();
    }

    /**
     * Back keeps the app running in the background, with IM connected, instead of closing the main
     * screen.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MessageEvent.getInstance().deleteObserver(this);
    }

    /** A server command (msg_online_tip): a man came online, offered for a one-tap chat. */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof EventBean && ((EventBean) arg).isMaleOnline() && !isFinishing()) {
            new MaleOnlineDialog(this, ((EventBean) arg).getMaleOnline()).show();
        }
    }
}
