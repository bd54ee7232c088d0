package com.melnelin.vzcsd.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * My profile's extras (my/profile/extra): the photo wall, my tags and the tags I like (ids into
 * tag_list and love_tag_list, of tags_total and love_tags_total) and the reward texts.
 */
public class EditUserOtherBean {
    private List<PhotoWallBean> poster;
    private int[] tags;
    private int tags_total;
    private int[] love_tags;
    private int love_tags_total;
    private List<String> tag_list;
    private List<String> love_tag_list;
    private EditUserNoteBean reward_text;

    public List<PhotoWallBean> getPoster() {
        return poster;
    }

    public int[] getTags() {
        return tags;
    }

    public int getTags_total() {
        return tags_total;
    }

    public int[] getLove_tags() {
        return love_tags;
    }

    public int getLove_tags_total() {
        return love_tags_total;
    }

    public List<String> getTag_list() {
        return tag_list;
    }

    public List<String> getLove_tag_list() {
        return love_tag_list;
    }

    public EditUserNoteBean getReward_text() {
        return reward_text;
    }

    /** An answer I gave to a profile question; QuestionListActivity is handed them. */
    public static class QuestionBean implements Serializable {
        private int question_id;
        private String answer;

        public int getQuestion_id() {
            return question_id;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
