package com.melnelin.vzcsd.event;

/**
 * A photo or video was removed from the profile's wall: type 1 photos, 2 the poster video, others
 * the al video; position is the removed item.
 */
public class DelWallEvent {
    private int position;
    private int type;

    public DelWallEvent(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
