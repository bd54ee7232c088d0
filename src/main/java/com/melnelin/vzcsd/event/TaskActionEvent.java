/*
 * Carries an action string, fixed at construction and read through getAction.
 */
package com.melnelin.vzcsd.event;

public class TaskActionEvent {
    private String action;

    public TaskActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
