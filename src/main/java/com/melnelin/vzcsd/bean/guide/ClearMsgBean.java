/*
 * Has no fields, so it carries nothing beyond its own type.
 */
package com.melnelin.vzcsd.bean.guide;

public class ClearMsgBean {

}
