/*
 * Shows an in-call float box for a voice call run through AgoraCallManager, with the peer's
 * avatar, an animated wave, a call-time label and a close button. showBoxFloatView builds the view
 * in initUI, registers listeners in setupListeners and then calls show; hideBoxFloatView undoes
 * those registrations and dismisses. The box closes on a refused, cancelled or failed local
 * invitation, when a remote user goes offline, or when a MessageEvent EventBean reports leave.
 * Tapping the box hides it and opens SoundCallActivity, while the close button also calls
 * handUpAllCall.
 */
package com.melnelin.vzcsd.ui.voice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.callhelper.CallTimeCallback;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.view.ExtendWaveView;
import com.melnelin.vzcsd.view.floatWindow.BaseFloatView;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

import com.orhanobut.logger.Logger;

public class SoundFloatBoxView extends BaseFloatView implements RtmCallEventListener, Observer {
    /**
     * Created once with the application context and reused across calls.
     */
    private static SoundFloatBoxView instance = null;
    private ExtendWaveView waveView;
    public SoundFloatBoxView(Context context) {
        super(context);
    }

    /**
     * Registers this object as the RTM call listener and MessageEvent observer and sets an RTC
     * handler; hideBoxFloatView clears each of these, so the two must stay paired.
     */
    private void setupListeners() {
        AgoraCallManager.getInstance().setRtmCallListener(this);
        MessageEvent.getInstance().addObserver(this);
        AgoraCallManager.getInstance().setIRtcListener(
                new IRtcEngineEventHandler() {

                    // Only logs; the guard ends in a return either way.
                    @Override
                    public void onUserJoined(int uid, int elapsed) {
                        super.onUserJoined(uid, elapsed);
                        Logger.d( " onUserJoined -->> ");
                        if (!isShown || rootView == null) {

                            return;
                        }
                    }

                    // A remote user going offline closes the box, but only while it is shown with
                    // a view.
                    @Override
                    public void onUserOffline(int uid, int reason) {
                        super.onUserOffline(uid, reason);
                        Logger.d( " onUserOffline -->> ");
                        if (!isShown || rootView == null) {

                            return;
                        } else {


                            hideBoxFloatView();

                        }
                    }


                }
        );

        // Taps proceed only when ClickUtils.isFastClick returns true; the box is hidden before the
        // call screen opens.
        setOnFloatClickListener(new OnFloatClickListener() {
            @Override
            public void onClick() {
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                hideBoxFloatView();
                ActivityUtils.startActivity(SoundCallActivity.class);


            }
        });

    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {

    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {

    }

    /**
     * A refused, cancelled or failed local invitation closes the box; each does so only while
     * isShown and rootView are set.
     */
    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {

        if (!isShown || rootView == null) {

            return;
        } else {

            hideBoxFloatView();

        }
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        if (!isShown || rootView == null) {

            return;
        } else {

            hideBoxFloatView();

        }

    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        if (!isShown || rootView == null) {

            return;
        } else {

            hideBoxFloatView();

        }
    }

    /**
     * Remote invitation events are not acted on here.
     */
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
     * Fixed colour, 5000 ms per wave ring and filled rings; the wave starts at once so it runs
     * while the box is up.
     */
    private void styleWaveView(ExtendWaveView waveView) {


            waveView.setColor( Color.parseColor("#7852C8"));  //设置水波的颜色
            waveView.setDuration(5000);   //设置每条水波从出现到消失的时间
            waveView.setStyle(Paint.Style.FILL);//设置波纹类型
            waveView.start();



    }
    /**
     * Double-checked locking on the class so only one instance is built.
     */
    public static SoundFloatBoxView getInstance() {

        if (instance == null) {
            synchronized (SoundFloatBoxView.class) {
                if (instance == null) {
                    instance = new SoundFloatBoxView(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Returns early unless shown. Stops the wave immediately and removes the RTM, RTC and time
     * listeners and the observer before dismissing.
     */
    public void hideBoxFloatView() {
        if (!isShown) {
            return;
        }
        Logger.d("  hideBoxFloatView -->> ");

        if (waveView != null) {
            waveView.stopImmediately();
        }
        AgoraCallManager.getInstance().setRtmCallListener(null);
        AgoraCallManager.getInstance().setIRtcListener(null);
        AgoraCallManager.getInstance().setTimeCallBack(null);
        MessageEvent.getInstance().deleteObserver(this);
        dismiss();


    }


    /**
     * Inflates a fresh rootView on every show, so views from a previous box are not reused.
     */
    public void initUI() {
        Logger.d(" initUI -->> ");
        rootView = LayoutInflater.from(MyApplication.getInstance()).
                inflate(R.layout.layout_float_box_sound, null);
        TextView timeView  = (TextView) rootView.findViewById(R.id.rc_time);
        ImageView headView  = (ImageView) rootView.findViewById(R.id.iv_head);
        waveView = (ExtendWaveView) rootView.findViewById(R.id.wave_view);
        ImageView closeView = (ImageView) rootView.findViewById(R.id.iv_voice_close);
        styleWaveView(waveView);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                hideBoxFloatView();
                AgoraCallManager.getInstance().handUpAllCall(null);

            }
        });

        ImageLoadeUtils.loadImage(AgoraCallManager.getInstance().getToAvatar(),headView);
        // When getCallState returns 0, the label shows a fixed placeholder text until the first
        // time update arrives.
        if(AgoraCallManager.getInstance().getCallState() == 0){
            Logger.d("  getTime 1 ");
            timeView.setVisibility(View.VISIBLE);
            timeView.setText("连接中");
        }


        // The label updates only while the box is shown and ignores empty strings;
        // hideBoxFloatView clears this callback.
        AgoraCallManager.getInstance().setTimeCallBack(new CallTimeCallback() {
            @Override
            public void getTime(String data) {
                if (rootView == null || !isShown) {

                    return;
                } else {

                    Logger.d("getTime --> "+data);
                    if(timeView!=null && !TextUtils.isEmpty(data)){
                        timeView.setVisibility(View.VISIBLE);
                        timeView.setText(data);
                    }
                }

            }
        });

    }

    /**
     * initUI must run before setupListeners and show, since it sets rootView and waveView, which
     * the listeners and the hide path read.
     */
    public void showBoxFloatView() {

        Logger.d("  showBoxFloatView -->> ");
        if (isShown) {
            Logger.d( " isShowing -->> ");
            return;
        }

        initUI();
        setupListeners();
        show();
    }


    /**
     * Only EventBean arguments with isMsg_leave true close the box; other observed values are
     * ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof EventBean) {
            EventBean eventBean = (EventBean) arg;

            if (eventBean == null) {
                return;
            }

            if (eventBean.isMsg_leave()) {
                hideBoxFloatView();
            }
        }

    }
}
