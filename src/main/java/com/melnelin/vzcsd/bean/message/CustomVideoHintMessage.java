/*
 * Turns a RongCloud message holding a CustomVideoHintBean into a chat row for the project's
 * ChatAdapter. It is created either from a received message by casting its content, or from a bean
 * and target id by wrapping the bean in a new private-conversation message. showMessage clears the
 * reused holder and inflates a video-state layout. It then chooses the icon side and text color by
 * sender, sets icons from the connect status and adds the layout to the bubble before showing
 * status.
 */
package com.melnelin.vzcsd.bean.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.message.adapter.ChatAdapter;

import io.rong.imlib.model.Conversation;

public class CustomVideoHintMessage extends Message {

    private CustomVideoHintBean mMyCustomBean;

    public CustomVideoHintBean getmMyCustomBean() {
        return mMyCustomBean;
    }

    public CustomVideoHintMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        // Throws ClassCastException if the message holds a different content type.
        mMyCustomBean = (CustomVideoHintBean) message.getContent();
    }

    public int getType() {
        // Gives 0 when no bean is held.
        if (mMyCustomBean != null) {
            return mMyCustomBean.getMsg_type();
        }
        return 0;
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // Earlier custom views and text on the reused holder are removed before this row adds its
        // own.
        clearCustomView(holder);
        clearView(holder);
        clearCustomTextView(holder);
        View convertView = null;

        convertView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.item_video_state, null);
        ImageView ivLogoLelf = convertView.findViewById(R.id.iv_logo_lelf);
        ImageView ivLogoRight = convertView.findViewById(R.id.iv_logo_right);
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        // Own messages show the right icon with white text; received ones show the left icon with
        // dark text.
        if (isSelf()){
            ivLogoLelf.setVisibility(View.GONE);
            ivLogoRight.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
        }else{
            ivLogoLelf.setVisibility(View.VISIBLE);
            ivLogoRight.setVisibility(View.GONE);
            tvTitle.setTextColor(Color.parseColor("#222222"));
        }
        // Missing ext info returns before anything is added to the bubble, so the row stays empty
        // and showStatus is skipped.
        if (mMyCustomBean.getExt_info() == null) return;
        // Status 1, 2 and 3 set the crossed-out video icons. Status 0, 4 and every other value set
        // the plain video icons, so each status ends with an image set. For example, status 7
        // falls to the final else and gets the plain icons.
        if (mMyCustomBean.getExt_info().getConnect_status() == 0){

            ivLogoLelf.setImageResource(R.mipmap.im_video_gray);
            ivLogoRight.setImageResource(R.mipmap.im_video);
        }else if (mMyCustomBean.getExt_info().getConnect_status() == 1){
            ivLogoLelf.setImageResource(R.mipmap.im_video_gray_no);
            ivLogoRight.setImageResource(R.mipmap.im_video_white_no);
        }else if (mMyCustomBean.getExt_info().getConnect_status() == 2){
            ivLogoLelf.setImageResource(R.mipmap.im_video_gray_no);
            ivLogoRight.setImageResource(R.mipmap.im_video_white_no);
        }else if (mMyCustomBean.getExt_info().getConnect_status() == 3){
            ivLogoLelf.setImageResource(R.mipmap.im_video_gray_no);
            ivLogoRight.setImageResource(R.mipmap.im_video_white_no);
        }else if (mMyCustomBean.getExt_info().getConnect_status() == 4){
            ivLogoLelf.setImageResource(R.mipmap.im_video_gray);
            ivLogoRight.setImageResource(R.mipmap.im_video);
        }else{
            ivLogoLelf.setImageResource(R.mipmap.im_video_gray);
            ivLogoRight.setImageResource(R.mipmap.im_video);
        }
        // Null or empty content keeps the layout's default title text.
        if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getContent())) {
            tvTitle.setText(mMyCustomBean.getExt_info().getContent());
        }

        ViewGroup group = getBubbleView(holder, 0);
        group.addView(convertView);
        showStatus(holder);
    }

    public CustomVideoHintMessage(CustomVideoHintBean content, String targetId) {
        mMyCustomBean = content;
        // Fills the inherited message field, so a locally built row has a RongCloud message for
        // targetId in a private conversation.
        message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
    }

}
