package com.melnelin.vzcsd.event;

/**
 * How many comments the first page of a moment's comment list holds.
 */
public class CommentNumEvent {
    private int num;

    public CommentNumEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
