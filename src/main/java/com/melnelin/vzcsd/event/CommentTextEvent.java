package com.melnelin.vzcsd.event;

/**
 * The text of a comment typed on a moment's detail screen, for its comment list to send.
 */
public class CommentTextEvent {
    private String text;

    public CommentTextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
