package com.melnelin.vzcsd.bean.dynamic;

import java.util.List;

/**
 * Likes and comments on my moments, newest first. type is "like" or "comment"; the moment is shown
 * by its first picture, its video cover, its voice length or its words.
 */
public class DynamicNotifyBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int user_id;
        private String avatar;
        private String nick_name;
        private String type;
        private String content;
        private String create_time;
        private String words;
        private String image;
        private String video_cover;
        private int voice_time;

        public int getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getWords() {
            return words;
        }

        public String getImage() {
            return image;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public int getVoice_time() {
            return voice_time;
        }
    }
}
