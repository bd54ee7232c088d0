/*
 * Shows a voice or video fast-match notice chosen by type, and closes when tv_sure is clicked.
 * tv_sure is the only click this class handles.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ClickUtils;

public class FastMatchLevelDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sure)
    TextView mtvSure;
    private int type;

    public FastMatchLevelDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fast_match_level;
    }

    @Override
    protected void initView() {
        // 0 gives the voice title; any other type gives the video title.
        if (type == 0){
            mTvTitle.setText("语音速配");
        }else {
            mTvTitle.setText("视频速配");
        }
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            // A false result from ClickUtils.isFastClick drops the tap and leaves the dialog
            // showing.
            if (!ClickUtils.isFastClick()){
                return;
            }
            dismiss();
        }
    }
}
