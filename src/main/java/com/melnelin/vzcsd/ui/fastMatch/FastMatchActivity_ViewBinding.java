/*
 * Connects FastMatchActivity's annotated fields to views looked up by id. It sends taps on the
 * end, matched-avatar, minimize and note views to the activity's onClick through debouncing
 * listeners. The view references it keeps let unbind remove those listeners and null the fields
 * later.
 */
package com.melnelin.vzcsd.ui.fastMatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.CirImageView;

public class FastMatchActivity_ViewBinding implements Unbinder {
    private FastMatchActivity target;

    private View tvEndView;
    private View toHeadView;
    private View toSmallView;
    private View noteView;

    @UiThread
    public FastMatchActivity_ViewBinding(FastMatchActivity target) {
        // Uses the window's decor view as the root for every id lookup, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FastMatchActivity_ViewBinding(FastMatchActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception when the id is missing or the view has the
        // wrong type, instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.tv_end, "field 'mTvEnd' and method 'onClick'");
        target.mTvEnd = Utils.castView(view, R.id.tv_end, "field 'mTvEnd'", TextView.class);
        tvEndView = view;
        // The debouncing listener filters rapid repeated taps before forwarding to onClick, which
        // throttles three of the actions a second time with ClickUtils.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvYourHead = Utils.findRequiredViewAsType(source, R.id.iv_your_head, "field 'mIvYourHead'", CirImageView.class);
        target.mTvYourName = Utils.findRequiredViewAsType(source, R.id.tv_your_name, "field 'mTvYourName'", TextView.class);
        target.mIvHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'mIvHeart'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.iv_to_head, "field 'mIvToHead' and method 'onClick'");
        target.mIvToHead = Utils.castView(view, R.id.iv_to_head, "field 'mIvToHead'", CirImageView.class);
        toHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvToName = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'mTvToName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_to_small, "field 'mTvToSmall' and method 'onClick'");
        target.mTvToSmall = Utils.castView(view, R.id.tv_to_small, "field 'mTvToSmall'", TextView.class);
        toSmallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_note, "field 'mTvNote' and method 'onClick'");
        target.mTvNote = Utils.castView(view, R.id.tv_note, "field 'mTvNote'", TextView.class);
        noteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_poll, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FastMatchActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of trying to null fields and
        // listeners that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvEnd = null;
        target.mTvTitle = null;
        target.mIvYourHead = null;
        target.mTvYourName = null;
        target.mIvHeart = null;
        target.mIvToHead = null;
        target.mTvToName = null;
        target.mTvToSmall = null;
        target.mTvNote = null;
        target.mRecyclerView = null;

        // The saved views are used here because the activity fields were just set to null;
        // removing the listeners stops a late tap from reaching an unbound activity.
        tvEndView.setOnClickListener(null);
        tvEndView = null;
        toHeadView.setOnClickListener(null);
        toHeadView = null;
        toSmallView.setOnClickListener(null);
        toSmallView = null;
        noteView.setOnClickListener(null);
        noteView = null;

    }
}
