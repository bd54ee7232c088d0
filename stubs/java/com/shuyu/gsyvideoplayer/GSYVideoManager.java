/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoManager): the shared video manager
 * (a plain renderer stand-in, see GSYVideoBaseManager) and its static pause / resume / release calls
 * for the current player view.
 */
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager extends GSYVideoBaseManager {

    private static GSYVideoManager videoManager;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public static void onPause() {
        if (instance().listener() != null) {
            instance().listener().onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener() != null) {
            instance().listener().onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (instance().listener() != null) {
            instance().listener().onCompletion();
        }
        instance().releaseMediaPlayer();
    }
}
