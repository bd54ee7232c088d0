/*
 * Runs when the user confirms in AccostDialog: it sets the row's entry to chat_type 1 and
 * refreshes that row, but does not open a chat.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import com.melnelin.vzcsd.dialog.AccostDialog;

class AccostConfirmListener implements AccostDialog.AccostDialogListener {

    final AccostResultCallback resultCallback;

    AccostConfirmListener(AccostResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onAccost() {
        resultCallback.dto.setChat_type(1);
        resultCallback.adapter.notifyItemChanged(resultCallback.position, "");
    }
}
