// Stand-in for the "cashier" aggregated-payment SDK: paying needs the vendor's payment service,
// which this build has no access to, so every payment ends in onError ("支付不可用") and nothing is
// paid, unless a test has set the pay info the service would return with setTestResult.
package cashier;

import android.app.Activity;

public class CashierPay {
    private static CashierPayInfo testResult;

    /**
     * For tests: the pay info CashierPaySingle returns; null restores "支付不可用".
     */
    public static void setTestResult(CashierPayInfo payInfo) {
        testResult = payInfo;
    }

    public static void CashierPaySingle(Activity activity, String payInfoJson, CashierPayCallback callback) {
        if (testResult == null) {
            callback.onError("支付不可用");
        } else {
            callback.onSuccess(testResult);
        }
    }
}
