package com.melnelin.vzcsd.bean.guide;

/**
 * The monthly activity popup: its picture and the page it opens.
 */
public class DialogMoonActionBean {
    private String image;
    private String title;
    private String url;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
