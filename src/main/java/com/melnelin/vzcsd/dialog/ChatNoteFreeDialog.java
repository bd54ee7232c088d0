/*
 * Shows a dialog with a note and two actions: tv_get_coin opens EveryRedPackActivity, and
 * tv_to_pay replaces this dialog with a PayDialog. Both clicks reach onClick through the binding,
 * and each action runs only when ClickUtils.isFastClick() returns true.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.redPack.EveryRedPackActivity;
import com.melnelin.vzcsd.utils.ClickUtils;

public class ChatNoteFreeDialog extends BaseDialog {


    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_to_pay)
    TextView mTvToPay;
    @BindView(R.id.tv_get_coin)
    TextView mTvGetCoin;
    /**
     * Kept as an Activity rather than a plain Context because showPayDialog builds the PayDialog
     * from it.
     */
    private Activity activity;

    public ChatNoteFreeDialog(@NonNull Activity context) {
        super(context);
        activity = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_note_chat_free;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.tv_get_coin, R.id.tv_to_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_coin:
                if (!ClickUtils.isFastClick())
                    return;
                // This dialog stays open after launching the activity; only the pay path dismisses
                // it.
                EveryRedPackActivity.toActivity();
                break;
            case R.id.tv_to_pay:
                if (!ClickUtils.isFastClick())
                    return;
                showPayDialog();
                break;
        }
    }

    private void showPayDialog() {
        // The new dialog is shown before this one is dismissed.
        PayDialog payDialog = new PayDialog(activity, 2);
        payDialog.show();
        dismiss();
    }

}
