package com.melnelin.vzcsd.ui.identity;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;

/**
 * 实名认证: verification by ID number and face scan, or by photos for manual review.
 */
public class IdentityCardActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_card;
    }

    @Override
    protected void init() {
        setToolbar("实名认证");
    }
}
