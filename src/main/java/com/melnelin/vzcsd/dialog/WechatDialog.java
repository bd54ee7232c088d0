/*
 * Shows the WeChat id and the intimacy value from the bean, filling each only when its field is
 * non-empty, and closes on confirm.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.home.WeChatLookBean;

/**
 * Shown once the WeChat view has been paid for: the WeChat id and the intimacy.
 */
public class WechatDialog extends BaseDialog {

    /**
     * May be null; each label is then left at its layout text.
     */
    private WeChatLookBean lookBean;

    public WechatDialog(@NonNull Context context, WeChatLookBean lookBean) {
        super(context);
        this.lookBean = lookBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wechat;
    }

    @Override
    protected void initView() {
        if (lookBean != null && !TextUtils.isEmpty(lookBean.getWechat())) {
            ((TextView) findViewById(R.id.tv_wechat)).setText("微信号：" + lookBean.getWechat());
        }
        // A close_value of "36", for example, shows as "当前亲密值:36°C".
        if (lookBean != null && !TextUtils.isEmpty(lookBean.getClose_value())) {
            ((TextView) findViewById(R.id.tv_value)).setText("当前亲密值:" + lookBean.getClose_value() + "°C");
        }
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }
}
