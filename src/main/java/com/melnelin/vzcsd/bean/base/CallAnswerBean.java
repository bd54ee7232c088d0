/*
 * Empty class with no fields or methods; only its type is available to code that uses it.
 */
package com.melnelin.vzcsd.bean.base;

public class CallAnswerBean {
}
