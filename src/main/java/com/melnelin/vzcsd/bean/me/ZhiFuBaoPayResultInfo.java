/*
 * Mirrors the nested alipay_trade_app_pay_response object, from which only out_trade_no is read.
 */
package com.melnelin.vzcsd.bean.me;

public class ZhiFuBaoPayResultInfo {
    private TradeAppPayResponse alipay_trade_app_pay_response;

    public TradeAppPayResponse getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class TradeAppPayResponse {
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
