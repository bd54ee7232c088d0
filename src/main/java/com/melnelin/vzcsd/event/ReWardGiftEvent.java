/*
 * Carries a ReWardBean; the reference is stored as given and returned as is by getReWardBean.
 */
package com.melnelin.vzcsd.event;

import com.melnelin.vzcsd.bean.gift.ReWardBean;

public class ReWardGiftEvent {
    private ReWardBean reWardBean;

    public ReWardGiftEvent(ReWardBean reWardBean) {
        this.reWardBean = reWardBean;
    }

    public ReWardBean getReWardBean() {
        return reWardBean;
    }
}
