/*
 * Holds profile data as scalar fields and a tag list read through getters. Only is_follow,
 * fans_num and is_black have setters, so those alone can change after loading. The nested
 * SkillsEntity describes one skill with a background color and a selected value, and SkillListBean
 * reuses it.
 */
package com.melnelin.vzcsd.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * user/detail: another user's (or my own) profile as the profile page shows it.
 */
public class UserDetailsBean {
    private int user_id;
    private String nick_name;
    private String avatar;
    private String voice;
    private int gender;
    private int age;
    private String city;
    private String self_intro;
    /**
     * Null when absent; this class creates no default list.
     */
    private List<String> user_tag;
    /**
     * Kept as an int, not a boolean, so callers compare the number.
     */
    private int is_follow;
    private int fans_num;
    private int charm;
    private int is_online;
    private int is_black;
    private String remark;

    public int getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVoice() {
        return voice;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public List<String> getUser_tag() {
        return user_tag;
    }

    public int getIs_follow() {
        return is_follow;
    }

    /**
     * Follow state and fan count have separate setters, so a change to one does not update the
     * other; keep them consistent when editing either.
     */
    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getCharm() {
        return charm;
    }

    public int getIs_online() {
        return is_online;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Serializable unlike its outer class, so one skill can be written with Java serialization on
     * its own; selected is its only writable field.
     */
    public static class SkillsEntity implements Serializable {
        private String bg_color;
        private String skill;
        private int selected;

        public String getBg_color() {
            return bg_color;
        }

        public String getSkill() {
            return skill;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
