package com.melnelin.vzcsd.ui.main;

import android.content.Intent;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;

/**
 * The main screen that the launch and login flows open. Its tab bar holds home, moments,
 * messages and me; tabIndex is the tab on screen.
 */
public class MainActivity extends BaseActivity {
    private static final int TAB_MESSAGE = 2;

    private int tabIndex = 0;

    /**
     * Opens the main screen from anywhere (the application context) as the only screen of a new
     * task, so Back from it leaves the app instead of returning to login.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * True while the message tab is on screen; new-message notifications are not raised then.
     */
    public boolean isMsgIndex() {
        return tabIndex == TAB_MESSAGE;
    }
}
