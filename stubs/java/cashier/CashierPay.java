// Stand-in for the "cashier" aggregated-payment SDK: paying needs the vendor's payment service,
// which this build has no access to, so every payment ends in onError ("支付不可用") and nothing is
// paid.
package cashier;

import android.app.Activity;

public class CashierPay {
    public static void CashierPaySingle(Activity activity, String payInfoJson, CashierPayCallback callback) {
        callback.onError("支付不可用");
    }
}
