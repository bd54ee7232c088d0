/*
 * Carries a page of moments as ListBean entries, each with its author's profile, the viewer's
 * follow and like state, counts, text and media. A voice post also refers to a VoiceBean and a
 * video post to a VideoBean. Most fields are read-only, but chat_type, is_followed, is_liked and
 * like_num have setters, so those four can be changed on an entry already in the list, e.g. after
 * the viewer follows or likes.
 */
package com.melnelin.vzcsd.bean.dynamic;

import java.util.List;

/**
 * A page of moments (the moments tab, a user's moments, a moment's detail). is_lock is true once a
 * paid photo or video post (moment_type 4 or 5) is open to the viewer.
 */
public class DynamicListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One moment as a list row shows it; its list and media getters hand back the stored objects
     * themselves, so changing a returned list changes the entry.
     */
    public static class ListBean {
        private int user_id;
        private int moment_id;
        private String nick_name;
        private String avatar;
        private int gender;
        private int age;
        private int is_vip;
        private int avatar_vrfy;
        private String online_status;
        /**
         * chat_type and online_status are Strings here, while ItemUserInfoBean keeps both as ints,
         * so values can't be passed between the two beans without converting them.
         */
        private String chat_type;
        private String im_account;
        /**
         * is_followed and is_liked are int flags rather than booleans; their setters let a follow
         * or like be shown at once on this entry.
         */
        private int is_followed;
        private int is_liked;
        /**
         * like_num is kept apart from is_liked, so toggling a like in place means changing both
         * through their setters, e.g. is_liked to its liked value and like_num from 7 to 8.
         */
        private int like_num;
        private int comment_num;
        private int show_comment;
        private int status;
        private String pub_time;
        private String words;
        /**
         * thumb_images and images are two separate lists; nothing in this bean ties their lengths
         * or order together.
         */
        private List<String> thumb_images;
        private List<String> images;
        private VoiceBean voice;
        private VideoBean video;
        private int moment_type;
        /**
         * There are two coin settings, one for images and one for video; moment_type decides which
         * kind of post this is and so which setting goes with it.
         */
        private int moment_img_coin_setting;
        private int moment_video_coin_setting;
        private boolean is_lock;

        public int getUser_id() {
            return user_id;
        }

        public int getMoment_id() {
            return moment_id;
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

        public int getAvatar_vrfy() {
            return avatar_vrfy;
        }

        public String getOnline_status() {
            return online_status;
        }

        public String getChat_type() {
            return chat_type;
        }

        public void setChat_type(String chat_type) {
            this.chat_type = chat_type;
        }

        public String getIm_account() {
            return im_account;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getShow_comment() {
            return show_comment;
        }

        public int getStatus() {
            return status;
        }

        public String getPub_time() {
            return pub_time;
        }

        public String getWords() {
            return words;
        }

        public List<String> getThumb_images() {
            return thumb_images;
        }

        public List<String> getImages() {
            return images;
        }

        public VoiceBean getVoice() {
            return voice;
        }

        public VideoBean getVideo() {
            return video;
        }

        public int getMoment_type() {
            return moment_type;
        }

        public int getMoment_img_coin_setting() {
            return moment_img_coin_setting;
        }

        public int getMoment_video_coin_setting() {
            return moment_video_coin_setting;
        }

        public boolean isIs_lock() {
            return is_lock;
        }
    }

    /**
     * A voice post's recording: the link to the audio and its duration.
     */
    public static class VoiceBean {
        private String link;
        private int duration;

        public String getLink() {
            return link;
        }

        public int getDuration() {
            return duration;
        }
    }

    /**
     * A video post's clip; width and height give its aspect ratio, e.g. 720 by 1280 is 9:16, so a
     * view can size the player before the clip loads.
     */
    public static class VideoBean {
        private String link;
        private int width;
        private int height;
        private int duration;

        public String getLink() {
            return link;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getDuration() {
            return duration;
        }
    }
}
