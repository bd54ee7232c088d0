/*
 * After an accost inside AccostDialog, sets chat_type to 1 on the AccostCallback's row bean and
 * notifies that adapter position so the row rebinds.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import com.melnelin.vzcsd.dialog.AccostDialog;

class OnAccostListener implements AccostDialog.AccostDialogListener {
    final AccostCallback callback;

    OnAccostListener(AccostCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAccost() {
        callback.bean.setChat_type(1);
        callback.adapter.notifyItemChanged(callback.position, "");
    }

}
