/*
 * Follows the same structure as the attention screen but creates the AttentionFragment with
 * argument 1. init adds it to R.id.container and wires the back button to finish. onResume calls
 * the fragment's initData whenever the screen returns to the foreground.
 */
package com.melnelin.vzcsd.ui.me.activity;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.databinding.ActivityMyFansBinding;
import com.melnelin.vzcsd.ui.friends.AttentionFragment;

public class MyFansActivity extends BaseActivity<ActivityMyFansBinding> {
    private AttentionFragment attentionFragment;

    @Override
    protected int getLayoutId() {
        return 11;
    }

    @Override
    protected void init() {
        bind.ivBack.setOnClickListener(view -> finish());
        // newInstance is called on a throwaway instance; the fragment it returns is the one that
        // is added and kept.
        attentionFragment = new AttentionFragment().newInstance(1);
        getSupportFragmentManager().beginTransaction().add(R.id.container, attentionFragment).commitAllowingStateLoss();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (attentionFragment != null) {
            attentionFragment = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (attentionFragment != null) {
            attentionFragment.initData();
        }
    }
}
