/*
 * Lets the user write a complaint of up to 200 characters, with optional contact details, and
 * sends it as one text message in a private chat. If the chat client is not connected, submit
 * first calls the IM login and sends only after it succeeds. The submit button stays disabled from
 * the moment a send starts until either failed() turns it back on or the screen finishes on
 * success.
 */
package com.melnelin.vzcsd.ui.message.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UserUtilKt;

import app.callback.VoidCallback;
import app.config.ApiConfig;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 意见投诉, opened from the help page and by the in://myFeedBack link. The feedback goes to the
 * customer-service account (ApiConfig.userCity) as a chat message.
 */
public class FeedBackActivity extends BaseActivity {
    /**
     * This limit is enforced only when submitting. The counter shows it, but nothing stops the
     * user from typing more.
     */
    private static final int MAX_LENGTH = 200;

    private EditText etContent;
    private EditText etContact;
    private TextView tvCount;
    private TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void init() {
        setToolbar("意见投诉");
        etContent = findViewById(R.id.et_content);
        etContact = findViewById(R.id.et_contact);
        tvCount = findViewById(R.id.tv_count);
        tvSubmit = findViewById(R.id.tv_submit);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts the raw text, spaces included, and changes only after an
                // edit. Any text before the first edit comes from the layout.
                tvCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        // A method reference inside the lambda, so submit always reads the current field contents.
        tvSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // The check below runs on the trimmed text. With 198 letters plus four trailing spaces,
        // the counter reads 202/200, yet the submit still goes through.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入您的意见或投诉内容");
            return;
        }
        if (content.length() > MAX_LENGTH) {
            ToastUtil.showToast("内容不能超过" + MAX_LENGTH + "字");
            return;
        }
        String contact = etContact.getText().toString().trim();
        // For example, content "slow" with contact "123" becomes the prefix, then "slow", a
        // newline, the contact label and "123". With no contact, the newline and label are left
        // out.
        String text = "【意见投诉】" + content + (TextUtils.isEmpty(contact) ? "" : "\n联系方式：" + contact);
        // Disabled before any network work, so repeated taps cannot send twice while a send or
        // login is still pending.
        tvSubmit.setEnabled(false);
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            send(text);
        } else {
            // Not connected: the send waits for the login callback, and a failed login takes the
            // same path as a failed send.
            UserUtilKt.loginIM(new VoidCallback() {
                @Override
                public void onSuccess() {
                    send(text);
                }

                @Override
                public void onError() {
                    failed();
                }
            });
        }
    }

    private void send(String text) {
        // Addressed to the customer-service account as a private conversation. The message body is
        // a plain TextMessage.
        Message message = Message.obtain(ApiConfig.userCity, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
        // The two nulls are the push content and push data. The callback decides whether the
        // screen closes or the button comes back.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                ToastUtil.showToast("提交成功，感谢您的反馈");
                // Success leaves the button disabled, since the activity is finishing anyway.
                finish();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                failed();
            }
        });
    }

    /**
     * The only path that turns the button back on, so the user can retry after a login or send
     * error.
     */
    private void failed() {
        tvSubmit.setEnabled(true);
        ToastUtil.showToast("提交失败，请稍后重试");
    }
}
