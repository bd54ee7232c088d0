package com.melnelin.vzcsd.bean.home;

/**
 * 月亮显隐: the act_sus part of AppConfigInfoBean; nothing reads its fields.
 */
public class MoonShowBean {
}
