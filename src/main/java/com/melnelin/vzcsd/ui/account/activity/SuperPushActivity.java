/*
 * Shows a guild's earnings and its bound Alipay and bank-card payout accounts, and lets the user
 * start a withdrawal. getSuperInfo posts the current user's guild_id, stores the reply in
 * guildInfoBean, and fills the balance, fee text and account rows from it. It runs from init, on
 * every onResume, and when a MsgEvent with isChang() true arrives on the main thread. onClick
 * reads the same guildInfoBean to choose which screen to open or which account to pay out to, so
 * until a reply with data arrives every account row takes the unbound path. A chosen payout goes
 * through cashOutAdd, which posts the account details and toasts the server's reply.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.account.bean.GuildInfoBean;
import com.melnelin.vzcsd.bean.account.bean.GuildMessage;
import com.melnelin.vzcsd.bean.account.bean.MsgEvent;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.account.fragment.PaymentDialogFragment;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;
import com.orhanobut.logger.Logger;
import state.ChangeTracker;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuperPushActivity extends BaseActivity implements Observer {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_total_count)
    TextView tv_total_count;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_int_account)
    TextView tv_int_account;
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;
    @BindView(R.id.band_yhk)
    TextView band_yhk;
    @BindView(R.id.band_zfb)
    TextView band_zfb;
    @BindView(R.id.super_yhk_status)
    TextView super_yhk_status;
    @BindView(R.id.super_zfb_status)
    TextView super_zfb_status;
    @BindView(R.id.rl_super_sy)
    LinearLayout rl_super_sy;
    @BindView(R.id.rl_super_yhk)
    LinearLayout rl_super_yhk;
    @BindView(R.id.rl_super_zfb)
    LinearLayout rl_super_zfb;
    @BindView(R.id.tv_super_mingxi)
    TextView tv_super_mingxi;
    @BindView(R.id.tv_shouxu)
    TextView tv_shouxu;

    /**
     * Last guild data returned by getSuperInfo. It is null until a reply with data arrives and is
     * replaced by each later one; while it is null, onClick's checks send every account action
     * down the unbound path.
     */
    private GuildInfoBean guildInfoBean;

    /**
     * Called by MessageEvent's observable, which init adds this activity to; the body is empty, so
     * those notifications change nothing on screen.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Starts the screen from the application context rather than from an Activity, and Android
     * requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity context.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), SuperPushActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_super_push;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFontBlack(mContext);
        // onDestroy undoes both registrations; otherwise the observable and EventBus would keep a
        // reference to the finished activity and keep delivering to it.
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        Log.e("TAG016", "init: " + Shareds.getInstance().getMyInfo().getGuild_id());
        initUi();
    }

    private void initUi() {
        getSuperInfo();
    }

    private void getSuperInfo() {
        OkGo.<LzyResponse<GuildInfoBean>>post(ApiConfig.guildInfoUrl)
                .params("guild_id", Shareds.getInstance().getMyInfo().getGuild_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GuildInfoBean>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<LzyResponse<GuildInfoBean>> response) {
                        // Only a reply whose body has non-null data updates the screen. Otherwise
                        // guildInfoBean and the shown values stay as they were, and only a log
                        // line is written.
                        if (response != null && response.body().data != null) {
                           guildInfoBean = response.body().data;
                            // Concatenating with an empty string turns each value into its String
                            // form for setText.
                            tv_total_count.setText(""+guildInfoBean.getTotalGoldCoin());
                            tv_pay_money.setText(""+guildInfoBean.getWithdrawalGoldCoin());
                            tv_int_account.setText(""+guildInfoBean.getWithdrawalAmount());
                            // getProcedures() is a fraction and is multiplied by 100 for the
                            // percentage line. %.1f%% prints one decimal and a literal percent
                            // sign, so 0.05 prints as "5.0%" and 0.005 as "0.5%".
                            tv_shouxu.setText(String.format ("1.500金币起提，今日收益次日提现；\n" +
                                    "2.提现到账时间：当天到账（非工作日及特殊情况，提 现到账时间会适当延迟）；\n" +
                                    "3.收益提现时平台将收取%.1f%%的手续费。",guildInfoBean.getProcedures()*100.0));
                            // An account counts as bound only when its info object exists and
                            // out_type is non-zero. Otherwise the row shows the bind prompt and
                            // hides the review-status label.
                            if(guildInfoBean.getAlipayInfo() == null || guildInfoBean.getAlipayInfo().getOut_type() == 0){
                                band_zfb.setText("绑定支付宝");
                                super_zfb_status.setVisibility(View.GONE);
                            }else{
                                // A bound row shows the masked payment account above the holder's
                                // name; maskString needs the payment value to be non-null.
                                band_zfb.setText(maskString(guildInfoBean.getAlipayInfo().getPayment())+
                                        "\n"+
                                        guildInfoBean.getAlipayInfo().getUsername());
                                // Review status: 0 is pending, 1 is approved, 2 shows an empty
                                // label, and any other value shows review failed. In all four
                                // cases the label is then made visible.
                                switch(guildInfoBean.getAlipayInfo().getStatus()){
                                    case 0:
                                        super_zfb_status.setText("待审核");
                                        break;
                                    case 1:
                                        super_zfb_status.setText("审核通过");
                                        break;
                                    case 2:
                                        super_zfb_status.setText("");
                                        break;
                                    default:
                                        super_zfb_status.setText("审核失败");
                                        break;
                                }
                                super_zfb_status.setVisibility(View.VISIBLE);
                            }

                            // Same rules as the Alipay row, applied to the bank card.
                            if(guildInfoBean.getBankInfo() == null || guildInfoBean.getBankInfo().getOut_type() == 0){
                                band_yhk.setText("绑定银行卡");
                                super_yhk_status.setVisibility(View.GONE);
                            }else{
                                band_yhk.setText(maskString(guildInfoBean.getBankInfo().getPayment())+
                                        "\n"+
                                        guildInfoBean.getBankInfo().getUsername());
                                switch(guildInfoBean.getBankInfo().getStatus()){
                                    case 0:
                                        super_yhk_status.setText("待审核");
                                        break;
                                    case 1:
                                        super_yhk_status.setText("审核通过");
                                        break;
                                    case 2:
                                        super_yhk_status.setText("");
                                        break;
                                    default:
                                        super_yhk_status.setText("审核失败");
                                        break;
                                }
                                super_yhk_status.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Logger.d(" SafeConfBean null");
                        }
                        // Posted after every success callback, including one that carried no data,
                        // so subscribers learn of each completed load.
                        EventBus.getDefault().post(new ChangeTracker(true));
                    }

                });
    }

    /**
     * Keeps the first four and last three characters and puts one '*' for each character between
     * them, so the length stays the same. Strings of seven characters or fewer come back
     * unchanged. Example: "ABCDEFGHIJ" has 10 characters and gives "ABCD" + 3 stars + "HIJ" =
     * "ABCD***HIJ". The argument must not be null, because length() is called on it first.
     */
    public static String maskString(String originalString) {
        if (originalString.length() <= 7) {
            return originalString;
        }
        String firstFour = originalString.substring(0, 4);
        String lastThree = originalString.substring(originalString.length() - 3);
        StringBuilder maskedString = new StringBuilder(firstFour);
        for (int i = 0; i < originalString.length() - 7; i++) {
            maskedString.append('*');
        }
        maskedString.append(lastThree);
        return maskedString.toString();
    }

    /**
     * One handler serves every clickable view and dispatches on its id. Each action except back
     * goes ahead only when ClickUtils.isFastClick() returns true; when it returns false, the click
     * is dropped.
     */
    @OnClick({R.id.iv_back, R.id.tv_withdraw,R.id.rl_super_sy,
              R.id.rl_super_yhk,R.id.rl_super_zfb,R.id.tv_super_mingxi,R.id.tv_detail})
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_withdraw://提现
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                IncomeActivity.toActivity();
                break;
            case R.id.rl_super_sy://超级工会收益记录
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                DetailsRevenueActivity.toActivity();
                break;
            case R.id.rl_super_yhk://超级工会我绑定的银行卡
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Status 0 (pending review) blocks the action with a toast. Status 1 opens the
                // bound-card screen. Every other case opens the add-card screen, including no data
                // loaded yet, no bank info, or a failed review.
                if(guildInfoBean != null && guildInfoBean.getBankInfo() != null && guildInfoBean.getBankInfo().getStatus() == 0){
                    ToastUtil.showToast("正在审核中");
                    return;
                }
                if(guildInfoBean != null && guildInfoBean.getBankInfo() != null && guildInfoBean.getBankInfo().getStatus() == 1){
                    SuperYhkActivity.toActivity();
                }else{
                    AddYhkActivity.toActivity();
                }
                break;
            case R.id.rl_super_zfb://超级工会我绑定的支付宝
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Same three-way choice as the bank-card row, applied to Alipay.
                if(guildInfoBean != null && guildInfoBean.getAlipayInfo() != null && guildInfoBean.getAlipayInfo().getStatus() == 0){
                    ToastUtil.showToast("正在审核中");
                    return;
                }
                if(guildInfoBean != null && guildInfoBean.getAlipayInfo() != null && guildInfoBean.getAlipayInfo().getStatus() == 1){
                    SuperZfbActivity.toActivity();
                }else{
                    AddZfbActivity.toActivity();
                }
                break;
            case R.id.tv_super_mingxi://提现明细
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                CashOutActivity.toActivity();
                break;
            case R.id.tv_detail:
                //提现操作
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                // The listener is attached right after show(). The dialog reports the chosen type
                // through it: 0 means nothing was picked, 1 is Alipay and 2 is bank card.
                PaymentDialogFragment dialogFragment = new PaymentDialogFragment(this);
                dialogFragment.show();
                dialogFragment.setOnPaymentTypeSelectedListener(new PaymentDialogFragment.OnPaymentTypeSelectedListener() {
                    @Override
                    public void onPaymentTypeSelected(int outType) {
                        if(outType ==0){
                            ToastUtil.showToast("请选择提现方式");
                            return;
                        }
                        // Once data is loaded, a payout is sent only if the chosen account is
                        // bound, meaning its info is non-null and out_type is non-zero; type
                        // values other than 1 and 2 match no case and do nothing.
                        if(guildInfoBean != null ){
                            switch (outType){
                                case 1:
                                    if(guildInfoBean.getAlipayInfo()!= null && guildInfoBean.getAlipayInfo().getOut_type()!= 0){
                                        cashOutAdd(1,guildInfoBean.getAlipayInfo().getPayment(),guildInfoBean.getAlipayInfo().getUsername(),guildInfoBean.getAlipayInfo().getIdcard());
                                    }else{
                                        ToastUtil.showToast("支付宝未绑定");
                                    }
                                    break;
                                case 2:
                                    if(guildInfoBean.getBankInfo()!= null && guildInfoBean.getBankInfo().getOut_type() !=0){
                                        cashOutAdd(2,guildInfoBean.getBankInfo().getPayment(),guildInfoBean.getBankInfo().getUsername(),guildInfoBean.getBankInfo().getIdcard());
                                    }else{
                                        ToastUtil.showToast("银行卡未绑定");
                                    }
                                    break;
                            }
                        }else{
                            ToastUtil.showToast("请绑定支付宝或银行卡");
                        }
                    }
                });
                break;
        }
    }


    /**
     * Submits a withdrawal for the guild using the chosen account's type, payment account, holder
     * name and ID number; out_type takes the same 1/2 values as the dialog.
     */
    private void cashOutAdd(int out_type,String payment,String username,String idcard) {
                OkGo.<LzyResponse<GuildMessage>>post(ApiConfig.guildCashOutAddUrl)
                .params("guild_id", Shareds.getInstance().getMyInfo().getGuild_id())
                .params("out_type", out_type)
                .params("payment",payment)
                .params("username", username)
                .params("idcard", idcard)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GuildMessage>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GuildMessage>> response) {
                        // The reply may arrive after the screen has closed; returning early keeps
                        // a finished activity from showing a toast.
                        if (isDestroyed() || isFinishing() || mContext == null) {
                            return;
                        }
                        Logger.d(" getData -->>  onSuccess ");
                        // Shows the server's res_info text, and a reply without data shows
                        // nothing; onError only adds a log line after the base callback's
                        // handling.
                        if (response != null && response.body().data != null) {
                            ToastUtil.showToast(response.body().data.getRes_info());
                        } 
                    }

                    @Override
                    public void onError(Response<LzyResponse<GuildMessage>> response) {
                        super.onError(response);
                        Logger.d(" onError ");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread for each MsgEvent posted on the default EventBus; only events with
     * isChang() true reload the guild data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInLine(MsgEvent msgEvent) {
        Log.e("TAG007", "onInLine: "+msgEvent.isChang());
        if (msgEvent.isChang()){
            getSuperInfo();
        }
    }

    /**
     * Reloads on every return to this screen, so changes made in the account or withdrawal screens
     * opened from here show up when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSuperInfo();
    }
}
