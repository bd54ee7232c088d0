/*
 * Shows a coin-recharge dialog: it loads price tiers and payment channels, lets the user pick a
 * tier, and starts payment as soon as a channel is tapped. A tap may hang up calls, then checks
 * youth mode on the server, then requests an order from coin_pay. The reply either launches the
 * WeChat or Alipay SDK directly, or goes through the cashier, which opens a WeChat mini program or
 * Alipay. Alipay results come back on a worker thread and are passed to the main-thread handler,
 * which asks the server for the final order status. The dialog closes on a confirmed result, on a
 * PAY_DG_SUCCESS_EVENT bus message, or on an observed EventBean with pay_success set.
 */
package com.melnelin.vzcsd.dialog;

import static cashier.CashierPay.CashierPaySingle;
import static log.LogUtil.d;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiConfig;

import butterknife.BindView;
import butterknife.OnClick;

import cashier.CashierPayCallback;
import cashier.CashierPayInfo;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.base.MessageEventBus;
import com.melnelin.vzcsd.bean.home.YouthModeBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.bean.me.CoinBean;
import com.melnelin.vzcsd.bean.me.PayParameterBean;
import com.melnelin.vzcsd.bean.me.PayResultBean;
import com.melnelin.vzcsd.bean.me.SubjectsBean;
import com.melnelin.vzcsd.bean.me.ZhiFuBaoPayResult;
import com.melnelin.vzcsd.bean.me.ZhiFuBaoPayResultInfo;
import com.melnelin.vzcsd.bean.pay.ExtDataBean;
import com.melnelin.vzcsd.bean.pay.PayTypeBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.ui.me.adapter.RechargeDialogAdapter;
import com.melnelin.vzcsd.ui.pay.adapter.PayTypeAdapter;
import com.melnelin.vzcsd.ui.video.VideoCallActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.LoadingDialogUtil;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UmEvent;
import com.melnelin.vzcsd.view.recyclerview.GridSpacingItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import app.callback.OpenListener;

/**
 * Implements Observer so the shared MessageEvent observable can close it; it registers in initView
 * and unregisters in closeDialog.
 */
