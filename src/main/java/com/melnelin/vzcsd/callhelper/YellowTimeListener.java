package com.melnelin.vzcsd.callhelper;

/**
 * Seconds left before a call flagged by content inspection is hung up.
 */
public interface YellowTimeListener {
    void getTime(int time);
}
