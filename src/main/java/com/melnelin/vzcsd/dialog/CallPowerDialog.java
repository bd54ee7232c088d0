/*
 * Screen-width dialog listing permission steps. initView() hides the overlay row when drawing over
 * other apps is already allowed and hides the notification row when notifications are enabled; the
 * background row is always shown. Each open action handles its own step: notification settings
 * through NotifyUtils, the overlay request by posting an OpenWindowEvent on the default EventBus
 * for a subscriber to handle, and background settings through JumpSettingUtils. Of the three open
 * actions, only the background one also dismisses the dialog.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.event.OpenWindowEvent;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.JumpSettingUtils;
import com.melnelin.vzcsd.utils.NotifyUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 通话中权限开启弹窗
 */
public class CallPowerDialog extends BaseDialog {
    @BindView(R.id.ll_notify)
    LinearLayout llNotify;
    @BindView(R.id.ll_window)
    LinearLayout llWindow;
    @BindView(R.id.ll_background)
    LinearLayout llBackground;

    public CallPowerDialog(@NonNull Context context) {
        super(context,0, ScreenUtils.getScreenWidth(MyApplication.getInstance()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_call_power;
    }

    @Override
    protected void initView() {
        if(hasOverlayPermission()){
            llWindow.setVisibility(View.GONE);
        }
        if(NotifyUtils.isNotificationEnabled(context)){
            llNotify.setVisibility(View.GONE);
        }
    }


    public boolean hasOverlayPermission() {
        // Settings.canDrawOverlays exists from API 23 on, and it is queried here with the
        // application context rather than the dialog's context.
        return Settings.canDrawOverlays(MyApplication.getInstance());
    }

    @OnClick({R.id.iv_del,R.id.tv_open_notify,R.id.tv_open_window,R.id.tv_open_background})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_open_notify:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The dialog stays open after opening notification settings.
                NotifyUtils.toSettingActivity(context);
                break;

            case R.id.tv_open_window:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
               // Posting the event leaves the dialog open, unlike the background action below.
               EventBus.getDefault().post(new OpenWindowEvent());
                break;

            case R.id.tv_open_background:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                JumpSettingUtils.goToSetting(context);
                dismiss();

                break;
        }
    }
}
