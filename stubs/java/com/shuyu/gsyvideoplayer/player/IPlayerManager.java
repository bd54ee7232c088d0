/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.player.IPlayerManager): the media player kernel
 * behind a video manager.
 */
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
    void setVolume(float left, float right);
}
