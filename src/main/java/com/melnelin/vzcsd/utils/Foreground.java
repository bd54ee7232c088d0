/*
 * Keeps one process-wide instance fed by activity lifecycle callbacks. A count of started
 * activities answers whether any screen is visible, and the last resumed activity is kept for
 * callers that need a current screen. Registration happens inside get(), so lifecycle events
 * before the first get() are not seen. The count is floored at zero, so a stop whose start was
 * missed cannot push it negative.
 */
package com.melnelin.vzcsd.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnelin.vzcsd.MyApplication;

/**
 * Tracks whether the app has a started screen and which screen is resumed. It registers with
 * the application the first time it is asked for.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {
    private static Foreground instance;
    private int started;
    private Activity curActivity;

    /**
     * Synchronized so that concurrent first calls create and register only one instance.
     */
    public static synchronized Foreground get() {
        if (instance == null) {
            instance = new Foreground();
            MyApplication.getInstance().registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public boolean isForeground() {
        return started > 0;
    }

    public Activity getCurActivity() {
        return curActivity;
    }

    public String getCurActivityClassName() {
        return curActivity == null ? "" : curActivity.getClass().getName();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // This is not cleared on pause, so after a pause it still points at the last resumed
        // screen until that screen is destroyed.
        curActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (started > 0) started--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // It is cleared only when the destroyed activity is the current one, so destroying a
        // background screen leaves the reference alone.
        if (curActivity == activity) curActivity = null;
    }
}
