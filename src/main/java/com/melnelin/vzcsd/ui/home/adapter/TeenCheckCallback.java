/*
 * Continues ChatClickListener's path for users whose gender is not 0 after
 * RouterUtilKt.checkOpenTeen. Only when the check reports not open does it ask the adapter to send
 * the accost through showAccostGift, using the listener's entry and position.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import app.callback.OpenListener;

class TeenCheckCallback implements OpenListener {

    final ChatClickListener clickListener;
    final int[] values;

    TeenCheckCallback(ChatClickListener clickListener, int[] values) {
        this.clickListener = clickListener;
        this.values = values;
    }

    @Override
    public void onOpen(boolean open) {
        if (!open) {
            clickListener.adapter.showAccostGift(clickListener.dto.getUser_id(), values, clickListener.position,
                    clickListener.dto);
        }
    }
}
