/*
 * Carries one flag telling subscribers whether a setting was changed.
 */
package com.melnelin.vzcsd.event;

public class MoreSettingEvent {
    private boolean changed;

    public MoreSettingEvent(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }
}
