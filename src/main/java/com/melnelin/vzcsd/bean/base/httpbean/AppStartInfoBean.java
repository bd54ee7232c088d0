/*
 * Carries one public int result, defaulting to 0 when never assigned.
 */
package com.melnelin.vzcsd.bean.base.httpbean;

public class AppStartInfoBean {
    public int result;
}
