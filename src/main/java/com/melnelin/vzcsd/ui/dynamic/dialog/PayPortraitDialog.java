/*
 * Asks the user to confirm paying a coin price to unlock one moment. The price figure in the
 * message is highlighted in blue. Cancel dismisses the dialog. Pay, if the fast-click check allows
 * it, posts the moment id and type to the unlock endpoint. A response carrying data, whether live
 * or from cache, shows a success toast or the server's message. It then dismisses the dialog and
 * posts a MainTabEvent("dynamic") on the default EventBus. The bound views are filled by the
 * generated binding before initView runs.
 */
package com.melnelin.vzcsd.ui.dynamic.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.dynamic.PayMomentBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.BaseDialog;
import com.melnelin.vzcsd.event.MainTabEvent;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.view.MyTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;

import org.greenrobot.eventbus.EventBus;

public class PayPortraitDialog extends BaseDialog {

    @BindView(R.id.tv_cancel)
    MyTextView tv_cancel;
    @BindView(R.id.tv_pay)
    MyTextView tv_pay;
    @BindView(R.id.tv_price)
    TextView tv_price;
    private Context context;
    private double price;
    private int type;
    private int momentId;

    public PayPortraitDialog(@NonNull Context context, double price, int type, int momentId) {
        // BaseDialog receives 0 and the full screen width.
        super(context, 0, ScreenUtils.getScreenWidth(context));
        this.context = context;
        this.price = price;
        this.type = type;
        this.momentId = momentId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_portrait;
    }

    @Override
    protected void initView() {
        // String concatenation renders the double the same way String.valueOf does. So price 10
        // appears as "10.0", and priceStr below matches the text exactly.
        String buf = "是否花费" + price + "金币购买此条写真";
        SpannableString spannableString = new SpannableString(buf);
        String priceStr = String.valueOf(price);

        // The prefix "是否花费" holds no digits, so the first match is the inserted price. With price
        // 10 the value "10.0" gives start 4 and end 8.
        int start = buf.indexOf(priceStr);
        int end = start + String.valueOf(priceStr).length();
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_price.setText(spannableString);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_pay:
                // Stops a quick second tap on Pay from sending a second unlock request.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                unlockMoment();
                break;
        }
    }

    /**
     * 付费解锁该条写真
     */
    private void unlockMoment() {
        // moment_id identifies the moment. i_or_v carries the type passed to the constructor.
        OkGo.<LzyResponse<PayMomentBean>>post(ApiConfig.momentLockUrl)
                .params("moment_id", momentId)
                .params("i_or_v", type)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayMomentBean>>() {

                    // A cached response goes through the same handling as a live one, so it can
                    // also toast, dismiss the dialog and post the tab event.
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<PayMomentBean>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<PayMomentBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<PayMomentBean>> response) {
                        if (null == context) return;
                        // The check guards against a missing response and missing data but assumes
                        // body() is non-null.
                        if (response != null && response.body().data != null) {
                            // A result of 0 shows "解锁成功". Any other value shows the server's
                            // res_info. Both paths then dismiss the dialog and notify listeners of
                            // the "dynamic" tab.
                            if (response.body().data.getResult() == 0) {
                                ToastUtil.showToast("解锁成功");
                            } else {
                                ToastUtil.showToast(response.body().data.getRes_info());
                            }
                            dismiss();
                            EventBus.getDefault().post(new MainTabEvent("dynamic"));
                        }
                    }
                });
    }

}
