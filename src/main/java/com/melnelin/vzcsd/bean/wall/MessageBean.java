/*
 * Wraps one mutable boolean flag, set by the constructor and changeable later through setChanged.
 */
package com.melnelin.vzcsd.bean.wall;

public class  MessageBean {

    public MessageBean(boolean isChanged) {
        this.isChanged = isChanged;
    }

    private boolean isChanged;

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }
}
