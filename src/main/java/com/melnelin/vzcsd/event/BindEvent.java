package com.melnelin.vzcsd.event;

/**
 * A withdrawal account was bound or unbound: the account card pages read their state again.
 */
public class BindEvent {
}
