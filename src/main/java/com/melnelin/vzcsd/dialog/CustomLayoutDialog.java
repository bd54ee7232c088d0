/*
 * Puts a caller-given layout into a dialog with a caller-given theme inside the constructor and
 * lets a touch outside close it.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class CustomLayoutDialog extends Dialog {

    private int layoutId;

    public CustomLayoutDialog(@NonNull Context context, int themeResId, int layoutId) {
        super(context, themeResId);

        setContentView(layoutId);
        this.layoutId = layoutId;
        setCanceledOnTouchOutside(true);
    }
}
