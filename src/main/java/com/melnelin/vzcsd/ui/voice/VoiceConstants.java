/*
 * Declares an empty final class with no constants or other members.
 */
package com.melnelin.vzcsd.ui.voice;

public final class VoiceConstants {
}
