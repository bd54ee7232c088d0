/*
 * Marker event with no payload; subscribers react to its type alone.
 */
package com.melnelin.vzcsd.event;

public class SumbitCardEvent {
}
