package com.melnelin.vzcsd.ui.message.activity;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;

/**
 * 意见投诉, opened from the help page and by the in://myFeedBack link.
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void init() {
        setToolbar("意见投诉");
    }
}
