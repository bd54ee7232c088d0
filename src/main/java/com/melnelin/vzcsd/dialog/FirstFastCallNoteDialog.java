/*
 * Notice dialog whose title reads as a voice or a video call invitation, chosen from the call type
 * AgoraCallManager reports at construction. show() displays it only while the stored flag is
 * unset, and the confirm text just dismisses it.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.utils.SpUtils;

import com.orhanobut.logger.Logger;

public class FirstFastCallNoteDialog extends BaseDialog {

    private int callType;

    public FirstFastCallNoteDialog(@NonNull Context context) {
        super(context);
        // Read once here, so a call type changed after construction is not reflected in the title.
        callType = AgoraCallManager.getInstance().getCallType();
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initView() {

        // Type 0 gives the voice title; any other value gives the video title.
        if (callType == 0) {
            tvTitle.setText("邀请语音通话");
        } else {
            tvTitle.setText("邀请视频通话");
        }
    }

    @OnClick({R.id.tv_sure})
    public void onClick() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fast_first_call_note;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    // Shown only once; the flag is stored on first display
    public void show() {

        boolean aBoolean = SpUtils.getBoolean("show_first_fast_call_dialog", false);
        if (aBoolean) {
            Logger.d( "  aBoolean = " + aBoolean);
            return;
        } else {
            // The flag is written before super.show(), so it is set even if displaying throws.
            SpUtils.INSTANCE.put("show_first_fast_call_dialog", true);
        }
        super.show();
    }

}
