package com.melnelin.vzcsd.ui.fllowCall;

import android.content.Intent;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;

/**
 * 心动速配 for hosts: the screen waits for a matched user's call, and AgoraCallManager closes it
 * when an invitation arrives. callType 0 is voice, 1 video.
 */
public class FllowHeartCallActivity extends BaseActivity {

    /**
     * Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
     */
    public static void toActivity(int callType, boolean isFormSmall) {
        Intent intent = new Intent(MyApplication.getInstance(), FllowHeartCallActivity.class);
        intent.putExtra("callType", callType);
        intent.putExtra("isFormSmall", isFormSmall);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fllow_heart_call;
    }

    @Override
    protected void init() {
        int callType = getIntent().getIntExtra("callType", 0);
        setToolbar(callType == 0 ? "语音速配" : "视频速配");
        findViewById(R.id.tv_end).setOnClickListener(view -> finish());
    }
}
