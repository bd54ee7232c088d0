package com.melnelin.vzcsd.bean.home;

/**
 * Reply of profile/delete.
 */
public class DelUserInfoBean {
}
