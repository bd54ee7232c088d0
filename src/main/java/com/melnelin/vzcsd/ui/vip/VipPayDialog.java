/*
 * Shows the VIP price, lets the user pick WeChat or Alipay, then creates an order on the server
 * and starts payment. requestPayInfo() posts the order, and the response's payFrom decides the
 * route: either the Alipay order text or the WeChat prepay fields go straight to the matching SDK,
 * or pay_info is serialized and passed through CashierPay, whose callback launches a WeChat mini
 * program or Alipay. Alipay runs on a worker thread, and its result comes back through payHandler,
 * which asks the server for the order status and then opens a result screen or finishes the host
 * activity. The submitting flag, shared by these callbacks, blocks a second order while one is in
 * flight.
 */
package com.melnelin.vzcsd.ui.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;

import com.alipay.sdk.app.PayTask;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.me.PayParameterBean;
import com.melnelin.vzcsd.bean.me.PayResultBean;
import com.melnelin.vzcsd.bean.me.ZhiFuBaoPayResult;
import com.melnelin.vzcsd.bean.me.ZhiFuBaoPayResultInfo;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.BaseDialog;
import com.melnelin.vzcsd.ui.me.activity.ZhiFuBaoPayResultActivity;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.utils.LoadingDialogUtil;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UmEvent;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.ApiConfig;
import app.config.AppConstants;

import com.orhanobut.logger.Logger;

import java.util.Map;

import cashier.CashierPay;
import cashier.CashierPayCallback;
import cashier.CashierPayInfo;

public class VipPayDialog extends BaseDialog {

  @BindView(R.id.dialog_cancel)
  ImageView dialog_cancel;
  @BindView(R.id.layout_wechat)
  ConstraintLayout layout_wechat;
  @BindView(R.id.layout_alipay)
  ConstraintLayout layout_alipay;
  @BindView(R.id.dialog_pay)
  TextView dialog_pay;
  @BindView(R.id.tv_price)
  TextView tv_price;
  @BindView(R.id.tv_pay_agreement)
  TextView tv_pay_agreement;
  @BindView(R.id.dialog_wechat_check)
  ImageView dialog_wechat_check;
  @BindView(R.id.dialog_alipay_check)
  ImageView dialog_alipay_check;

  /**
   * Amount sent as pay_money and shown in tv_price; it is a double, so it prints with a decimal
   * point.
   */
  private double price;
  /**
   * Empty until the user taps a channel row, then holds "wechat" or "alipay"; the pay button
   * refuses to go on while it is empty.
   */
  private String payChannel = "";
  /**
   * Host activity: it runs the Alipay task, is checked for being destroyed before a response is
   * used, and is finished once the order status comes back.
   */
  private FragmentActivity activity;
  private int subjectId;
  /**
   * Created in initView and used only for the direct WeChat PayReq path; the mini program path
   * builds its own API from the response's app id.
   */
  private IWXAPI wxApi;
  /**
   * True from the moment an order request starts until its handling ends on a path that clears it;
   * while true, requestPayInfo returns at once.
   */
  private boolean submitting;
  private final int dialogType = 1;

  public VipPayDialog(@NonNull FragmentActivity activity, double price, int subjectId) {
    super(activity, 1, ScreenUtils.getScreenWidth(activity));
    this.activity = activity;
    this.price = price;
    this.subjectId = subjectId;
  }
  @Override
  protected int getLayoutId() {
    return R.layout.dialog_vip_pay;
  }

  @Override
  protected void initView() {
    Log.e("TAG018", "initView: currentPrice == " + price);
    // The raw double is concatenated, so a price of 30 shows as "￥ 30.0".
    tv_price.setText("￥ "+price);
    wxApi = WXAPIFactory.createWXAPI(context, null);
    wxApi.registerApp(ApiConfig.userAvatar);
  }

  @OnClick({R.id.dialog_cancel, R.id.layout_wechat, R.id.layout_alipay, R.id.dialog_pay, R.id.tv_pay_agreement})
  public void onClick(View view) {
    // The two channel rows set the check images as a pair, so after either tap one shows checked
    // and the other unchecked.
    switch (view.getId()) {
      case R.id.dialog_cancel:
        dismiss();
        break;
      case R.id.layout_wechat:
        dialog_wechat_check.setImageResource(R.mipmap.dialog_checked_true);
        dialog_alipay_check.setImageResource(R.mipmap.dialog_checked_false);
        payChannel = "wechat";
        break;
      case R.id.layout_alipay:
        dialog_alipay_check.setImageResource(R.mipmap.dialog_checked_true);
        dialog_wechat_check.setImageResource(R.mipmap.dialog_checked_false);
        payChannel = "alipay";
        break;
      case R.id.dialog_pay:
        // Nothing is sent until a channel is chosen; a tap before that only shows a toast.
        if (payChannel.equals("")) {
          ToastUtil.showToast("请选择支付方式");
          return;
        }
        this.requestPayInfo();
        break;
      case R.id.tv_pay_agreement:
        Intent mIntent = new Intent(context, CommonWebViewActivity.class);
        mIntent.putExtra("url", AppConstants.memberProtocol);
        context.startActivity(mIntent);
        break;
    }
  }

