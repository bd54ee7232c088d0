/*
 * One-method callback that hands a single boolean state to its implementer.
 */
package app.callback;

public interface StateListener {
    void onState(boolean state);
}
