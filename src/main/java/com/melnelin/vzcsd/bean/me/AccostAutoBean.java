/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.melnelin.vzcsd.bean.me;

public class AccostAutoBean {

}
