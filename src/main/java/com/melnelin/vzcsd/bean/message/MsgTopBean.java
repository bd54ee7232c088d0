/*
 * Holds an entry's image, name, target id and unread count. getImg and getName turn null into an
 * empty string so they can go straight into views or loaders. getTargetId can still return null.
 */
package com.melnelin.vzcsd.bean.message;

public class MsgTopBean {

    private String img;
    private String name;
    private String targetId;
    private int unReadCount;

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
