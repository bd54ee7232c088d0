package com.melnelin.vzcsd.event;

/**
 * The tab that is already on screen was tapped again; tag names the tab ("main" is home).
 */
public class FastClickEvent {
    public String tag;

    public FastClickEvent(String tag) {
        this.tag = tag;
    }
}
