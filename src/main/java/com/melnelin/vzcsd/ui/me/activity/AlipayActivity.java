/*
 * Shows the details of a linked Alipay account and offers an unbind action. Taps on back and
 * unbind arrive through onClick. Unbind opens one UnbindAccountDialog, which is created on first
 * use and kept in unBindDialog for later taps.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.dialog.UnbindAccountDialog;
import com.melnelin.vzcsd.utils.ClickUtils;

/**
 * 支付宝详情
 */
public class AlipayActivity extends BaseActivity {

    @BindView(R.id.tv_bank_card_number)
    TextView tv_bank_card_number;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id_card_number)
    TextView tv_id_card_number;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_alipay;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Only the unbind branch is gated by ClickUtils.isFastClick() returning true; back always
     * finishes.
     */
    @OnClick({R.id.iv_back, R.id.tv_unbundle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_unbundle:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                showUnbindDialog();
                break;
        }
    }

    private Dialog unBindDialog;
    /**
     * The dialog is built lazily and reused: the first call creates and shows it, and later calls
     * show it only when it is not already showing, so repeated taps never stack a second dialog.
     */
    private void showUnbindDialog() {
        if (unBindDialog == null) {
            unBindDialog = new UnbindAccountDialog(this);
            unBindDialog.show();
        } else if (!unBindDialog.isShowing()) {
            unBindDialog.show();
        }
    }

}
