/*
 * Holds at most one LoadingDialog at a time in an eagerly created static instance. Showing a
 * dialog first dismisses any previous one, and closing dismisses whichever is current and drops
 * the reference. Both paths work through fragment transactions, which belong on the main thread.
 */
package com.melnelin.vzcsd.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.melnelin.vzcsd.dialog.LoadingDialog;

/**
 * One app-wide loading dialog shown over the given screen; either close method closes it.
 */
public class LoadingDialogUtil {
    private static final LoadingDialogUtil INSTANCE = new LoadingDialogUtil();
    private LoadingDialog dialog;

    public static LoadingDialogUtil getInstance() {
        return INSTANCE;
    }

    public void showLoadingDialog(Context context) {
        showLoadingDialog(context, "");
    }

    /**
     * Needs a live FragmentActivity; any other context shows nothing.
     */
    public void showLoadingDialog(Context context, String msg) {
        if (!(context instanceof FragmentActivity)) return;
        FragmentActivity activity = (FragmentActivity) context;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // Dismissing first means a replaced dialog is never left on screen with no reference that
        // could later close it.
        closeLoadingDialog();
        dialog = LoadingDialog.newInstance();
        dialog.showDialog(activity.getSupportFragmentManager(), msg, false);
    }

    public void closeLoadingDialog() {
        if (dialog != null) {
            // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
            // after the activity has saved its state, for example when a request finishes while
            // the screen is in the background.
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    public void closeCallMsgDialog() {
        closeLoadingDialog();
    }
}
