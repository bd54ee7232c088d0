/*
 * Paints a TextView's text with a left-to-right four-color gradient. It waits for the first
 * pre-draw pass so that the view's laid-out width can size the gradient.
 */
package com.melnelin.vzcsd.ui.dynamic.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class NickNameColorUtils {

    public static void setNickNameColor(final TextView textView) {
        ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is removed first so the gradient is built once per call rather than
                // on every frame.
                textView.getViewTreeObserver().removeOnPreDrawListener(this);
                // The gradient runs from x 0 to the view's width on a single row, so colors change
                // only horizontally. Null positions spread the four colors evenly, and CLAMP
                // repeats the edge colors beyond the ends.
                LinearGradient linearGradient = new LinearGradient(0, 0, textView.getWidth(), 0
                        ,new int[]{Color.parseColor("#FF7C48"),
                        Color.parseColor("#FFDA48"),
                        Color.parseColor("#FF489A"),
                        Color.parseColor("#FF5627")}, null, Shader.TileMode.CLAMP);
                textView.getPaint().setShader(linearGradient);
                textView.invalidate();
                return true;
            }
        });
    }
}
