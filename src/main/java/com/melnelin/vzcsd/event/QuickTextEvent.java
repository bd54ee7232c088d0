/*
 * Carries one text string, fixed at construction and read through getText.
 */
package com.melnelin.vzcsd.event;

public class QuickTextEvent {
    private String text;

    public QuickTextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
