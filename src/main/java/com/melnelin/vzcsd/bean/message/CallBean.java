/*
 * Holds a call check reply: int permit and support_face values, a coin count, tip text, and the
 * other user's ConversationBean.
 */
package com.melnelin.vzcsd.bean.message;

import com.melnelin.vzcsd.bean.db.ConversationBean;

public class CallBean {
    /**
     * Ints, not booleans, so callers compare the numbers.
     */
    private int permit;
    private int support_face;
    private int coin;
    private String tip;
    private ConversationBean user_info;

    public int getPermit() {
        return permit;
    }

    public int getSupport_face() {
        return support_face;
    }

    public int getCoin() {
        return coin;
    }

    public String getTip() {
        return tip;
    }

    public ConversationBean getUser_info() {
        return user_info;
    }
}
