/*
 * Wraps a RongIM message whose content is a CustomVideoMessageContent and draws it as a video
 * thumbnail bubble in the chat list. Both constructors keep the raw message in the inherited
 * message field and the typed content in mMyCustomBean. showMessage reads size, duration, local
 * path and URL from that content's ext_info. It sizes the thumbnail from the aspect ratio, picks a
 * local or remote image depending on who sent the message, and makes the bubble open the player on
 * tap.
 */
package com.melnelin.vzcsd.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.main.VideoPlayActivity;
import com.melnelin.vzcsd.ui.message.adapter.ChatAdapter;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.TimeUtil;

import com.orhanobut.logger.Logger;

import io.rong.imlib.model.Conversation;

import java.io.File;

public class CustomVideoMessage extends Message {
    private CustomVideoMessageContent mMyCustomBean;

    /**
     * Takes an existing library message; the cast assumes its content is a
     * CustomVideoMessageContent and throws ClassCastException otherwise.
     */
    public CustomVideoMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (CustomVideoMessageContent) message.getContent();
    }

    public CustomVideoMessage(CustomVideoMessageContent myCustomBean, String id) {
        this.mMyCustomBean = myCustomBean;
        // Builds a new message for a private conversation with the given target id, carrying the
        // supplied content.
        this.message = io.rong.imlib.model.Message.obtain(id, Conversation.ConversationType.PRIVATE, mMyCustomBean);
    }

    public CustomVideoMessageContent getMyCustomBean() {
        return mMyCustomBean;
    }

    /**
     * Returns the content's msg_type, or 0 when no content is set.
     */
    public int getType() {
        if (mMyCustomBean != null) {
            return mMyCustomBean.getMsg_type();
        }
        return 0;
    }

    @Override
    public String getSummary() {
        return "[小视频]";
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // The view holder is reused, so old bubble children are cleared before a revoked message
        // returns early or new content is added.
        clearView(holder);
        if(checkRevoke(holder)){
            return ;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_video_layout, null);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        TextView tvVideoDurTime = view.findViewById(R.id.tv_video_dur_time);

        // The bounds start as 60 and 200 scaled by screen density. After the branches below, min
        // holds the final width and max the final height. Example at density 2: the bounds are 120
        // and 400 px, and a 1920x1080 video takes the first branch, giving 400 wide by 225 high.
        float i = context.getResources().getDisplayMetrics().density;
        float min = 60 * i;
        float max = 200 * i;
        //根据宽高比对调一下位置 防止视频过宽
        float temp = 0;
        int width = mMyCustomBean.getExt_info().getWidth();
        int height = mMyCustomBean.getExt_info().getHeight();
        if (width > height) {

            if (width > max) { //比最大的宽还大
                temp = (height / (width * 1.0f)) * max; //求比例 算出缩放后的高度
                if (temp > min) { //跟最小的宽进行比较
                    min = temp; //min作为高度
                }
                temp = min;
                min = max;//max作为宽度
                max = temp;//最大高度
            } else if (width < min) {//比最小的要小那么就放大
                temp = (height / (width * 1.0f)) * min;//放大后的高度
                if (temp < max) {//比最大的高度小 那么放大
                    max = temp;
                }
            } else { //大于最小宽度小于最大宽度
                // In-range landscape keeps the raw pixel width and derives height from the ratio
                // capped at 3, so 300x50 becomes 300x100.
                float wi = width / (height * 1.0f); //求宽高比
                if (wi > 3.0f) {//宽高比大于3 这种视频一般会被显示不好看
                    wi = 3.0f;
                }
                min = width;//宽度保持原来的宽度
                max = width / wi;//根据宽高比算出高度
            }
        }else {
            // Portrait or square taller than the upper bound: height is the upper bound and width
            // scales, raised to at least the lower bound; 1080x1920 at density 2 gives 225x400.
            if (height > max) { //比最大的高还大
                temp = (width / (height * 1.0f)) * max; //求比例 算出缩放后的宽度
                if (temp > min) {
                    min = temp;
                }
            } else if (height < min) {
                temp = (width / (height * 1.0f)) * min;//放大后的宽度
                if (temp < max) {
                    max = temp;
                }
                temp = min;
                min = max;
                max = temp;
            } else { //大于最小高度小于最大高度
                // In-range portrait keeps the raw height and derives width from the
                // height-to-width ratio capped at 3.
                float wi = height / (width * 1.0f); //求高宽比
                if (wi > 3.0f) {//宽高比大于3 这种视频一般会被显示不好看
                    wi = 3.0f;
                }
                min = height / wi;//根据高宽比算出宽度
                max = height;//高度保持原来的高度
            }
        }
        ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        layoutParams.width = (int) (min);
        layoutParams.height = (int) (max);
        ivImg.setLayoutParams(layoutParams);

        // The stored duration is divided by 1,000,000 before formatting, so 15000000 becomes 15; a
        // missing or empty value hides the label, and a non-numeric one makes parseInt throw
        // NumberFormatException.
        if (mMyCustomBean != null && mMyCustomBean.getExt_info() != null && !TextUtils.isEmpty(mMyCustomBean.getExt_info().getDuration())) {
            tvVideoDurTime.setText(TimeUtil.getTime(Integer.parseInt(mMyCustomBean.getExt_info().getDuration()) / 1000 / 1000));
            tvVideoDurTime.setVisibility(View.VISIBLE);
        }else {
            tvVideoDurTime.setVisibility(View.GONE);
        }
        String uid = Shareds.getInstance().getImAccount();

        // Messages sent by the current IM account prefer the local file while it still exists,
        // then the URL; an own message with an empty local path loads nothing. Other senders'
        // messages use the URL when it is non-empty.
        if (message.getSenderUserId().equals(uid)) { //自己发的视频

            //先加载本地的
            if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getLocalPath())) {
                if (new File(mMyCustomBean.getExt_info().getLocalPath()).exists()) {
                    ImageLoadeUtils.loadLocalityImageCenterCrop(context, mMyCustomBean.getExt_info().getLocalPath(), ivImg);
                } else if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getVideoUrl())) {
                    ImageLoadeUtils.loadImage(context, mMyCustomBean.getExt_info().getVideoUrl().trim(), ivImg);
                }

            }
        } else {
            // 显示网络视频缩略图
            if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getVideoUrl())) {
                ImageLoadeUtils.loadImage(context, mMyCustomBean.getExt_info().getVideoUrl().trim(), ivImg);
            }
        }
        getBubbleView(holder, 2).addView(view);
        Logger.d("  getVideoUrl = " + mMyCustomBean.getExt_info().getVideoUrl());
        // Tapping opens VideoPlayActivity with the video URL; with no URL the tap does nothing.
        getBubbleView(holder, 2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getVideoUrl())) {
                    VideoPlayActivity.toVideoActivity(context, mMyCustomBean.getExt_info().getVideoUrl());
                } else {
                    if (mMyCustomBean != null) {
                        if (mMyCustomBean.getExt_info() != null && !TextUtils.isEmpty(mMyCustomBean.getExt_info().getVideoUrl())) {
                            VideoPlayActivity.toVideoActivity(context, mMyCustomBean.getExt_info().getVideoUrl());
                        }
                    }
                }


            }
        });
        showStatus(holder);
    }

}
