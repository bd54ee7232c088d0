package com.melnelin.vzcsd.ui.fastMatch;

import com.melnelin.vzcsd.bean.message.CallBean;

/**
 * Keeps the current fast match between FastMatchActivity, its float box and the dialogs that
 * start a match: the matched call, the call type (0 voice, 1 video) and whether the screen was
 * reopened from the float box.
 */
public class CallBeanHolder {
    private static final CallBeanHolder INSTANCE = new CallBeanHolder();

    private CallBean callBean;
    private int callType;
    private boolean fromSmall;

    private CallBeanHolder() {
    }

    public static CallBeanHolder getInstance() {
        return INSTANCE;
    }

    public CallBean getCallBean() {
        return callBean;
    }

    public void setCallBean(CallBean callBean) {
        this.callBean = callBean;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public boolean isFromSmall() {
        return fromSmall;
    }

    public void setFromSmall(boolean fromSmall) {
        this.fromSmall = fromSmall;
    }

    /**
     * Forgets the match when it is cancelled.
     */
    public void destory() {
        callBean = null;
        callType = 0;
        fromSmall = false;
    }
}
