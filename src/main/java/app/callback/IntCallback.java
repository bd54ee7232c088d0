/*
 * Two-outcome callback: success carries an int status, error carries nothing.
 */
package app.callback;

public interface IntCallback {
    void onSuccess(int status);

    void onError();
}
