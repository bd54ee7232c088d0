/*
 * Dialog telling the user that a chat action needs more intimacy. It passes gravity 0 and a 270dp
 * width to the base dialog, then builds one sentence from the action type and the lock's close
 * value.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.message.ChatLockBean;
import com.melnelin.vzcsd.utils.ScreenUtils;

/**
 * Tells the user that a chat function is still locked by the intimacy value. type: 0 voice call,
 * 1 video call, 2 image, 3 video.
 */
public class HeartNoteDialog extends BaseDialog {

    /**
     * The index is the type: 0 voice call, 1 video call, 2 send image, 3 send video.
     */
    private static final String[] NAMES = {"语音通话", "视频通话", "发送图片", "发送视频"};
    private int type;
    private final ChatLockBean lockBean;

    public HeartNoteDialog(@NonNull Context context, int type, ChatLockBean lockBean) {
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270));
        this.type = type;
        this.lockBean = lockBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_heart_note;
    }

    @Override
    protected void initView() {
        // Types outside 0..3, such as -1 or 4, fall back to the generic "该功能".
        String name = type >= 0 && type < NAMES.length ? NAMES[type] : "该功能";
        ((TextView) findViewById(R.id.tv_content)).setText("亲密度不足" + lockBean.getClose_value() + "°C，暂时无法" + name + "，多聊天或赠送礼物可以提升亲密度哦");
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }
}
