/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.melnelin.vzcsd.bean.redPack;

public class RedPackChildBean {

}
