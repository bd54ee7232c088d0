/*
 * Runs after adapter.startChat succeeds for a gender-0 user, because that path only shows a toast.
 * It sets the entry to chat_type 1, refreshes the row at the index stored in ChatClickListener and
 * opens ChatActivity with the entry's im_account.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.content.Intent;

import com.melnelin.vzcsd.ui.message.activity.ChatActivity;

import app.callback.FinishListener;

class ChatFinishCallback implements FinishListener {

    final ChatClickListener clickListener;

    ChatFinishCallback(ChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFinish() {
        // With no context, even the chat_type update is skipped.
        if (clickListener.adapter.context == null) {
            return;
        }

        clickListener.dto.setChat_type(1);
        clickListener.adapter.notifyItemChanged(clickListener.position);
        Intent intent = new Intent(clickListener.adapter.context, ChatActivity.class);
        intent.putExtra("im_account", clickListener.dto.getIm_account());
        clickListener.adapter.context.startActivity(intent);
    }
}
