// Stand-in for the "cashier" aggregated-payment SDK: the outcome of CashierPaySingle.
package cashier;

public interface CashierPayCallback {
    void onSuccess(CashierPayInfo payInfo);

    void onError(String retMsg);
}
