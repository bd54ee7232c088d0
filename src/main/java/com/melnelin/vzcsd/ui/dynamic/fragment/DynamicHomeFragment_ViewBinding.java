/*
 * Assigns the home fragment's four view fields by id and routes clicks on the notify icon to the
 * fragment's onClick through a debouncing listener. unbind reverses both the field assignments and
 * the click routing.
 */
package com.melnelin.vzcsd.ui.dynamic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DynamicHomeFragment_ViewBinding implements Unbinder {
    private DynamicHomeFragment target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View ivNotifyView;


    @UiThread
    public DynamicHomeFragment_ViewBinding(final DynamicHomeFragment target, View source) {
        this.target = target;

        target.iv_publish =
                Utils.findRequiredViewAsType(source, R.id.iv_publish,
                        "field 'iv_publish'", ImageView.class);
        target.magic_indicator =
                Utils.findRequiredViewAsType(source, R.id.magic_indicator,
                        "field 'magic_indicator'", MagicIndicator.class);
        target.view_pager =
                Utils.findRequiredViewAsType(source, R.id.view_pager,
                        "field 'view_pager'", ViewPager.class);
        target.tvNotifyNum =
                Utils.findRequiredViewAsType(source, R.id.tv_notify_num,
                        "field 'tvNotifyNum'", TextView.class);

        // Only this view's click matters, so it is held here rather than assigned to a fragment
        // field.
        ivNotifyView = Utils.findRequiredView(source, R.id.iv_notify, "method 'onClick'");
        // The debouncing listener drops clicks that arrive right after one it has already
        // accepted, so repeated taps open the notify screen only once.
        ivNotifyView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });


    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicHomeFragment target = this.target;
        // A null target means bindings were already cleared, so a second unbind fails.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_publish = null;
        target.magic_indicator = null;
        target.view_pager = null;
        target.tvNotifyNum = null;

        // Detaching the listener stops the icon from keeping a reference to the fragment after
        // unbind.
        ivNotifyView.setOnClickListener(null);
        ivNotifyView = null;


    }
}
