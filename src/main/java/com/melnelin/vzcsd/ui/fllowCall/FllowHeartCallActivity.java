package com.melnelin.vzcsd.ui.fllowCall;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.Shareds;

/**
 * 心动速配 for men: instead of asking for a match (hosts do), the user waits here, reachable for call
 * invitations, until a matched host calls; AgoraCallManager closes the screen when an invitation
 * arrives and opens the call. callType 0 is voice, 1 video.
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
        LoginBean.UserInfoBean me = Shareds.getInstance().getMyInfo();
        if (me != null) {
            ((TextView) findViewById(R.id.tv_your_name)).setText(me.getNick_name());
            ImageLoadeUtils.loadImage(me.getAvatar(), (ImageView) findViewById(R.id.iv_your_head));
        }
        ((TextView) findViewById(R.id.tv_note)).setText(callType == 0 ? "正在为你匹配心动的声音，请保持在线" : "正在为你匹配心动的TA，请保持在线");
        // the matched host's invitation reaches only a user logged in to RTM
        AgoraCallManager.getInstance().login(Shareds.getInstance().getImAccount());
        findViewById(R.id.tv_end).setOnClickListener(view -> finish());
    }
}
