/*
 * Base class for dialog fragments. It inflates the layout from setUpLayoutId, binds it with
 * ButterKnife and then calls initView, so the bound fields are ready inside initView. The dialog
 * has no title and a transparent window background, so the layout's own shape shows. The
 * cancelable flag is applied at each start. The ButterKnife binding is released with the view, and
 * the context reference is dropped on detach.
 */
package com.melnelin.vzcsd.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for dialog fragments: inflates setUpLayoutId(), binds it with ButterKnife and runs
 * initView on the bound views.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Context mContext;
    private Unbinder unbinder;
    /**
     * Applied in onStart, so it must be set before the dialog is shown or before its next start.
     */
    private boolean outCancel = true;

    public abstract int setUpLayoutId();

    public abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog itself is created.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setUpLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only after the dialog has been created, which is why both are checked.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(outCancel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binder is null when onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    public void setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
    }

    public void show(FragmentManager manager) {
        // Uses the class's simple name as the fragment tag.
        show(manager, getClass().getSimpleName());
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }
}
