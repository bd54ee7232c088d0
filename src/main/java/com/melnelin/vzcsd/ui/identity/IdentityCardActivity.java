/*
 * Hosts two verification pages in fl_content and switches between them with the tv_face and
 * tv_man_made tabs, whose selected state marks the current page. Each switch builds a new fragment
 * that replaces the previous one, so a page's state is not kept across switches. Activity results
 * are passed on to every attached fragment.
 */
package com.melnelin.vzcsd.ui.identity;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.ui.identity.fragment.IdentifyCardFragment;
import com.melnelin.vzcsd.ui.identity.fragment.IdentityManMadeFragment;

/**
 * 实名认证: verification by ID number and face scan, or by photos for manual review.
 */
public class IdentityCardActivity extends BaseActivity {

    private TextView tvFace;
    private TextView tvManMade;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_card;
    }

    @Override
    protected void init() {
        setToolbar("实名认证");
        tvFace = findViewById(R.id.tv_face);
        tvManMade = findViewById(R.id.tv_man_made);
        tvFace.setOnClickListener(v -> showPage(false));
        tvManMade.setOnClickListener(v -> showPage(true));
        // The face page is the first one shown.
        showPage(false);
    }

    private void showPage(boolean manMade) {
        tvFace.setSelected(!manMade);
        tvManMade.setSelected(manMade);
        Fragment page = manMade ? new IdentityManMadeFragment() : new IdentifyCardFragment();
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // but then the switch may be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, page).commitAllowingStateLoss();
    }

    /**
     * The manual-review page starts the picker from this activity: its photos are handed on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment the manager holds receives the result, so each one has to ignore request
        // codes it did not start.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
