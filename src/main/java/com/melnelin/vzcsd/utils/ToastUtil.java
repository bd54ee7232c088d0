/*
 * Shows centered toasts from any thread by posting the work to the main looper, and keeps one
 * shared Toast so each new message cancels the one still on screen before it appears. The int
 * overloads take a string resource id and the String overloads take text. The one-argument forms
 * and showToastCp default to Toast.LENGTH_SHORT. showToast2 and showToastCp also turn the message
 * text white when the toast exposes its view.
 */
package com.melnelin.vzcsd.utils;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melnelin.vzcsd.MyApplication;

/*
 * 对Toast的简单封装,优化连续显示
 */
public class ToastUtil {
    /**
     * Holds the latest toast. It is read and replaced only inside runnables on the main thread, so
     * cancel and replace happen in post order.
     */
    private static Toast mToast;
    /**
     * Bound to the main looper so that callers on worker threads can still request toasts.
     */
    static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void showToast(int msgId, int duration) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cancelling first makes rapid calls replace each other instead of queueing: three
                // calls in a row leave only the third toast visible.
                if (mToast != null) {
                    mToast.cancel();
                }

                // Built on the application context, so the toast holds no activity reference.
                mToast = Toast.makeText(MyApplication.getInstance(), msgId, duration);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        });
    }
    public static void showToast2(String content, int duration) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }

                mToast = Toast.makeText(MyApplication.getInstance(), content, duration);
                View view = mToast.getView();
                // getView can return null for text toasts on newer Android; when it does, the
                // default text colour is kept.
                if (view != null) {
                    TextView toastMessage = (TextView) view.findViewById(android.R.id.message);
                    toastMessage.setTextColor(Color.parseColor("#FFFFFF"));
                    mToast.setView(view);
                }
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        });
    }
    public static void showToastCp(String content) {
        showToast2(content, Toast.LENGTH_SHORT);
    }
    public static void showToast(String content, int duration) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }

                mToast = Toast.makeText(MyApplication.getInstance(), content, duration);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        });
    }
    public static void showToast(String content) {
        showToast(content, Toast.LENGTH_SHORT);
    }

    public static void showToast(int msgId) {
        showToast(msgId, Toast.LENGTH_SHORT);
    }

    public static void showDebugToast(String msg) {
    }
}
