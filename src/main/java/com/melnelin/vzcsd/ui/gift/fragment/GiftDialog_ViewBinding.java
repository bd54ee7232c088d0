/*
 * Binds the views of a GiftDialog's layout into the dialog's fields and routes clicks on seven of
 * them to its one onClick handler, using ButterKnife's Utils lookups. The one-argument constructor
 * searches from the dialog window's decor view. The two-argument constructor looks up each id,
 * casts it where the field needs a typed view, and keeps every clickable view in a private field
 * so unbind can detach its listener later. unbind clears the dialog's fields and those listeners,
 * and it may run only once.
 */
package com.melnelin.vzcsd.ui.gift.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class GiftDialog_ViewBinding implements Unbinder {
    /**
     * Dialog that receives the views. unbind sets it to null, and that null is also how a second
     * unbind call is detected.
     */
    private GiftDialog target;

    /**
     * Only views that got a click listener are kept here, so unbind can remove the listener;
     * mTvJinbiCount, mVpContent and clBottom get no listener and are not stored.
     */
    private View titleGiftView;
    private View countView;
    private View titlePackView;
    private View payView;
    private View sendView;
    private View payCenterView;
    private View titleGiftVipView;

    @UiThread
    public GiftDialog_ViewBinding(GiftDialog target) {
        // The decor view is the root of the dialog's window, so every id below is searched across
        // the whole dialog; this needs the dialog to already have a window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftDialog_ViewBinding(final GiftDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error; castView throws when the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_title_gift, "field 'mTvTitleGift' and method 'onClick'");
        target.mTvTitleGift = Utils.castView(view, R.id.tv_title_gift, "field 'mTvTitleGift'", TextView.class);
        titleGiftView = view;
        // Every clickable view hands itself to the same target.onClick, so that method must tell
        // the sources apart by the view it receives; the debouncing base class drops repeated
        // quick clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_gift_vip, "field 'tv_title_gift_vip' and method 'onClick'");
        target.tv_title_gift_vip = Utils.castView(view, R.id.tv_title_gift_vip, "field 'tv_title_gift_vip'", TextView.class);
        titleGiftVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_title_pack, "field 'mTvTitlePack' and method 'onClick'");
        target.mTvTitlePack = Utils.castView(view, R.id.tv_title_pack, "field 'mTvTitlePack'", TextView.class);
        titlePackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // findRequiredViewAsType does lookup and cast in one step; this view gets no listener.
        target.mTvJinbiCount = Utils.findRequiredViewAsType(source, R.id.tv_jinbi_count, "field 'mTvJinbiCount'", TextView.class);
        // mLlToPay is declared as a plain View, so no cast is needed here.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mLlToPay' and method 'onClick'");
        target.mLlToPay = view;
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager2.class);
        view = Utils.findRequiredView(source, R.id.tv_count, "field 'mTvCount' and method 'onClick'");
        target.mTvCount = Utils.castView(view, R.id.tv_count, "field 'mTvCount'", TextView.class);
        countView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
        target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.clBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'clBottom'", ViewGroup.class);

        // Bound only for its click: the dialog has no field for it, so payCenterView is the only
        // reference kept.
        view = Utils.findRequiredView(source, R.id.iv_pay_center, "method 'onClick'");
        payCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftDialog target = this.target;
        // A second unbind throws here instead of failing later on the already nulled listener
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitleGift = null;
        target.tv_title_gift_vip = null;
        target.mTvTitlePack = null;
        target.mTvJinbiCount = null;
        target.mLlToPay = null;
        target.mVpContent = null;
        target.mTvCount = null;
        target.mTvSend = null;
        target.clBottom = null;

        // The anonymous listeners capture target, so removing them drops the views' link back to
        // the dialog.
        titleGiftView.setOnClickListener(null);
        titleGiftView = null;
        titleGiftVipView.setOnClickListener(null);
        titleGiftVipView = null;
        titlePackView.setOnClickListener(null);
        titlePackView = null;
        payView.setOnClickListener(null);
        payView = null;
        countView.setOnClickListener(null);
        countView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        payCenterView.setOnClickListener(null);
        payCenterView = null;
    }
}
