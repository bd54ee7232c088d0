/*
 * Carries an AccostAutoBean and a success flag, both set once in the constructor.
 */
package com.melnelin.vzcsd.event;

import com.melnelin.vzcsd.bean.me.AccostAutoBean;

public class AccostAutoEvent {
    private AccostAutoBean bean;
    private boolean success;

    public AccostAutoEvent(AccostAutoBean bean, boolean success) {
        this.bean = bean;
        this.success = success;
    }
}
