package com.melnelin.vzcsd.bean.hello;

/**
 * One slot of the picture greetings: empty (status 0) or a picture with its record id.
 */
public class HelloBaseBean {
    private int id;
    private String url;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
