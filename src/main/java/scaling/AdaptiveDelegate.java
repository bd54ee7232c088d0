/*
 * Walks a view tree depth first and rewrites, through ScreenScaler, each view's positive width and
 * height, its margins, its paddings and, when scaleText is set, its text size. The screen width
 * and the enabled flag are fixed when the delegate is built. setContentView runs the walk on the
 * view before it becomes the activity's content.
 */
package scaling;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lays a view tree out for the screen: sizes, margins and paddings (and text sizes when scaleText)
 * written for the design draft are scaled by ScreenScaler. Enabled while a design width is set.
 */
public class AdaptiveDelegate<T extends Context> {

    public final T host;
    public final boolean enabled;
    private final boolean scaleText;
    private final int screenWidth;

    public AdaptiveDelegate(Context context, T host) {
        this(context, host, true);
    }

    public AdaptiveDelegate(Context context, T host, boolean scaleText) {
        this.host = host;
        this.scaleText = scaleText;
        this.enabled = ScreenScaler.INSTANCE.designWidth > 0;
        this.screenWidth = ScreenScaler.INSTANCE.getScreenWidth(context);
    }

    public View apply(Context context, View view) {
        if (!enabled) {
            return view;
        }
        ScreenScaler s = ScreenScaler.INSTANCE;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // MATCH_PARENT and WRAP_CONTENT are negative and 0 stays 0, so only fixed sizes scale.
            if (lp.width > 0) {
                lp.width = s.scale(screenWidth, lp.width);
            }
            if (lp.height > 0) {
                lp.height = s.scale(screenWidth, lp.height);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
                // Vertical margins also scale by width: a top margin of 20 on a 750 draft becomes
                // 29 on a 1080 screen (28.8 rounded).
                mp.setMargins(s.scale(screenWidth, mp.leftMargin), s.scale(screenWidth, mp.topMargin),
                        s.scale(screenWidth, mp.rightMargin), s.scale(screenWidth, mp.bottomMargin));
            }
        }
        view.setPadding(s.scale(screenWidth, view.getPaddingLeft()), s.scale(screenWidth, view.getPaddingTop()),
                s.scale(screenWidth, view.getPaddingRight()), s.scale(screenWidth, view.getPaddingBottom()));
        if (scaleText && view instanceof TextView) {
            TextView tv = (TextView) view;
            // Text goes through the float overload, so it is not rounded, and textScale applies on
            // top: 28 px becomes 40.32 px at 1080 with textScale 1.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, s.textScale * s.scale(screenWidth, tv.getTextSize()));
        }
        // Applying twice to the same tree would scale it twice.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(context, group.getChildAt(i));
            }
        }
        return view;
    }

    public void setContentView(T host, View view) {
        ((Activity) host).setContentView(apply(host, view));
    }
}
