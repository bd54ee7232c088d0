/*
 * Wraps one chat_msg popup of a title, several text lines and a redirect URL; text is a list, so
 * the caller joins or lays out the lines itself.
 */
package com.melnelin.vzcsd.bean.guide;

import java.util.List;

public class DialogChatMsgBean {
    private ChatMsgBean chat_msg;

    public ChatMsgBean getChat_msg() {
        return chat_msg;
    }

    public static class ChatMsgBean {
        private String title;
        private List<String> text;
        private String redirect_url;

        public String getTitle() {
            return title;
        }

        public List<String> getText() {
            return text;
        }

        public String getRedirect_url() {
            return redirect_url;
        }
    }
}
