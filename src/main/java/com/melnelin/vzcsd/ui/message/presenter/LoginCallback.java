/*
 * Resumes a send after the IM login started by MessageLimitCallback: success passes its message
 * and tip to dispatchSend, while failure only shows a toast.
 */
package com.melnelin.vzcsd.ui.message.presenter;

import com.melnelin.vzcsd.utils.ToastUtil;

import app.callback.VoidCallback;

class LoginCallback implements VoidCallback {
    final MessageLimitCallback limitCallback;

    LoginCallback(MessageLimitCallback limitCallback) {
        this.limitCallback = limitCallback;
    }

    @Override
    public void onError() {
        ToastUtil.showToast("聊天登录失败，请退出重新进入APP");
    }

    @Override
    public void onSuccess() {
        limitCallback.chatPresenter.dispatchSend(limitCallback.message, limitCallback.text);
    }
}
