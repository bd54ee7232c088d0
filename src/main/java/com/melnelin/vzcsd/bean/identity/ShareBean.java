/*
 * Declares an empty class that carries no fields or methods.
 */
package com.melnelin.vzcsd.bean.identity;

public class ShareBean {
}
