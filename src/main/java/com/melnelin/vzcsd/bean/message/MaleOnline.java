/*
 * Serializable holder for a user's channel, id, nickname, avatar, age, rich value, isFromHeart
 * flag and gender, with plain accessors and no logic. No serialVersionUID is declared, so Java
 * computes one from the class shape. Adding, removing or retyping fields therefore makes copies
 * serialized under the older shape fail to deserialize.
 */
package com.melnelin.vzcsd.bean.message;

import java.io.Serializable;

public class MaleOnline implements Serializable {

    private String channel;
    private String user_id;
    private String nick_name;
    private String avatar;
    private int age;
    private int rich_value;
    /**
     * An int flag that is 0 when never set; nothing here restricts its values.
     */
    private int isFromHeart;
    private int gender;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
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

    public int getRich_value() {
        return rich_value;
    }

    public void setRich_value(int rich_value) {
        this.rich_value = rich_value;
    }

    public int getIsFromHeart() {
        return isFromHeart;
    }

    public void setIsFromHeart(int isFromHeart) {
        this.isFromHeart = isFromHeart;
    }
}
