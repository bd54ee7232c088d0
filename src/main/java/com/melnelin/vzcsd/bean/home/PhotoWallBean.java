/*
 * One photo-wall item: link, name, type and status. Link, name and type have setters but status
 * has none, so local code can edit an item but not its status.
 */
package com.melnelin.vzcsd.bean.home;

public class PhotoWallBean {
    private String link;
    private String name;
    private int type;
    private int status;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }
}
