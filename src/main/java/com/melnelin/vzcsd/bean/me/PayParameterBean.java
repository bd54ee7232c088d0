/*
 * Holds payment parameters, where payFrom decides which other field matters: alipayInfo as a
 * string, wechatInfo as a nested WeChatBean, or pay_info as an untyped Object.
 */
package com.melnelin.vzcsd.bean.me;

import com.google.gson.annotations.SerializedName;

/**
 * payFrom 0: ready SDK parameters (alipayInfo / wechatInfo); otherwise pay_info goes to the cashier.
 */
public class PayParameterBean {
    private int payFrom;
    private String alipayInfo;
    private WeChatBean wechatInfo;
    /**
     * Declared as Object, so callers must check its runtime type before using it.
     */
    private Object pay_info;

    public int getPayFrom() {
        return payFrom;
    }

    public String getAlipayInfo() {
        return alipayInfo;
    }

    public WeChatBean getWechatInfo() {
        return wechatInfo;
    }

    public Object getPay_info() {
        return pay_info;
    }

    public static class WeChatBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * A long, not an int, holding the timestamp number.
         */
        private long timestamp;
        private String sign;

        @SerializedName("package")
        private String packageX;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getPackageX() {
            return packageX;
        }
    }
}
