/*
 * Stand-in for XPopup (com.lxj.xpopup.XPopup): new XPopup.Builder(ctx).asCustom(popup).show().
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Returns the popup itself; its show() opens it. */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
