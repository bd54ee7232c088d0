package com.melnelin.vzcsd.bean.home;

public class ItemUserInfoBean {
    private int user_id;
    private String nick_name;
    private String avatar;
    private int gender;
    private int age;
    private int is_vip;
    private int status;
    private int is_followed;
    private int online_status;

    public int getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public int getOnline_status() {
        return online_status;
    }

    private String voice;

    public String getVoice() {
        return voice;
    }
}
