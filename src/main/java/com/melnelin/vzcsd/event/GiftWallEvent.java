/*
 * Carries one integer status, set at construction and read through getStatus.
 */
package com.melnelin.vzcsd.event;

public class GiftWallEvent {
    private int status;

    public GiftWallEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
