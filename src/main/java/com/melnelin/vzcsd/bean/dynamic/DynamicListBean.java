package com.melnelin.vzcsd.bean.dynamic;

import java.util.List;

public class DynamicListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String pub_time;
        private String words;
        private List<String> thumb_images;
        private int like_num;
        private int comment_num;
        private String avatar;
        private String voice;

        public String getAvatar() {
            return avatar;
        }

        public String getVoice() {
            return voice;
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

        public int getLike_num() {
            return like_num;
        }

        public int getComment_num() {
            return comment_num;
        }
    }
}
