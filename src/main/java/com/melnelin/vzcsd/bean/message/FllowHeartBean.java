/*
 * Holds a show flag and two optional sections, video and voice, each with a title and text;
 * VideoInfo adds a player count and a list of avatar strings. There is no logic beyond plain
 * accessors, so the sections stay null until set.
 */
package com.melnelin.vzcsd.bean.message;

import java.util.List;

public class FllowHeartBean {

    /**
     * An int flag whose values nothing here restricts; it is 0 when never set.
     */
    private int show;
    private VideoInfo video;
    private VoiceInfo voice;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    public VoiceInfo getVoice() {
        return voice;
    }

    public void setVoice(VoiceInfo voice) {
        this.voice = voice;
    }

    public static class VideoInfo {

        private String title;
        private String text;
        /**
         * Stored as player_num but exposed through getPlayerNum and setPlayerNum.
         */
        private int player_num;
        private List<String> avatars;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getPlayerNum() {
            return player_num;
        }

        public void setPlayerNum(int player_num) {
            this.player_num = player_num;
        }

        public List<String> getAvatars() {
            return avatars;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through this
         * object.
         */
        public void setAvatars(List<String> avatars) {
            this.avatars = avatars;
        }
    }

    public static class VoiceInfo {

        private String title;
        private String text;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
