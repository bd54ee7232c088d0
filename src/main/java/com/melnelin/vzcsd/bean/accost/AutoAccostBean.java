/*
 * Holds an int hit_speed and a hit_tip string, and the tip getter never hands back null.
 */
package com.melnelin.vzcsd.bean.accost;

public class AutoAccostBean {

    private int hit_speed;
    private String hit_tip;

    public int getHit_speed() {
        return hit_speed;
    }

    /**
     * Maps a null hit_tip to an empty string so callers can show it or call methods on it without
     * a null check. The field itself stays null.
     */
    public String getHit_tip() {
        return hit_tip==null?"":hit_tip;
    }

    public void setHit_speed(int hit_speed) {
        this.hit_speed = hit_speed;
    }

    public void setHit_tip(String hit_tip) {
        this.hit_tip = hit_tip;
    }
}
