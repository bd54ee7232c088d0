package com.melnelin.vzcsd.utils;

/**
 * The batch greeting's name for ClickUtils: isFastClick() is true when the tap may go through.
 */
public class DoubleClickUtil extends ClickUtils {
}
