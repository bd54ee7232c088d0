/*
 * Shows a notice with the current intimacy value from a WeChatLookBean and an optional note text,
 * and closes when the confirm button is tapped.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.home.WeChatLookBean;

public class WeChatNoteDialog extends BaseDialog {
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.tv_note)
    TextView mTvNote;

    private WeChatLookBean lookBean;
    private String note;

    public WeChatNoteDialog(@NonNull Context context, WeChatLookBean lookBean, String note) {
        super(context);
        this.lookBean = lookBean;
        this.note = note;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wechat_note;
    }

    @Override
    protected void initView() {
        // Without a bean both texts keep their layout values, even if a note was given.
        if (lookBean == null) return;
        if (!TextUtils.isEmpty(lookBean.getClose_value())) {
            // For example, a close value of "25" is shown as "当前亲密值:25°C".
            mTvValue.setText("当前亲密值:" + lookBean.getClose_value() + "°C");
        }

        // A null or empty note leaves the layout's default note text in place.
        if (!TextUtils.isEmpty(note)) {
            mTvNote.setText(note);
        }
    }

    @OnClick({R.id.tv_sure})
    public void onClick() {
        dismiss();
    }
}
