/*
 * Carries one IM account string, set once at construction.
 */
package com.melnelin.vzcsd.event;

public class NextClickMsgEvent {
    private String im_account;

    public NextClickMsgEvent(String im_account) {
        this.im_account = im_account;
    }
}
