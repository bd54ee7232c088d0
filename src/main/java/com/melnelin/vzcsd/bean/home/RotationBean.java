/*
 * Holds one link string, its only field, readable and writable.
 */
package com.melnelin.vzcsd.bean.home;

public class RotationBean {
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
