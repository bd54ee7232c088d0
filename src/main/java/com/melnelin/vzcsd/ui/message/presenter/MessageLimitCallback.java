/*
 * Handles the server's send-limit answer for one message, holding the presenter, the message and
 * the tip text until the answer arrives. An allowed message goes to dispatchSend, after an IM
 * login through LoginCallback when the client is not connected. A refused message only shows the
 * server's text.
 */
package com.melnelin.vzcsd.ui.message.presenter;

import com.alibaba.fastjson.JSON;
import com.melnelin.vzcsd.bean.message.MessageLimitsBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UserUtilKt;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class MessageLimitCallback extends JsonCallback<LzyResponse> {
    final ChatPresenter chatPresenter;
    final Message message;
    final String text;

    MessageLimitCallback(ChatPresenter chatPresenter, Message message, String text) {
        this.chatPresenter = chatPresenter;
        this.message = message;
        this.text = text;
    }

    @Override
    public void onError(Response<LzyResponse> response) {
        super.onError(response);
        Logger.d(" getTopicData -->> onError");
        // A failed request shows the HTTP response message and leaves the message unsent.
        ToastUtil.showToast(response.message());
    }

    @Override
    public void onSuccess(Response<LzyResponse> response) {
        Logger.d(" from_user_id -0->> " + response.body());
        Logger.d(" from_user_id -01->> " + new Gson().toJson(response.body()));
        // The body is re-serialised with Gson and parsed with fastjson into MessageLimitsBean.
        // code is a number rounded to the nearest whole value, and only 0 allows sending. Example:
        // 0.4 rounds to 0 and sends, while 1.0 rounds to 1 and shows msg.
        MessageLimitsBean recommendData = JSON.parseObject(new Gson().toJson(response.body()), MessageLimitsBean.class);
        if (recommendData == null) return;
        Logger.d(" from_user_id -08->> " + recommendData.getData().getIs_send());
        Logger.d(" from_user_id -0888->> " + recommendData.getData().getMsg());
        Logger.d(" from_user_id -088888->> " + recommendData.getData().getCode());
        long Flowers = Math.round(recommendData.getData().getCode().doubleValue());
        if (Flowers == 0) {
            if (RongIMClient.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                //登录IM,然后进行发送
                UserUtilKt.loginIM(new LoginCallback(this));
            } else {
                chatPresenter.dispatchSend(message, text);
            }
        } else {
            ToastUtil.showToast(recommendData.getData().getMsg());
            Logger.d(" from_user_id -08->> " + recommendData.getData().getIs_send());
            Logger.d(" from_user_id -0888->> " + recommendData.getData().getMsg());
            Logger.d(" from_user_id -088888->> " + recommendData.getData().getCode());
            Logger.d(" from_user_id -096999->> " + Flowers);
        }
    }
}
