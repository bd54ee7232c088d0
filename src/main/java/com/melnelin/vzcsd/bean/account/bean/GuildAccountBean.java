/*
 * Holds two int codes, ret and result, and a res_info string, each stored and returned unchanged,
 * with the ints defaulting to 0.
 */
package com.melnelin.vzcsd.bean.account.bean;

public class GuildAccountBean {

    private int ret;
    private int result;
    private String res_info;

    public String getRes_info() {
        return res_info;
    }

    public int getResult() {
        return result;
    }

    public int getRet() {
        return ret;
    }

    public void setRes_info(String res_info) {
        this.res_info = res_info;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
