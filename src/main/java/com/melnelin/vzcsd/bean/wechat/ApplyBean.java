/*
 * An empty bean class with no fields or methods.
 */
package com.melnelin.vzcsd.bean.wechat;

public class ApplyBean {
}
