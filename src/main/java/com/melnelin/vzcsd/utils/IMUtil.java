/*
 * Static helpers that turn instant-message data into display text for chat screens. getDate shows
 * only the time for today, a relative label plus the time for yesterday, and month/day otherwise;
 * it decides by checking the system's relative-time string against the localized today and
 * yesterday resources. getMsgSummary maps each known message content type to a preview line, and
 * the gift and recall texts depend on who sent the message. isGiftMsg tells whether a
 * conversation's latest message is a gift, and isHasTime tells whether two messages are far enough
 * apart to show a timestamp.
 */
package com.melnelin.vzcsd.utils;

import android.text.format.DateFormat;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.message.CustomGiftBean;
import com.melnelin.vzcsd.bean.message.CustomGiftReceiveBean;
import com.melnelin.vzcsd.bean.message.CustomImageBean;
import com.melnelin.vzcsd.bean.message.CustomSystemBean;
import com.melnelin.vzcsd.bean.message.CustomTellHintBean;
import com.melnelin.vzcsd.bean.message.CustomVideoHintBean;
import com.melnelin.vzcsd.bean.message.CustomVideoMessageContent;
import com.melnelin.vzcsd.bean.message.NomalConversation;
import com.melnelin.vzcsd.bean.message.SvgaMessage;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.concurrent.TimeUnit;

/**
 * IM消息转换工具
 */
public class IMUtil {


    /**
     * 显示时间
     */
    public static String getDate(long time) {

        // Works only if the relative-time string contains the same words as these string
        // resources; if it does not, both checks fail and MM/dd is shown even for today.
        if (getFormatDate(time).contains(MyApplication.getInstance().getResources().getString(R.string.time_today))) {
            return DateFormat.format("HH:mm", time).toString();
        } else if (getFormatDate(time).contains(MyApplication.getInstance().getResources().getString(R.string.time_yesterday))) {
            return getFormatDate(time) + " " + (DateFormat.format("HH:mm", time));
        }
        return DateFormat.format("MM/dd", time).toString();
    }

    /**
     * A minimum resolution of one day (86,400,000 ms) gives day-based labels such as today or
     * yesterday for recent times instead of minutes or hours.
     */
    private static String getFormatDate(long createdAt) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(createdAt, System.currentTimeMillis(),
                1000 * 60 * 60 * 24, android.text.format.DateUtils.FORMAT_SHOW_DATE).toString();
    }

    /**
     * 获取消息的展示数据
     */
    public static String getMsgSummary(MessageContent content, boolean selfSent, boolean isVoice) {
        String title = "";
        // Null content yields an empty summary instead of failing.
        if (content == null) {
            return "";
        }
        if (content instanceof TextMessage) {
            title = ((TextMessage) content).getContent();
        } else if (content instanceof CustomImageBean) {
            title = "[图片]";
        } else if (content instanceof CustomGiftBean) {
            CustomGiftBean giftBean = ((CustomGiftBean) content);
            // The gift's own fields are not read; only the sender direction and the isVoice flag
            // choose one of four fixed texts.
            title = giftTitle(selfSent, isVoice);
        } else if (content instanceof CustomSystemBean) {  //系统消息
            title = "";
        } else if (content instanceof CustomGiftReceiveBean) {
            title = "你已收下礼物,可进入账户查看明细或提现";
        } else if (content instanceof HQVoiceMessage) {  //语音消息
            title = "[语音]";
        } else if (content instanceof CustomTellHintBean) {
            final CustomTellHintBean customTellHintBean = ((CustomTellHintBean) content);
            // A missing ext info object or missing content leaves the summary empty.
            if (customTellHintBean.getExt_info() != null && customTellHintBean.getExt_info().getContent() != null) {
                title = customTellHintBean.getExt_info().getContent();
            }
        } else if (content instanceof CustomVideoHintBean) {
            final CustomVideoHintBean videoHintBean = ((CustomVideoHintBean) content);
            if (videoHintBean.getExt_info() != null && videoHintBean.getExt_info().getContent() != null) {
                title = videoHintBean.getExt_info().getContent();
            }
        } else if (content instanceof RecallNotificationMessage) {
            title = selfSent ? "你撤回了一条消息" : "ta撤回了一条消息";
        } else if (content instanceof SvgaMessage) {
            title = selfSent ? "[送出礼物]" : "[收到礼物]";
        } else if (content instanceof CustomVideoMessageContent) {
            title = "[小视频]";
        }
        // System messages and any type not listed above give an empty string.
        return title;
    }

    private static String giftTitle(boolean selfSent, boolean isVoice) {
        // The isVoice variants are the same texts without the square brackets.
        if (isVoice) {
            return (selfSent ? ("发出搭讪") : ("回复得金币"));
        } else {
            return (selfSent ? ("[发出搭讪]") : ("[回复得金币]"));
        }
    }


    public static boolean isGiftMsg(NomalConversation nomalConversation) {
        if (nomalConversation != null && nomalConversation.getConversation() != null &&
            nomalConversation.getConversation().getLatestMessage() != null &&
            nomalConversation.getConversation().getLatestMessage() instanceof CustomGiftBean) {
            return true;
        } else {
            return false;
        }
    }

    // 是否显示时间
    public static String isHasTime(Message mContent, Message previousContent) {
        // Both messages must be non-null, and the difference is signed, so a current message that
        // is older than the previous one gives a negative gap and "0".
        long time = mContent.getSentTime() - previousContent.getSentTime();
        // Returns "1" only when the gap exceeds 180000 ms; for example, messages 3 min 1 s apart
        // give "1", while exactly 3 min apart give "0".
        return time > TimeUnit.MILLISECONDS.convert(3, TimeUnit.MINUTES) ? "1" : "0";
    }

}
