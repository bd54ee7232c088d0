package com.melnelin.vzcsd.bean.me;

import java.util.Map;

/**
 * Result map returned by the Alipay SDK's payV2: resultStatus, result and memo.
 */
public class ZhiFuBaoPayResult {
    private String resultStatus;
    private String result;

    public ZhiFuBaoPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
