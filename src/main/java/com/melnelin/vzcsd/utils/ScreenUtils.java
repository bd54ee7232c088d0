/*
 * Converts between dp, sp and pixels, reads screen and window sizes, and sizes ImageViews to fit
 * bitmaps. calculatePopWindowPos uses the screen-size helpers to place a popup below or above an
 * anchor view. isAllScreenDevice decides from the real display aspect ratio and caches its answer
 * in two static volatile flags for the rest of the process.
 */
package com.melnelin.vzcsd.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melnelin.vzcsd.MyApplication;

public class ScreenUtils {
    /**
     * @param anchor 参照的控件
     * @param popupWindow 弹窗控件
     * 计算弹窗正确的显示位置
     * @return 返回int数组长度为2 int[0]对应x坐标 int[1]对应y坐标
     */
    public static int[] calculatePopWindowPos(View anchor,View popupWindow){
        int[] windowPos = new int[2];
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int anchorHeight = anchor.getHeight();
        int screenHeight = getScreenHeight(anchor.getContext());
        int screenWidth = getScreenWidth(anchor.getContext());
        // measure(0,0) passes UNSPECIFIED specs, so the popup reports its natural content size
        // before it is shown.
        popupWindow.measure(0,0);
        int windowHeight = popupWindow.getMeasuredHeight();
        int windowWidth = popupWindow.getMeasuredWidth();
        int y = anchorLocation[1];
        // Example: with a 2000px screen, an anchor at y 1700 and 100px tall leaves 200px below it;
        // a 300px popup does not fit there, so it is placed above at y 1400. In both cases x
        // right-aligns the popup with the screen edge.
        if((screenHeight - y - anchorHeight) < windowHeight){
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] =  y - windowHeight;
        }else{
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] =y + anchorHeight;
        }

        new StringBuilder().append("calculatePopWindowPos: ").append(windowPos[0]).append(" ---- ").append(windowPos[1]);
        return windowPos;
    }

    public static void changeBitmapSize(double scale, Bitmap bitmap, ImageView imgv) {
        if (bitmap == null) {
            return;
        }
        ViewGroup.LayoutParams params = imgv.getLayoutParams();

        int imgHeight = bitmap.getHeight();
        int imgWidth = bitmap.getWidth();
        //重新设定图片的尺寸
        params.height = (int) (imgHeight * scale);
        params.width = (int) (imgWidth * scale);
        //缩放方式设置
        imgv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgv.setAdjustViewBounds(true);
        imgv.setLayoutParams(params);
        imgv.setImageBitmap(bitmap);
    }


    public static int dip2px(Context context, float dpValue) {

        // A null context gives 0 rather than throwing.
        if (context == null) {

            return 0;

        }

        //获取屏幕密度

        final float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);

    }

    public static int dipToPx(Context context, int dip) {
        new DisplayMetrics();
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        // Here the result is truncated rather than rounded, so 10dp at density 2.75 gives 27, one
        // less than dip2px.
        return (int) ((dip) * metrics.density);
    }


    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Reads through the activity's own window manager, so an Activity is required rather than any
     * Context.
     */
    public static final int getWindowsHeight(Activity a) {
        DisplayMetrics dm = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;// 窗口的高
    }

    public static final int getWindowsWidth(Activity a) {
        DisplayMetrics dm = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;// 窗口的宽
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest value the same way dip2px does: 28px at density 2.75 is about
        // 10.18, which becomes 10.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Once the check has run, later calls return the stored answer without reading the display
     * again, whatever context is passed.
     */
    private volatile static boolean mHasCheckAllScreen;
    private volatile static boolean mIsAllScreenDevice;

    /**
     * 判断是否是全面屏的手机
     */
    public static boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        // The check is marked done before anything is measured, so a null window manager leaves
        // false stored for all later calls.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize includes the system bars, so the ratio reflects the full physical panel.
        display.getRealSize(point);
        float width, height;
        // Swapping makes height the longer side, so the result does not depend on orientation.
        if (point.x < point.y) {
            width = point.x;
            height = point.y;
        } else {
            width = point.y;
            height = point.x;
        }
        // Example: 1080x2340 gives about 2.17, so the device counts as full-screen; 1080x1920
        // gives about 1.78, so it does not.
        if (height / width >= 1.97f) {
            mIsAllScreenDevice = true;
        }
        return mIsAllScreenDevice;
    }

    public static int sp2px(int spVal) {

        // Uses the application's display metrics, so the user's font scale is applied along with
        // density.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, MyApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * 设置图片铺满
     */
    public static void setImageViewMathParent(Context context, ImageView imgv, Bitmap bitmap) {
        imgv.getLayoutParams();
        if (bitmap == null) {
            return;
        }
        float imgWidth = bitmap.getWidth();
        float imgHeight = bitmap.getHeight();
        new StringBuilder().append("setImageViewMathParent: ").append(imgWidth).append("----").append(imgHeight);
        int windowWidth = getScreenWidth(context);
        ViewGroup.LayoutParams params1 = imgv.getLayoutParams();
        //重新设定图片的尺寸
        int height = (int) (windowWidth / (imgWidth / imgHeight));
        params1.height = height;
        params1.width = windowWidth;
        new StringBuilder().append("setImageViewMathParent: ").append(height).append("----").append(windowWidth);
        //缩放方式设置
        imgv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgv.setAdjustViewBounds(true);
        imgv.setLayoutParams(params1);
        imgv.setImageBitmap(bitmap);
    }
}
