/*
 * Dialog fragment showing a verification prompt, bound through DialogStartAuthBinding. Its button
 * opens IdentityCardActivity and dismisses the fragment. Taps for which ClickUtils.isFastClick
 * returns false are ignored.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.databinding.DialogStartAuthBinding;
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

    /**
     * Set in onCreateView; it is null before the view exists, and initView must not run before
     * then.
     */
    private DialogStartAuthBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView reads binding, so it is inflated first
        binding = DialogStartAuthBinding.inflate(inflater, container, false);
        // Listeners are attached before the root is returned.
        initView();
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.startIdentity.setOnClickListener(v -> {
            // The handler goes on only when isFastClick returns true; otherwise the tap does
            // nothing.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            startActivity(new Intent(mContext, IdentityCardActivity.class));
            // Allowing state loss keeps the dismissal from throwing if the host's state was
            // already saved.
            dismissAllowingStateLoss();
        });
    }
}
