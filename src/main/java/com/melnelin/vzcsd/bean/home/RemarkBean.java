/*
 * Holds a single res_info string; there is no setter, so it is read-only once filled.
 */
package com.melnelin.vzcsd.bean.home;

public class RemarkBean {
    private String res_info;

    public String getRes_info() {
        return res_info;
    }
}
