/*
 * Renders a chat message whose content is a CustomGiftBean as a gift card. showMessage clears the
 * holder and stops if the message is revoked or has no gift payload. Otherwise it fills the
 * inflated gift layout from the CustomGift, adds it to the bubble and then calls showStatus.
 */
package com.melnelin.vzcsd.bean.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.message.adapter.ChatAdapter;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

import com.orhanobut.logger.Logger;

import io.rong.imlib.model.Conversation;

/**
 * Desc: 打招呼礼物消息
 */
public class CustomGiftMessage extends Message {
    private CustomGiftBean mMyCustomBean;


    /**
     * The cast throws ClassCastException when the received content is not a CustomGiftBean.
     */
    public CustomGiftMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (CustomGiftBean) message.getContent();
    }

    /**
     * Builds an outgoing private-conversation message to targetId that carries the bean.
     */
    public CustomGiftMessage(CustomGiftBean bean, String targetId) {
        mMyCustomBean = bean;
        this.message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, bean);
    }


    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        clearView(holder);

        // 处理撤回情况
        if (checkRevoke(holder)) return;
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_custom_gift, null);
        ImageView mIvImg = view.findViewById(R.id.iv_img);
        TextView mTvGiftName = view.findViewById(R.id.tv_gift_name);
        TextView mTvGiftPrice = view.findViewById(R.id.tv_gift_price);
        TextView mTvGiftStatus = view.findViewById(R.id.tv_gift_status);
        TextView mTvTip = view.findViewById(R.id.tv_tip);

        // 内容是ExtInfo字段
        CustomGiftBean.CustomGift bean = mMyCustomBean.getExt_info();

        // When the payload is missing, nothing is added to the bubble and showStatus is not
        // called.
        if (bean == null) return;


        mTvTip.setText(bean.getGift_tip());
        String gift_icon = bean.getGift_icon();

        Logger.d("Message", "showMessage:  " + gift_icon.replace("\\", ""));
        ImageLoadeUtils.loadImage(gift_icon, mIvImg);
        // Name and count are joined by "x", so "Rose" and "3" give "Rosex3"; the price then reads
        // "10金币" for coin "10".
        mTvGiftName.setText(bean.getGift_name() + "x" + bean.getGift_num());
        mTvGiftPrice.setText(bean.getGift_coin() + "金币");
        mTvGiftStatus.setText(bean.getGift_status_text());


        // 添加到 Bubble 中
        RelativeLayout bubble = getBubbleView(holder, 2);
        bubble.addView(view);

        showStatus(holder);

    }

    @Override
    public void save() {

    }

    @Override
    public String getSummary() {
        // Every gift message gets the same fixed summary.
        return "打招呼礼物";
    }

    public CustomGiftBean getmMyCustomBean() {
        return mMyCustomBean;
    }


}
