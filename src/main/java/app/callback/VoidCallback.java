/*
 * Two-outcome callback where neither success nor error carries any data.
 */
package app.callback;

public interface VoidCallback {
    void onSuccess();

    void onError();
}
