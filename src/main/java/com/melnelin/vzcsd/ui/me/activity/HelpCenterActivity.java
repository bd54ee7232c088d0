package com.melnelin.vzcsd.ui.me.activity;

import android.content.Intent;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;

/**
 * 帮助中心, opened by the in://helpCenter link.
 */
public class HelpCenterActivity extends BaseActivity {

    /**
     * Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), HelpCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void init() {
        setToolbar("帮助中心");
    }
}
