package com.melnelin.vzcsd.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.identity.IdentityCardActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.view.BaseDialogFragment;

/**
 * 实名认证 prompt of the rational-consumption page. Its button opens the ID verification.
 */
public class StartAuthDialog extends BaseDialogFragment {

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_start_auth;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.start_identity).setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            startActivity(new Intent(mContext, IdentityCardActivity.class));
            dismissAllowingStateLoss();
        });
    }
}
