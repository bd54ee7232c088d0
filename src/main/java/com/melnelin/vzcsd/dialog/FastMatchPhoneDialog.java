/*
 * Prompts before a voice or video fast match, titled by type. Confirming opens BindPhoneActivity
 * and closes the dialog; cancelling only closes it.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.login.BindPhoneActivity;
import com.melnelin.vzcsd.utils.ClickUtils;

public class FastMatchPhoneDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    private int type;

    public FastMatchPhoneDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }


    /**
     * Starts the activity with the context field inherited from BaseDialog.
     */
    private void openBindPhone(){
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fast_match_phone;
    }

    @Override
    protected void initView() {
        // Type 0 gives the voice title; any other value gives the video title.
        if (type == 0){
            mTvTitle.setText("语音速配");
        }else {
            mTvTitle.setText("视频速配");
        }
    }

    @OnClick({R.id.tv_sure,R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // When isFastClick returns false the tap is dropped: no activity opens and the
                // dialog stays.
                if (!ClickUtils.isFastClick()){
                    return;
                }
                openBindPhone();
                dismiss();
                break;
        }
    }
}
