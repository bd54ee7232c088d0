package scaling;

import android.content.Context;

/**
 * Scales sizes from the design draft (designWidth wide) to the screen: a value scales by
 * screenWidth / designWidth, e.g. 75 on a 750 draft is 108 on a 1080-pixel screen.
 */
public class ScreenScaler {

    public static final ScreenScaler INSTANCE = new ScreenScaler();

    public int designWidth = 750;
    public float textScale = 1f;

    public int scale(int screenWidth, int value) {
        return Math.round(scale(screenWidth, (float) value));
    }

    public float scale(int screenWidth, float value) {
        return value * screenWidth / designWidth;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
