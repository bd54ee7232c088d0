/*
 * Carries the InitParamBean with the new settings, set at construction and read through
 * getInfoBean.
 */
package com.melnelin.vzcsd.event;

import com.melnelin.vzcsd.bean.login.InitParamBean;

/**
 * The app's init settings changed.
 */
public class AppConfigEvent {
    private InitParamBean infoBean;

    public AppConfigEvent(InitParamBean infoBean) {
        this.infoBean = infoBean;
    }

    public InitParamBean getInfoBean() {
        return infoBean;
    }
}
