/*
 * Holds a list of question and answer pairs. The list stays null until setList is called.
 */
package com.melnelin.vzcsd.bean.message;

import java.util.List;

/**
 * The FAQ of the help page (qaListUrl).
 */
public class HelpBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry with a question and its answer as strings; either may be null if it was never set.
     */
    public static class ListBean {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
