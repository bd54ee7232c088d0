/*
 * Describes one user in a list: id, name, avatar, age, gender, VIP and online flags, chat type, IM
 * account, intro, tags and a voice field. Most fields are read-only, but is_followed, chat_type
 * and tags have setters, so a list row can be changed in place.
 */
package com.melnelin.vzcsd.bean.home;

import java.util.List;

public class ItemUserInfoBean {
    private int user_id;
    private String nick_name;
    private String avatar;
    private int gender;
    private int age;
    private int is_vip;
    private int status;
    private int is_followed;
    /**
     * Online state is kept twice, as the int online_status and the boolean is_online; nothing here
     * keeps the two in step.
     */
    private int online_status;
    private boolean is_online;
    /**
     * chat_type is an int here, unlike the String chat_type of DynamicListBean.
     */
    private int chat_type;
    private String im_account;
    private int real_avatar;
    private String self_intro;
    private List<String> tags;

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

    public boolean isIs_online() {
        return is_online;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public String getIm_account() {
        return im_account;
    }

    public int getReal_avatar() {
        return real_avatar;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * voice has no setter, unlike tags, so it keeps the value it was filled with.
     */
    private String voice;

    public String getVoice() {
        return voice;
    }
}
