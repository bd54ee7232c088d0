package com.melnelin.vzcsd.event;

/**
 * Moves the home page's popup queue on to its next entry.
 */
public class ShowDialogEvent {
    private int index;

    public ShowDialogEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
