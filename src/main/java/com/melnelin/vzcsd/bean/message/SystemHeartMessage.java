/*
 * Shows a heart system tip in the chat list. The constructor casts the wrapped Rong message's
 * content to SystemHeartBean, and showMessage renders getSummary() as HTML in a full-width text
 * layout.
 */
package com.melnelin.vzcsd.bean.message;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.message.adapter.ChatAdapter;

/**
 * Desc: 心动系统提示
 */
public class SystemHeartMessage extends Message {
    private SystemHeartBean mMyCustomBean;

    public SystemHeartMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (SystemHeartBean) message.getContent();
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        clearView(holder);
        if (checkRevoke(holder)) return;
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_message_text_normal, null);
        // Set by hand because the view was inflated with a null parent, which discards the size
        // given on the layout's root.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv = view.findViewById(R.id.tv_tip);
        // Content is parsed as HTML, so tags in it become styling. getSummary turns null content
        // into an empty string before the parse.
        tv.setText(Html.fromHtml(getSummary()));
        getBubbleView(holder, 5).addView(view);
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        return mMyCustomBean.getContent() == null ? "" : mMyCustomBean.getContent();
    }
}
