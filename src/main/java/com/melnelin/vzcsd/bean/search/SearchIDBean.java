/*
 * Holds one int user_id, 0 until set; the field is package-visible.
 */
package com.melnelin.vzcsd.bean.search;

public class SearchIDBean {

    int user_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
