/*
 * Renders a greeting gift message in a chat bubble. The gift details are not read from the
 * SvgaMessage content but from the Rong message's expansion map, which is serialized with fastjson
 * and parsed back with Gson into an HSvgaBean. showMessage fills in the icon, name and a
 * description. The wording and color depend on whether the current IM account sent the message,
 * and on the receiver side they also decide whether the gift status label shows.
 */
package com.melnelin.vzcsd.bean.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.gift.HSvgaBean;
import com.melnelin.vzcsd.ui.message.adapter.ChatAdapter;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.google.gson.Gson;

import io.rong.imlib.model.Conversation;

/**
 * 打招呼礼物
 * 自定义Message
 */
public class CustomSVGAMessage extends Message {
    /**
     * Content kept with the wrapped Rong message; the gift view takes none of its fields.
     */
    private SvgaMessage mMyCustomBean;


    public CustomSVGAMessage(SvgaMessage customImageBean, String mTargetId) {
        this.mMyCustomBean = customImageBean;
        message = io.rong.imlib.model.Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, customImageBean);
    }

    /**
     * The content must be an SvgaMessage, else the cast throws.
     */
    public CustomSVGAMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (SvgaMessage) message.getContent();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showMessage(ChatAdapter.ChatViewHolder chatViewHolder, Context context) {
        clearView(chatViewHolder);
        if (checkRevoke(chatViewHolder)) return;
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_custom_svga_gift, null);
        ImageView iv = view.findViewById(R.id.iv_img);
        TextView tv_name = view.findViewById(R.id.tv_gift_name);
        TextView tv_desc = view.findViewById(R.id.tv_desc_gsvga);
        TextView tvStatus = view.findViewById(R.id.tv_gift_status_svga);
        mMyCustomBean.getExt_info();

        // A map-to-JSON-to-bean round trip turns the expansion map into an HSvgaBean; a null bean
        // returns after clearView, leaving the bubble empty.
        HSvgaBean bean = new Gson().fromJson(JSON.toJSONString(message.getExpansion()), HSvgaBean.class);
        if(bean == null){
            return;
        }
        // The icon URL is the host and the relative path joined with no separator.
        ImageLoadeUtils.loadImage(bean.getImage_host() + bean.getIcon(), iv);
        tv_name.setText(bean.getName());

        // Outgoing when the stored IM account equals the sender id: gray text with the coin price
        // in parentheses. A count of 3 appends x3, while a count of 0 or 1 shows no multiplier.
        if (Shareds.getInstance().getImAccount().equals(message.getSenderUserId())) {
            tvStatus.setVisibility(View.GONE);
            if (bean.getNum() == 0 || bean.getNum() == 1) {
                tv_desc.setText("赠送" + bean.getName() + "(" + bean.getCoin() + "金币" + ")");
            } else {
                tv_desc.setText("赠送" + bean.getName() + "(" + bean.getCoin() + "金币" + ")" + " x" + bean.getNum());
            }


            tv_desc.setTextColor(Color.parseColor("#999999"));
        } else {
            // Incoming text is red and shows the status label, except when the current user's
            // gender value is 1.
            tvStatus.setVisibility(View.VISIBLE);
            if (bean.getNum() == 0 || bean.getNum() == 1) {
                tv_desc.setText(bean.getName() + bean.getCoin() + "金币");
            } else
                tv_desc.setText(bean.getName() + bean.getCoin() + "金币" + " x" + bean.getNum());

            tv_desc.setTextColor(Color.parseColor("#FF505F"));
            if(Shareds.getInstance().getMyInfo().getGender() == 1){
                tvStatus.setVisibility(View.GONE);
            }
        }


        // Bubble slot 6 holds the gift view.
        getBubbleView(chatViewHolder, 6).addView(view);

        showStatus(chatViewHolder);
    }

    @Override
    public String getSummary() {
        return "打招呼礼物";
    }

    @Override
    public void save() {
    }


    public SvgaMessage getmMyCustomBean() {
        return mMyCustomBean;
    }
}
