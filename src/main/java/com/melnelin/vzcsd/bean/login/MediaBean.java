/*
 * Declares an empty class with no fields or methods.
 */
package com.melnelin.vzcsd.bean.login;

public class MediaBean {
}
