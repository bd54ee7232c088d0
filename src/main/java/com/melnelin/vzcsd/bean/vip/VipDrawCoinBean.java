/*
 * Holds a string data payload, a res_info string and two int codes, result and ret. Unset codes
 * read as 0, so a 0 cannot be told apart from a missing value.
 */
package com.melnelin.vzcsd.bean.vip;

public class VipDrawCoinBean {

    private String data;
    private String res_info;
    private int result;
    private int ret;

    public String getData() {
        return data;
    }

    public String getRes_info() {
        return res_info;
    }

    public int getResult() {
        return result;
    }

    public int getRet() {
        return ret;
    }

    public void setData(String data) {
        this.data = data;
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
