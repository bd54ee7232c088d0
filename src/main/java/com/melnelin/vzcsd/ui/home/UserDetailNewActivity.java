package com.melnelin.vzcsd.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;

/**
 * A user's profile page, opened for userId (the current user's own id opens their own page).
 */
public class UserDetailNewActivity extends BaseActivity {
    private static final String EXTRA_USER_ID = "user_id";

    private int userId;

    public static void toActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserDetailNewActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail_new;
    }

    @Override
    protected void init() {
        setToolbar("");
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
    }
}
