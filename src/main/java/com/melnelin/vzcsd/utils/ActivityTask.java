package com.melnelin.vzcsd.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live screens, in the order they were created. BaseActivity adds and removes itself.
 */
public class ActivityTask {
    private static final ActivityTask INSTANCE = new ActivityTask();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityTask getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked screen that is not already finishing.
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
