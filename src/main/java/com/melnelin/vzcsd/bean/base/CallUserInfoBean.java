/*
 * Data holder for a user profile: text fields, numeric fields, media links and three string lists.
 * Only getNick_name and getCoin_setting turn null into an empty string. Every other getter returns
 * the field as stored, including lists that may be null. The lists are shared by reference both
 * ways, with no copying.
 */
package com.melnelin.vzcsd.bean.base;

import java.util.List;

public class CallUserInfoBean {

    private String nick_name;
    private int level;
    private int age;
    private int gender;
    private String avatar;
    private int show_charm;
    private int show_rich;
    private String bg_image;
    private String bg_video;
    private String self_intro;
    /**
     * Both closeness values are doubles, but setClose_value takes an int, which widens on
     * assignment. setMax_close_value, by contrast, accepts fractional values.
     */
    private double max_close_value;
    private double close_value;
    private String coin_setting;
    private String city;
    private List<String> call_tip;
    private List<String> tags;
    private List<String> moment_pics;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBg_image() {
        return bg_image;
    }

    public String getBg_video() {
        return bg_video;
    }

    /**
     * Returns the stored list itself, which may be null, so check it before iterating.
     */
    public List<String> getCall_tip() {
        return call_tip;
    }

    public String getCity() {
        return city;
    }

    public double getClose_value() {
        return close_value;
    }

    public String getCoin_setting() {
        // Gives an empty string instead of null, so an unset coin_setting reads as "" and can be
        // displayed or concatenated directly.
        return (coin_setting == null? "":coin_setting);
    }

    public int getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    public double getMax_close_value() {
        return max_close_value;
    }

    public List<String> getMoment_pics() {
        return moment_pics;
    }

    public String getNick_name() {
        // Same null-to-empty rule as getCoin_setting: a missing nick_name yields "" rather than
        // null.
        return (nick_name == null? "":nick_name);
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public int getShow_charm() {
        return show_charm;
    }

    public int getShow_rich() {
        return show_rich;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setBg_video(String bg_video) {
        this.bg_video = bg_video;
    }

    public void setCall_tip(List<String> call_tip) {
        this.call_tip = call_tip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Takes an int, so setClose_value(5) stores 5.0. A value like 5.5 has to be cast first, and
     * the cast drops the fraction.
     */
    public void setClose_value(int close_value) {
        this.close_value = close_value;
    }

    public void setCoin_setting(String coin_setting) {
        this.coin_setting = coin_setting;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMax_close_value(double max_close_value) {
        this.max_close_value = max_close_value;
    }

    public void setMoment_pics(List<String> moment_pics) {
        this.moment_pics = moment_pics;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setSelf_intro(String self_intro) {
        this.self_intro = self_intro;
    }

    public void setShow_charm(int show_charm) {
        this.show_charm = show_charm;
    }

    public void setShow_rich(int show_rich) {
        this.show_rich = show_rich;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
