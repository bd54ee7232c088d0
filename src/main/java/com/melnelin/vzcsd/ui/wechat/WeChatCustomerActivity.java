/*
 * Shows a customer-service contact made of a QR image, a copyable account text and a note. The
 * data comes either from a serialized "bean" extra set by toActivity, in which case init fills the
 * views at once, or, when no bean is passed, from a POST to ApiConfig.wechatAuthorityUrl whose
 * result fills them in onSuccess. isMe marks the fetched case and switches the note and title to
 * fixed text instead of the bean's rules. The copy button puts the displayed account text on the
 * clipboard, and a long press on the QR image opens a download dialog.
 */
package com.melnelin.vzcsd.ui.wechat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import app.config.ApiConfig;

import com.lzy.okgo.cache.CacheMode;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.identity.WechatSubmitBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.ImageDownDialog;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 微信客服
 */
public class WeChatCustomerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wechat_text)
    TextView tvWechatText;
    @BindView(R.id.iv_wechat)
    ImageView ivWeChat;
    @BindView(R.id.tv_wechat_note)
    TextView tvNote;
    private WechatSubmitBean bean;
    /**
     * Stays false for a bean passed in the intent. It becomes true only after a fetched response,
     * before initUI runs.
     */
    private boolean isMe=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_customer;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // If there is no bean, the views keep their layout content until initData fetches one.
            bean = (WechatSubmitBean) bundle.get("bean");
            if(null != bean){
                initUI();
            }
        }
    }

    @Override
    protected void initData() {
        // The fetch runs only when no bean arrived, so a bean passed in is never replaced.
        if(null == bean ){
            getWechatCustomData();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_copy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                copy(tvWechatText.getText().toString());
                break;
            default:
                break;
        }
    }

    // 复制到剪贴板
    private void copy(String content) {
        // Empty text returns early, with no clip and no toast.
        if (TextUtils.isEmpty(content))
            return;
        ClipboardManager cmb = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
        ToastUtil.showToast("复制成功");

    }
    private void getWechatCustomData(){
        // NO_CACHE makes every opening of the screen hit the network. tag(this) ties the request
        // to this activity so it can be cancelled by tag.
        OkGo.<LzyResponse<WechatSubmitBean>>post(ApiConfig.wechatAuthorityUrl).cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<WechatSubmitBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<WechatSubmitBean>> response) {
                        // Failures go to the default handling in JsonCallback only, so the views
                        // stay as laid out.
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<WechatSubmitBean>> response) {
                        bean = response.body().data;
                        // isMe is set before initUI so that initUI picks the fixed note and title.
                        isMe = true;
                        initUI();
                    }
                });
    }
    private void initUI(){
        if(null == bean){
            return;
        }
        // An empty QR url hides the image, which also makes the long-press dialog unreachable.
        if (!TextUtils.isEmpty(bean.getKefu_qrcode())) {
            ivWeChat.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(mContext, bean.getKefu_qrcode(), ivWeChat);
        } else {
            ivWeChat.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getKefu_wechat())) {
            tvWechatText.setText(bean.getKefu_wechat());
        }
        if(isMe){
            tvNote.setText("长按保存图片");
            tvTitle.setText("微信客服");
        }else {
            // A bean passed in shows its rules as the note, but only when they are not empty.
            if (!TextUtils.isEmpty(bean.getRules())) {
                tvNote.setText(bean.getRules());
            }
        }

    }

    @OnLongClick(R.id.iv_wechat)
    public void onLongClick() {
        // Skips the dialog once the activity is finishing or destroyed, so it is never attached to
        // a dead window.
        if (!isFinishing() && !isDestroyed()) {
            ImageDownDialog dialog = new ImageDownDialog(this, bean.getKefu_qrcode());
            dialog.show();
        }
    }
    public static void toActivity(Context context, WechatSubmitBean bean) {
        Intent intent = new Intent(context, WeChatCustomerActivity.class);
        Bundle bundle = new Bundle();
        // The bean travels as a Serializable extra under "bean", which is the key init reads back.
        bundle.putSerializable("bean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
