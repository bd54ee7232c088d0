/*
 * A muted, chromeless video player built on the standard GSY player. It uses a layout with a cover
 * image and swallows taps and progress updates. It hides a fixed set of inherited views after
 * init, after every state change and on every audio focus change. Each instance routes playback
 * through a CustomVideoManager keyed by TAG joined with k and F, and w() releases only the videos
 * under that key. The cover URL and placeholder are remembered so the fullscreen copy can load the
 * same cover.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.home.manager.CustomVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import com.orhanobut.logger.Logger;

public class MultiSampleVideo extends StandardGSYVideoPlayer {
    private static final String TAG = "MultiSampleVideo";
    /**
     * Set by loadCoverImage and read again when a fullscreen copy is created.
     */
    String coverUrl;
    ImageView coverImage;
    int coverPlaceholder;
    public MultiSampleVideo(Context context) {
        super(context);
    }

    public MultiSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }
    @Override
    protected void onClickUiToggle(MotionEvent e) {
        Log.e(TAG, "onClickUiToggle: 点击视频" );
    }
    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentPosition, int duration, boolean forceChange) {
        Log.e(TAG, "setProgressAndTime: " );
    }

    // Each player instance uses its own manager, looked up by getKey()
    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The application context is passed to initContext on every call before the manager is
        // returned. Both lookups compute getKey separately, so they reach the same manager only
        // while k and F stay unchanged.
        CustomVideoManager.getCustomManager(getKey()).initContext(getContext().getApplicationContext());
        return CustomVideoManager.getCustomManager(getKey());
    }

    public String getKey() {
        // A k of -22 or an empty F only logs an error; the key is still built. For example, k=3
        // and F="list" give "MultiSampleVideo3list", and k=-22 with a null F gives
        // "MultiSampleVideo-22null".
        if (k == -22) {
            Debuger.printfError(getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        }
        if (TextUtils.isEmpty(F)) {
            Debuger.printfError(getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        }
        return TAG + k + F;
    }


    @Override
    public int getLayoutId() {
       // This layout must contain a view with id image, because init looks it up as the cover.
       return R.layout.video_layout_cover;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        GSYVideoManager.instance().setNeedMute(true);
        coverImage = (ImageView) findViewById(R.id.image);
        if (a1 != null) {
            if (j == -1 || j == CURRENT_STATE_NORMAL || j == CURRENT_STATE_ERROR) {
                a1.setVisibility(GONE);
            }
        }
        // These eleven inherited views are hidden again in the focus listener and in
        // setStateAndUi, so none stays visible after a state change.
        R0.setVisibility(GONE);
        T0.setVisibility(GONE);
        V0.setVisibility(GONE);
        W0.setVisibility(GONE);
        a1.setVisibility(GONE);
        b1.setVisibility(GONE);
        O0.setVisibility(GONE);
        S0.setVisibility(GONE);
        Q0.setVisibility(GONE);
        Z0.setVisibility(GONE);
        Y0.setVisibility(GONE);

        // The replacement listener only hides the start button and the same views and keeps
        // CustomVideoManager muted; nothing in it pauses or resumes playback.
        Q = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                 switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                 getStartButton().setVisibility(GONE);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                 getStartButton().setVisibility(GONE);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                 getStartButton().setVisibility(GONE);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                 getStartButton().setVisibility(GONE);
                    break;
            }
                R0.setVisibility(GONE);
                T0.setVisibility(GONE);
                V0.setVisibility(GONE);
                W0.setVisibility(GONE);
                a1.setVisibility(GONE);
                b1.setVisibility(GONE);
                // O0 can be null here because showSmallVideo nulls it on the small-window copy.
                if (O0 != null) {
                    O0.setVisibility(GONE);
                }
                S0.setVisibility(GONE);
                Q0.setVisibility(GONE);
                Z0.setVisibility(GONE);
                Y0.setVisibility(GONE);
                CustomVideoManager.instances().setNeedMute(true);

            }
        };
        GSYVideoManager.instance().setNeedMute(true);
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        // Forcing the preparing state right after the base start runs setStateAndUi, which hides
        // the inherited views again.
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    public void loadCoverImage(String url, int res) {
        coverUrl = url;
        coverPlaceholder = res;
        // Glide's frame takes microseconds, so a video URL yields the frame one second in. The
        // placeholder and error both use res, and the application context keeps the request
        // independent of any activity.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .apply(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                                .error(res)
                                .placeholder(res))
                .into(coverImage);
    }

    @Override
    protected void w() {
        // Releases only the videos held under this player's key rather than every player's.
        CustomVideoManager.releaseAllVideos(getKey());
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        MultiSampleVideo sampleVideo = (MultiSampleVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy loses O0, which is why the focus listener and setStateAndUi
        // null-check it.
        sampleVideo.O0.setVisibility(View.GONE);
        sampleVideo.O0 = null;
        return sampleVideo;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        MultiSampleVideo sampleVideo = (MultiSampleVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        // If loadCoverImage was never called, this passes a null URL and a placeholder of 0.
        sampleVideo.loadCoverImage(coverUrl, coverPlaceholder);
        return sampleVideo;
    }
    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        switch (j) {
            case CURRENT_STATE_NORMAL:{
                D0=false;
                break;
            }
            case CURRENT_STATE_PREPAREING:
                Logger.d("  播放loading -->>" );
                break;
            case CURRENT_STATE_ERROR:
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                    break;
            case CURRENT_STATE_PLAYING:
                // setShowType is a static setting, so this changes the show type for every player,
                // not only this one.
                GSYVideoType.setShowType(4);
                GSYVideoManager.instance().setNeedMute(true);
                Log.e("TAG001", "setStateAndUi:播放ing  -->> " );
                // Silences this key's player directly, in addition to the global mute flag.
                getGSYVideoManager().getPlayer().setVolume(0,0);
                break;
            case CURRENT_STATE_PAUSE:
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                Logger.d("  缓冲 -->>" );
                break;
            default:
                break;
        }
        // Runs whatever the state, so every state change ends with these views hidden.
        R0.setVisibility(GONE);
        T0.setVisibility(GONE);
        V0.setVisibility(GONE);
        W0.setVisibility(GONE);
        a1.setVisibility(GONE);
        b1.setVisibility(GONE);
        if (O0 != null) {
            O0.setVisibility(GONE);
        }
        S0.setVisibility(GONE);
        Q0.setVisibility(GONE);
        Z0.setVisibility(GONE);
        Y0.setVisibility(GONE);
    }
    /**
     * Muting is applied in init, in the focus listener and on each playing state, never through
     * this method.
     */
    public void setNeedMute(boolean needMute) {
        // Ignored: this player keeps itself muted
    }
}
