/*
 * Lists the withdrawal account types a user can bind and starts the binding flow for the one they
 * tap. On init it subscribes to EventBus and asks the server for bind info. The reply decides
 * which of the Alipay, bank and WeChat rows are shown and what titles they carry, and supplies the
 * agreement title and decoded URL that every flow receives. The Alipay and bank rows open their
 * own activities with userName, title and url. The WeChat row requires the agreement box to be
 * ticked in a dialog, then fetches the WeChat openid through UMShareAPI and posts it to the bind
 * endpoint. userName only arrives through a ShowCardEvent whose index is 0.
 */
package com.melnelin.vzcsd.ui.acountCard.Fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.bean.account.AccountBindBean;
import com.melnelin.vzcsd.bean.home.WithdrawListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.dialog.CloudAccountDialog;
import com.melnelin.vzcsd.dialog.WeChatPayDialog;
import com.melnelin.vzcsd.event.BindEvent;
import com.melnelin.vzcsd.event.ShowCardEvent;
import com.melnelin.vzcsd.ui.acountCard.activity.AcountAddAliPayActivity;
import com.melnelin.vzcsd.ui.acountCard.activity.AcountAddUnionPayActivity;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.orhanobut.logger.Logger;

import app.config.ApiConfig;

import java.net.URLDecoder;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：  绑定账号信息
 */
public class AcountAddFragment extends BaseFragment {

    @BindView(R.id.ll_add_zhifb)
    LinearLayout llAddAlipay;

    @BindView(R.id.ll_add_yinlian)
    LinearLayout llAddBank;

    @BindView(R.id.ll_add_wechat)
    LinearLayout llAddWeChat;

    @BindView(R.id.tv_wechat_title)
    TextView tvWeChatTitle;

    @BindView(R.id.tv_bank_title)
    TextView tvBankTitle;

    @BindView(R.id.tv_alipay_title)
    TextView tvAlipayTitle;

    /**
     * Set only through setUserName. If it is never set, the "" + prefix in the intent extras
     * passes the text "null" rather than a null value.
     */
    private String userName;

    /**
     * Both start empty and are replaced by the protocol from getInfo, so a flow opened before that
     * reply arrives receives empty strings.
     */
    private String title = "";
    private String url = "";

    public AcountAddFragment() {
    }

