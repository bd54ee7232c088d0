/*
 * Wraps a prohibit notice: the text to show and the label for its one button, both read-only.
 */
package com.melnelin.vzcsd.bean.guide;

public class DialogProhibitUserBean {
    private ProhibitDTO prohibit;

    public ProhibitDTO getProhibit() {
        return prohibit;
    }

    public static class ProhibitDTO {
        private String text;
        private String button_text;

        public String getText() {
            return text;
        }

        public String getButton_text() {
            return button_text;
        }
    }
}
