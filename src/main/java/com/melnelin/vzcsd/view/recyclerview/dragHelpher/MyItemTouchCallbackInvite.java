package com.melnelin.vzcsd.view.recyclerview.dragHelpher;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The same reordering for the invitation screenshot slots.
 */
public class MyItemTouchCallbackInvite extends MyItemTouchCallback {

    public MyItemTouchCallbackInvite(RecyclerView.Adapter<?> adapter, List<?> list) {
        super(adapter, list);
    }
}
