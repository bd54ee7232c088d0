package com.melnelin.vzcsd.callhelper;

import com.melnelin.vzcsd.bean.call.RefreshCallBean;

/**
 * Call timer ticks ("mm:ss") and the periodic call-state refresh, for the screen showing the call.
 */
public interface CallTimeCallback {
    void getTime(String time);

    default void refreshCall(RefreshCallBean bean) {
    }
}
