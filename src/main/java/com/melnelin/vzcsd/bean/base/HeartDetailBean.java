/*
 * Holds level data: current level, next level and two closeness values, all as strings. It also
 * holds another user's data as a ConversationBean, a rule text and a list of detail rows, where
 * each DetailDTO pairs a title with a list of string values. Getters return fields as stored, with
 * no null defaults or numeric parsing.
 */
package com.melnelin.vzcsd.bean.base;

import com.melnelin.vzcsd.bean.db.ConversationBean;

import java.util.List;

public class HeartDetailBean {

    /**
     * Level and closeness values are kept as String, so a caller must parse them before any
     * arithmetic and must handle null or non-numeric text.
     */
    private String level;
    private String level_next;
    private String off_close_value;
    private String close_value;
    private ConversationBean user_info;
    private String rule;
    private List<DetailDTO> detail;


    public String getLevel() {
        return level;
    }

    public String getClose_value() {
        return close_value;
    }

    public String getLevel_next() {
        return level_next;
    }

    public String getOff_close_value() {
        return off_close_value;
    }

    public ConversationBean getUser_info() {
        return user_info;
    }

    public String getRule() {
        return rule;
    }

    public List<DetailDTO> getDetail() {
        return detail;
    }

    public void setClose_value(String close_value) {
        this.close_value = close_value;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevel_next(String level_next) {
        this.level_next = level_next;
    }

    public void setOff_close_value(String off_close_value) {
        this.off_close_value = off_close_value;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setUser_info(ConversationBean user_info) {
        this.user_info = user_info;
    }

    public void setDetail(List<DetailDTO> detail) {
        this.detail = detail;
    }

    /**
     * Has only getters. title and value have no setters or constructor here, so this class's API
     * can read them but not change them.
     */
    public static class DetailDTO {
        private String title;
        private List<String> value;


        public List<String> getValue() {
            return value;
        }

        public String getTitle() {
            return title;
        }
    }
}
