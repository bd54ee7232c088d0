package com.melnelin.vzcsd.bean.me;

import java.util.List;

/**
 * Reply of cancel/info/v/118: the notes of a deletion, the button text and the account's state
 * (0 none, -1 pending until dealine, else deleted).
 */
public class CancelInfoBean {
    private List<String> detail_text;
    private String btn_text;
    private int user_status;
    private String dealine;

    public List<String> getDetail_text() {
        return detail_text;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public int getUser_status() {
        return user_status;
    }

    public String getDealine() {
        return dealine;
    }
}
