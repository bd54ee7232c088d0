package com.melnelin.vzcsd.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.databinding.ActivityVideoBinding;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Plays one video (a chat video message, a moment video, a greeting video) full screen.
 */
public class VideoPlayActivity extends BaseActivity<ActivityVideoBinding> {
    private static final String EXTRA_URL = "url";

    /**
     * url may be a remote address or a local file path.
     */
    public static void toVideoActivity(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void init() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        bind.player.setUp(url, true, "");
        bind.player.startPlayLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
