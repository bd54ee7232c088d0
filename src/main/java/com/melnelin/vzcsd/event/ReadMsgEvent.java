package com.melnelin.vzcsd.event;

/**
 * Conversations were read or removed: unread counts shown elsewhere are out of date.
 */
public class ReadMsgEvent {
}
