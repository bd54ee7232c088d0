package app.adaptive;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import scaling.AdaptiveDelegate;
import scaling.ScreenScaler;

/**
 * 适配
 */
public class AdaptiveScreen {

    // 适配模式
    public static final String MODE = "Flexible";

    /**
     * 适配方法
     *
     * @param context 上下文
     * @param parent ViewGroup
     * @param layoutResId 可以被适配的layout的id
     */
    public static View adaptive(Context context, ViewGroup parent, int layoutResId) {
        View root = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        // Callers should use the returned view rather than root.
        View target = new AdaptiveDelegate<>(context, context, false).apply(context, root);
        return target;
    }

    /**
     * 计算适配后的值
     *
     * @param context 上下文
     * @param self 当需要转换的值
     */
    public static int calculateAdaptive(Context context, int self) {
        ScreenScaler scaler = ScreenScaler.INSTANCE;
        // The value is scaled against the current screen width. The int and float versions differ
        // only in type.
        int scaledSelf = scaler.scale(scaler.getScreenWidth(context), self);
        return scaledSelf;
    }

    /**
     * 计算适配后的值(float类型)
     *
     * @param context 上下文
     * @param self 当需要转换的值
     */
    public static float calculateAdaptive(Context context, float self) {
        ScreenScaler scaler = ScreenScaler.INSTANCE;
        float scaledSelf = scaler.scale(scaler.getScreenWidth(context), self);
        return scaledSelf;
    }

    /**
     * 计算适配后的文字大小(float类型)
     *
     * @param context 上下文
     * @param self 当需要转换的值
     */
    public static float calculateAdaptiveTextSize(Context context, float self) {
        ScreenScaler scaler = ScreenScaler.INSTANCE;
        float scaledSelf = scaler.scale(scaler.getScreenWidth(context), self);
        // Text also gets textScale, e.g. a value scaled to 30 with textScale 0.9 gives 27.
        float scaledTextSize = scaler.textScale * scaledSelf;
        return scaledTextSize;
    }

    /**
     * 通过layout的id来setContentView
     *
     * @param activity 上下文
     * @param layoutResID 需要被适配的layout的id
     */
    public static void setContentView(Activity activity, int layoutResID) {
        // A null parent means the layout root's XML layout params are not applied.
        View view = LayoutInflater.from(activity).inflate(layoutResID, null);
        AdaptiveDelegate delegate = new AdaptiveDelegate<>(activity, activity);
        // When the delegate is not enabled, nothing is set and the activity keeps its current
        // content.
        if (delegate.enabled) {
            delegate.setContentView(delegate.host, view);
        }
    }

    /**
     * 通过view来setContentView
     *
     * @param activity 上下文
     * @param view 需要被适配的view
     */
    public static void setContentView(Activity activity, View view) {
        AdaptiveDelegate delegate = new AdaptiveDelegate<>(activity, activity);
        if (delegate.enabled) {
            delegate.setContentView(delegate.host, view);
        }
    }

    /**
     * 此方法用于修改设计稿的宽度
     *
     * @param width 设计稿的宽度
     */
    public static void setDesignWidth(int width) {
        // This is a shared singleton field, so it affects every later scaling call.
        ScreenScaler.INSTANCE.designWidth = width;
    }
}
