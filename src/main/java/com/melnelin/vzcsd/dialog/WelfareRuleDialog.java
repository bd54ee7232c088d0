/*
 * Shows the rule text of a WelfareBean in a centred dialog as wide as its content. Back presses
 * and outside touches cannot close it, so the close icon is the only control in it that does. The
 * layout is set in onCreate before bindContent looks up its views.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.home.WelfareBean;

public class WelfareRuleDialog extends Dialog {
    private WelfareBean welfare;

    public WelfareRuleDialog(@NonNull Context context, WelfareBean welfare) {
        super(context, R.style.CustomDialogStyle);
        this.welfare = welfare;
    }

    private void bindContent() {
        ImageView ivDel = findViewById(R.id.iv_del);
        TextView tvContent = findViewById(R.id.tv_content);

        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A null bean or an empty description leaves the text that dialog_welfare_rule already
        // holds.
        if (welfare != null && !TextUtils.isEmpty(welfare.getDesc_info())) {
            tvContent.setText(welfare.getDesc_info());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_welfare_rule);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;//宽度
        lp.gravity = Gravity.CENTER;//设置居中
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Must run after setContentView, since findViewById finds none of these views before the
        // layout is set.
        bindContent();
    }
}
