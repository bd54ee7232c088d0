/*
 * Collects a name, an ID card number and an Alipay account, and checks them in a fixed order when
 * save is tapped; only input that passes every check reaches saveInfo(). Butter Knife fills the
 * five view fields and sends taps on the back, save and agreement views to onClick, which
 * dispatches on the view id. getLayoutId() supplies the layout resource to BaseActivity.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.IdCardUtils;
import com.melnelin.vzcsd.utils.ToastUtil;

public class AddAlipayActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.et_bank_card_number)
    EditText et_bank_card_number;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_alipay;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void saveInfo() {

    }

    /**
     * Save stops at the first failed check and shows one toast: tap gate, agreement box, name, ID
     * present, ID format, then account present. For example, a ticked box with an empty name shows
     * the name toast and never reads the ID field.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_xieyi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Save goes on only when ClickUtils.isFastClick() returns true; otherwise the tap
                // is dropped with no toast.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if(!cbCheck.isChecked()){
                    ToastUtil.showToast("请先阅读并勾选《灵活就业合作伙伴协议》");
                    return;
                }
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtil.showToast("请输入名字");
                    return;
                }

                // The ID text is read once into n, so the empty check and the IdCardUtils format
                // check test the same string.
                String n = et_id_card.getText().toString();
                if (TextUtils.isEmpty(n)) {
                    ToastUtil.showToast("请输入身份证号");
                    return;
                }
                if(!IdCardUtils.isIdCardNum(n)){
                    ToastUtil.showToast("请输入正确的身份证号");
                    return;
                }

                // Only emptiness is tested here, so any non-empty text passes, including a single
                // space.
                if (TextUtils.isEmpty(et_bank_card_number.getText().toString())) {
                    ToastUtil.showToast("请输入支付宝账号");
                    return;
                }
                saveInfo();
                break;
            case R.id.tv_xieyi:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                openXieYi();
                break;
        }
    }

    private void openXieYi() {

    }
}
