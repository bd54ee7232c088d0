package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import java.util.function.BooleanSupplier;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.dialog.ProtocolDialog;
import com.melnelin.vzcsd.dialog.UnderAgeDialog;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;
import com.melnelin.vzcsd.ui.login.LoginUserActivity;
import com.melnelin.vzcsd.ui.home.adapter.HomeItemAdapter;
import com.melnelin.vzcsd.ui.home.fragment.HomeAllFragment;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.message.presenter.ChatPresenter;
import com.melnelin.vzcsd.utils.Shareds;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;

/**
 * Runs the app against the server replacement: one server per Robolectric sandbox, whose address
 * ApiConfig reads from the "vzcsd.server" setting.
 */
public class AppRun {

    private static AppServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    private static long lastTap;

    /** Starts a test as a fresh install: utilcode keeps the first Application and its prefs otherwise. */
    public static AppServer start() {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        return server();
    }

    /** The account of the server's data file that goes by that nickname. */
    public static AccountApi.Account named(String nickName) {
        for (int id = 100001; server().accounts().account(id) != null; id++) {
            if (nickName.equals(server().accounts().account(id).nickName)) return server().accounts().account(id);
        }
        throw new AssertionError(nickName);
    }

    public static synchronized AppServer server() {
        if (server == null) {
            try {
                server = new AppServer();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("vzcsd.server", server.base());
            System.setProperty("vzcsd.oss", server.base().substring(0, server.base().length() - 1));
        }
        return server;
    }

    /** Creates, starts and resumes a screen as Android does, and remembers it for closeAll. */
    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens the screen that the activity started (itself or through the app), with the app's intent. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return launch(type, next);
    }

    /** The screen that another covered comes back to the front as that one finishes, as Android resumes it. */
    public static void resume(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
    }

