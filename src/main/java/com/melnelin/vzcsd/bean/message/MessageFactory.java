/*
 * Maps a RongIM message to the matching Message subclass by testing its content type in a fixed
 * order, where the first match wins. It returns null when the object name is empty or the content
 * is none of the listed types, so callers must handle null. The private constructor leaves only
 * the static method in use.
 */
package com.melnelin.vzcsd.bean.message;

import android.text.TextUtils;

import io.rong.message.HQVoiceMessage;

public class MessageFactory {


    private MessageFactory() {

    }

    public static Message getMessage(io.rong.imlib.model.Message message) {

        // An empty object name means there is no content type to dispatch on, so no wrapper is
        // built.
        if (TextUtils.isEmpty(message.getObjectName())) {
            return null;
        } else if (message.getContent() instanceof io.rong.message.TextMessage) {
            return new TextMessage(message);
        } else if (message.getContent() instanceof CustomImageBean) {
            return new CustomImageMessage(message);
        } else if (message.getContent() instanceof HQVoiceMessage) {
            return new HighVoiceMessage(message);
        } else if (message.getContent() instanceof CustomTellHintBean) {
            return new CustomTellHintMessage(message);
        } else if (message.getContent() instanceof CustomVideoHintBean) {
            return new CustomVideoHintMessage(message);
        } else if (message.getContent() instanceof CustomGiftBean) {
            return new CustomGiftMessage(message);
        } else if (message.getContent() instanceof CustomSystemBean) {
            return new CustomSystemMessage(message);
        } else if (message.getContent() instanceof CustomGiftReceiveBean) {
            return new CustomGiftReceiveMessage(message);
        } else if (message.getContent() instanceof SvgaMessage) {
            return new CustomSVGAMessage(message);
        } else if (message.getContent() instanceof CustomVideoMessageContent) {
            return new CustomVideoMessage(message);
        } else if (message.getContent() instanceof CustomCardBean) {
            return new CustomCardMessage(message);
        } else if (message.getContent() instanceof SystemHeartBean) {
            return new SystemHeartMessage(message);
        }
        return null;
    }
}
