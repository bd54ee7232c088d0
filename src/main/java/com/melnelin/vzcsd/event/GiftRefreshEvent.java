package com.melnelin.vzcsd.event;

/**
 * The gift lists in GiftData were loaded again: the gift pages rebuild.
 */
public class GiftRefreshEvent {
}
