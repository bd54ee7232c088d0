package com.melnelin.vzcsd.bean.guide;

/**
 * A host's guild changed: the new guild's name and the notice text.
 */
public class DialogGuildBean {
    private String guild_name;
    private String content;

    public String getGuild_name() {
        return guild_name;
    }

    public String getContent() {
        return content;
    }
}
