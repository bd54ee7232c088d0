/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base.GSYVideoView): a plain player view
 * that decodes no video. It keeps the url, title, looping, play tag / position and the state (field j),
 * and drives the state from its video manager's reports. The short member names are the ones of the
 * obfuscated release the project's subclasses were built against:
 * l(Context) = init, x(..) = setUp, w() = releaseVideos, G = context, j = current state,
 * k = play position, F = play tag, Q = audio focus listener.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class GSYVideoView extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context G;
    protected int j = -1;
    protected int k = -22;
    protected String F = "";
    protected AudioManager.OnAudioFocusChangeListener Q;
    protected AudioManager mAudioManager;
    protected String mUrl;
    protected String mTitle = "";
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected boolean mLooping;
    protected boolean mReleaseWhenLossAudio = true;
    protected VideoAllCallBack mVideoAllCallBack;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        l(context);
    }

    /** Inflates getLayoutId() into this view and sets up audio focus handling. */
    protected void l(Context context) {
        G = context;
        inflate(context, getLayoutId(), this);
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        Q = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS && mReleaseWhenLossAudio) {
                    release();
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                        || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    onVideoPause();
                }
            }
        };
    }

    public abstract int getLayoutId();

    public abstract GSYVideoViewBridge getGSYVideoManager();

    protected abstract void setStateAndUi(int state);

    /** Releases the videos of other players before this one prepares. */
    protected abstract void w();

    public abstract void startPlayLogic();

    /** Stores the source and title and, if changeState, returns to the normal state. */
    protected boolean x(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title == null ? "" : title;
        if (changeState) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return x(url, cacheWithPlay, null, title, true);
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mMapHeadData = mapHeadData == null ? new HashMap<String, String>() : mapHeadData;
        return x(url, cacheWithPlay, cachePath, title, true);
    }

    /** Hands the source to the video manager, which reports back through this view's listener methods. */
    protected void prepareVideo() {
        w();
        GSYVideoViewBridge manager = getGSYVideoManager();
        manager.setListener(this);
        manager.setPlayTag(F);
        manager.setPlayPosition(k);
        mAudioManager.requestAudioFocus(Q, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        manager.prepare(mUrl, mMapHeadData, mLooping);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    public void release() {
        if (getGSYVideoManager().listener() == this) {
            getGSYVideoManager().releaseMediaPlayer();
        }
        mAudioManager.abandonAudioFocus(Q);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public boolean isInPlayingState() {
        return j >= 0 && j != CURRENT_STATE_NORMAL && j != CURRENT_STATE_AUTO_COMPLETE && j != CURRENT_STATE_ERROR;
    }

    /** Nothing is decoded, so there is no duration. */
    public int getDuration() {
        return 0;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public String getPlayTag() {
        return F;
    }

    public void setPlayTag(String playTag) {
        F = playTag;
    }

    public int getPlayPosition() {
        return k;
    }

    public void setPlayPosition(int playPosition) {
        k = playPosition;
    }

    @Override
    public void onPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    @Override
    public void onVideoPause() {
        if (j == CURRENT_STATE_PLAYING || j == CURRENT_STATE_PLAYING_BUFFERING_START) {
            getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume() {
        if (j == CURRENT_STATE_PAUSE) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }
}