  /**
   * Launches a WeChat mini program from the cashier's app id, original id and token, registering
   * an API with that app id rather than using wxApi.
   */
  public void startWeChatPay(CashierPayInfo info) {
    String appid = info.getWxAppId();
    IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
    api.registerApp(appid);
    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = info.getGhOriId(); // 填小程序原始id
    // The token is appended directly, so getPathUrl() must already end with its query separator,
    // e.g. "pages/pay?" gives "pages/pay?token_id=abc".
    req.path = info.getPathUrl() + "token_id=" + info.getTokenId();                  //拉起小程序页面的可带参路径
    // parseInt throws NumberFormatException if the type field is not a plain integer.
    req.miniprogramType = Integer.parseInt(info.getMiniProgramType());

    // sendReq returns false when the request cannot be handed to WeChat; only then is the toast
    // shown.
    if (!api.sendReq(req)) {
      ToastUtil.showToast("拉起微信失败，请确认手机是否安装微信应用");
    }
  }

  /**
   * Empty or null order text stops here with a toast; otherwise payment runs off the calling
   * thread, because payV2 blocks until the Alipay flow ends.
   */
  public void toAliPay(final String payParam) {
    if (TextUtils.isEmpty(payParam)) {
      ToastUtil.showToast("获取订单号失败，请重试");
      return;
    }
    Runnable payRunnable = new Runnable() {

      @Override
      public void run() {
        PayTask alipay = new PayTask(activity);
        // The second argument asks the SDK to show its own loading indicator while it works.
        Map<String, String> result = alipay.payV2(payParam, true);
        result.toString();
        Message msg = new Message();
        // what = 1 is the only case payHandler handles; the result map travels in obj.
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
      }
    };

    // 在子线程中调起支付宝，结果经 payHandler 回到主线程
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  /**
   * Builds a WeChat app-pay request field by field from the server's prepay data; the timestamp is
   * turned into a string by concatenation.
   */
  public void toWeChatPay(PayParameterBean.WeChatBean weChatBean) {
    if (weChatBean == null) {
      ToastUtil.showToast("获取订单信息失败，请重试");
      return;
    }
    ToastUtil.showToast("正在拉起支付，请稍等...");
    PayReq request = new PayReq();
    request.appId = weChatBean.getAppid();
    request.partnerId = weChatBean.getPartnerid();
    request.prepayId = weChatBean.getPrepayid();
    request.packageValue = weChatBean.getPackageX();
    request.nonceStr = weChatBean.getNoncestr();
    request.timeStamp = weChatBean.getTimestamp() + "";
    request.sign = weChatBean.getSign();

    if (!wxApi.sendReq(request)) {
      ToastUtil.showToast("拉起微信失败，请确认手机是否安装微信应用");
    }
  }

  private void requestPayInfo() {
    if (submitting) {
      return;
    }
    submitting = true;
    // The channel is captured now, so a tap on the other row while the request is in flight cannot
    // change which SDK handles this response.
    final String orderChannel = payChannel;
    // tag(this) marks these requests with the dialog so OkGo can cancel them by tag.
    OkGo.<LzyResponse<PayParameterBean>>post(ApiConfig.coinOrderCreateUrl)
        .params("recharge_coin", 0)
        .params("pay_money", price)
        .params("pay_channel", payChannel)
        .params("subject_id", subjectId)
        .params("member", subjectId)
        .cacheMode(CacheMode.NO_CACHE)
        .tag(this)
        .execute(new JsonCallback<LzyResponse<PayParameterBean>>() {
          @Override
          public void onError(Response<LzyResponse<PayParameterBean>> response) {
            super.onError(response);
            submitting = false;
            LoadingDialogUtil.getInstance().closeLoadingDialog();
          }

          @Override
          public void onSuccess(Response<LzyResponse<PayParameterBean>> response) {
            // A response that arrives after the host activity has gone is dropped without touching
            // the UI.
            if (activity.isDestroyed() || activity.isFinishing()) {
              return;
            }
            // A null data clears submitting without any toast; the loading dialog is closed only
            // on the non-null path and in onError.
            if (response != null && response.body().data != null) {
              LoadingDialogUtil.getInstance().closeLoadingDialog();
              PayParameterBean payParameterBean = response.body().data;
              Logger.d(" onSuccess  payFrom = " + payParameterBean.getPayFrom());
              ToastUtil.showToast("正在拉起支付，请稍等~");
              // With payFrom 0 the response's own alipayInfo or wechatInfo is used; any other
              // value sends pay_info through CashierPay instead.
              if (payParameterBean.getPayFrom() == 0) {
                if (orderChannel.equals("alipay")) {
                  if (TextUtils.isEmpty(payParameterBean.getAlipayInfo())) {
                    ToastUtil.showToast("获取订单信息失败,请重试~");
                    submitting = false;
                    return;
                  }
                  Log.e("TAG999", "getAlipayInfo: " + payParameterBean.getAlipayInfo());
                  toAliPay(payParameterBean.getAlipayInfo());
                } else {
                  toWeChatPay(payParameterBean.getWechatInfo());
                }
                // Cleared as soon as the SDK call has been started; the Alipay outcome arrives
                // later through payHandler.
                submitting = false;
              } else {
                if (payParameterBean.getPay_info() == null) {
                  ToastUtil.showToast("支付信息为空");
                  submitting = false;
                  return;
                }
                Gson gson = new Gson();
                //支付请求参数
                String payInfoJson = gson.toJson(payParameterBean.getPay_info());
                CashierPay.CashierPaySingle(activity, payInfoJson, new CashierPayCallback() {
                  @Override
                  public void onError(String retMsg) {
                    Logger.d(" retMsg = " + retMsg);
                    ToastUtil.showToast(retMsg);
                    submitting = false;
                  }

                  @Override
                  public void onSuccess(CashierPayInfo payInfo) {
                    //微信的是小程序
                    if (orderChannel.equals("wechat")) {
                      startWeChatPay(payInfo);
                    } else {
                      toAliPay(payInfo.toString());
                    }
                    submitting = false;
                  }
                });
              }
            } else {
              submitting = false;
            }
          }
        });
  }

  @SuppressLint("HandlerLeak")
  private Handler payHandler = new Handler() {
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1: {

          @SuppressWarnings("unchecked")
          ZhiFuBaoPayResult payResult = new ZhiFuBaoPayResult((Map<String, String>) msg.obj);
          String resultInfo = payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          Log.e("zhifubao", "resultInfo=" + resultInfo);
          Log.e("zhifubao", "resultStatus=" + resultStatus);
          // Status 6001 gets a cancel toast plus an analytics event and 6002 a network-error
          // toast; every other status, including none, goes on to parse the result JSON for the
          // trade number.
          if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6001")) {
            ToastUtil.showToast("您已取消支付");
            UmEvent.onEventObject("me_pay_f", "取消支付", "取消支付");
          } else if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6002")) {
            ToastUtil.showToast("网络连接出错");
          } else {
            Gson gson = new Gson();

            ZhiFuBaoPayResultInfo bean = gson.fromJson(resultInfo, ZhiFuBaoPayResultInfo.class);
            // Only a parsed result that contains the trade response block leads to the server
            // status query; anything else ends silently.
            if (bean != null && bean.getAlipay_trade_app_pay_response() != null) {
              queryOrderStatus(bean.getAlipay_trade_app_pay_response().getOut_trade_no());
            }
          }
          break;
        }
      }
    }
  };

  /**
   * Asks the server whether the order was paid; either way the host activity is finished, after a
   * success screen carrying pay_money or after a failure toast.
   */
  private void queryOrderStatus(String orderNo) {
    OkGo.<LzyResponse<PayResultBean>>post(ApiConfig.coinOrderCheckUrl)
        .params("out_trade_no", orderNo)
        .cacheMode(CacheMode.NO_CACHE)
        .tag(this)
        .execute(new JsonCallback<LzyResponse<PayResultBean>>() {
          @Override
          public void onSuccess(Response<LzyResponse<PayResultBean>> response) {
            // Status 1 is the only success value; a null data shows a generic failure toast, and
            // any other status shows the server's status_desc.
            if (response.body().data == null || response.body().data.getStatus() != 1) { //支付失败
              if (response.body().data == null) {
                ToastUtil.showToast("支付失败");
              } else {
                ToastUtil.showToast(response.body().data.getStatus_desc());
              }
              activity.finish();
            } else {
              UmEvent.onEventObject("me_pay_s", "支付成功", "支付成功");
              Intent intent = new Intent(context, ZhiFuBaoPayResultActivity.class);
              intent.putExtra("money", response.body().data.getPay_money());
              activity.startActivity(intent);
              activity.finish();
            }
          }

          @Override
          public void onError(Response<LzyResponse<PayResultBean>> response) {
            super.onError(response);
          }
        });
  }
}
