/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.melnelin.vzcsd.bean.login;

public class UnBindQQWechatBean {
}
