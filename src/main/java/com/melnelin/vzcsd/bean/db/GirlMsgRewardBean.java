package com.melnelin.vzcsd.bean.db;

/**
 * Reply reward shown to the receiver while end_time (seconds) lies ahead; stored by DbManager under rece_userid.
 */
public class GirlMsgRewardBean {
    private String rece_userid;
    private String content;
    private long star_time;
    private long end_time;

    public String getRece_userid() {
        return rece_userid;
    }

    public String getContent() {
        return content;
    }

    public long getStar_time() {
        return star_time;
    }

    public void setStar_time(long star_time) {
        this.star_time = star_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
