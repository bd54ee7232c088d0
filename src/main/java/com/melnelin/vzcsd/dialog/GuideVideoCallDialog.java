/*
 * Dialog showing a title and a per-minute price taken from a DialogVideoCallDetailBean. Its only
 * button dismisses it.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.guide.DialogVideoCallDetailBean;

/**
 * The video-call guide shown while scrolling the feed: what a video call costs a minute.
 */
public class GuideVideoCallDialog extends BaseDialog {
    /**
     * Read only in initView, so it must not be null by the time the dialog is built.
     */
    private final DialogVideoCallDetailBean bean;

    public GuideVideoCallDialog(Activity context, DialogVideoCallDetailBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_video_call;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getContent() + "（" + bean.getCoin() + "金币/分钟）");
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
