package com.melnelin.vzcsd.event;

/**
 * Names the main screen's tab to show ("main", "dynamic", "message", "me"); the main screen also
 * posts it when the user switches tabs.
 */
public class MainTabEvent {
    public String tag;

    public MainTabEvent(String tag) {
        this.tag = tag;
    }
}
