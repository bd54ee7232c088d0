/*
 * Connects VideoFreeGiftDialog's annotated view fields and click handler to views in its layout,
 * and undoes that in unbind. The one-argument constructor looks views up under the dialog window's
 * decor view, so the dialog's content must be set before binding. Both clickable views forward to
 * the same onClick, which tells them apart by view id.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class VideoFreeGiftDialog_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that is how a second unbind call is detected.
     */
    private VideoFreeGiftDialog target;

    /**
     * Kept only so that unbind can remove their listeners.
     */
    private View delView;
    private View sendView;

    @UiThread
    public VideoFreeGiftDialog_ViewBinding(VideoFreeGiftDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoFreeGiftDialog_ViewBinding(final VideoFreeGiftDialog target, View source) {
        this.target = target;

        // Throws if a view with the id is missing or has the wrong type, so the layout must
        // contain all three.
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
        delView = view;
        // The debouncing listener ignores taps that arrive before it re-enables itself on a later
        // main-thread post, which adds to the ClickUtils check in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoFreeGiftDialog target = this.target;
        // Unbinding twice fails loudly instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGift = null;
        target.tvGiftName = null;
        target.tvContent = null;

        delView.setOnClickListener(null);
        delView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
