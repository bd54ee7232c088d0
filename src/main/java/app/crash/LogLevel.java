/*
 * Severity levels that callers pass when recording an event.
 */
package app.crash;

public enum LogLevel {
    LOG_INVALID, LOG_DEBUG, LOG_INFO, LOG_ERROR
}
