package com.melnelin.vzcsd.callhelper;

/**
 * State shared between the call screens: whether the top-up dialog is open during a call and
 * which call the top-up was for.
 */
public class CallFlags {
    public static boolean payDialogShowing;
    public static int payToUserId;
    public static int payCallType;
}
