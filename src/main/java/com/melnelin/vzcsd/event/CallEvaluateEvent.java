/*
 * Carries a call's length in minutes, fixed at construction.
 */
package com.melnelin.vzcsd.event;

public class CallEvaluateEvent {
    private int call_minutes;

    public CallEvaluateEvent(int call_minutes) {
        this.call_minutes = call_minutes;
    }
}
