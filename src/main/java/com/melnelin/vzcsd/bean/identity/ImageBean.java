/*
 * Keeps one image's URL and type string plus a selection flag, all set together by the constructor
 * and each changeable afterwards through its own setter.
 */
package com.melnelin.vzcsd.bean.identity;

public class ImageBean {

    private  boolean isFinish;//判断是否已经选
    private String imgUrl;
    private String type;


    public ImageBean(boolean isFinish, String imgUrl, String type) {
        this.isFinish = isFinish;
        this.imgUrl = imgUrl;
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }

    public boolean isFinish() {
        return isFinish;
    }

    /**
     * Overwrites the flag read by isFinish(); the field is private, so the constructor is the only
     * other place that writes it.
     */
    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
