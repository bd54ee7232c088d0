/*
 * Declares a final class with an empty body and nothing to call.
 */
package com.melnelin.vzcsd.ui.account.activity;

public final class PageMarker {}
