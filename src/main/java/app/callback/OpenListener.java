package app.callback;

/**
 * 对话框打开监听
 */
public interface OpenListener {
    /**
     * 打开完成回调
     *
     * @param showing 对话框是否显示
     */
    void onOpen(boolean showing);
}