    /** Hands a screen's result back to the screen that started it for one, as Android does when it finishes. */
    public static void returnResult(Activity from, Activity child) {
        assertTrue(until(child::isFinishing));
        Intent data = shadowOf(child).getResultIntent();
        if (data != null) {
            // as unparcelled: no class loader yet (the app logs the result with Gson)
            data.setExtrasClassLoader(null);
        }
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launch of a fresh install: the launcher screen, its protocol and age dialogs, then the login landing page. */
    public static LoginUserActivity landing() {
        SplashActivity splash = launch(SplashActivity.class);
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof UnderAgeDialog));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        return open(splash, LoginUserActivity.class);
    }

    /** A login of this account left stored by an earlier run, as the login screens store it. */
    @SuppressWarnings("unchecked")
    public static void storeLogin(AccountApi.Account account) throws AppServer.ApiError {
        Map<String, Object> login = (Map<String, Object>) server().accounts().login(account);
        Map<String, Object> im = (Map<String, Object>) login.get("im_info");
        Shareds.getInstance().setToken((String) login.get("token"));
        Shareds.getInstance().setUserId(account.id);
        Shareds.getInstance().setMyInfo(new Gson().fromJson(new Gson().toJson(login.get("user_info")), LoginBean.UserInfoBean.class));
        Shareds.getInstance().setIm_Token((String) im.get("im_token"));
        Shareds.getInstance().setImAccount((String) im.get("im_account"));
    }

    /** A new account with a complete profile of this gender (1 a man), its login stored as by an earlier run. */
    public static AccountApi.Account storeLogin(int gender) throws AppServer.ApiError {
        AccountApi.Account account = server().accounts().create();
        account.nickName = "测试";
        account.gender = gender;
        account.birthday = "1995-05-05";
        account.fixProfile = 0;
        storeLogin(account);
        return account;
    }

    /** The chat with this user as a man opens it: the chat button on her card of the home feed. */
    public static ChatActivity chat(MainActivity main, int userId) {
        RecyclerView[] feed = new RecyclerView[1];
        int[] at = {-1};
        assertTrue(until(() -> (feed[0] = feed(main)) != null && (at[0] = position(feed[0], userId)) >= 0));
        feed[0].scrollToPosition(at[0]);
        assertTrue(until(() -> feed[0].findViewHolderForAdapterPosition(at[0]) != null));
        tap(feed[0].findViewHolderForAdapterPosition(at[0]).itemView.findViewById(R.id.ll_chat));
        ChatActivity chat = open(main, ChatActivity.class);
        ChatPresenter presenter = ReflectionHelpers.getField(chat, "mPresenter");
        assertTrue(until(() -> presenter.getChatBean() != null));
        return chat;
    }

    /** Taps the entrance of this title on the home tab's grid, as the grid shows it. */
    public static void entrance(MainActivity main, String title) {
        RecyclerView[] grid = new RecyclerView[1];
        assertTrue(until(() -> (grid[0] = main.findViewById(R.id.rv_top_list)) != null && grid[0].getAdapter() != null
                && grid[0].findViewHolderForAdapterPosition(0) != null && grid[0].findViewHolderForAdapterPosition(1) != null));
        for (int i = 0; i < 2; i++) {
            View item = grid[0].findViewHolderForAdapterPosition(i).itemView;
            if (title.contentEquals(((android.widget.TextView) item.findViewById(R.id.tv_entry_title)).getText())) {
                tap(item);
                return;
            }
        }
        throw new AssertionError(title);
    }

    private static RecyclerView feed(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeAllFragment && tab.isAdded() && !tab.getChildFragmentManager().getFragments().isEmpty()) {
                View page = tab.getChildFragmentManager().getFragments().get(0).getView();
                return page == null ? null : page.findViewById(R.id.rv_list);
            }
        }
        return null;
    }

    private static int position(RecyclerView feed, int userId) {
        if (!(feed.getAdapter() instanceof HomeItemAdapter)) {
            return -1;
        }
        java.util.List<com.melnelin.vzcsd.bean.home.ItemUserInfoBean> cards = ((HomeItemAdapter) feed.getAdapter()).getDatas();
        for (int i = 0; i < cards.size(); i++) {
            if (String.valueOf(userId).equals(cards.get(i).getIm_account())) {
                return i;
            }
        }
        return -1;
    }

    /** The launch of an install that holds a login: the launcher screen opens the main screen. */
    public static MainActivity main() {
        return open(launch(SplashActivity.class), MainActivity.class);
    }

    /**
     * Destroys the screens a test opened, so that no library that tracks the top activity
     * (utilcode's ActivityUtils) hands the next test a screen of this one.
     */
    public static void closeAll() {
        // runs what the test left posted, such as ButterKnife re-enabling clicks after a tap
        step();
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
        // requests still on their way would act on the next test (a 100044 clears its login)
        okhttp3.Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        dispatcher.cancelAll();
        long end = System.currentTimeMillis() + 5000;
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.yield();
        }
    }

    /**
     * Taps a view as a person would: ButterKnife's click debouncing waits for the main looper, and
     * ClickUtils drops taps closer than half a second apart.
     */
    public static void tap(View view) {
        step();
        long wait = lastTap + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException ignored) {
                // tap anyway
            }
        }
        lastTap = System.currentTimeMillis();
        // a person taps only what is shown, has a size and lies in its window (720x1280 here), as the next frames
        // draw it: scrolled to where it is below the screen, once a page that slides in has settled
        for (int i = 0; i < 5 && view.isLayoutRequested(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
        int[] at = new int[2];
        View window = view.getRootView();
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        for (int i = 0; i < 60 && (x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            // the frame's draw pass moves what slides (a pager's page) on
            for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
                ((View) p).computeScroll();
            }
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            view.getLocationInWindow(at);
            x = at[0] + view.getWidth() / 2;
            y = at[1] + view.getHeight() / 2;
        }
        assertTrue("tapped a view that is not shown: " + view, view.isShown());
        assertTrue("tapped a view of no size: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("tapped a view outside its window: " + view + " at " + x + "," + y,
                x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        view.performClick();
    }

    /** The next screen the activity opened, itself or through the app; null after a time-out. */
    public static Intent nextStarted(Activity activity) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        until(() -> shadowOf(activity).peekNextStartedActivity() != null || app.peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : app.getNextStartedActivity();
    }

    /**
     * Runs the main looper's posted work. A test that pauses the Choreographer (the home tab's greeting
     * button pulses for ever, which would keep an idle looper busy) gets one frame at a time: the
     * views attach in it, and ButterKnife re-enables clicks through View.post.
     */
    public static void step() {
        if (ShadowChoreographer.isPaused()) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        } else {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Lets the main looper run the app's posted work until the condition holds; false once 15 s pass with no
     * request of the app in flight and no work queued on the main looper (a busy machine answers and runs
     * them late), or after two minutes.
     */
    public static boolean until(BooleanSupplier condition) {
        okhttp3.Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        long now = System.currentTimeMillis(), end = now + 15000, last = now + 120000;
        while (now < end && now < last) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
            now = System.currentTimeMillis();
            if (requests.runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
                end = now + 15000;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The showing dialog of that type, once one shows; another screen's popup may show over it. */
    public static <T extends Dialog> T shown(Class<T> type) {
        assertTrue("expected " + type.getSimpleName(), until(() -> find(type) != null));
        return find(type);
    }

    /** The showing dialog of that type, or null. */
    public static <T extends Dialog> T find(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }
}
