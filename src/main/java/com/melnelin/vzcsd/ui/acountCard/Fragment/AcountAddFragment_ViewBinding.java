/*
 * Wires AcountAddFragment to its inflated layout through ButterKnife. The constructor looks up
 * each required view by id, assigns it to the fragment's field, and makes taps on the three rows
 * call target.onClick through a DebouncingOnClickListener. unbind undoes this by clearing the
 * fragment's fields and detaching the listeners, and it may run only once per binding.
 */
package com.melnelin.vzcsd.ui.acountCard.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class AcountAddFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind uses the null value to detect a second call.
     */
    private AcountAddFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these rows.
     */
    private View viewAddAlipay;
    private View viewAddBank;
    private View viewAddWeChat;

    @UiThread
    public AcountAddFragment_ViewBinding(final AcountAddFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from the layout.
        // The same view serves as both the field and the click source.
        view = Utils.findRequiredView(source, R.id.ll_add_zhifb, "field 'llAddAlipay' and method 'onClick'");
        target.llAddAlipay = Utils.castView(view, R.id.ll_add_zhifb, "field 'llAddAlipay'", LinearLayout.class);
        viewAddAlipay = view;
        // Rapid repeated taps are filtered before reaching onClick, which receives the tapped view
        // and switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_yinlian, "field 'llAddBank' and method 'onClick'");
        target.llAddBank = Utils.castView(view, R.id.ll_add_yinlian, "field 'llAddBank'", LinearLayout.class);
        viewAddBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_wechat, "field 'llAddWeChat' and method 'onClick'");
        target.llAddWeChat = Utils.castView(view, R.id.ll_add_wechat, "field 'llAddWeChat'", LinearLayout.class);
        viewAddWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title views are bound without listeners, and getInfo writes their text.
        target.tvWeChatTitle = Utils.findRequiredViewAsType(source, R.id.tv_wechat_title, "field 'tvWeChatTitle'", TextView.class);
        target.tvBankTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_title, "field 'tvBankTitle'", TextView.class);
        target.tvAlipayTitle = Utils.findRequiredViewAsType(source, R.id.tv_alipay_title, "field 'tvAlipayTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AcountAddFragment target = this.target;
        // Calling unbind twice throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAddAlipay = null;
        target.llAddBank = null;
        target.llAddWeChat = null;
        target.tvWeChatTitle = null;
        target.tvBankTitle = null;
        target.tvAlipayTitle = null;

        // Detaching the listeners drops their references to the fragment along with the stored
        // views.
        viewAddAlipay.setOnClickListener(null);
        viewAddAlipay = null;
        viewAddBank.setOnClickListener(null);
        viewAddBank = null;
        viewAddWeChat.setOnClickListener(null);
        viewAddWeChat = null;
    }
}
