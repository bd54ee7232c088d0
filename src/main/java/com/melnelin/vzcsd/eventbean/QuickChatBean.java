package com.melnelin.vzcsd.eventbean;

import java.util.List;

/**
 * Reply of a batch greeting: the IM accounts greeted; posted on the bus, fromMan marks the man's
 * greeting dialog.
 */
public class QuickChatBean {
    private List<String> im_accounts;
    private boolean fromMan;

    public void setFromMan(boolean fromMan) {
        this.fromMan = fromMan;
    }

    @Override
    public String toString() {
        return "QuickChatBean{im_accounts=" + im_accounts + ", fromMan=" + fromMan + '}';
    }
}
