/*
 * Stand-in for XPopup (com.lxj.xpopup.core.BottomPopupView): a full-width popup at the bottom of the
 * screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }
}
