/*
 * Mutable holder for two string values, payType and datingID, each null until its setter is called
 * and returned unchanged.
 */
package com.melnelin.vzcsd.bean.pay;

public class ExtDataBean {
    private String payType;//付款方式
    private String datingID;//邀约id

    public String getDatingID() {
        return datingID;
    }

    public String getPayType() {
        return payType;
    }

    public void setDatingID(String datingID) {
        this.datingID = datingID;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
