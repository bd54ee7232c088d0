/*
 * Declares no fields or methods, so an instance carries nothing but its type.
 */
package com.melnelin.vzcsd.bean.message;

public class MsgTopEvent {
}
