/*
 * Single-method callback with no arguments; implementers react whenever it is invoked.
 */
package app.callback;

public interface FinishListener {
    void onFinish();
}
