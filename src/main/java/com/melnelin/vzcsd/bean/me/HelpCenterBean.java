package com.melnelin.vzcsd.bean.me;

/**
 * Rows of the earnings statistics and withdrawal detail lists; their adapters bind no field yet.
 */
public class HelpCenterBean {

    public static class ListDTO {
    }
}
