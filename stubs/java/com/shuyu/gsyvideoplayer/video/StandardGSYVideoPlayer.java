/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer): the standard
 * player on the shared GSYVideoManager (a plain renderer stand-in: nothing is decoded, a started video
 * ends in the error state). setStateAndUi(state) stores the state in j and calls the matching
 * changeUiTo* hook, under the obfuscated release's names: E = CompleteShow, F = CompleteClear,
 * G = Normal, H = Error, I = PauseShow, J = PauseClear, K = PlayingBufferingShow,
 * L = PlayingBufferingClear, M = PlayingShow, N = PlayingClear, O = PrepareingShow, P = PrepareingClear
 * (the *Clear ones when a tap on the video hides the controls). U(MotionEvent), b0(percent),
 * d0(seek dialog), e0(volume dialog) and f0() are the touch-gesture hooks; this player has no gesture
 * handling, so they are never called.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melnelin.vzcsd.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    @Override
    protected void w() {
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void startPlayLogic() {
        prepareVideo();
    }

    @Override
    protected void setStateAndUi(int state) {
        j = state;
        mControlsShown = true;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                G();
                setProgressAndTime(0, 0, 0, 0, true);
                break;
            case CURRENT_STATE_PREPAREING:
                O();
                break;
            case CURRENT_STATE_PLAYING:
                M();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                K();
                break;
            case CURRENT_STATE_PAUSE:
                I();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                E();
                break;
            case CURRENT_STATE_ERROR:
                H();
                break;
        }
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        mControlsShown = !mControlsShown;
        switch (j) {
            case CURRENT_STATE_PREPAREING:
                if (mControlsShown) O(); else P();
                break;
            case CURRENT_STATE_PLAYING:
                if (mControlsShown) M(); else N();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                if (mControlsShown) K(); else L();
                break;
            case CURRENT_STATE_PAUSE:
                if (mControlsShown) I(); else J();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (mControlsShown) E(); else F();
                break;
        }
    }

    private void showUi(boolean controls, boolean start, boolean loading, boolean thumb) {
        a0(R0, controls ? VISIBLE : INVISIBLE);
        a0(Q0, controls ? VISIBLE : INVISIBLE);
        a0(O0, start ? VISIBLE : INVISIBLE);
        a0(S0, loading ? VISIBLE : INVISIBLE);
        a0(a1, thumb ? VISIBLE : INVISIBLE);
        a0(Z0, controls ? INVISIBLE : VISIBLE);
    }

    protected void E() {
        showUi(true, true, false, true);
    }

    protected void F() {
        showUi(false, false, false, true);
    }

    protected void G() {
        showUi(true, true, false, true);
    }

    protected void H() {
        showUi(true, true, false, false);
    }

    protected void I() {
        showUi(true, true, false, false);
    }

    protected void J() {
        showUi(false, false, false, false);
    }

    protected void K() {
        showUi(true, false, true, false);
    }

    protected void L() {
        showUi(false, false, true, false);
    }

    protected void M() {
        showUi(true, true, false, false);
    }

    protected void N() {
        showUi(false, false, false, false);
    }

    protected void O() {
        showUi(true, false, true, true);
    }

    protected void P() {
        showUi(false, false, true, true);
    }

    protected void U(MotionEvent e) {
    }

    protected void b0(float percent) {
    }

    protected void d0(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    protected void e0(float deltaY, int volumePercent) {
    }

    protected void f0() {
    }
}
