/*
 * Declares an empty class with no state or behaviour of its own.
 */
package com.melnelin.vzcsd.bean.invitationMan;

public class InvitationBindBean {
}
