/*
 * Shows a voice or video fast-match explanation with an optional note, and closes on tv_sure.
 * Unlike FastMatchNoteDialog, which uses the same titles, confirming here sends no request.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ClickUtils;

public class FastMatchRuleDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sure)
    TextView mtvSure;
    @BindView(R.id.tv_note)
    TextView tvNote;
    private int type;
    private String note;

    public FastMatchRuleDialog(@NonNull Context context, int type, String note) {
        super(context);
        this.type = type;
        this.note = note;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fast_match_rule;
    }

    @Override
    protected void initView() {
        // 0 gives the voice explanation title; any other type gives the video one.
        if (type == 0) {
            mTvTitle.setText("语音速配说明");
        } else {
            mTvTitle.setText("视频速配说明");
        }
        // A null or empty note keeps the layout's default tv_note text.
        if (!TextUtils.isEmpty(note)) {
            tvNote.setText(note);
        }
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            // A false result from isFastClick ignores the tap and keeps the dialog open.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            dismiss();
        }
    }
}
