/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener.VideoAllCallBack): player events; the
 * extra objects are the title followed by the player.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
