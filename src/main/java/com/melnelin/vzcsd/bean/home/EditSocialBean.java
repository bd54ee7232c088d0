package com.melnelin.vzcsd.bean.home;

/**
 * Reply of social/profile/modify.
 */
public class EditSocialBean {
}
