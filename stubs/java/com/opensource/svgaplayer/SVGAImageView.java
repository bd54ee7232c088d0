/*
 * Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGAImageView): an ImageView that steps
 * the frames of its SVGADrawable at the entity's frame rate, `loops` times (0 = endlessly), and reports
 * steps, repeats and the end to its SVGACallback.
 */
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Runs a linear ValueAnimator over frames 0 to frames-1 of its SVGADrawable, one pass taking
 * frames*1000/fps ms (30 frames at 15 fps gives 2000 ms), repeated loops times, or endlessly when
 * loops is 0 or less; each step reports onStep with (frame+1)/frames, and onFinished fires only on
 * an end that was not cancelled.
 */
public class SVGAImageView extends AppCompatImageView {

    private int loops;
    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        stopAnimation();
        Drawable d = getDrawable();
        if (!(d instanceof SVGADrawable)) {
            return;
        }
        final SVGADrawable drawable = (SVGADrawable) d;
        final int frames = Math.max(drawable.getVideoItem().getFrames(), 1);
        int fps = Math.max(drawable.getVideoItem().getFPS(), 1);
        final ValueAnimator anim = ValueAnimator.ofInt(0, frames - 1);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(frames * 1000L / fps);
        anim.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int frame = (Integer) animation.getAnimatedValue();
                drawable.setCurrentFrame(frame);
                if (callback != null) {
                    callback.onStep(frame, (frame + 1) / (double) frames);
                }
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) callback.onRepeat();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && callback != null) callback.onFinished();
            }
        });
        animator = anim;
        anim.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