    public static AcountAddFragment getInstance() {
        return new AcountAddFragment();
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public View initView() {
        // Inflated without a parent. The layout supplies the three rows and title views bound by
        // AcountAddFragment_ViewBinding.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_acount_add, null);
    }

    @Override
    public void init() {
        // Registration is needed to receive ShowCardEvent and is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        getInfo();
    }

    @OnClick({R.id.ll_add_zhifb, R.id.ll_add_yinlian, R.id.ll_add_wechat})
    public void onClick(View view) {
        // The clicked row's id selects the flow. Each row reaches this method through the
        // binding's debouncing listener.
        switch (view.getId()) {
            case R.id.ll_add_zhifb:
                toAddAlipayActivity();
                break;
            case R.id.ll_add_yinlian:
                // 银联
                toAddUnionPayActivity();
                break;
            case R.id.ll_add_wechat:
                // 微信提示
                WeChatPayDialog weChatPayDialog = new WeChatPayDialog(mActivity);
                weChatPayDialog.show();
                weChatPayDialog.setOnDialogClickListener(new WeChatPayDialog.OnPayDialogListener() {
                    @Override
                    public void onSaveClickListener(boolean b) {
                        // Continues only when ClickUtils.isFastClick() returns true. Otherwise the
                        // tap is dropped silently and the dialog stays open.
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        // b carries the agreement checkbox state. When it is false the dialog
                        // stays open and a toast asks the user to accept the agreement.
                        if (!b) {
                            ToastUtil.showToast("请先阅读并勾选《灵活就业合作伙伴协议》");
                            return;
                        }
                        // The dialog is dismissed before authorization starts, so the WeChat
                        // authorization is not shown over it.
                        weChatPayDialog.dismiss();
                        // 绑定微信
                        goWechat();
                    }

                    @Override
                    public void onXieyilClickListener() {
                        // Opens the agreement page using the protocol title and URL last stored by
                        // getInfo.
                        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    //start activity to add Alipay
    private void toAddAlipayActivity() {
        Intent intent = new Intent(getActivity(), AcountAddAliPayActivity.class);
        intent.putExtra("userName", "" + userName);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    //start activity to add UnionPay or Bank
    private void toAddUnionPayActivity() {
        Intent intent = new Intent(getActivity(), AcountAddUnionPayActivity.class);
        intent.putExtra("userName", "" + userName);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    // 绑定微信
    private void goWechat() {
        // Asks the Umeng SDK for the user's WeChat platform info. Only onComplete continues the
        // binding, while error and cancel just report to the user.
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.d(" onStart ");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // openid is read from the result map. When it is missing or empty the flow stops
                // with a toast and no request is sent.
                String openid = map.get("openid");
                Logger.d(" onComplete openid  = " + openid);
                if (TextUtils.isEmpty(openid)) {
                    ToastUtil.showToast("openid 为空");
                    return;
                }
                bindOpenId(openid);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Utils.showUMShareError(throwable);
                Logger.d(" onError ");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.showToast("取消授权");
            }
        });
    }

    // 绑定微信
    private void bindOpenId(String openid) {
        // Checked again here so the request is never sent with an empty account.
        if (TextUtils.isEmpty(openid)) {
            ToastUtil.showToast("获取微信信息为空");
            return;
        }
        // The loading dialog is closed in both onSuccess and onError, so every finished request
        // clears it.
        showLoadingDialog();
        // Posts the openid as account with account_type "2", the WeChat code also used by
        // AcountUnbindFragment.setData. The request is tagged with this fragment.
        OkGo.<LzyResponse<AccountBindBean>>post(ApiConfig.withdrawBindV108Url)
                .params("account", openid)
                .params("account_type", "2")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AccountBindBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccountBindBean>> response) {
                        Logger.d(" onSuccess ");
                        closeLoadingDialog();
                        ToastUtil.showToast("绑定成功");
                        // BindEvent lets other subscribers react to the new binding. This fragment
                        // does not refresh its own rows here.
                        EventBus.getDefault().post(new BindEvent());
                    }

                    @Override
                    public void onError(Response<LzyResponse<AccountBindBean>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                        Logger.d(" onError =  " + (response == null ? "" : response.getException().getMessage()));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShowCardEvent event) {
        Logger.d(" ShowCardEvent  ");
        if (event.getIndex() == 0) {
            setUserName(event.getUserName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in init. Without it, the bus would keep delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    // 获取提现绑定信息
    private void getInfo() {
        // Sent once from init with no parameters. The reply drives both the row visibility and the
        // agreement data.
        OkGo.<LzyResponse<WithdrawListBean>>post(ApiConfig.withdrawBindInfoUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WithdrawListBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<WithdrawListBean>> response) {
                        // Drops the reply if the host activity is gone or finishing, or the
                        // fragment is detached, so no views are touched after the screen has
                        // closed.
                        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                            return;
                        }
                        // With no reply, no data or an empty list, the rows keep their layout
                        // visibility and title and url stay as they were.
                        if (response == null || response.body().data == null || response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                            return;
                        }
                        WithdrawListBean.ProtocolDTO protocol = response.body().data.getProtocol();
                        title = protocol.getTitle();
                        try {
                            // The protocol URL is URL-decoded as UTF-8. If decoding throws, url
                            // keeps its previous value.
                            url = URLDecoder.decode(protocol.getUrl(), "UTF-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // All rows are hidden first, and the loop shows only the types in the
                        // list. For example, a list of [bank, alipay] leaves WeChat hidden.
                        // Unknown types are ignored, and for a repeated type the last title wins.
                        llAddAlipay.setVisibility(View.GONE);
                        llAddBank.setVisibility(View.GONE);
                        llAddWeChat.setVisibility(View.GONE);

                        for (WithdrawListBean.ListDTO bean : response.body().data.getList()) {
                            switch (bean.getType()) {
                                case "wechat":
                                    llAddWeChat.setVisibility(View.VISIBLE);
                                    tvWeChatTitle.setText(bean.getTitle());
                                    break;
                                case "bank":
                                    llAddBank.setVisibility(View.VISIBLE);
                                    tvBankTitle.setText(bean.getTitle());
                                    break;
                                case "alipay":
                                    llAddAlipay.setVisibility(View.VISIBLE);
                                    tvAlipayTitle.setText(bean.getTitle());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<WithdrawListBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                        // Only MyServerException errors are inspected for a code. Any other
                        // failure is just logged, after super.onError has handled it.
                        if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception != null) {
                                Logger.d(" ErrorCode = " + exception.getCode());
                                // Server error code 400006 opens a CloudAccountDialog. Other codes
                                // are only logged.
                                if (exception.getCode() == 400006) {
                                    CloudAccountDialog cloudAccountDialog = new CloudAccountDialog(mActivity);
                                    cloudAccountDialog.show();
                                }
                            }
                        }
                    }
                });
    }
}
