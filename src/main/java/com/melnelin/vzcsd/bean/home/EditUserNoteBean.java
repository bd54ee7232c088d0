package com.melnelin.vzcsd.bean.home;

/**
 * The coins each part of the profile earns when filled in, as the texts the editor shows.
 */
public class EditUserNoteBean {
    private String avatar;
    private String poster;
    private String tags;
    private String love_tags;
    private String social_profile;

    public String getAvatar() {
        return avatar;
    }

    public String getPoster() {
        return poster;
    }

    public String getTags() {
        return tags;
    }

    public String getLove_tags() {
        return love_tags;
    }

    public String getSocial_profile() {
        return social_profile;
    }
}
