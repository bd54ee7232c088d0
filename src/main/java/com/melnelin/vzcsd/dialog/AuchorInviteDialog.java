/*
 * Shows the invitation text. The detail button opens its URL in the web view with a fixed title,
 * then closes the dialog. Every dismissal, whether by button, close icon or any other path, goes
 * through one dismiss listener.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.guide.DialogAuchorInviteBean;
import com.melnelin.vzcsd.bean.message.NotifyRemindBean;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.utils.Shareds;

import app.callback.DismissListener;

/**
 * 主播邀请: invites a user to become a host; "了解详情" opens the invitation's page. Once closed it
 * is not shown again that day, and the close listener is told.
 */
public class AuchorInviteDialog extends BaseDialog {
    private final DialogAuchorInviteBean bean;
    private DismissListener closeListener;

    public AuchorInviteDialog(Activity context, DialogAuchorInviteBean bean) {
        super(context);
        this.bean = bean;
        // Set in the constructor, so it covers every dismissal. It stores the current time,
        // wrapped in NotifyRemindBean and serialised with Gson, under guide_auchor_invite_dialog.
        setOnDismissListener(dialog -> {
            Shareds.getInstance().putString("guide_auchor_invite_dialog",
                    new Gson().toJson(new NotifyRemindBean(System.currentTimeMillis())));
            // closeListener is optional and runs after the timestamp is saved. It must be set
            // before the dialog is dismissed to be called.
            if (closeListener != null) closeListener.onDismiss();
        });
    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_auchor_invite;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getContent());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            // Passes the bean's URL as the page to load. The activity is started before dismiss,
            // which then records the timestamp as well.
            intent.putExtra("url", bean.getUrl());
            intent.putExtra("title", "主播邀请");
            context.startActivity(intent);
            dismiss();
        });
    }
}
