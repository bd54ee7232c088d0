package com.melnelin.vzcsd.event;

/**
 * Another gift was chosen in the gift panel (GiftData.getChoiceBean()): the pages redraw their choice.
 */
public class GiftChoiceEvent {
}
