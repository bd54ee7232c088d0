package com.melnelin.vzcsd.bean.home;

/**
 * Reply of user/set/config: result 1 when the setting was saved.
 */
public class RankHideBean {
    private int result;

    public int getResult() {
        return result;
    }
}
