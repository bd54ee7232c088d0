/*
 * ItemTouchHelper callback that allows drags in all four directions and no swipes; onMove swaps
 * the two positions in the backing list and tells the adapter, so the list and the adapter rows
 * keep the same order as an item is dragged.
 */
package com.melnelin.vzcsd.view.recyclerview.dragHelpher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Drag-to-reorder for the photo walls. Drags are started by the caller (on long press); the first
 * item stays in place and swiping is off.
 */
public class MyItemTouchCallback extends ItemTouchHelper.Callback {
    private final RecyclerView.Adapter<?> adapter;
    private final List<?> list;

    public MyItemTouchCallback(RecyclerView.Adapter<?> adapter, List<?> list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Position 0 is pinned: a move from or onto it is refused, as is a negative NO_POSITION.
        if (from <= 0 || to <= 0) {
            return false;
        }
        // Positions past the list's end move only on screen, without changing the data.
        if (from < list.size() && to < list.size()) {
            Collections.swap(list, from, to);
        }
        // notifyItemMoved animates the row into its new slot; the list has already been swapped to
        // match.
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press does not start a drag; the caller starts one with
        // ItemTouchHelper.startDrag.
        return false;
    }
}
