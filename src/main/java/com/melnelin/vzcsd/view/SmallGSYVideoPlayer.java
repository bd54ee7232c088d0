/*
 * Compact video player for list items, built on StandardGSYVideoPlayer: it sizes itself from the
 * video's width and height, keeps the start button hidden, mutes the shared GSYVideoManager on
 * every state change, and turns taps into navigation. setParams stores the dimensions and resizes
 * the layout params at once. x records the URL, shows it in the iv_bg image and then hands over to
 * the base class. onClick later combines that URL with userId and notCanTouch to pick a target
 * page. Many base hooks are overridden with empty bodies, and startPlayLogic starts nothing.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.main.VideoPlayActivity;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * 小播放器
 */
public class SmallGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Set only by setParams; adjustLayoutSize treats a value of 0 or less in either one as unknown
     * and falls back to a square.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Returned by getDuration in place of the base class value, and stays 0 until setDuration is
     * called.
     */
    private int duration;
    /**
     * When true, onClick still runs the base click handling but skips both navigation targets.
     */
    private boolean notCanTouch;
    /**
     * A value of 0 means no user, and onClick then opens the video page instead of the user page.
     */
    private int userId;
    /**
     * Recorded in x before the base call, so onClick can later open the same URL.
     */
    private String videoUrl;

    public SmallGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SmallGSYVideoPlayer(Context context) {
        super(context);
    }

    public SmallGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The resize happens at once through getLayoutParams, so this must be called after the view
     * has been given layout params, for example once it sits in its parent.
     */
    public void setParams(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        adjustLayoutSize();
    }

    /**
     * 根据视频的宽高，调整layout的宽高
     */
    private void adjustLayoutSize() {
        //item的容器最大宽度和高度
        int maxWidth = ScreenUtils.getScreenWidth(MyApplication.getInstance()) * 2 / 3 - ScreenUtils.dip2px(MyApplication.getInstance(), 20);
        // maxWidth is used only for landscape items; portrait and square items take maxHeight as
        // their width. For example, with maxWidth 660 and maxHeight 600, a 1920x1080 video becomes
        // 660 wide and (int)(660 * 1080 / 1920) = 371 tall.
        int maxHeight = ScreenUtils.dip2px(MyApplication.getInstance(), 200);

        if (videoWidth > 0 && videoHeight > 0) {//已经得到了宽高
            int itemWidth = maxWidth;
            int itemHeight;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (videoWidth > videoHeight) {//横屏视频
                itemHeight = (int) (itemWidth * ((float) videoHeight / videoWidth));
            } else if (videoWidth < videoHeight) {//竖屏视频，高度按比例放大，最多1.8倍
                // With maxHeight 600, a 1080x1920 video gives ratio 1.78 and an item 600 by 1066;
                // a 720x1600 video gives 2.22, which is capped to 1.8, so the item is 600 by 1080.
                float ratio = (float) videoHeight / videoWidth;
                Logger.d(" ratio = " + ratio);
                itemWidth = maxHeight;
                itemHeight = (int) (maxHeight * (ratio > 1.8 ? 1.8F : ratio));
            } else {//方形视频
                itemWidth = maxHeight;
                itemHeight = maxHeight;
            }

            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            setLayoutParams(layoutParams);
        } else {//未得到画面宽度，使用方形展示
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = maxHeight;
            layoutParams.height = maxHeight;
            setLayoutParams(layoutParams);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_video_play_small;
    }

    @Override
    protected void l(Context context) {
        super.l(context);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }


    /**
     * Does nothing unless the player loops, and then only hides O0; the base version is never
     * called.
     */
    @Override
    protected void E() {
        Logger.d(" changeUiToCompleteShow -->> " + isLooping());
        if (isLooping()) {

            Logger.d(" changeUiToCompleteShow ");
            a0(O0, GONE);
        }
    }

    /**
     * F, H, I, J, K, M, N, O, P, U, b0, d0, e0 and f0 below all have empty bodies and skip super,
     * so their base versions never run for this player.
     */
    @Override
    protected void F() {

    }

    /**
     * 将视图切换成初始状态，隐藏所有控件
     */
    @Override
    protected void G() {
        Logger.d(" changeUiToNormal -->> ");
        a0(Y0, GONE);
        a0(Z0, GONE);
        a0(O0, GONE);
        a0(Q0, GONE);
        a0(b1, GONE);
        a0(U0, GONE);

    }

    @Override
    protected void H() {

    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    protected void I() {

    }

    @Override
    protected void J() {

    }


    @Override
    protected void K() {

    }

    @Override
    protected void M() {

    }

    @Override
    protected void N() {

    }

    @Override
    protected void O() {

    }

    @Override
    protected void P() {

    }

    @Override
    protected void U(MotionEvent event) {

    }

    @Override
    protected void b0(float percent) {

    }

    @Override
    protected void d0(float deltaX, String seekTime, int seekTimePosition, String
            totalTime, int totalTimeDuration) {
    }

    @Override
    protected void e0(float deltaY, int volumePercent) {

    }

    @Override
    protected void f0() {

    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Requests mute on the shared manager after every state change, whether or not the switch
        // below lists that state.
        GSYVideoManager.instance().setNeedMute(true);
        // Switches on the inherited field j, not on the state argument; in every listed case the
        // last call hides the start button, so it ends GONE regardless of any earlier VISIBLE or
        // of isLooping.
        switch (this.j) {
            case 0:
                D0 = false;
                if (isLooping()) {
                    getStartButton().setVisibility(GONE);
                } else {
                    getStartButton().setVisibility(VISIBLE);
                }
                getStartButton().setVisibility(GONE);

                break;
            case 1:
                Logger.d("  播放loading -->>");
                getStartButton().setVisibility(GONE);
                break;
            case 2:
                // A static setting on GSYVideoType, applied again each time this branch runs.
                GSYVideoType.setShowType(4);
                getStartButton().setVisibility(GONE);
                break;
            case 3:
                Logger.d("  缓冲 -->>");
                getStartButton().setVisibility(VISIBLE);
                getStartButton().setVisibility(GONE);
                break;
            case 5:
                getStartButton().setVisibility(VISIBLE);
                getStartButton().setVisibility(GONE);
                break;
            case 6:
                getStartButton().setVisibility(VISIBLE);
                getStartButton().setVisibility(GONE);
                break;

            //播放错误
            case 7:
                getStartButton().setVisibility(VISIBLE);
                getStartButton().setVisibility(GONE);
                break;
        }

    }

    @Override
    protected boolean x(final String url, final boolean mapHeadData, final File cachePath, final String title, final boolean changeState) {
        videoUrl = url;

        ImageView imageView = findViewById(R.id.iv_bg);
        // Loads the video URL itself into iv_bg through ImageLoadeUtils with a corner value of 12,
        // before the base class sets up the video.
        ImageLoadeUtils.loadCornerImage(G, videoUrl, 12, imageView);

        return super.x(url, mapHeadData, cachePath, title, changeState);
    }

    /**
     * An empty body, so callers of startPlayLogic get no playback from this view.
     */
    @Override
    public void startPlayLogic() {
        // 不在此处启动播放
    }

    public boolean isNotCanTouch() {
        return notCanTouch;
    }

    public void setNotCanTouch(boolean notCanTouch) {
        this.notCanTouch = notCanTouch;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    @Override
    public void onClick(View v) {
        // The base click handling always runs first; the navigation below is added only for taps
        // on surface_container.
        super.onClick(v);
        if (v.getId() == R.id.surface_container) {
            if (!notCanTouch) {//可以点击
                // For example, userId 42 opens the user detail page for 42 and ignores the URL;
                // userId 0 with a recorded URL opens the video page, and with no URL or no context
                // nothing happens.
                if (userId != 0) {//跳转用户详情
                    UserDetailNewActivity.toActivity(G, userId);
                } else {//进入详情播放
                    if (null != videoUrl && null != SmallGSYVideoPlayer.this.getContext())
                        VideoPlayActivity.toVideoActivity(getContext(), videoUrl);
                }
            }
        }
    }


}
