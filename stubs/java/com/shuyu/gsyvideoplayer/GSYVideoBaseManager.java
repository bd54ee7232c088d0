/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoBaseManager): a plain renderer
 * stand-in of the video manager. It keeps the current player view (listener), its tag, position
 * and mute flag, but has no decoder: prepare() reports MEDIA_ERROR_UNSUPPORTED to the listener on
 * the main thread, so nothing ever plays. Subclass it for per-key managers.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.Map;

public class GSYVideoBaseManager implements GSYVideoViewBridge {

    protected Context context;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener listener;
    private String playTag = "";
    private int playPosition = -22;
    private boolean needMute;

    private final IPlayerManager player = new IPlayerManager() {
        @Override
        public void setVolume(float left, float right) {
            // nothing is decoded, so there is no sound to set
        }
    };

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop) {
        final GSYMediaPlayerListener target = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null && target == listener) {
                    target.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNSUPPORTED);
                }
            }
        });
    }

    @Override
    public void releaseMediaPlayer() {
        listener = null;
        playTag = "";
        playPosition = -22;
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    @Override
    public IPlayerManager getPlayer() {
        return player;
    }
}
