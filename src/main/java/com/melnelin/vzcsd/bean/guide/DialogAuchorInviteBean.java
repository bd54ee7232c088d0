package com.melnelin.vzcsd.bean.guide;

/**
 * The invitation to become a host: its text and the page with the details.
 */
public class DialogAuchorInviteBean {
    private String content;
    private String url;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
