package com.melnelin.vzcsd.bean.db;

import java.util.List;

/**
 * Chat partner profile, cached locally by DbManager under its im_account.
 */
public class ConversationBean {
    private String im_account;
    private int user_id;
    private String nick_name;
    private String avatar;
    private int age;
    private String self_intro;
    private String rich_value;
    private int gender;
    private String city;
    private List<String> user_tag;
    private String reward_img;
    private int is_vip;

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public void setSelf_intro(String self_intro) {
        this.self_intro = self_intro;
    }

    public String getRich_value() {
        return rich_value;
    }

    public void setRich_value(String rich_value) {
        this.rich_value = rich_value;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<String> getUser_tag() {
        return user_tag;
    }

    public void setUser_tag(List<String> user_tag) {
        this.user_tag = user_tag;
    }

    public String getReward_img() {
        return reward_img;
    }

    public void setReward_img(String reward_img) {
        this.reward_img = reward_img;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }
}
