package com.melnelin.vzcsd.event;

/**
 * A task's state changed: the guide data is fetched again.
 */
public class TaskRefreshEvent {
}
