/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer): the player view
 * with its controls, found in getLayoutId() by the ids of GSY's standard layout, under the names of the
 * obfuscated release: O0 = start, Q0 = layout_bottom, R0 = layout_top, S0 = loading, T0 = progress,
 * U0 = current, V0 = total, W0 = fullscreen, Y0 = back, Z0 = bottom_progressbar, a1 = thumb,
 * b1 = title; a0(View, int) = setViewShowState; D0 is a flag the subclasses reset in the normal state.
 * The start button plays / pauses / resumes, tapping surface_container toggles the controls, the
 * fullscreen button opens a full-window copy of the player (its back button closes it).
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.util.Locale;

public abstract class GSYBaseVideoPlayer extends GSYVideoView implements View.OnClickListener, View.OnTouchListener {

    protected View O0, Q0, R0, S0, T0, U0, V0, W0, Y0, Z0, a1;
    protected TextView b1;
    protected boolean D0;
    protected View mSurfaceContainer;
    protected boolean mControlsShown = true;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    private GSYBaseVideoPlayer mFullWindowPlayer;
    private GSYBaseVideoPlayer mOwnerPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void l(Context context) {
        super.l(context);
        O0 = findViewById(R.id.start);
        Q0 = findViewById(R.id.layout_bottom);
        R0 = findViewById(R.id.layout_top);
        S0 = findViewById(R.id.loading);
        T0 = findViewById(R.id.progress);
        U0 = findViewById(R.id.current);
        V0 = findViewById(R.id.total);
        W0 = findViewById(R.id.fullscreen);
        Y0 = findViewById(R.id.back);
        Z0 = findViewById(R.id.bottom_progressbar);
        a1 = findViewById(R.id.thumb);
        b1 = findViewById(R.id.title);
        mSurfaceContainer = findViewById(R.id.surface_container);
        for (View v : new View[]{O0, W0, Y0, mSurfaceContainer}) {
            if (v != null) v.setOnClickListener(this);
        }
        if (mSurfaceContainer != null) {
            mSurfaceContainer.setOnTouchListener(this);
        }
    }

    protected void a0(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public View getStartButton() {
        return O0;
    }

    public TextView getTitleTextView() {
        return b1;
    }

    /** The full-window copy while one is open, otherwise this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullWindowPlayer != null ? mFullWindowPlayer : this;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    // Orientation, full-screen animation, gesture and key settings: the plain player keeps its
    // orientation, animates nothing and has no gestures, so these are accepted and not used.
    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setHideKey(boolean hideKey) {
    }

    @Override
    public void onClick(View v) {
        if (v == O0) {
            clickStartIcon();
        } else if (v == W0 && mOwnerPlayer == null) {
            startWindowFullscreen(getContext(), true, true);
        } else if (v == Y0 && mOwnerPlayer != null) {
            mOwnerPlayer.closeFullWindow();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == mSurfaceContainer && event.getActionMasked() == MotionEvent.ACTION_UP) {
            onClickUiToggle(event);
        }
        return false;
    }

    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (j == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (j == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (!isInPlayingState()) {
            prepareVideo();
        }
    }

    protected abstract void onClickUiToggle(MotionEvent e);

    protected void setProgressAndTime(int progress, int secProgress, int currentPosition, int duration, boolean forceChange) {
        if (T0 instanceof SeekBar) {
            ((SeekBar) T0).setProgress(progress);
            ((SeekBar) T0).setSecondaryProgress(secProgress);
        }
        if (U0 instanceof TextView) ((TextView) U0).setText(time(currentPosition));
        if (V0 instanceof TextView) ((TextView) V0).setText(time(duration));
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentPosition, duration);
        }
    }

    private static String time(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer full = openCopy(context, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullWindowPlayer = full;
        full.mOwnerPlayer = this;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        return full;
    }

    private void closeFullWindow() {
        GSYBaseVideoPlayer full = mFullWindowPlayer;
        if (full == null) {
            return;
        }
        mFullWindowPlayer = null;
        ((ViewGroup) full.getParent()).removeView(full);
        if (getGSYVideoManager().listener() == full) {
            getGSYVideoManager().setListener(this);
        }
        setStateAndUi(full.j);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return openCopy(getContext(), new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
    }

    /** A new player of this class (its (Context, Boolean) constructor) over the activity's content,
     * taking over this player's source, settings and state. */
    private GSYBaseVideoPlayer openCopy(Context context, LayoutParams params) {
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        ((ViewGroup) ((Activity) c).findViewById(android.R.id.content)).addView(copy, params);
        copy.x(mUrl, mCache, mCachePath, mTitle, false);
        copy.mMapHeadData = mMapHeadData;
        copy.mLooping = mLooping;
        copy.F = F;
        copy.k = k;
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mGSYVideoProgressListener = mGSYVideoProgressListener;
        if (getGSYVideoManager().listener() == this) {
            getGSYVideoManager().setListener(copy);
        }
        copy.setStateAndUi(j < 0 ? CURRENT_STATE_NORMAL : j);
        return copy;
    }
}
