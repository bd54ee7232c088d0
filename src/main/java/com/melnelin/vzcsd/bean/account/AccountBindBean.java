/*
 * Declares an empty class with no fields or methods.
 */
package com.melnelin.vzcsd.bean.account;

public class AccountBindBean {
}
