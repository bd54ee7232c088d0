/*
 * Three-button bottom sheet from popup_voice_and_video that passes a video or voice choice to the
 * listener; cancel and both choices close the sheet first.
 */
package com.melnelin.vzcsd.view.popwindow;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.melnelin.vzcsd.R;

/**
 * Bottom sheet of the chat input: video call, voice call or cancel.
 */
public class VoiceAndVideoPopup extends BottomPopupView {
    private final VoiceAndVideoListener listener;

    public VoiceAndVideoPopup(@NonNull Context context, VoiceAndVideoListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voice_and_video;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_video).setOnClickListener(v -> {
            // Dismiss comes before the callback, so the sheet is already closing whatever the
            // listener opens next.
            dismiss();
            listener.onVideoClick();
        });
        findViewById(R.id.tv_voice).setOnClickListener(v -> {
            dismiss();
            listener.onVoiceClick();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface VoiceAndVideoListener {
        void onVideoClick();

        void onVoiceClick();
    }
}
