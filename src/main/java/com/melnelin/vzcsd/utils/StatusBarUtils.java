/*
 * The four styling methods all call setStatusBar with a colour, whether content lays out under the
 * bar, and whether the icons are dark. hideStatusBar instead sets the window's fullscreen flag.
 */
package com.melnelin.vzcsd.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar styles. "Full" draws the page under a transparent status bar; the font is the colour
 * of the status bar icons and text.
 */
public class StatusBarUtils {

    public static void setWindowStatusFullWithWhiteFont(Activity activity) {
        setStatusBar(activity, Color.TRANSPARENT, true, false);
    }

    public static void setWindowStatusFullWithBlackFont(Activity activity) {
        setStatusBar(activity, Color.TRANSPARENT, true, true);
    }

    /**
     * White status bar with black font, page below it.
     */
    public static void setWindowStatusFullWithWhiteFontBlack(Activity activity) {
        setStatusBar(activity, Color.WHITE, false, true);
    }

    /**
     * colorRes is a colour resource id, resolved here to a colour value.
     */
    public static void setWindowStatusBarColorWithWhiteFont(Activity activity, int colorRes) {
        setStatusBar(activity, ContextCompat.getColor(activity, colorRes), false, false);
    }

    public static void hideStatusBar(Activity activity) {
        // setStatusBar never clears FLAG_FULLSCREEN, so a later styling call does not bring the
        // bar back.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private static void setStatusBar(Activity activity, int color, boolean full, boolean blackFont) {
        if (activity == null) return;
        Window window = activity.getWindow();
        // The translucent-status flag overrides setStatusBarColor, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to paint the bar colour
        // itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The flags are rebuilt on every call, and setSystemUiVisibility replaces the earlier
        // ones. Switching from black font to white font therefore drops LIGHT_STATUS_BAR.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (full) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (blackFont) {
            // LIGHT_STATUS_BAR turns the icons dark on API 23 and later; older releases ignore it.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
    }
}
