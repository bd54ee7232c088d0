/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener): what a video
 * manager reports to the player view that is its current listener.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    /** The manager let go of this player's media (another video started, or all were released). */
    void onCompletion();

    void onError(int what, int extra);

    void onVideoPause();

    void onVideoResume();
}
