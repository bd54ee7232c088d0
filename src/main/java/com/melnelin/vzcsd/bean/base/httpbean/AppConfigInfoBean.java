/*
 * Holds app configuration values as plain fields with getter and setter pairs, plus a nested
 * holder of three string settings. Nothing here checks or converts a value. Each getter returns
 * exactly what was last set, or the Java default when nothing was: null for objects and strings, 0
 * for numbers.
 */
package com.melnelin.vzcsd.bean.base.httpbean;

import com.melnelin.vzcsd.bean.home.MoonShowBean;

public class AppConfigInfoBean {
    /**
     * 月亮显隐
     */
    private MoonShowBean act_sus;
    /**
     * Nested holder of image, video and voice strings. It is null until setAsset_host runs, so
     * callers must check the holder before calling its getters.
     */
    private AssetHostDTO asset_host;
    /**
     * 用户清除消息延迟时间(分钟)
     */
    private long clear_msg_minutes;
    /**
     * 协议地址
     */
    private String protocol_link;
    /**
     * 隐私地址
     */
    private String private_link;
    /**
     * show_hit, show_rank and auto_msg_show are plain ints that read as 0 when never set; this
     * class gives no meaning to any particular value.
     */
    private int show_hit;
    /**
     * 显示到热榜
     */
    private int show_rank;
    /**
     * Read through getOpenSerach. Unlike the int flags around it, it is a String, so it reads as
     * null rather than 0 when never filled.
     */
    private String open_serach;
    private int auto_msg_show;

    public MoonShowBean getAct_sus() {
        return act_sus;
    }

    public AssetHostDTO getAsset_host() {
        return asset_host;
    }

    public int getAuto_msg_show() {
        return auto_msg_show;
    }

    public long getClear_msg_minutes() {
        return clear_msg_minutes;
    }

    public String getOpenSerach() {
        return open_serach;
    }

    public String getPrivate_link() {
        return private_link;
    }

    public String getProtocol_link() {
        return protocol_link;
    }


    public int getShow_hit() {
        return show_hit;
    }

    public int getShow_rank() {
        return show_rank;
    }

    public void setAct_sus(MoonShowBean act_sus) {
        this.act_sus = act_sus;
    }

    public void setAsset_host(AssetHostDTO asset_host) {
        this.asset_host = asset_host;
    }

    public void setAuto_msg_show(int auto_msg_show) {
        this.auto_msg_show = auto_msg_show;
    }

    public void setClear_msg_minutes(long clear_msg_minutes) {
        this.clear_msg_minutes = clear_msg_minutes;
    }

    public void setPrivate_link(String private_link) {
        this.private_link = private_link;
    }

    public void setProtocol_link(String protocol_link) {
        this.protocol_link = protocol_link;
    }

    public void setShow_hit(int show_hit) {
        this.show_hit = show_hit;
    }

    public void setShow_rank(int show_rank) {
        this.show_rank = show_rank;
    }

    public static class AssetHostDTO {
        private String image;
        private String video;
        private String voice;

        public String getImage() {
            return image;
        }

        public String getVideo() {
            return video;
        }

        public String getVoice() {
            return voice;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }
    }
}
