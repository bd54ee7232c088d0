/*
 * A single floating box that shows the video of the current call in a small overlay, together with
 * the call time. showBoxFloatView inflates the layout and binds its views, then puts the remote
 * surface (call state 1) or the local one into the box. It then registers the box with the call
 * manager and the message observable, and shows it. hideBoxFloatView reverses this: it empties the
 * video container, clears the manager's listeners, removes the observer and dismisses. The box
 * closes itself when the remote user goes offline, when a local invitation is refused, canceled or
 * fails, or when an EventBean with the leave flag arrives; tapping it closes it and opens
 * VideoCallActivity.
 */
package com.melnelin.vzcsd.ui.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.callhelper.AgoraFaceBeautyHelper;
import com.melnelin.vzcsd.callhelper.CallTimeCallback;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.view.floatWindow.BaseFloatView;

import com.orhanobut.logger.Logger;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

//聊天悬浮
public class VideoFloatBoxView extends BaseFloatView implements RtmCallEventListener, Observer {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.fl_local_video_face)
    FrameLayout mFLVideoFace;
    /**
     * Created lazily with the application context and then reused, so every caller of getInstance
     * shares the same views and listener registrations.
     */
    private static VideoFloatBoxView instance;

    /**
     * Checks for null once without the lock and again inside the class lock, so concurrent first
     * calls build only one box.
     */
    public static VideoFloatBoxView getInstance() {
        if (instance == null) {
            synchronized (VideoFloatBoxView.class) {
                if (instance == null) {
                    instance = new VideoFloatBoxView(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public VideoFloatBoxView(Context context) {
        super(context);
    }

    public void initUI() {
        // A fresh view tree is inflated on every show, and ButterKnife rebinds tvTime and
        // mFLVideoFace to it, so references from an earlier show are replaced.
        contentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_float_box_video, null);
        ButterKnife.bind(this, contentView);
        // The box is sized as 96 by 136 dp, converted to pixels and stored in the base class's
        // boxWidth and boxHeight.
        int width = ScreenUtils.dip2px(MyApplication.getInstance(), 96);
        int height = ScreenUtils.dip2px(MyApplication.getInstance(), 136);
        boxHeight = height;
        boxWidth = width;
        // call state 1: show the remote video, otherwise the local one
        if (AgoraCallManager.getInstance().getCallState() == 1) {
            AgoraFaceBeautyHelper.getInstance().initRemoteVideo();
        } else {
            AgoraFaceBeautyHelper.getInstance().initLocalVideo();
        }
        // Runs after the helper's init call so that the chosen surface can be placed in the
        // container that was just bound.
        setVideoUI();

    }


    public void showBoxFloatView() {
        // The isShowing guard stops a second inflate and a second set of registrations while the
        // box is up; initUI runs before the time callback is set, so tvTime is already bound when
        // ticks arrive.
        if (isShowing) {
            Logger.d(" showBoxFloatView -->> isShowing = " + isShowing);
            return;
        }
        initUI();
        registerListeners();
        show();
    }

    public void hideBoxFloatView() {
        Logger.d( "hideBoxFloatView -->> isShowing = " + isShowing);
        if (!isShowing) {
            return;
        }
        // Taking the surface out of the container frees it, so the call screen or the next show
        // can attach it again.
        if (mFLVideoFace != null) {
            mFLVideoFace.removeAllViews();
        }
        // Clearing the manager's listeners and the observer means a hidden box no longer receives
        // call events, invitation results or time ticks.
        AgoraCallManager.getInstance().setIRtcListener(null);
        AgoraCallManager.getInstance().setRtmCallListener(null);
        AgoraCallManager.getInstance().setTimeCallBack(null);
        MessageEvent.getInstance().deleteObserver(this);
        dismiss();
    }


    private void registerListeners() {
        // When the call state is anything other than -1 and the beauty helper reports it is
        // stopped, the helper is paused and then resumed, in that order, before listening starts.
        if (AgoraCallManager.getInstance().getCallState() != -1 && AgoraFaceBeautyHelper.getInstance().isStop()) {
            AgoraFaceBeautyHelper.getInstance().onFacePause();
            AgoraFaceBeautyHelper.getInstance().onFaceResume();
        }
        MessageEvent.getInstance().addObserver(this);
        AgoraCallManager.getInstance().setRtmCallListener(this);
        AgoraCallManager.getInstance().setIRtcListener(new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                super.onUserJoined(uid, elapsed);
                Logger.d( " onUserJoined -->> ");
                if (isShowing) {
                    if (contentView != null) {
                    }
                }
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                super.onUserOffline(uid, reason);
                Logger.d( " onUserOffline -->> ");
                if (isShowing) {
                    if (contentView != null) {
                        hideBoxFloatView();
                    }
                }
            }
        });

        setOnFloatClickListener(new OnFloatClickListener() {
            @Override
            public void onClick() {
                // Continues only when ClickUtils.isFastClick() returns true; the box is hidden
                // before the call screen is started.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                hideBoxFloatView();
                ActivityUtils.startActivity(VideoCallActivity.class);
            }
        });

        AgoraCallManager.getInstance().setTimeCallBack(new CallTimeCallback() {
            @Override
            public void getTime(String callTime) {
                // Empty time strings are ignored, and text is written only while the box is
                // showing.
                if (!TextUtils.isEmpty(callTime)) {
                    if (isShowing) {
                        if (tvTime != null) {
                            tvTime.setText(callTime);
                        }
                    }
                }
            }
        });

    }

    /**
     * Picks the same surface that initUI prepared: the remote view when the call state is 1,
     * otherwise the local view.
     */
    public void setVideoUI() {
        SurfaceView mSurfaceView = null;
        if (AgoraCallManager.getInstance().getCallState() == 1) {
            mSurfaceView = AgoraFaceBeautyHelper.getInstance().getRemoteView();
        } else {
            mSurfaceView = AgoraFaceBeautyHelper.getInstance().getLocalView();
        }

        if (mSurfaceView != null) {
            // A View can have only one parent, and addView throws IllegalStateException for a
            // child that is already attached, so the surface is detached from its current parent
            // first.
            AgoraFaceBeautyHelper.getInstance().removeViewParent(mSurfaceView);
            if (mFLVideoFace != null) {
                mFLVideoFace.addView(mSurfaceView);
            }
        }

    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {

    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
    }

    /**
     * A refused, canceled or failed outgoing invitation closes the box, each with the same showing
     * and contentView checks.
     */
    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        if (isShowing) {
            if (contentView != null) {
                hideBoxFloatView();
            }
        }
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        if (isShowing) {
            if (contentView != null) {
                hideBoxFloatView();
            }
        }
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        if (isShowing) {
            if (contentView != null) {
                hideBoxFloatView();
            }
        }
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {

    }

    /**
     * Null arguments are ignored; only an EventBean whose isMsg_leave() is true closes the box,
     * and only while it is showing with content inflated.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg == null) {
            return;
        }
        if (isShowing) {
            if (contentView != null) {
                if (arg instanceof EventBean) {
                    if (((EventBean) arg).isMsg_leave()) {
                        hideBoxFloatView();
                    }
                }
            }
        }
    }

}
