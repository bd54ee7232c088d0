package com.melnelin.vzcsd.ui.me.activity;

import android.content.Intent;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.ui.message.activity.HelpFeedbckActivity;

/**
 * 帮助中心, opened by the in://helpCenter link: the help and feedback screen (FAQ, customer
 * service, feedback).
 */
public class HelpCenterActivity extends HelpFeedbckActivity {

    /**
     * Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), HelpCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }
}
