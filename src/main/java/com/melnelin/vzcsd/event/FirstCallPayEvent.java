/*
 * Carries an untyped payload object set at construction; subscribers must cast it.
 */
package com.melnelin.vzcsd.event;

public class FirstCallPayEvent {
    private Object msg_obj;

    public FirstCallPayEvent(Object msg_obj) {
        this.msg_obj = msg_obj;
    }
}
