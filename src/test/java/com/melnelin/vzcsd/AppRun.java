package com.melnelin.vzcsd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

import com.blankj.utilcode.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import vzcsd.server.AppServer;

/**
 * Runs the app against the server replacement: one server per Robolectric sandbox, whose address
 * ApiConfig reads from the "vzcsd.server" setting.
 */
public class AppRun {

    private static AppServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    public static synchronized AppServer server() {
        // each test has a fresh Application, as a fresh process would; utilcode keeps the first one
        Utils.init(RuntimeEnvironment.getApplication());
        if (server == null) {
            try {
                server = new AppServer();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("vzcsd.server", server.base());
        }
        return server;
    }

    /** Creates, starts and resumes a screen as Android does, and remembers it for closeAll. */
    public static <T extends Activity> T launch(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Destroys the screens a test opened, so that no library that tracks the top activity
     * (utilcode's ActivityUtils) hands the next test a screen of this one.
     */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Lets the main looper run the app's posted work until the condition holds; false on time-out. */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
