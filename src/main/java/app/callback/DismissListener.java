/*
 * One-method callback that takes no arguments and returns nothing.
 */
package app.callback;

/**
 * 对话框关闭监听
 */
public interface DismissListener {
    void onDismiss();
}
