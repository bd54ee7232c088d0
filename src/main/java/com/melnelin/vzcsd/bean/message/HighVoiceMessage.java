/*
 * Draws a RongIM HQVoiceMessage as a chat bubble whose width grows with the clip's duration. The
 * time and icon sit on the right for the user's own messages and on the left for others. Tapping
 * swaps in an animated icon and calls playAudio, which plays through the shared AudioUtil instance
 * and registers callbacks. The animation starts only when haveWindowPermission(true) arrives and
 * stops in stopVoice; isPlaying and animationDrawable are the state shared between the click
 * handler and those callbacks.
 */
package com.melnelin.vzcsd.bean.message;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.message.adapter.ChatAdapter;
import com.melnelin.vzcsd.utils.AudioUtil;
import com.melnelin.vzcsd.utils.DensityUtils;
import com.melnelin.vzcsd.utils.PUtil;

import io.rong.message.HQVoiceMessage;

import java.io.File;

/**
 * 高清语音 消息
 */
public class HighVoiceMessage extends Message {
    private static final String TAG = "VoiceMessage";

    private boolean isPlaying; //语音是否在播放
    private AnimationDrawable animationDrawable;

    public HighVoiceMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        // A revoked message's summary takes precedence over the voice label.
        String summary = getRevokeSummary();
        if(summary!=null){
            return  summary;
        }
        return MyApplication.getInstance().getString(R.string.summary_voice);
    }

    @Override
    public void save() {

    }


    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // Revoked messages return before any view is inflated or cleared here.
        if(checkRevoke(holder)){
            return ;
        }
        View voiceView = LayoutInflater.from(context).inflate(R.layout.item_voice, null);
        TextView tvTime = voiceView.findViewById(R.id.tv_time);
        ImageView bgIv = voiceView.findViewById(R.id.iv_voice_bg);
        //语音三个点动画效果
        ImageView rightStartVoice = (ImageView) voiceView.findViewById(R.id.right_start_voice);
        TextView rightTime = voiceView.findViewById(R.id.right_tv_time);
        ImageView startVoice = (ImageView) voiceView.findViewById(R.id.start_voice);

        // The duration is set with a double-prime mark on both sides; only the side chosen below
        // is made visible.
        tvTime.setText(((HQVoiceMessage) message.getContent()).getDuration() + "\u2033");
        //右侧
        rightTime.setText(((HQVoiceMessage) message.getContent()).getDuration() + "\u2033");
        setFlVoiceLenght(context, bgIv, ((HQVoiceMessage) message.getContent()).getDuration());

        if (isSelf()) {
            tvTime.setVisibility(View.GONE);
            startVoice.setVisibility(View.GONE);
            rightStartVoice.setVisibility(View.VISIBLE);
            rightTime.setVisibility(View.VISIBLE);
            // The idle state shows a static drawable; the animated one is loaded only on tap.
            rightStartVoice.setImageResource(R.drawable.chat_start_right_voice_three);
        } else {
            rightStartVoice.setVisibility(View.GONE);
            rightTime.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            startVoice.setVisibility(View.VISIBLE);
            startVoice.setImageResource(R.drawable.chat_start_left_voice_three);
        }
        clearView(holder);

        getBubbleView(holder, 0).addView(voiceView);

        // isPlaying becomes true only after the permission callback starts the animation, so a
        // second tap before that callback requests playback again instead of stopping.
        getBubbleView(holder, 0).setOnClickListener(v -> {
            if (!isPlaying) {
                if (isSelf()) {
                    rightStartVoice.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chat_start_right_voice));
                    // The cast requires the chat_start_right_voice and chat_start_left_voice
                    // drawables to be animation lists; the instance is kept so stopVoice can reach
                    // it from the audio callback.
                    animationDrawable = (AnimationDrawable) rightStartVoice.getDrawable();
                } else {
                    startVoice.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chat_start_left_voice));
                    animationDrawable = (AnimationDrawable) startVoice.getDrawable();
                }
                playAudio();
            } else {
                //停止播放语音
                stopVoice();
                AudioUtil.getInstance().stop();
            }
        });
        showStatus(holder);
    }
    /**
     * 播放音频
     */
    private void playAudio() {
        HQVoiceMessage voiceMessage = null;
        if (message.getContent() instanceof HQVoiceMessage) {
            voiceMessage = (HQVoiceMessage) message.getContent();
        }
        if (voiceMessage == null) {
            return;
        }

        // Marks the message extra as playing, then plays the local file if its recorded path still
        // exists. It falls back to the media URL when the file is gone or the path is null. The
        // listener registered afterwards resets the icon on onStop, ignores onDuration and starts
        // the animation only on a true permission flag.
        message.setExtra("playing");
        //优先播放本地音频
        if (voiceMessage.getLocalPath() != null) {
            if (new File(voiceMessage.getLocalPath().getPath()).exists()) {
                AudioUtil.getInstance().playLocal(MyApplication.getInstance(), voiceMessage.getLocalPath().getPath());
            }else {
                AudioUtil.getInstance().play(MyApplication.getInstance(), voiceMessage.getMediaUrl());
            }
        }else{
            //播放远程语音
            AudioUtil.getInstance().play(MyApplication.getInstance(), voiceMessage.getMediaUrl());
        }
        //监听音频播放结束回调
        AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
            @Override
            public void onStop() {
                stopVoice();
            }

            @Override
            public void onDuration(int duration) {

            }

            @Override
            public void haveWindowPermission(boolean yes) {
                if (yes) {
                    startVoice();
                }
            }
        });
    }

    /**
     * 设置语音的长度
     *
     * @param context
     * @param flVoice
     * @param length
     */
    private void setFlVoiceLenght(Context context, ImageView flVoice, int length) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flVoice.getLayoutParams();

        // Clips of 5 or less get the base width dp2px(80); longer clips add (length - 5) * 1.5
        // through PUtil.dip2px, so a length of 25 adds dip2px(30).
        if (length <= 5) {
            layoutParams.width = DensityUtils.dp2px(context, 80);
        } else {
            layoutParams.width = DensityUtils.dp2px(context, 80) + PUtil.dip2px((float) ((length - 5) * 1.5));
        }

        layoutParams.matchConstraintMaxWidth = DensityUtils.dp2px(context, 240);
        flVoice.setLayoutParams(layoutParams);
    }

    /**
     * 播放语音
     */
    private void startVoice() {
        // Without an animation drawable nothing changes, including isPlaying.
        if (animationDrawable != null) {
            isPlaying = true;
            animationDrawable.start();
        }
    }

    /**
     * 停止播放语音
     */
    private void stopVoice() {
        if (animationDrawable != null) {
            isPlaying = false;
            animationDrawable.stop();
            // Leaves the stopped animation showing the frame at index 2.
            animationDrawable.selectDrawable(2);
        }
    }
}
