/*
 * Shows a plain Rong text message as a 15sp dark gray TextView in the chat bubble, and uses its
 * text as the summary unless the message was revoked.
 */
package com.melnelin.vzcsd.bean.message;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.melnelin.vzcsd.ui.message.adapter.ChatAdapter;

/**
 * Desc: 文本消息
 */
public class TextMessage extends Message {

    public TextMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        clearView(holder);
        if (checkRevoke(holder)) return;
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setText(getContent());
        getBubbleView(holder, 0).addView(tv);
        showStatus(holder);
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        String summary = getRevokeSummary();
        // A revoke summary, when present, takes precedence over the text.
        return summary != null ? summary : getContent();
    }

    private String getContent() {
        // The content must be an io.rong.message.TextMessage; any other type makes the cast throw
        // ClassCastException.
        return ((io.rong.message.TextMessage) message.getContent()).getContent();
    }
}
