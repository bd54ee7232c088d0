/*
 * Displays the invite layout with caller-supplied text in tv_text, and dismisses on the close icon
 * or the confirm text.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;

public class InviteDialog extends BaseDialog {

    @BindView(R.id.tv_text)
    TextView tv_text;

    /**
     * Held from construction until initView copies it into tv_text. A null value shows as empty
     * text.
     */
    private String text;




    public InviteDialog(@NonNull Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite;
    }

    @Override
    protected void initView() {
        tv_text.setText(text);
    }

    /**
     * Both ids lead to the same dismiss; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
