package com.melnelin.vzcsd.bean.me;

import java.util.List;

/**
 * Texts to read aloud for the voice introduction (voice/text).
 */
public class VoiceTextBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
