/*
 * Renders a received-gift message in the chat list. The constructor takes the Rong message and
 * casts its content to CustomGiftReceiveBean. showMessage then inflates a gift card from that
 * bean's ExtInfo into the bubble, and the summary is fixed text that does not depend on the gift.
 */
package com.melnelin.vzcsd.bean.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.message.adapter.ChatAdapter;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

/**
 * Desc: 收下礼物消息
 */
public class CustomGiftReceiveMessage extends Message {
    private CustomGiftReceiveBean mMyCustomBean;

    public CustomGiftReceiveMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        // The cast throws ClassCastException for any other content type, so this class must only
        // wrap messages whose content is CustomGiftReceiveBean.
        mMyCustomBean = (CustomGiftReceiveBean) message.getContent();
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // clearView runs before both early returns, so a revoked message or one with no ext_info
        // adds no card.
        clearView(holder);
        if (checkRevoke(holder)) return;
        CustomGiftReceiveBean.ExtInfo bean = mMyCustomBean.getExt_info();
        if (bean == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_custom_gift, null);
        ImageView mIvImg = view.findViewById(R.id.iv_img);
        TextView mTvGiftName = view.findViewById(R.id.tv_gift_name);
        TextView mTvGiftPrice = view.findViewById(R.id.tv_gift_price);
        TextView mTvGiftStatus = view.findViewById(R.id.tv_gift_status);
        TextView mTvTip = view.findViewById(R.id.tv_tip);
        mTvTip.setText(bean.getGift_tip());
        ImageLoadeUtils.loadImage(bean.getGift_icon(), mIvImg);
        // Example: name Rose and num 3 show as Rosex3, and on the next line coin 10 shows as 10金币.
        mTvGiftName.setText(bean.getGift_name() + "x" + bean.getGift_num());
        mTvGiftPrice.setText(bean.getGift_coin() + "金币");
        mTvGiftStatus.setText(bean.getGift_status_text());
        getBubbleView(holder, 2).addView(view);
        showStatus(holder);
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        return "你已收下礼物,可进入账户查看明细或提现";
    }

    public CustomGiftReceiveBean getmMyCustomBean() {
        return mMyCustomBean;
    }
}
