/*
 * Converts between dp and px using the application's display density, and reads the screen size in
 * pixels.
 */
package com.melnelin.vzcsd.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

import com.melnelin.vzcsd.MyApplication;

public class PUtil {

    public static int dip2px(float dpValue) {
        final float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5f rounds positive values to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 获得屏幕宽度
     */
    public static int getScreenW(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }

    /**
     * 将px转换为dp
     */
    public static int px2dip(float pxValue) {
        final float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        // Here too 0.5f rounds to the nearest value: 100px at density 2.75 gives 36.36 + 0.5 =
        // 36.86, which becomes 36.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenH(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        return screenHeight;
    }


    /**
     * getRealSize is called through reflection and writes the full display height into point. If
     * the call throws, the method returns the metrics height instead.
     */
    private int getScreenRealHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        try {
            Point point = new Point();
            Display.class.getMethod("getRealSize", Point.class).invoke(display, point);
            screenHeight = point.y;
        } catch (Exception e) {
            // keep the height from the display metrics
        }
        return screenHeight;
    }

}
