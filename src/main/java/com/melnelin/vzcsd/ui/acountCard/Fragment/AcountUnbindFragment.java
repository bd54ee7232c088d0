/*
 * Displays one bound withdrawal account and lets the user open an unbind dialog. Data arrives
 * through a ShowCardEvent with index 1, which calls setData. setData chooses the title and icon
 * from the account type, writes the real name, and shows the account number only when it is
 * non-empty. Tapping unbind shows a single UnbindAccountDialog that is reused across taps.
 * onDestroy unregisters from EventBus and dismisses the dialog if it is showing.
 */
package com.melnelin.vzcsd.ui.acountCard.Fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.bean.account.AccountInfoBean;
import com.melnelin.vzcsd.dialog.UnbindAccountDialog;
import com.melnelin.vzcsd.event.ShowCardEvent;
import com.google.gson.Gson;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：  解绑
 */
public class AcountUnbindFragment extends BaseFragment {

    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_acount_number)
    TextView tvAcountNumber;
    /**
     * Stored before any check, so it holds the latest value even when the views were not updated.
     */
    private AccountInfoBean bean;
    /**
     * Created on the first tap and reused afterwards.
     */
    private Dialog unBindDialog;

    public static AcountUnbindFragment getInstance() {
        return new AcountUnbindFragment();
    }

    public AcountUnbindFragment() {

    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_acount_unbind, null);
    }

    @Override
    public void init() {
        // No data is fetched here. The views keep their layout defaults until a ShowCardEvent
        // arrives.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.tv_unbind)
    public void onClick() {
        showUnbindDialog();
    }

    // 解绑
    private void showUnbindDialog() {
        // Creates the dialog on first use and otherwise shows it only if it is hidden, so repeated
        // taps never stack dialogs.
        if (unBindDialog == null) {
            unBindDialog = new UnbindAccountDialog(getActivity());
            unBindDialog.show();
        } else {
            if (!unBindDialog.isShowing()) {
                unBindDialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShowCardEvent event) {
        Logger.d(" ShowCardEvent  ");
        // Skips updates while the fragment has no activity or is detached.
        if (getActivity() == null || isDetached()) {
            return;
        }
        // Only index 1 fills this fragment, and index 0 goes to AcountAddFragment.
        if (event.getIndex() == 1) {
            setData(event.getBean());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A showing dialog is dismissed so its window does not outlive the fragment.
        if (unBindDialog != null && unBindDialog.isShowing()) {
            unBindDialog.dismiss();
        }
    }

    // 设置数据
    public void setData(AccountInfoBean bean) {
        this.bean = bean;
        Logger.d(" setData  ");
        // A null bean leaves the views showing the previous account.
        if (bean == null) {
            return;
        }
        Logger.d(" setData  1" + new Gson().toJson(bean));
        if (getActivity() == null || isDetached()) {
            Logger.d(" setData  2");
            return;
        }
        // 0：支付宝；1：银联；2：微信
        if (bean.getAccount_type() == 0) {
            // An account_type outside 0 to 2 leaves the title and icon unchanged from the previous
            // call.
            tvTitle.setText("收款方式 (支付宝)");
            ivType.setImageResource(R.mipmap.icon_acount_zhifb);
        } else if (bean.getAccount_type() == 1) {
            tvTitle.setText("收款方式 (银联)");
            ivType.setImageResource(R.mipmap.icon_acount_yinlian);
        } else if (bean.getAccount_type() == 2) {
            tvTitle.setText("收款方式 (微信零钱)");
            ivType.setImageResource(R.mipmap.icon_bind_wechat);
        }
        // The name is written even when it is null, in which case the text ends in "null".
        tvName.setText("姓名：" + bean.getReal_name());
        if (!TextUtils.isEmpty(bean.getAccount())) {
            tvAcountNumber.setText("账号：" + bean.getAccount());
            tvAcountNumber.setVisibility(View.VISIBLE);
        } else {
            // Hidden here, the number is shown again by a later setData with a non-empty account.
            tvAcountNumber.setVisibility(View.GONE);
        }
    }
}
