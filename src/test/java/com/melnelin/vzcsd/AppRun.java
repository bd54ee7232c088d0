package com.melnelin.vzcsd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import vzcsd.server.AppServer;

/**
 * Runs the app against the server replacement: one server per Robolectric sandbox, whose address
 * ApiConfig reads from the "vzcsd.server" setting.
 */
public class AppRun {

    private static AppServer server;

    public static synchronized AppServer server() {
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
