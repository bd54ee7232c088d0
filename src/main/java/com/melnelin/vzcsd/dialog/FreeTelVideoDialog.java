/*
 * Shows a FreeTelTicket in a dialog with the ticket's avatar, its HTML content and a call button
 * labelled from the ticket. The class supplies BaseDialog with a layout and a width ratio. In
 * initView it fills the views and wires two buttons: the close icon only dismisses, while the call
 * button dismisses and then forwards the click to the listener given to the constructor, if that
 * listener is not null. Touching outside the dialog does not close it.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.message.FreeTelTicket;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

public class FreeTelVideoDialog extends BaseDialog {
    private FreeTelTicket ticket;
    private ImageView avatarView;
    private TextView contentView, callButton;
    private View.OnClickListener clickListener;

    public FreeTelVideoDialog(@NonNull Context context, FreeTelTicket ticket, View.OnClickListener clickListener) {
        super(context);
        this.ticket = ticket;
        this.clickListener = clickListener;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_free_tel_video;
    }

    @Override
    protected float getWidthRatio() {
        return 0.826f;
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);
        // The close icon only dismisses; unlike the call button, it never reaches clickListener.
        findViewById(R.id.iv_close).setOnClickListener(view -> onCloseClicked(view));
        avatarView = findViewById(R.id.iv_avator);
        contentView = findViewById(R.id.tv_content);
        callButton = findViewById(R.id.tv_call);
        // ticket is stored by the constructor without a check, so it must be non-null by the time
        // the views are filled.
        ImageLoadeUtils.loadImage(ticket.getAvatar(), avatarView);
        // The content is parsed as HTML, so markup in the ticket text renders as styled text
        // instead of literal tags.
        contentView.setText(Html.fromHtml(ticket.getContent()));
        callButton.setText(ticket.getBtn());
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so the dialog is already closing when the
                // listener acts on the click.
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }
}