public class PayDialog extends BaseDialog implements View.OnClickListener, Observer {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_pay_value)
    TextView tv_pay_value;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.rv_pay_type)
    RecyclerView mRvPayType;

    private Activity activity;
    private RechargeDialogAdapter rechargeAdapter;
    private GridLayoutManager gridLayoutManager;
    private IWXAPI wxApi;

    /**
     * The selected tier is held in subjectId, payMoney and rechargeCoin, which always change
     * together. They are first set from the first tier loaded, then from tier clicks, and are sent
     * unchanged to coin_pay.
     */
    private int subjectId;
    private double payMoney;
    private int rechargeCoin;
    private boolean ready = true;
    /**
     * Guards requestPayOrder against overlapping orders. It is cleared once an SDK or cashier call
     * has started or the order request fails, not when the payment itself finishes.
     */
    private boolean paying;
    private String extra = "";

    /**
     * Screen that opened the dialog; it is sent as "from" when loading tiers and picks the
     * analytics code in reportPayClick.
     */
    private int fromType;
    private final int mode = 1;
    private PayTypeAdapter payTypeAdapter;
    /**
     * Channel for the next order. It defaults to wechat, is replaced by the server's preselected
     * channel in loadSubjects, and by whichever item the user taps.
     */
    private String payChannel = "wechat";

    /**
     * The title argument is stored as fromType.
     */
    public PayDialog(@NonNull @NotNull Activity context, int title) {
        super(context, 1, ScreenUtils.getScreenWidth(context));
        this.activity = context;
        this.fromType = title;
    }

    /**
     * Two-column grid of channels; tapping an item goes to onPayTypeSelected, which both selects
     * the channel and starts payment.
     */
    private void initPayTypeList() {

        payTypeAdapter = new PayTypeAdapter(activity);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvPayType.setLayoutManager(gridLayoutManager);
        mRvPayType.addItemDecoration(new GridSpacingItemDecoration(2, activity.getResources().getDimensionPixelOffset(R.dimen.dp_10), false));
        mRvPayType.setAdapter(payTypeAdapter);

        payTypeAdapter.setOnItemClickListener(this::onPayTypeSelected);

    }

    /*选择支付方式回调*/
    private void onPayTypeSelected(PayTypeBean bean) {

        // Assigned before the fast-click check, so a throttled tap still changes the channel
        // without placing an order.
        payChannel = bean.getChannel();

        if (!ClickUtils.isFastClick()) return;

        // When the call manager reports 1, all calls are hung up and a hosting VideoCallActivity
        // is finished before paying; other values leave calls alone.
        int formSystem = AgoraCallManager.getInstance().getFormSystem();
        if (formSystem == 1) {
            AgoraCallManager.getInstance().handUpAllCall(null);
            if (activity != null && activity instanceof VideoCallActivity) {
                VideoCallActivity videoCallActivity = (VideoCallActivity) activity;
                if (videoCallActivity != null && !videoCallActivity.isFinishing()) {
                    videoCallActivity.finish();
                }
            }
        }

        // The youth-mode check is asynchronous. True shows the limit dialog and places no order;
        // false, including any network error, goes to requestPayOrder.
        checkYouthMode(status -> {
            if (status) {
                showYouthModeLimit();
            } else {
                requestPayOrder();
            }
        });

        // Runs right away, before the youth-mode reply, so the click is reported even when payment
        // is then blocked.
        reportPayClick();

    }

    /*显示青少年模式限制弹窗*/
    private void showYouthModeLimit() {
        new YouthModeLimitDialog(activity).show();
    }

    /**
     * Maps fromType to an event code and label. 0, 1 and unknown values use the me_pay_c default;
     * for example fromType 3 reports vcall_pay_c with the call label, and 4 reports gift_pay_c.
     */
    private void reportPayClick() {

        String action_code = "me_pay_c";
        String value = "确认支付";

        if (fromType == 0 || fromType == 1) {
            action_code = "me_pay_c";
            value = "确认支付";
        }

        if (fromType == 2) {
            action_code = "pay_pay_c";
            value = "私信-确认支付";
        }

        if (fromType == 3) {
            action_code = "vcall_pay_c";
            value = "通话-确认支付";
        }

        if (fromType == 4) {
            action_code = "gift_pay_c";
            value = "礼物-确认支付";
        }

        UmEvent.onEventObject(action_code, value, value);
    }

    /**
     * Built with no Looper argument, so it handles messages on the thread that created the dialog;
     * toAliPay's worker posts what=1 with the Alipay result map here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ZhiFuBaoPayResult payResult = new ZhiFuBaoPayResult((Map<String, String>) msg.obj);

                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                Log.e("zhifubao", "resultInfo=" + resultInfo);
                Log.e("zhifubao", "resultStatus=" + resultStatus);

                // 6001：用户取消支付；6002：网络连接出错
                if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6001")) {
                    ToastUtil.showToast("您已取消支付");
                    UmEvent.onEventObject("me_pay_f", "取消支付", "取消支付");
                } else if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6002")) {
                    ToastUtil.showToast("网络连接出错");
                } else {

                    // Any other status, including success, parses the result string as JSON, and
                    // the out_trade_no inside alipay_trade_app_pay_response is then looked up on
                    // the server. If the string is empty or that part is missing, nothing further
                    // happens.
                    ZhiFuBaoPayResultInfo payResultInfo = new Gson().fromJson(resultInfo, ZhiFuBaoPayResultInfo.class);
                    if (payResultInfo != null && payResultInfo.getAlipay_trade_app_pay_response() != null) {
                        queryPayResult(payResultInfo.getAlipay_trade_app_pay_response().getOut_trade_no());
                    }
                }
            }
        }
    };

    /*查询订单支付结果*/
    private void queryPayResult(String orderId) {
        // Status 1 means paid: it posts PAY_DG_SUCCESS_EVENT and closes. Any other status or
        // missing data shows a message and also closes, while a network error leaves the dialog
        // open.
        OkGo.<LzyResponse<PayResultBean>>post(ApiConfig.pay_result)
                .params("out_trade_no", orderId)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayResultBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PayResultBean>> response) {
                        if (response.body().data != null && response.body().data.getStatus() == 1) {
                            UmEvent.onEventObject("me_pay_s", "支付成功", "支付成功");
                            EventBus.getDefault().post(new MessageEventBus("PAY_DG_SUCCESS_EVENT", "PAY_DG_SUCCESS_EVENT"));
                            ToastUtil.showToast("充值成功");
                            closeDialog();
                        } else {
                            if (response.body().data == null) {
                                ToastUtil.showToast("充值失败");
                            } else {
                                ToastUtil.showToast(response.body().data.getStatus_desc());
                            }
                            closeDialog();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<PayResultBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 检查是否开启青少年模式
     */
    private void checkYouthMode(OpenListener listener) {
        OkGo.<LzyResponse<YouthModeBean>>post(ApiConfig.youth_mode_status)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YouthModeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<YouthModeBean>> response) {
                        d("  onSuccess ");
                        // If the activity is gone, the listener is never called, so no order is
                        // placed.
                        if (activity == null || activity.isFinishing()
                                || activity.isDestroyed()) return;

                        // Any reply without data, or with a status other than 1, counts as youth
                        // mode off.
                        if (response != null) {
                            if (response.body().data != null && response.body().data.getStatus() == 1) {
                                if (listener != null) listener.onOpen(true);
                            } else {
                                if (listener != null) listener.onOpen(false);
                            }
                        } else {
                            if (listener != null) listener.onOpen(false);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<YouthModeBean>> response) {
                        super.onError(response);
                        d("  onError ");
                        // A failed check also reports false, so a network error lets payment go
                        // ahead.
                        if (listener != null) listener.onOpen(false);
                    }
                });
    }

    /*获取金币余额*/
    private void loadCoinBalance() {
        OkGo.<LzyResponse<CoinBean>>post(ApiConfig.coin_my_info)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        d("coin_my_info -->> ", "onSuccess");
                        // The view field is checked because the reply can arrive after the views
                        // were unbound.
                        if (tv_pay_value != null) {
                            tv_pay_value.setText("" + response.body().data.getTotal_coin());
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Places an order for the selected tier and channel, then hands the reply to the matching
     * payment path.
     */
    private void requestPayOrder() {

        // Set here and cleared on the exit paths below, so repeated taps while a request is in
        // flight are ignored.
        if (paying) return;
        paying = true;
        // Captured before the request, so the reply is dispatched by the channel the order was
        // placed with, even if payChannel changes meanwhile.
        final String orderChannel = payChannel;
        LoadingDialogUtil.getInstance().showLoadingDialog(activity);

        OkGo.<LzyResponse<PayParameterBean>>post(ApiConfig.coin_pay)
                .params("recharge_coin", rechargeCoin)
                .params("pay_money", payMoney)
                .params("subject_id", subjectId)
                .params("pay_channel", payChannel)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayParameterBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PayParameterBean>> response) {

                        Log.e("yyyy", "onSuccess");

                        // Returning here leaves paying set and the loading dialog open.
                        if (activity == null) return;

                        if (response == null || response.body().data == null) {
                            paying = false;
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            return;
                        }

                        LoadingDialogUtil.getInstance().closeLoadingDialog();

                        // payFrom 0 means the reply carries direct SDK parameters; any other value
                        // uses the cashier with pay_info.
                        if (response.body().data.getPayFrom() == 0) {

                            ToastUtil.showToast("正在拉起支付，请稍等..");

                            if (orderChannel.equals("alipay")) {

                                // An empty Alipay order string aborts with a retry message instead
                                // of starting the SDK.
                                if (TextUtils.isEmpty(response.body().data.getAlipayInfo())) {
                                    ToastUtil.showToast("获取订单信息失败,请重试~");
                                    paying = false;
                                    return;
                                }

                                toAliPay(response.body().data.getAlipayInfo());

                            } else {
                                toWeChatPay(response.body().data.getWechatInfo());
                            }

                            // Cleared as soon as the SDK call returns; the outcome arrives later
                            // through the handler or through WeChat.
                            paying = false;

                        } else {

                            if (response.body().data.getPay_info() == null) {
                                ToastUtil.showToast("支付信息为空");
                                paying = false;
                                return;
                            }

                            Gson gson = new Gson();
                            // The cashier takes pay_info as JSON text, so the object is serialised
                            // again with Gson.
                            String json = gson.toJson(response.body().data.getPay_info());
                            d(" json = " + json);
                            CashierPaySingle(activity, json, new CashierPayCallback() {
                                @Override
                                public void onError(String retMsg) {
                                    d(" retMsg = " + retMsg);
                                    paying = false;
                                    ToastUtil.showToast(retMsg);
                                }

                                @Override
                                public void onSuccess(CashierPayInfo payInfo) {
                                    // This checks the channel captured when the order was placed;
                                    // a later change by the user does not affect it.
                                    if (orderChannel.equals("wechat")) {
                                        startWeChatPay(payInfo);
                                    } else {
                                        toAliPay(payInfo.toString());
                                    }
                                    paying = false;
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<PayParameterBean>> response) {
                        super.onError(response);
                        paying = false;
                        // The toast includes the HTTP status code of the failed request.
                        ToastUtil.showToast(" 订单异常错误 error  " + response.code());
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                    }
                });
    }

    /*加载支付档次*/
    private void loadSubjects() {

        // FIRST_CACHE_THEN_REQUEST under key coin_subjects shows cached tiers first. As a result
        // onSuccess can run twice: once for the cache and once for the network reply.
        OkGo.<LzyResponse<SubjectsBean>>post(ApiConfig.coin_subjects)
                .cacheKey("coin_subjects")
                .params("from", fromType)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SubjectsBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<SubjectsBean>> response) {

                        if (activity == null) return;

                        List<SubjectsBean.ListBean> rechargeDatas = response.body().data.getList();

                        if (!TextUtils.isEmpty(response.body().data.getTip())) {
                            tv_hint.setText(response.body().data.getTip());
                            tv_hint.setVisibility(View.VISIBLE);
                        } else {
                            tv_hint.setVisibility(View.GONE);
                        }

                        // The first tier becomes the default selection each time, so a second
                        // onSuccess call resets any tier the user picked from the cached list.
                        if (rechargeDatas != null && rechargeDatas.size() > 0) {
                            rechargeAdapter.setNewData(rechargeDatas);
                            rechargeAdapter.setId(rechargeAdapter.getData().get(0).getSubject_id() + "");
                            rechargeCoin = rechargeAdapter.getData().get(0).getCoin();
                            payMoney = rechargeAdapter.getData().get(0).getRmb();
                            subjectId = rechargeAdapter.getData().get(0).getSubject_id();
                        }

                        if (response.body().data.getPay_channel() != null) {
                            List<PayTypeBean> pay_channel = response.body().data.getPay_channel();
                            // If several channels have selected set to 1, the last one wins; if
                            // none does, payChannel is left unchanged.
                            for (PayTypeBean payTypeBean : pay_channel) {
                                if (payTypeBean.getSelected() == 1) {
                                    payChannel = payTypeBean.getChannel();

                                    d(" payMode =  " + payChannel);

                                }
                            }

                            if (payTypeAdapter != null) {
                                payTypeAdapter.updateItems(pay_channel);
                            }
                        }

                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        d("yyyy", "onCacheSuccess");
                        // Cached data takes the same path as a network reply.
                        onSuccess(response);
                    }


                    @Override
                    public void onError(Response<LzyResponse<SubjectsBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Removes the observer first, in every case. Dismiss is skipped when the activity is finishing
     * or destroyed.
     */
    private void closeDialog() {
        MessageEvent.getInstance().deleteObserver(this);

        if (activity != null && !activity.isFinishing()
                && !activity.isDestroyed()) {
            dismiss();
        }
    }

    private void initRechargeList() {
        // Three-column grid of tiers; only taps on the ll_money child change the selection.
        gridLayoutManager = new GridLayoutManager(activity, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(gridLayoutManager);
        rechargeAdapter = new RechargeDialogAdapter();
        rechargeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_money) {

                    rechargeCoin = rechargeAdapter.getData().get(position).getCoin();
                    payMoney = rechargeAdapter.getData().get(position).getRmb();
                    subjectId = rechargeAdapter.getData().get(position).getSubject_id();
                    // The subject id is passed to setId as a string, the same way loadSubjects
                    // marks the default tier.
                    rechargeAdapter.setId(rechargeAdapter.getData().get(position).getSubject_id() + "");

                }
            }
        });
        rv_list.setAdapter(rechargeAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_view;
    }

    @Override
    protected void initView() {
        // Both adapters must exist before loadSubjects, whose reply fills both lists.
        initRechargeList();
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp(ApiConfig.userAvatar);

        initPayTypeList();

        MessageEvent.getInstance().addObserver(this);
        loadSubjects();
    }

    /**
     * Closes the dialog when a PAY_DG_SUCCESS_EVENT message arrives on the main thread; other tags
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus messageEventBus) {

        if (activity == null) return;

        if ("PAY_DG_SUCCESS_EVENT".equals(messageEventBus.getTag())) {
            closeDialog();
        }
    }

    @OnClick({R.id.iv_close_rdia})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_rdia:
                // The fast-click guard drops rapid repeat taps on the close button.
                if (!ClickUtils.isFastClick()) return;
                closeDialog();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // The balance is reloaded on every show, not only the first.
        loadCoinBalance();
        d("  show -->> ");

    }


    /**
     * Opens a WeChat mini program using the app id, original id, path and token from the cashier
     * result, with its own IWXAPI for that app id.
     */
    public void startWeChatPay(CashierPayInfo payInfo) {

        String wxAppId = payInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxAppId);
        api.registerApp(wxAppId);

        // 拉起小程序
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = payInfo.getGhOriId();
        // The token is appended directly to the path: a path "pages/pay?" with token "t1" gives
        // "pages/pay?token_id=t1", so the path must already end with its separator.
        req.path = payInfo.getPathUrl() + "token_id=" + payInfo.getTokenId(); //拉起小程序页面的路径
        // A non-numeric type string throws NumberFormatException.
        req.miniprogramType = Integer.parseInt(payInfo.getMiniProgramType());//拉起小程序的类型
        api.sendReq(req);
    }

    /**
     * payV2 blocks while the Alipay UI runs, so it is called on a new thread, and its result map
     * is posted to handler with what 1. PayTask is built with the top activity rather than the
     * stored one.
     */
    public void toAliPay(String a) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ActivityUtils.getTopActivity());
                Map<String, String> result = alipay.payV2(a, true);
                String s = result.toString();
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付，结果通过 handler 回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Fills a WeChat app payment request from the order reply. The timestamp is converted to a
     * string, and extData carries JSON with payType "dialogPay".
     */
    public void toWeChatPay(PayParameterBean.WeChatBean weChatBean) {

        PayReq request = new PayReq();
        request.appId = weChatBean.getAppid();
        request.partnerId = weChatBean.getPartnerid();
        request.prepayId = weChatBean.getPrepayid();
        request.packageValue = weChatBean.getPackageX();
        request.nonceStr = weChatBean.getNoncestr();
        request.timeStamp = weChatBean.getTimestamp() + "";
        request.sign = weChatBean.getSign();

        ExtDataBean extDataBean = new ExtDataBean();
        extDataBean.setPayType("dialogPay");
        request.extData = new Gson().toJson(extDataBean);

        boolean isSendReq = wxApi.sendReq(request);
        // sendReq returns false when the request cannot be handed to WeChat; this is reported to
        // the user as a hint to install the app.
        if (!isSendReq) {
            ToastUtil.showToast("拉起微信失败，请确认手机是否安装微信应用");
        }

    }


    @Override
    public void update(Observable o, Object arg) {
        if (arg == null) return;
        if (arg instanceof EventBean) {
            if (((EventBean) arg).isPay_success()) {
                closeDialog();
            }
        }
    }
}
