/*
 * Carries the DialogGuideWomanCallBean, stored as given at construction and returned unchanged by
 * getBean.
 */
package com.melnelin.vzcsd.event;

import com.melnelin.vzcsd.bean.guide.DialogGuideWomanCallBean;

public class GuideWomanCallEvent {
    private DialogGuideWomanCallBean bean;

    public GuideWomanCallEvent(DialogGuideWomanCallBean bean) {
        this.bean = bean;
    }

    public DialogGuideWomanCallBean getBean() {
        return bean;
    }
}
