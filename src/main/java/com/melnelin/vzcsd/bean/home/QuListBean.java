/*
 * Holds the question list. Each entry's id and question are read-only, while setAnswer lets a new
 * answer be stored on the entry once the user replies.
 */
package com.melnelin.vzcsd.bean.home;

import java.util.List;

/**
 * The profile questions (question/list), each with my answer if I gave one.
 */
public class QuListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int question_id;
        private String question;
        /**
         * answer can be empty for a question not yet answered, so check it before showing it.
         */
        private String answer;

        public int getQuestion_id() {
            return question_id;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
