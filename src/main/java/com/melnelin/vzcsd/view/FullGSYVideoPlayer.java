/*
 * Extends the standard GSY video player only to re-adjust the start button after each state
 * change. The base class updates its UI first, then this subclass shows or hides the start button
 * and writes a debug log line, depending on the value of the inherited field j.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.orhanobut.logger.Logger;

public class FullGSYVideoPlayer extends StandardGSYVideoPlayer {
    public FullGSYVideoPlayer(Context context) {
        super(context);
    }

    public FullGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

    }

    /**
     * The base handling runs first, so the visibility set here overrides whatever the base class
     * chose. The switch reads j rather than the state argument, so it acts on the value j holds
     * after super returns.
     */
    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        switch (j) {
            case CURRENT_STATE_NORMAL:{
                D0=false;
                this.getStartButton().setVisibility(VISIBLE);
                break;
            }
            // The loading case only logs and leaves the start button as the base class set it.
            // Playing is the only listed case that hides the button; normal, error, completion,
            // pause and buffering all show it.
            case CURRENT_STATE_PREPAREING:
                Logger.d("  播放loading -->>" );
                break;
            case CURRENT_STATE_ERROR:
                Logger.d("  播放错误 -->>" );
                this.getStartButton().setVisibility(VISIBLE);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                Logger.d("  播放完成 -->>" );
                this.getStartButton().setVisibility(VISIBLE);

                break;
            case CURRENT_STATE_PLAYING:
                Logger.d("  播放ing -->>" );
                this.getStartButton().setVisibility(GONE);
                break;
            case CURRENT_STATE_PAUSE:
                Logger.d("  播放暂停 -->>" );
                this.getStartButton().setVisibility(VISIBLE);
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                Logger.d("  缓冲 -->>" );
                this.getStartButton().setVisibility(VISIBLE);
                break;
            default:
                break;
        }

    }
}
