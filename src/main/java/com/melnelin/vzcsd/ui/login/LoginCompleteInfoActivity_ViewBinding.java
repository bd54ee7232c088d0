/*
 * Binds LoginCompleteInfoActivity's pager field by id from a root view, which by default is the
 * window's decor view, and clears it in unbind. A missing or wrongly typed view makes the lookup
 * fail when the binding is created.
 */
package com.melnelin.vzcsd.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.NoScrollViewPager;

public class LoginCompleteInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the binding as cleared, so a second
     * unbind throws IllegalStateException.
     */
    private LoginCompleteInfoActivity target;

    @UiThread
    public LoginCompleteInfoActivity_ViewBinding(LoginCompleteInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginCompleteInfoActivity_ViewBinding(LoginCompleteInfoActivity target, View source) {
        this.target = target;

        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginCompleteInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContent = null;
    }
}
