/*
 * Shows one draggable overlay box during voice playback, with a spinning avatar and a close
 * button, and removes it again. All state sits in static fields: showFloatBox fills them, and
 * hideFloatBox clears them using the windowManager that showFloatBox set. The avatar comes from
 * whichever bean RongCallManager holds. Both the close button and RongCallManager's finish
 * callback lead back to hideFloatBox. A tap that barely moves the box goes to onClickToResume.
 */
package com.melnelin.vzcsd.ui.voice;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.AudioUtil;
import com.melnelin.vzcsd.utils.Foreground;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.ToastUtil;

import io.rong.common.RLog;

public class CallFloatWindow {
    private static final String logTag = "CallFloatBoxView";
    /**
     * Set before addView and reset only if addView throws; hideFloatBox clears it after removing
     * the view.
     */
    private static Boolean isShown = false;
    /**
     * Set by every showFloatBox call, even when the box is already shown, and never cleared here;
     * onClickToResume only logs while it is false.
     */
    private static boolean hasBundle = false;
    private static View floatView;

    private static ImageView closeView;
    private static ImageView avatarView;
    private static ObjectAnimator rotateAnimator;
    private static WindowManager windowManager;
    public static Boolean getIsShown() {
        return isShown;
    }

    /**
     * Cancels the animator before removing the view and drops all view references, so the next
     * showFloatBox inflates afresh. A second call returns at the isShown check, as when
     * RongCallManager's onStop calls finish and then onDestroy.
     */
    public static void hideFloatBox() {

        if (!isShown) {
            return;
        }
        if (floatView != null) {
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
                rotateAnimator = null;
            }
            windowManager.removeView(floatView);
            isShown = false;
            floatView = null;
            avatarView = null;
            closeView = null;
        }

    }

    public static void onClickToResume() {
        if (!hasBundle) {
            RLog.d(logTag, "onClickToResume mBundle is null");
            return;
        }


        if (!Foreground.get().isForeground()) {

            ToastUtil.showToast("请打开应用后点击");
        }




    }

    /**
     * Returns at once while shown, so a later bean does not refresh the avatar.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void showFloatBox(
    ) {

        hasBundle = true;
        if (isShown) {
            return;
        }
        isShown = true;
        windowManager = (WindowManager) MyApplication.getInstance()
                .getSystemService(Context.WINDOW_SERVICE);

        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // 设置LayoutParams相关参数

        // Android 8.0及以上使用TYPE_APPLICATION_OVERLAY
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;

        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 悬浮窗默认显示以左上角为起始坐标
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        // Starts at x equal to the screen width and y at three quarters of the height; a 1080x2340
        // display gives x=1080, y=1755.
        layoutParams.x = MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
        layoutParams.y = MyApplication.getInstance().getResources().getDisplayMetrics().heightPixels *3/4;

        floatView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.rc_voice_float_box, null);
        // 设置触摸监听，拖动浮窗，未移动时视为点击
        floatView.setOnTouchListener(new View.OnTouchListener() {
            // moved is 1 once the gesture has moved and goes back to 0 on ACTION_UP; startParamX/Y
            // keep the window position where the gesture began.
            int moved = 0; //判断是否移动过
            float nowX = 0;
            float nowY = 0;
            int startParamX;
            int startParamY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按住事件发生后执行代码的区域
                        nowX = event.getX();
                        nowY = event.getY();
                        if (moved == 0) {
                            startParamX = layoutParams.x;
                            startParamY = layoutParams.y;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float movedX = event.getX();
                        float movedY = event.getY();
                        // Adds a third of the finger's offset from the down point; the cast
                        // truncates before dividing, so 31.8 px gives 31/3 = 10 px.
                        layoutParams.x += (int) (movedX - nowX) / 3;
                        layoutParams.y += (int) (movedY - nowY) / 3;
                        moved = 1;
                        if (floatView != null) {
                            windowManager.updateViewLayout(floatView, layoutParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        int startX = layoutParams.x;
                        int startY = layoutParams.y;
                        // A click is an end position within 20 px of the start on both axes, e.g.
                        // 12 px right and 5 px down still counts.
                        if ((Math.abs(startParamX - startX) <= 20) && (Math.abs(startParamY - startY) <= 20)) {
                            onClickToResume();
                        }
                        moved = 0;
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // On failure the show flags are reset so a later call can retry; hasBundle stays true.
        try {
            windowManager.addView(floatView, layoutParams);
        } catch (RuntimeException e) {
            RLog.e(logTag, "showFloatBox addView failed");
            isShown = false;
            floatView = null;
            return;
        }
        closeView = (ImageView) floatView.findViewById(R.id.iv_voice_close);
        avatarView = (ImageView) floatView.findViewById(R.id.iv_head);
        // Avatar order is dynamic bean, then item user info, then user details. Beans stay set
        // until RongCallManager.onDestroy, so an earlier one can win.
        if (RongCallManager.getInstance().getmDynamicBean() != null){

            ImageLoadeUtils.loadImage(RongCallManager.getInstance().getmDynamicBean().getAvatar(),avatarView);
        }else if(RongCallManager.getInstance().getmItemUserInfoBean() != null){
            ImageLoadeUtils.loadImage(RongCallManager.getInstance().getmItemUserInfoBean().getAvatar(),avatarView);
        }else if (RongCallManager.getInstance().getmUserDetailsBean() != null){

            ImageLoadeUtils.loadImage(RongCallManager.getInstance().getmUserDetailsBean().getAvatar(),avatarView);
        }
        // Stops audio, then RongCallManager.onDestroy clears its state and hides this box.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioUtil.getInstance().stop();
                RongCallManager.getInstance().onDestroy();

            }
        });

        // One full turn per 5000 ms, linear and endless until hideFloatBox cancels it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(avatarView, "rotation",
                0.0F, 360.0F);
        animator.setInterpolator(new LinearInterpolator());//不停顿
        animator.setRepeatCount(ValueAnimator.INFINITE);//设置动画重复次数，这里-1代表无限
        animator.setDuration(5000);//动画时间
        animator.start();
        rotateAnimator = animator;
        // Only finish acts, hiding the box when playback stops.
        RongCallManager.getInstance().setmITelTimeCall(new RongCallManager.CallTimeListener() {
            @Override
            public void getTime(String time) {

            }

            @Override
            public void finish() {
                hideFloatBox();
            }
        });
    }


}
