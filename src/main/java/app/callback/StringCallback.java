/*
 * Two-outcome callback: success delivers a string token, error carries no data.
 */
package app.callback;

public interface StringCallback {
    void onSuccess(String token);

    void onError();
}
