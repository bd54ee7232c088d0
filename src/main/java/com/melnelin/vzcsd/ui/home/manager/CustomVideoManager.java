package com.melnelin.vzcsd.ui.home.manager;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One video manager per key, so that the players of a list (MultiSampleVideo, keyed by its tag and
 * position) play side by side; the list screens pause, resume and release them all together.
 */
public class CustomVideoManager extends GSYVideoBaseManager {

    private static final Map<String, CustomVideoManager> sMap = new LinkedHashMap<>();
    private static CustomVideoManager sShared;

    /** The managers by key. */
    public static synchronized Map<String, CustomVideoManager> instance() {
        return sMap;
    }

    /** The manager shared by the players that use no key of their own. */
    public static synchronized CustomVideoManager instances() {
        if (sShared == null) {
            sShared = new CustomVideoManager();
        }
        return sShared;
    }

    public static synchronized CustomVideoManager getCustomManager(String key) {
        CustomVideoManager manager = sMap.get(key);
        if (manager == null) {
            manager = new CustomVideoManager();
            sMap.put(key, manager);
        }
        return manager;
    }

    /** Ends the video of this key's player, which returns to its normal state. */
    public static void releaseAllVideos(String key) {
        CustomVideoManager manager = sMap.get(key);
        if (manager == null) {
            return;
        }
        if (manager.listener() != null) {
            manager.listener().onCompletion();
        }
        manager.releaseMediaPlayer();
    }

    public static void onPauseAll() {
        for (CustomVideoManager manager : instance().values()) {
            if (manager.listener() != null) {
                manager.listener().onVideoPause();
            }
        }
    }

    public static void onResumeAll() {
        for (CustomVideoManager manager : instance().values()) {
            if (manager.listener() != null) {
                manager.listener().onVideoResume();
            }
        }
    }

    /** Releases every key's video and forgets the managers. */
    public static void clearAllVideo() {
        for (String key : new java.util.ArrayList<>(instance().keySet())) {
            releaseAllVideos(key);
        }
        instance().clear();
    }
}
