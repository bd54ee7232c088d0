/*
 * Shows a consent dialog that cannot be cancelled and whose body text has two tappable links, each
 * opening CommonWebViewActivity with a URL from AppConstants. Butter Knife fills the annotated
 * views and sends agree and cancel taps to onClick. onClick passes them on to the ActionListener
 * set by setOnItemClickListener.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;

import app.config.AppConstants;
import com.orhanobut.logger.Logger;

public class ProtocolDialog extends BaseDialog {

    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.scroll)
    ScrollView mScrollView;

    private ActionListener listener;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    protected void initView() {
        // The scroll area is fixed at a quarter of the screen height, so long text scrolls instead
        // of growing the dialog; for example, a 2400 px screen gives 600 px. The null check skips
        // this when no scroll view was bound.
        int height = ScreenUtils.getScreenHeight(context) / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        if (mScrollView != null) {
            mScrollView.setLayoutParams(layoutParams);
        }

        tvContent.setText(buildContentText());
        // The ClickableSpans only receive taps with LinkMovementMethod set; without it the links
        // are drawn but do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        setCanceledOnTouchOutside(false);
        // Back and outside taps cannot close the dialog, so the user has to choose agree or
        // cancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private SpannableStringBuilder buildContentText() {
        String str = "亲爱的用户，感谢您使用我们的产品，" +
                "我们非常重视您的个人信息保护，关于个人信息收集和使用的详细信息，您可以查看《用户协议》和《隐私政策》进行了解。";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
        // Make the two bracketed titles clickable links
         spannableString.setSpan(new ProtocolSpan(1), 54,60,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ProtocolSpan(0), 61,67,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public interface ActionListener {
        void onSure();

        void onCancel();
    }

    @OnClick({R.id.tv_agree, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            // Agree only notifies the listener; the dialog does not dismiss itself on this path.
            case R.id.tv_agree:
                if (listener != null) {
                    listener.onSure();
                }
                break;
            case R.id.tv_cancel:
                // Cancel goes ahead only when ClickUtils.isFastClick() returns true; otherwise the
                // tap is dropped without notifying the listener or dismissing.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnItemClickListener(ActionListener listener) {
        this.listener = listener;
    }

    public class ProtocolSpan extends ClickableSpan {

        private int urlType;

        public ProtocolSpan(int urlType) {
            this.urlType = urlType;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Logger.d(" onClick ");
            Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
            // Any urlType other than 0 falls through to protocolLink.
            if (urlType == 0) {
                intent.putExtra("url", AppConstants.privateLink);
            } else {
                intent.putExtra("url", AppConstants.protocolLink);
            }
            getContext().startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
           // Links use colorMain when the dialog's context is available, and are never underlined.
           if (context != null) {
               ds.setColor(context.getResources().getColor(R.color.colorMain));
           }
            ds.setUnderlineText(false);
        }
    }

    public ProtocolDialog(@NonNull Context context) {
        // Passes the screen width minus 60 dp in pixels, both measured through the application
        // instance. On a 1080 px screen where dip2px returns 180, this is 900.
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), (float) 60));
    }


}
